// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the cashdesk jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
//
// Cash-desk sessions (table PosSessions): a user opens one on a store with an opening balance;
// the shop's documents saved in it carry its Code as PosSystemCode, and every figure of the
// session (sales, returns, cash / POS / cheque sums and counts, the expected amount) is computed
// from those stored documents. closePos keeps the counted cash, the treasury cash box and the date.
// Sale price lists (table ProductPrices: Price1..Price6 per product; Price0 is the product's sale
// price), the user's catalogue groups (table LocalProductGroups) and the Excel import of products.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

final class CashDeskEndpoints {

    static final String SESSIONS = "PosSessions";
    static final String PRICES = "ProductPrices";
    static final String GROUPS = "LocalProductGroups";
    static final int LEVELS = 6;

    private CashDeskEndpoints() {
    }

    static void register(StubServer s) {
        String api = SaleEndpoints.API;
        // ---- cash desk sessions
        // OpenCashDeskModel {StoreCode, Price, Description} -> ResultModel
        s.post(api + "OpenCashDesk", Access.SESSION, CashDeskEndpoints::openCashDesk);
        // no body -> PosOpenCloseInfoModel: the caller's open session (PosOpenClose null when none)
        s.post(api + "IsOpenCashDesk", Access.SESSION, CashDeskEndpoints::isOpenCashDesk);
        // PosOpenCloseReqModel {UserCode, AzDate, TaDate} -> List<PosOpenCloseAnswerModel>
        s.post(api + "GetCashDeskDetails", Access.SESSION, CashDeskEndpoints::getCashDeskDetails);
        // ClosePosReqModel {ShopCashDeskCode, TreasuryCashDeskCode, CashSum, FinishDate} -> ResultModel
        s.post(api + "closePos", Access.SESSION, CashDeskEndpoints::closePos);
        // DataRizSanadReqModel {Code, TypePayment} -> List<PaymentRizSanadModel>
        s.post(api + "GetDataRizSanad", Access.SESSION, CashDeskEndpoints::getDataRizSanad);
        // ---- sale price lists
        s.post(api + "GetPriceList", Access.SESSION, CashDeskEndpoints::getPriceList);
        s.post(api + "SavePriceList", Access.SESSION, CashDeskEndpoints::savePriceList);
        s.post(api + "CopyPriceList", Access.SESSION, CashDeskEndpoints::copyPriceList);
        // ---- catalogue groups (replaces the read-only list SaleEndpoints registers)
        s.post(api + "GetLocalProductGroupList", Access.SESSION, CashDeskEndpoints::getLocalProductGroupList);
        s.post(api + "InsertLocalProductGroup", Access.SESSION, r -> saveLocalGroup(r, true));
        s.post(api + "UpdateLocalProductGroup", Access.SESSION, r -> saveLocalGroup(r, false));
        s.post(api + "DeleteLocalProductGroup", Access.SESSION, CashDeskEndpoints::deleteLocalGroup);
        // ---- tablet sale: no body -> RoundModel {RoundStatus, RoundValue} from the sale settings
        s.post(api + "GetRound", Access.SESSION, r -> round(r.store()));
        // ---- Excel import: ExcelModel {Key, Base64} -> JsonResult
        s.post(GeneralEndpoints.API + "ImportExcel", Access.SESSION, CashDeskEndpoints::importExcel);
    }

    private static long user(Req r) {
        return Store.lng(r.session(), "UserCode", 0);
    }

    // ---- cash desk sessions ----------------------------------------------------------------------

    private static JsonObject openSession(Store store, long user) {
        for (JsonObject row : store.table(SESSIONS))
            if (Store.lng(row, "UserCode", -1) == user && !Store.bool(row, "IsClosed"))
                return row;
        return null;
    }

    /** The code of the first document type of the parent (1 sale, 3 sale return). */
    private static long typeOf(Store store, long parent) {
        for (JsonObject t : store.table("DocumentTypes"))
            if (Store.lng(t, "ParentCode", -1) == parent)
                return Store.lng(t, "Code", 0);
        return 0;
    }

    private static Object openCashDesk(Req r) {
        Store store = r.store();
        long user = user(r);
        JsonObject storeRow = store.find("Stores", "Code", r.lng("StoreCode", -1));
        if (storeRow == null)
            throw StubServer.bad("Choose the store of the cash desk");
        long balance = r.lng("Price", -1);
        if (balance < 0)
            throw StubServer.bad("The opening balance cannot be negative");
        if (openSession(store, user) != null)
            throw StubServer.bad("Your cash desk is open already; close it first");
        LocalDate today = LocalDate.now();
        JsonObject row = new JsonObject();
        row.addProperty("UserCode", user);
        row.addProperty("UserName", Store.str(r.session(), "UserName"));
        row.addProperty("CodeAnbar", Store.lng(storeRow, "Code", 0));
        row.addProperty("NameAnbar", Store.str(storeRow, "Name"));
        row.addProperty("StartBalance", balance);
        row.addProperty("Description", Store.text(r.body, "Description"));
        row.addProperty("StartDate", today.toString());
        row.addProperty("StartDatePersian", Store.persian(today));
        row.addProperty("TimeStartDate", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        row.addProperty("IsClosed", false);
        store.insert(SESSIONS, row, "Code");
        return GeneralEndpoints.result(true, null, Store.lng(row, "Code", 0));
    }

    private static Object isOpenCashDesk(Req r) {
        Store store = r.store();
        JsonObject row = openSession(store, user(r));
        JsonObject o = new JsonObject();
        if (row == null) {
            o.add("PosOpenClose", null);
            return o;
        }
        o.addProperty("Code", Store.lng(row, "Code", 0));
        o.addProperty("CodeAnbar", Store.lng(row, "CodeAnbar", 0));
        o.addProperty("CodeSanadSale", typeOf(store, 1));
        o.addProperty("CodeSanadSaleRet", typeOf(store, 3));
        o.addProperty("StartBalance", String.valueOf(Store.lng(row, "StartBalance", 0)));
        o.addProperty("StartDate", Store.str(row, "StartDate"));
        o.add("PosOpenClose", answer(store, row));
        return o;
    }

    /** The documents saved in the session. */
    private static List<JsonObject> documents(Store store, long session) {
        return store.where(SaleEndpoints.DOCS, d -> Store.lng(d, "PosSystemCode", 0) == session);
    }

    /** The session with every figure computed from its stored documents. */
    static JsonObject answer(Store store, JsonObject row) {
        long code = Store.lng(row, "Code", 0);
        long sales = 0, returns = 0, cash = 0, pos = 0, cheque = 0;
        int countSales = 0, countReturns = 0, countCash = 0, countPos = 0, countCheque = 0;
        for (JsonObject d : documents(store, code)) {
            long parent = Store.lng(d, "DocumentTypeParentCode", 0);
            boolean refund = parent == 3;
            if (parent != 1 && !refund)
                continue;
            if (refund) {
                returns += Store.lng(d, "SumNetPrice", 0);
                countReturns++;
            } else {
                sales += Store.lng(d, "SumNetPrice", 0);
                countSales++;
            }
            int sign = refund ? -1 : 1;
            for (JsonElement e : SaleEndpoints.array(d, "TrsArtikles")) {
                JsonObject t = e.getAsJsonObject();
                long price = Store.lng(t, "Price", 0) * sign;
                switch ((int) Store.lng(t, "TrsType", -1)) {
                    case 0: cash += price; countCash++; break;
                    case 1: pos += price; countPos++; break;
                    case 2: cheque += price; countCheque++; break;
                    default: break;
                }
            }
        }
        long start = Store.lng(row, "StartBalance", 0);
        long expected = start + cash + pos + cheque;
        JsonObject o = row.deepCopy();
        o.remove("UserCode");
        o.addProperty("SumFrosh", sales);
        o.addProperty("CountFrosh", countSales);
        o.addProperty("SumRetFrosh", returns);
        o.addProperty("CountRetFrosh", countReturns);
        o.addProperty("NaghdFrosh", cash);
        o.addProperty("CountNaghdFrosh", countCash);
        o.addProperty("VarizFrosh", pos);
        o.addProperty("CountVarizFrosh", countPos);
        o.addProperty("ChequFrosh", cheque);
        o.addProperty("CountChequFrosh", countCheque);
        o.addProperty("MoredeEntezar", expected);
        if (Store.bool(row, "IsClosed")) {
            long counted = Store.lng(row, "Naghd_Inclose", 0);
            o.addProperty("ShomareshShode", counted + pos + cheque);
            o.addProperty("Ekhtelaf", expected - (counted + pos + cheque));
        }
        return o;
    }

    private static Object getCashDeskDetails(Req r) {
        Store store = r.store();
        long user = r.lng("UserCode", user(r));
        String from = Store.text(r.body, "AzDate"), to = Store.text(r.body, "TaDate");
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table(SESSIONS)) {
            String date = Store.text(row, "StartDatePersian");
            if (Store.lng(row, "UserCode", -1) != user || (!from.isEmpty() && date.compareTo(from) < 0)
                    || (!to.isEmpty() && date.compareTo(to) > 0))
                continue;
            out.add(answer(store, row));
        }
        return out;
    }

    private static Object closePos(Req r) {
        Store store = r.store();
        JsonObject row = store.find(SESSIONS, "Code", r.lng("ShopCashDeskCode", -1));
        if (row == null || Store.lng(row, "UserCode", -1) != user(r))
            throw StubServer.bad("No cash desk session " + Store.text(r.body, "ShopCashDeskCode") + " of yours");
        if (Store.bool(row, "IsClosed"))
            throw StubServer.bad("The cash desk is closed already");
        JsonObject box = store.find("CashDesks", "Code", r.lng("TreasuryCashDeskCode", -1));
        if (box == null)
            throw StubServer.bad("Choose the treasury cash box");
        long counted = r.lng("CashSum", -1);
        if (counted < 0)
            throw StubServer.bad("The counted cash cannot be negative");
        String date = Store.text(r.body, "FinishDate");
        if (date.isEmpty() || date.compareTo(Store.text(row, "StartDatePersian")) < 0)
            throw StubServer.bad("The close date cannot be before the open date " + Store.text(row, "StartDatePersian"));
        row.addProperty("IsClosed", true);
        row.addProperty("Naghd_Inclose", counted);
        row.addProperty("TreasuryCashDeskCode", Store.lng(box, "Code", 0));
        row.addProperty("NameSandogh", Store.str(box, "Name"));
        row.addProperty("FinishDatePersian", date);
        row.addProperty("FinishDate", date);
        row.addProperty("TimeFinishDate", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        if (!Store.text(r.body, "Description").isEmpty())
            row.addProperty("Description", Store.text(r.body, "Description"));
        return GeneralEndpoints.result(true, null, Store.lng(row, "Code", 0));
    }

    private static Object getDataRizSanad(Req r) {
        Store store = r.store();
        long session = r.lng("Code", -1);
        long type = r.lng("TypePayment", -1);
        String[] names = {"نقد", "بانک", "چک"};
        JsonArray out = new JsonArray();
        long code = 0;
        for (JsonObject d : documents(store, session)) {
            for (JsonElement e : SaleEndpoints.array(d, "TrsArtikles")) {
                JsonObject t = e.getAsJsonObject();
                long trsType = Store.lng(t, "TrsType", -1);
                if (trsType != type)
                    continue;
                JsonObject o = new JsonObject();
                o.addProperty("Code", ++code);
                o.addProperty("CodeSanad", Store.lng(d, "FactorSerial", 0));
                o.addProperty("CodeNoeePardakht", trsType);
                o.addProperty("NoePardakht", trsType >= 0 && trsType < names.length ? names[(int) trsType] : "");
                o.addProperty("Mablagh", Store.lng(t, "Price", 0));
                o.addProperty("CodeBank", Store.text(t, "BankCode"));
                // a received cheque's bank is one of the banks (Banks), whose code picks its logo
                o.addProperty("CodeV_Bank", trsType == 2 && Store.lng(t, "ChequeBookCode", 0) <= 0 ? Store.text(t, "BankCode") : "");
                o.addProperty("NameBank", Store.text(t, trsType == 2 ? "ChequeBankName" : "BankName"));
                o.addProperty("CodePeigiri", Store.text(t, "TrackingCode"));
                o.addProperty("DatePeigiri", Store.text(d, "FactorDatePersian"));
                o.addProperty("NameTarafH", Store.text(d, "CustomerFullName"));
                o.addProperty("StartBalance", Store.lng(store.find(SESSIONS, "Code", session), "StartBalance", 0));
                out.add(o);
            }
        }
        return out;
    }

    // ---- sale price lists ------------------------------------------------------------------------

    private static JsonObject prices(Store store, long product) {
        JsonObject row = store.find(PRICES, "ProductCode", product);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("ProductCode", product);
            for (int i = 1; i <= LEVELS; i++)
                row.addProperty("Price" + i, 0);
            store.table(PRICES).add(row);
        }
        return row;
    }

    private static long level(Store store, JsonObject product, int level) {
        return level == 0 ? Store.lng(product, "SalePrice", 0)
                : Store.lng(prices(store, Store.lng(product, "Code", 0)), "Price" + level, 0);
    }

    private static void setLevel(Store store, JsonObject product, int level, long value) {
        if (level == 0)
            product.addProperty("SalePrice", value);
        else
            prices(store, Store.lng(product, "Code", 0)).addProperty("Price" + level, value);
    }

    private static Object getPriceList(Req r) {
        Store store = r.store();
        JsonArray out = new JsonArray();
        long row = 0;
        for (JsonObject p : store.table("Products")) {
            JsonObject o = new JsonObject();
            o.addProperty("ProductCode", Store.lng(p, "Code", 0));
            o.addProperty("ProductId", Store.text(p, "Id"));
            o.addProperty("ProductName", Store.text(p, "Name"));
            o.addProperty("ProductGroupCode", Store.lng(p, "CodeGroup", 0));
            long unit = Store.lng(p, "UnitCode", 0);
            o.addProperty("UnitCode", unit);
            o.addProperty("UnitName", Store.str(store.find("Units", "Code", unit), "Name"));
            o.addProperty("CodePartProperty", -1);
            for (int i = 0; i <= LEVELS; i++)
                o.addProperty("Price" + i, level(store, p, i));
            o.addProperty("__RowNo_", ++row);
            out.add(o);
        }
        return out;
    }

    private static Object savePriceList(Req r) {
        Store store = r.store();
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement e : SaleEndpoints.array(r.body, "PriceList")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject p = store.find("Products", "Code", Store.lng(in, "ProductCode", -1));
            if (p == null)
                return GeneralEndpoints.result(false, "No product has the code " + Store.text(in, "ProductCode"), null);
            for (int i = 0; i <= LEVELS; i++)
                if (Store.lng(in, "Price" + i, 0) < 0)
                    return GeneralEndpoints.result(false, "A price of " + Store.text(p, "Name") + " is negative", null);
            changes.add(new JsonObject[]{p, in});
        }
        for (JsonObject[] c : changes)
            for (int i = 0; i <= LEVELS; i++)
                setLevel(store, c[0], i, Store.lng(c[1], "Price" + i, 0));
        return GeneralEndpoints.result(true, null, changes.size());
    }

    /** Level B = level A changed by ChangeType (1 -%, 2 -amount, 3 +%, 4 +amount) of Value. */
    private static Object copyPriceList(Req r) {
        Store store = r.store();
        int a = (int) r.lng("PriceListA", -1), b = (int) r.lng("PriceListB", -1);
        int type = (int) r.lng("ChangeType", 0);
        long value = r.lng("Value", 0);
        if (a < 0 || a > LEVELS || b < 0 || b > LEVELS)
            throw StubServer.bad("Choose the source and the target price lists");
        if (a == b)
            throw StubServer.bad("The source and the target price lists are the same");
        if (type < 1 || type > 4)
            throw StubServer.bad("Choose how the prices change");
        if (value < 0 || (type == 1 && value > 100))
            throw StubServer.bad("The change is out of range");
        long group = r.lng("GroupCode", 0), product = r.lng("ProductCode", 0);
        int count = 0;
        for (JsonObject p : store.table("Products")) {
            if ((group != 0 && Store.lng(p, "CodeGroup", 0) != group) || (product != 0 && Store.lng(p, "Code", 0) != product))
                continue;
            long base = level(store, p, a);
            long price;
            switch (type) {
                case 1: price = Math.round(base * (100 - value) / 100.0); break;
                case 2: price = base - value; break;
                case 3: price = Math.round(base * (100 + value) / 100.0); break;
                default: price = base + value; break;
            }
            setLevel(store, p, b, Math.max(0, price));
            count++;
        }
        return GeneralEndpoints.result(true, null, count);
    }

    // ---- catalogue groups ------------------------------------------------------------------------

    private static Object getLocalProductGroupList(Req r) {
        Store store = r.store();
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table(GROUPS)) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", Store.text(g, "GroupName"));
            o.addProperty("GroupName", Store.text(g, "GroupName"));
            o.addProperty("Name", Store.text(g, "GroupName"));
            o.addProperty("UserCode", Store.text(g, "UserCode"));
            o.addProperty("Priority", Store.lng(g, "Priority", 0));
            JsonArray products = new JsonArray();
            for (String code : Store.strings(g, "Products")) {
                JsonObject p = store.find("Products", "Code", code);
                if (p == null)
                    continue;
                JsonObject item = new JsonObject();
                item.addProperty("Code", Store.lng(p, "Code", 0));
                item.addProperty("Id", Store.text(p, "Id"));
                item.addProperty("Name", Store.text(p, "Name"));
                products.add(item);
            }
            o.add("Products", products);
            out.add(o);
        }
        return out;
    }

    private static Object saveLocalGroup(Req r, boolean insert) {
        Store store = r.store();
        String name = Store.text(r.body, "GroupName");
        if (name.isEmpty())
            return GeneralEndpoints.result(false, "The group's name is required", null);
        JsonObject row = store.find(GROUPS, "GroupName", name);
        if (insert && row != null)
            return GeneralEndpoints.result(false, "A group named " + name + " exists already", null);
        if (!insert && row == null)
            return GeneralEndpoints.result(false, "No group is named " + name, null);
        JsonArray products = new JsonArray();
        for (String code : Store.strings(r.body, "Products")) {
            if (store.find("Products", "Code", code) == null)
                return GeneralEndpoints.result(false, "No product has the code " + code, null);
            products.add(Long.parseLong(code));
        }
        if (insert) {
            row = new JsonObject();
            row.addProperty("GroupName", name);
            store.table(GROUPS).add(row);
        }
        row.addProperty("UserCode", Store.text(r.body, "UserCode"));
        row.addProperty("Priority", r.lng("Priority", 0));
        row.add("Products", products);
        return GeneralEndpoints.result(true, null, name);
    }

    private static Object deleteLocalGroup(Req r) {
        String name = Store.text(r.body, "GroupName");
        if (!r.store().delete(GROUPS, "GroupName", name))
            return GeneralEndpoints.result(false, "No group is named " + name, null);
        return GeneralEndpoints.result(true, null, name);
    }

    private static JsonObject round(Store store) {
        JsonObject o = new JsonObject();
        o.addProperty("RoundStatus", "True".equalsIgnoreCase(SettingEndpoints.config(store, "AllowRoundingLimit")));
        o.addProperty("RoundValue", SettingEndpoints.config(store, "RoundingLimit"));
        return o;
    }

    // ---- Excel import ----------------------------------------------------------------------------

    /**
     * Reads the first sheet of the workbook (.xls or .xlsx): a header row naming the columns (Id,
     * Name, Group, Unit, SalePrice, BuyPrice, Barcode, or their Persian names), then one product a row. Missing groups and units
     * are made; each product is stored through the store area's InsertProduct. Nothing is stored
     * when a row fails.
     */
    private static Object importExcel(Req r) {
        if (!"Product".equalsIgnoreCase(Store.text(r.body, "Key")))
            throw StubServer.bad("Nothing is imported under the key " + Store.text(r.body, "Key"));
        String base64 = Store.text(r.body, "Base64").replaceAll("\\s", "");
        if (base64.isEmpty())
            throw StubServer.bad("The file is empty");
        List<List<String>> rows;
        try {
            rows = sheet(Base64.getDecoder().decode(base64));
        } catch (IOException | RuntimeException e) {
            throw StubServer.bad("The file is not a workbook: " + e.getMessage());
        }
        if (rows.isEmpty())
            throw StubServer.bad("The sheet is empty");
        Map<String, Integer> columns = new HashMap<>();
        List<String> header = rows.get(0);
        for (int i = 0; i < header.size(); i++)
            columns.put(column(header.get(i)), i);
        if (!columns.containsKey("Id") || !columns.containsKey("Name"))
            throw StubServer.bad("The first row must name the columns Id and Name");
        Store store = r.store();
        List<JsonObject> products = new ArrayList<>();
        for (int n = 1; n < rows.size(); n++) {
            List<String> row = rows.get(n);
            if (row.stream().allMatch(String::isEmpty))
                continue;
            JsonObject p = new JsonObject();
            p.addProperty("Id", cell(row, columns, "Id"));
            p.addProperty("Name", cell(row, columns, "Name"));
            p.addProperty("SalePrice", number(cell(row, columns, "SalePrice"), n));
            p.addProperty("BuyPrice", number(cell(row, columns, "BuyPrice"), n));
            p.addProperty("TaxTypeCode", 1);
            p.addProperty("GroupName", cell(row, columns, "Group").isEmpty() ? "Imported" : cell(row, columns, "Group"));
            p.addProperty("UnitName", cell(row, columns, "Unit").isEmpty() ? "Number" : cell(row, columns, "Unit"));
            String barcode = cell(row, columns, "Barcode");
            if (!barcode.isEmpty()) {
                JsonArray barcodes = new JsonArray();
                JsonObject b = new JsonObject();
                b.addProperty("Barcode", barcode);
                barcodes.add(b);
                p.add("Barcodes", barcodes);
            }
            if (Store.text(p, "Id").isEmpty() || Store.text(p, "Name").isEmpty())
                throw StubServer.bad("Row " + (n + 1) + " has no Id or Name");
            for (JsonObject other : store.table("Products"))
                if (Store.text(other, "Id").equalsIgnoreCase(Store.text(p, "Id")))
                    throw StubServer.bad("Row " + (n + 1) + ": the id " + Store.text(p, "Id") + " belongs to " + Store.text(other, "Name"));
            products.add(p);
        }
        if (products.isEmpty())
            throw StubServer.bad("The sheet has no product rows");
        StubServer.Handler insert = r.server.handler(SaleEndpoints.API + "InsertProduct");
        int done = 0;
        for (JsonObject p : products) {
            p.addProperty("CodeGroup", codeOf(r, "ProductGroups", SaleEndpoints.API + "InsertProductGroup", Store.text(p, "GroupName"), null));
            JsonObject unit = new JsonObject();
            unit.addProperty("DecimalCount", 0);
            p.addProperty("UnitCode", codeOf(r, "Units", SaleEndpoints.API + "InsertUnit", Store.text(p, "UnitName"), unit));
            p.remove("GroupName");
            p.remove("UnitName");
            JsonObject answer = (JsonObject) insert.handle(new Req(r.server, p, r.session, r.query, r.path));
            if (!Store.bool(answer, "Result"))
                throw StubServer.bad(Store.text(p, "Id") + ": " + Store.text(answer, "ErrorMessage"));
            done++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        o.addProperty("Count", done);
        return o;
    }

    /** The code of the row named so, made through the area's insert endpoint when missing. */
    private static long codeOf(Req r, String table, String insertPath, String name, JsonObject extra) {
        for (JsonObject row : r.store().table(table))
            if (Store.text(row, "Name").equalsIgnoreCase(name))
                return Store.lng(row, "Code", 0);
        JsonObject body = extra == null ? new JsonObject() : extra.deepCopy();
        body.addProperty("Name", name);
        JsonObject answer = (JsonObject) r.server.handler(insertPath).handle(new Req(r.server, body, r.session, r.query, r.path));
        if (!Store.bool(answer, "Result"))
            throw StubServer.bad(name + ": " + Store.text(answer, "ErrorMessage"));
        return Store.lng(answer, "ReturnValue", 0);
    }

    private static String column(String title) {
        String t = title.trim().toLowerCase(Locale.ROOT).replace(" ", "");
        switch (t) {
            case "id": case "code": case "کد": case "کدکالا": return "Id";
            case "name": case "نام": case "نامکالا": return "Name";
            case "group": case "گروه": return "Group";
            case "unit": case "واحد": return "Unit";
            case "saleprice": case "قیمتفروش": return "SalePrice";
            case "buyprice": case "قیمتخرید": return "BuyPrice";
            case "barcode": case "بارکد": return "Barcode";
            default: return title.trim();
        }
    }

    private static String cell(List<String> row, Map<String, Integer> columns, String name) {
        Integer i = columns.get(name);
        return i == null || i >= row.size() ? "" : row.get(i).trim();
    }

    private static long number(String s, int row) {
        if (s.isEmpty())
            return 0;
        try {
            long v = Math.round(Double.parseDouble(s.replace(",", "")));
            if (v < 0)
                throw StubServer.bad("Row " + (row + 1) + ": a price cannot be negative");
            return v;
        } catch (NumberFormatException e) {
            throw StubServer.bad("Row " + (row + 1) + ": " + s + " is not a price");
        }
    }

    /** The first sheet's rows as the text each cell shows (.xls or .xlsx, read by POI). */
    static List<List<String>> sheet(byte[] bytes) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            DataFormatter format = new DataFormatter();
            FormulaEvaluator formulas = book.getCreationHelper().createFormulaEvaluator();
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++)
                    cells.add(format.formatCellValue(row.getCell(c), formulas));
                rows.add(cells);
            }
        }
        return rows;
    }
}
