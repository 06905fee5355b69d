// Stand-in for the accounting server, for runs and tests; not the real server.
// "<baseUrl>SaleApi/..." (app.service.ShopService): the sale and buy documents (invoices,
// pre-factors, returns) kept in the table SaleDocuments, their print layouts and their PDF
// (generalApi/GetFactorPrint).
//
// A stored document is one row: the header fields (FactorSerial, FactorNumber, FactorDatePersian,
// DocumentTypeCode, ...) with its lines under "Artikles", its payment lines under "TrsArtikles"
// and its payment plan under "PaymentPartList"; the server computes every price and total of it.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

final class SaleEndpoints {

    static final String API = "SaleApi/";
    static final String DOCS = "SaleDocuments";
    /** The error text the invoice screen recognises for a number already taken. */
    static final String DUPLICATE_NUMBER = "شماره سند تکراری می باشد";
    static final int PAGE_SIZE = 20;

    private SaleEndpoints() {
    }

    static void register(StubServer s) {
        // GetSaleFactorReqModel -> List<SaleDocumentDetailModel>: the current year's documents
        s.post(API + "GetSaleFactorList", Access.SESSION, SaleEndpoints::getSaleFactorList);
        // DocumentReqModel -> SaleDocumentModel
        s.post(API + "GetFactor", Access.SESSION, SaleEndpoints::getFactor);
        // FactorSerialParamModel -> List<TrsDocumentArticleViewModel>
        s.post(API + "GetFactorTrs", Access.SESSION, r -> copyArray(doc(r, r.lng("FactorSerial", 0)), "TrsArtikles"));
        // FactorPaymentPartParamModel -> List<FactorPaymentModel>
        s.post(API + "GetFactorPaymentPartList", Access.SESSION,
                r -> copyArray(doc(r, r.lng("FactorSerial", 0)), "PaymentPartList"));
        // SaleDocumentModel -> ShopSaveResultModel
        s.post(API + "InsertFactor", Access.SESSION, r -> save(r, false));
        s.post(API + "UpdateFactor", Access.SESSION, r -> save(r, true));
        // DeleteDocumentReqModel {FactorSerials} -> ResultModel
        s.post(API + "DeleteFactor", Access.SESSION, SaleEndpoints::deleteFactor);
        // DocumentTypeCodeModel -> Long: the next free number of the type in the current year
        s.post(API + "GetMaxFactorNumber", Access.SESSION,
                r -> nextNumber(r.store(), r.lng("DocumentTypeCode", 0), year(r)));
        // no body -> List<ReportPrintFactorModel> {Code, Name}: the print layouts of a document
        s.post(API + "GetSaleReportList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("SalePrintLayouts")));
        // DocumentTypeListReqModel -> List<ItemModel>: the document types, by Search on the name
        s.post(API + "GetDocumentTypeLiteList", Access.SESSION, SaleEndpoints::getDocumentTypeLiteList);
        // ReportPrintFactorModel {Code = factor serial, ReportId = layout} -> String: the PDF in Base64,
        // its lines in the layout's Columns
        s.post(GeneralEndpoints.API + "GetFactorPrint", Access.SESSION, SaleEndpoints::getFactorPrint);
        // GetProductPricesWithStockParamModel / ProductPriceReqModel -> List<ProductPriceModel>:
        // the catalogue of a document, priced for its type, with the stock of the store
        s.post(API + "GetProductPricesWithStock", Access.SESSION, SaleEndpoints::productPrices);
        s.post(API + "GetProductPrices", Access.SESSION, SaleEndpoints::productPrices);
        // CalculateFactorPriceReqModel {FactorSerial, ReturnProduct [{ArticleCode, Amount, Price}]}
        // -> List<CalculatedFactorPriceViewModel>: a return's lines priced from the original's lines
        s.post(API + "CalculateFactorPrice", Access.SESSION, SaleEndpoints::calculateFactorPrice);
        // GetProductShopDetailParamModel -> ProductShopDetailModel: a product's stock in the store and
        // its last and average buy (LastPriceIn) and sale (LastPriceOut) prices in the unit asked,
        // from the stored buy and sale invoices; LastPriceCustomer: with the customer, buys when
        // StateInOut is 1, sales when it is -1, else the document type's side
        s.post(API + "GetProductShopDetailCurrency", Access.SESSION, SaleEndpoints::productShopDetail);

        // the invoice header's discount lists and shopping (or buy) centres: lists no screen of the
        // app defines (tables DiscountLists and ShoppingCenters, empty unless a data file has them)
        s.post(API + "GetDiscountList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("DiscountLists")));
        s.post(API + "GetShoppingCenterList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().where("ShoppingCenters",
                c -> r.lng("State", 0) == 0 || Store.lng(c, "State", 0) == r.lng("State", 0))));
    }

    // ---- catalogue -------------------------------------------------------------------------------

    /** How many main units one of the unit is for the product (1 for the main unit, the sub-unit's ratio, else 1). */
    static double ratio(JsonObject product, long unitCode) {
        if (product == null || unitCode == 0 || Store.lng(product, "UnitCode", -1) == unitCode)
            return 1;
        for (JsonElement e : array(product, "SecondUnits"))
            if (Store.lng(e.getAsJsonObject(), "CodeUnit", -1) == unitCode)
                return Math.max(1, num(e.getAsJsonObject(), "Ratio"));
        return 1;
    }

    /**
     * The product's stock in its main unit: its opening inventory, plus what stored documents that
     * move stock brought in (StateInOut 1) or took out (StateInOut 2); in one store, or all when 0.
     */
    static double stock(Store store, JsonObject product, long storeCode) {
        long code = Store.lng(product, "Code", 0);
        String id = Store.str(product, "Id");
        double sum = 0;
        for (JsonObject row : store.where("ProductFirstInventory", i -> Store.lng(i, "ProductCode", -1) == code
                && (storeCode == 0 || Store.lng(i, "StoreCode", 0) == storeCode)))
            sum += num(row, "Amount") * ratio(product, Store.lng(row, "UnitCode", 0));
        for (JsonObject d : store.table(DOCS)) {
            if (storeCode != 0 && Store.lng(d, "StoreCode", 0) != storeCode)
                continue;
            JsonObject type = store.find("DocumentTypes", "Code", Store.lng(d, "DocumentTypeCode", 0));
            if (type == null || !Store.bool(type, "IsEffectInventory"))
                continue;
            long inOut = Store.lng(type, "StateInOut", 0);
            for (JsonElement e : array(d, "Artikles")) {
                JsonObject l = e.getAsJsonObject();
                if (id == null || !id.equals(Store.str(l, "ProductId")))
                    continue;
                double amount = num(l, "Amount") * ratio(product, Store.lng(l, "UnitCode", 0));
                sum += inOut == 1 ? amount : inOut == 2 ? -amount : 0;
            }
        }
        return sum;
    }

    private static Object productPrices(Req r) {
        Store store = r.store();
        JsonObject type = store.find("DocumentTypes", "Code", r.lng("DocumentTypeCode", 0));
        long parent = Store.lng(type, "ParentCode", 1);
        boolean buy = parent == 2 || parent == 4;
        long storeCode = r.lng("StoreCode", 0);
        String date = empty(r.str("Date")) ? Store.persian(LocalDate.now()) : r.str("Date").trim();
        String search = r.str("Search") == null ? "" : r.str("Search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.table("Products")) {
            String name = Store.str(p, "Name") == null ? "" : Store.str(p, "Name");
            String id = Store.str(p, "Id") == null ? "" : Store.str(p, "Id");
            boolean hit = search.isEmpty() || name.toLowerCase(Locale.ROOT).contains(search) || id.startsWith(search);
            for (JsonElement b : array(p, "Barcodes"))
                hit |= !search.isEmpty() && search.equals(Store.str(b.getAsJsonObject(), "Barcode"));
            if (hit)
                list.add(p);
        }
        list.sort(order(empty(r.str("Sort")) ? "Name" : r.str("Sort")));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            long price = Store.lng(p, buy ? "BuyPrice" : "SalePrice", 0);
            JsonObject o = new JsonObject();
            o.addProperty("Code", Store.lng(p, "Code", 0));
            o.addProperty("Id", Store.str(p, "Id"));
            o.addProperty("Name", Store.str(p, "Name"));
            o.addProperty("SalePrice", price);
            o.addProperty("BuyPrice", Store.lng(p, "BuyPrice", 0));
            o.addProperty("Stock", (long) Math.floor(stock(store, p, storeCode)));
            o.addProperty("OrderCountAlarm", Store.lng(p, "OrderCountAlarm", 0));
            long taxType = Store.lng(p, "TaxTypeCode", 1);
            JsonObject tax = rate(store.find("Taxes", "Code", taxType), date, Store.lng(type, "Code", 0));
            o.addProperty("TaxTypeCode", taxType);
            o.addProperty("Tax", Store.lng(tax, "TaxValue", 0));
            o.addProperty("Toll", Store.lng(tax, "TollValue", 0));
            o.addProperty("TaxInPrice", Store.bool(p, "TaxInPrice"));
            long unitCode = Store.lng(p, "UnitCode", 0);
            JsonObject unit = store.find("Units", "Code", unitCode);
            o.addProperty("UnitCode", unitCode);
            o.addProperty("UnitName", Store.str(unit, "Name"));
            o.addProperty("UnitDecimalCount", Store.lng(unit, "DecimalCount", 0));
            JsonArray seconds = new JsonArray();
            for (JsonElement e : array(p, "SecondUnits")) {
                long code = Store.lng(e.getAsJsonObject(), "CodeUnit", 0);
                JsonObject u = store.find("Units", "Code", code);
                JsonObject su = new JsonObject();
                su.addProperty("UnitCode", code);
                su.addProperty("UnitName", Store.str(u, "Name"));
                su.addProperty("UnitDecimalCount", Store.lng(u, "DecimalCount", 0));
                su.addProperty("Price", Math.round(price * ratio(p, code)));
                seconds.add(su);
            }
            o.add("SecondUnits", seconds);
            o.add("Barcodes", copyArray(p, "Barcodes"));
            o.addProperty("Discount", 0);
            o.addProperty("DiscountType", 0);
            o.add("DiscountList", new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** The product's invoice lines of one side (parent 2 buys, 1 sales), oldest first: {document, line}. */
    private static List<JsonObject[]> lines(Store store, String productId, long parent, long customer) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject d : store.where(DOCS, x -> Store.lng(x, "DocumentTypeParentCode", 0) == parent
                && (customer == 0 || Store.lng(x, "CustomerCode", 0) == customer)))
            for (JsonElement e : array(d, "Artikles"))
                if (productId.equals(Store.str(e.getAsJsonObject(), "ProductId")))
                    out.add(new JsonObject[]{d, e.getAsJsonObject()});
        out.sort(Comparator.comparing((JsonObject[] x) -> date(x[0]) + " " + Store.str(x[0], "FactorTime"))
                .thenComparingLong(x -> Store.lng(x[0], "FactorSerial", 0)));
        return out;
    }

    /** A line's price for one of the unit: its price per main unit times the unit's ratio. */
    private static long unitPrice(JsonObject product, JsonObject line, double unitRatio) {
        double main = num(line, "Amount") * ratio(product, Store.lng(line, "UnitCode", 0));
        return main == 0 ? 0 : Math.round(Store.lng(line, "SumPrice", 0) / main * unitRatio);
    }

    /** LastPriceDetailModel of the newest line, or null when there is none. */
    private static JsonObject last(Store store, JsonObject product, List<JsonObject[]> lines, double unitRatio) {
        if (lines.isEmpty())
            return null;
        JsonObject[] l = lines.get(lines.size() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("Fi", unitPrice(product, l[1], unitRatio));
        o.addProperty("CustomerCode", Store.lng(l[0], "CustomerCode", 0));
        o.addProperty("Date", date(l[0]));
        o.addProperty("DateLocal", date(l[0]));
        o.addProperty("Time", Store.str(l[0], "FactorTime"));
        o.addProperty("CurrencyCode", 1);
        o.addProperty("CurrencyRate", 1);
        o.addProperty("CurrencyName", Store.str(GeneralEndpoints.database(store), "BaseCurrencyName"));
        return o;
    }

    private static Object productShopDetail(Req r) {
        Store store = r.store();
        JsonObject p = store.find("Products", "Id", r.str("ProductId"));
        if (p == null)
            throw StubServer.bad("No product has the id " + r.str("ProductId"));
        String id = Store.str(p, "Id");
        long unitCode = r.lng("UnitCode", 0) == 0 ? Store.lng(p, "UnitCode", 0) : r.lng("UnitCode", 0);
        double unitRatio = ratio(p, unitCode);
        JsonObject none = new JsonObject();
        none.addProperty("Fi", 0);
        none.addProperty("CustomerCode", 0);
        JsonObject o = new JsonObject();
        String[] side = {"In", "Out"};
        for (int i = 0; i < 2; i++) {
            List<JsonObject[]> all = lines(store, id, i == 0 ? 2 : 1, 0);
            JsonObject l = last(store, p, all, unitRatio);
            o.add("LastPrice" + side[i], l == null ? none : l);
            double amount = 0, sum = 0;
            for (JsonObject[] x : all) {
                amount += num(x[1], "Amount") * ratio(p, Store.lng(x[1], "UnitCode", 0));
                sum += Store.lng(x[1], "SumPrice", 0);
            }
            o.addProperty("AvgPrice" + side[i], amount == 0 ? 0 : Math.round(sum / amount * unitRatio));
        }
        JsonObject type = store.find("DocumentTypes", "Code", r.lng("DocumentTypeCode", 0));
        boolean buySide = r.lng("StateInOut", 0) == 0 ? type != null && Store.lng(type, "ParentCode", 0) == 2 : r.lng("StateInOut", 0) == 1;
        o.add("LastFi", o.get(buySide ? "LastPriceIn" : "LastPriceOut"));
        if (r.lng("CustomerCode", 0) != 0) {
            JsonObject c = last(store, p, lines(store, id, buySide ? 2 : 1, r.lng("CustomerCode", 0)), unitRatio);
            if (c != null)
                o.add("LastPriceCustomer", c);
        }
        o.addProperty("StoreStock", stock(store, p, r.lng("StoreCode", 0)) / unitRatio);
        o.addProperty("UnitCode", unitCode);
        o.addProperty("UnitName", Store.str(store.find("Units", "Code", unitCode), "Name"));
        return o;
    }

    // ---- reading ---------------------------------------------------------------------------------

    static long year(Req r) {
        return Store.lng(r.session(), "CurrentYear", 0);
    }

    /** The stored document of the serial, else a 400. */
    static JsonObject doc(Req r, long serial) {
        JsonObject d = r.store().find(DOCS, "FactorSerial", serial);
        if (d == null)
            throw StubServer.bad("Document " + serial + " not found");
        return d;
    }

    /**
     * The rate row (TaxValue, TollValue) of a tax that the settings keep: for a document type ticked
     * in it, the row of the latest from-date on or before the date; null when none applies.
     */
    static JsonObject rate(JsonObject tax, String date, long documentType) {
        boolean ticked = false;
        for (JsonElement c : array(tax, "FactorCodes"))
            ticked |= c.getAsLong() == documentType;
        JsonObject valid = null;
        for (JsonElement e : array(tax, "Details")) {
            String from = Store.text(e.getAsJsonObject(), "FromDateLocal");
            if (ticked && from.compareTo(date) <= 0 && (valid == null || from.compareTo(Store.text(valid, "FromDateLocal")) > 0))
                valid = e.getAsJsonObject();
        }
        return valid;
    }

    static JsonArray array(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray copyArray(JsonObject o, String field) {
        return array(o, field).deepCopy();
    }

    /** The header of a stored document: every field but its line lists. */
    static JsonObject header(JsonObject d) {
        return Store.without(d, "Artikles", "TrsArtikles", "PaymentPartList", "RoundValue", "UserCode");
    }

    private static Object getSaleFactorList(Req r) {
        long year = year(r);
        long user = Store.lng(r.session(), "UserCode", 0);
        boolean mySelf = r.bool("MySelf");
        long parent = r.lng("DocumentTypeParentCode", 0);
        long type = r.lng("DocumentTypeCode", 0);
        long saleSystem = r.lng("SaleSystemCode", 0);
        long customer = r.lng("CustomerCode", 0);
        long store = r.lng("StoreCode", 0);
        long cashDesk = r.lng("ShopCashDeskCode", 0);
        String from = r.str("FromDate"), to = r.str("ToDate");
        String filter = r.str("Filter") == null ? "" : r.str("Filter").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = r.store().where(DOCS, d -> Store.lng(d, "CurrentYear", 0) == year
                && (!mySelf || Store.lng(d, "UserCode", 0) == user)
                && (parent == 0 || Store.lng(d, "DocumentTypeParentCode", 0) == parent)
                && (type == 0 || Store.lng(d, "DocumentTypeCode", 0) == type)
                && (saleSystem == 0 || Store.lng(d, "SaleSystemCode", 0) == saleSystem)
                && (customer == 0 || Store.lng(d, "CustomerCode", 0) == customer)
                && (store == 0 || Store.lng(d, "StoreCode", 0) == store)
                && (cashDesk == 0 || Store.lng(d, "PosSystemCode", 0) == cashDesk)
                && (empty(from) || date(d).compareTo(from) >= 0)
                && (empty(to) || date(d).compareTo(to) <= 0)
                && (filter.isEmpty() || matches(d, filter)));
        found.sort(order(r.str("Sort")));
        long page = r.lng("PageNo", -1);
        JsonArray out = new JsonArray();
        for (int i = 0; i < found.size(); i++) {
            if (page > 0 && (i < (page - 1) * PAGE_SIZE || i >= page * PAGE_SIZE))
                continue;
            JsonObject row = header(found.get(i));
            row.addProperty("TotalPrice", Store.lng(found.get(i), "SumNetPrice", 0));
            out.add(row);
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String date(JsonObject d) {
        String s = Store.str(d, "FactorDatePersian");
        return s == null ? "" : s;
    }

    /** The text filter: the document's number or serial, or a part of the customer's name. */
    private static boolean matches(JsonObject d, String filter) {
        for (String f : new String[]{"FactorNumber", "FactorSerial"})
            if (filter.equals(Store.str(d, f)))
                return true;
        for (String f : new String[]{"CustomerName", "CustomerFullName", "CustomerDesc"}) {
            String v = Store.str(d, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(filter))
                return true;
        }
        return false;
    }

    /** "Field [asc|desc]", by default the newest serial first. */
    private static Comparator<JsonObject> order(String sort) {
        String field = "FactorSerial";
        boolean desc = true;
        if (!empty(sort)) {
            String[] parts = sort.trim().split("\\s+");
            field = parts[0];
            desc = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
        }
        final String f = field;
        Comparator<JsonObject> c = (a, b) -> {
            String x = Store.str(a, f), y = Store.str(b, f);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NullPointerException | NumberFormatException e) {
                return String.valueOf(x).compareTo(String.valueOf(y));
            }
        };
        return desc ? c.reversed() : c;
    }

    private static Object getFactor(Req r) {
        JsonObject d = doc(r, r.lng("FactorSerial", 0));
        JsonObject header = header(d);
        if (r.bool("IsCopy")) {
            // a copy is saved as a new document: it gets the next free number of its type
            header.addProperty("FactorNumber", nextNumber(r.store(), Store.lng(d, "DocumentTypeCode", 0), year(r)));
        }
        JsonObject out = new JsonObject();
        out.add("Header", header);
        JsonArray lines = new JsonArray();
        if (r.bool("LoadArtikles")) {
            for (JsonElement e : array(d, "Artikles")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                double returned = returnedAmount(r.store(), Store.lng(d, "FactorSerial", 0), Store.str(line, "ProductId"));
                double remain = Math.max(0, num(line, "Amount") - returned);
                // ReturnCount is this return's count, which the user picks; RemainCount what is left to return
                line.addProperty("ReturnCount", 0);
                line.addProperty("RemainCount", (long) remain);
                line.addProperty("RemainAmount", remain);
                line.addProperty("ReturnFi", Store.lng(line, "Price", 0));
                lines.add(line);
            }
        }
        out.add("Artikles", lines);
        out.add("TrsArtikles", copyArray(d, "TrsArtikles"));
        out.add("PaymentPartList", copyArray(d, "PaymentPartList"));
        out.addProperty("RoundValue", Store.lng(d, "RoundValue", 0));
        return out;
    }

    /** How much of the product later return documents gave back against the original. */
    static double returnedAmount(Store store, long originalSerial, String productId) {
        double sum = 0;
        for (JsonObject ret : store.where(DOCS, x -> Store.lng(x, "BaseFactorSerial", 0) == originalSerial))
            for (JsonElement e : array(ret, "Artikles"))
                if (productId != null && productId.equals(Store.str(e.getAsJsonObject(), "ProductId")))
                    sum += num(e.getAsJsonObject(), "Amount");
        return sum;
    }

    static double num(JsonObject o, String field) {
        String s = Store.str(o, field);
        if (s == null || s.trim().isEmpty())
            return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long nextNumber(Store store, long documentType, long year) {
        long max = 0;
        for (JsonObject d : store.where(DOCS, x -> Store.lng(x, "DocumentTypeCode", 0) == documentType
                && Store.lng(x, "CurrentYear", 0) == year))
            max = Math.max(max, Store.lng(d, "FactorNumber", 0));
        return max + 1;
    }

    /** DocumentTypeListReqModel {State (1: the sale documents), Search} -> List<ItemModel>. */
    private static Object getDocumentTypeLiteList(Req r) {
        String search = r.str("Search");
        JsonArray out = new JsonArray();
        for (JsonObject t : r.store().table("DocumentTypes")) {
            String name = Store.str(t, "Name");
            if (!empty(search) && (name == null || !name.contains(search.trim())))
                continue;
            if (r.lng("State", 0) == 1 && !Store.bool(t, "IsSaleDocument"))
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("Code", Store.lng(t, "Code", 0));
            item.addProperty("Name", name);
            out.add(item);
        }
        return out;
    }

    // ---- saving ----------------------------------------------------------------------------------

    /** InsertFactor / UpdateFactor: checks the document, computes its prices and totals, stores it. */
    private static Object save(Req r, boolean update) {
        Store store = r.store();
        JsonObject in = Store.obj(r.body, "Header");
        if (in == null)
            throw StubServer.bad("The document has no header");
        JsonObject old = null;
        if (update)
            old = doc(r, Store.lng(in, "FactorSerial", 0));
        long year = old != null ? Store.lng(old, "CurrentYear", 0) : year(r);

        JsonObject d = old != null ? old.deepCopy() : new JsonObject();
        for (String f : in.keySet())
            if (!in.get(f).isJsonNull())
                d.add(f, in.get(f).deepCopy());
        d.addProperty("CurrentYear", year);

        // the document type: Header.DocumentType (a DocumentTypes code), or the type kept by an update
        long typeCode = Store.lng(in, "DocumentType", Store.lng(d, "DocumentTypeCode", 0));
        JsonObject type = store.find("DocumentTypes", "Code", typeCode);
        if (type == null)
            throw StubServer.bad("Unknown document type " + typeCode);
        d.addProperty("DocumentType", typeCode);
        d.addProperty("DocumentTypeCode", typeCode);
        d.addProperty("DocumentTypeName", Store.str(type, "Name"));
        d.addProperty("FactorTypeName", Store.str(type, "Name"));
        long parent = Store.lng(type, "ParentCode", 0);
        d.addProperty("DocumentTypeParentCode", parent);
        long saleSystem = Store.lng(d, "SaleSystemCode", 0);
        if (Store.lng(d, "PosSystemCode", 0) != 0)
            saleSystem = 1;
        if (saleSystem == 0)
            saleSystem = 2;
        d.addProperty("SaleSystemCode", saleSystem);
        d.addProperty("SaleSystemParentCode", saleSystem);

        // date within the fiscal year
        JsonObject fiscal = store.find("Years", "Code", year);
        String date = Store.str(d, "FactorDatePersian");
        if (empty(date))
            throw StubServer.bad("The document has no date");
        if (fiscal != null && (date.compareTo(Store.str(fiscal, "FromDatePersian")) < 0
                || date.compareTo(Store.str(fiscal, "ToDatePersian")) > 0))
            throw StubServer.bad("The date " + date + " is outside the fiscal year " + Store.str(fiscal, "Name"));

        // number: the one typed, else the next free one; unique per type and year
        long number = Store.lng(d, "FactorNumber", 0);
        if (number <= 0)
            number = nextNumber(store, typeCode, year);
        final long n = number;
        final long serial = old != null ? Store.lng(old, "FactorSerial", 0) : 0;
        if (!store.where(DOCS, x -> Store.lng(x, "DocumentTypeCode", 0) == typeCode && Store.lng(x, "CurrentYear", 0) == year
                && Store.lng(x, "FactorNumber", 0) == n && Store.lng(x, "FactorSerial", 0) != serial).isEmpty())
            throw StubServer.bad(DUPLICATE_NUMBER);
        d.addProperty("FactorNumber", number);

        // the customer (the definitions' Customers table)
        long customerCode = Store.lng(d, "CustomerCode", 0);
        JsonObject customer = store.find("Customers", "Code", customerCode);
        if (customer != null) {
            d.addProperty("CustomerName", Store.str(customer, "Name"));
            d.addProperty("CustomerFullName", Store.str(customer, "Name"));
        } else if (empty(Store.str(d, "CustomerFullName"))) {
            d.addProperty("CustomerFullName", Store.str(d, "CustomerDesc"));
        }
        JsonObject storeRow = store.find("Stores", "Code", Store.lng(d, "StoreCode", 0));
        if (storeRow != null)
            d.addProperty("StoreName", Store.str(storeRow, "Name"));
        if (old == null) {
            d.addProperty("UserCode", Store.lng(r.session(), "UserCode", 0));
            d.addProperty("UserNameInsertDocument", Store.str(r.session(), "UserName"));
        }

        // lines: kept from the stored document when an update sends none
        JsonElement sentLines = r.body.get("Artikles");
        JsonArray lines = sentLines != null && sentLines.isJsonArray() && (old == null || sentLines.getAsJsonArray().size() > 0)
                ? priced(store, sentLines.getAsJsonArray()) : array(d, "Artikles");
        if (lines.size() == 0)
            throw StubServer.bad("The document has no lines");
        if (parent == 3 || parent == 4)
            lines = returned(store, d, lines, serial);
        numberLines(store, lines);
        d.add("Artikles", lines);
        long sumPrice = 0, sumDiscount = 0, sumTax = 0, sumNet = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            sumPrice += Store.lng(l, "SumPrice", 0);
            sumDiscount += Store.lng(l, "Discount", 0);
            sumTax += Store.lng(l, "Tax", 0) + Store.lng(l, "Toll", 0);
            sumNet += Store.lng(l, "NetPrice", 0);
        }
        d.addProperty("SumPrice", sumPrice);
        d.addProperty("SumDiscount", sumDiscount);
        d.addProperty("SumValueAdded", sumTax);
        d.addProperty("SumNetPrice", sumNet);

        // payments: kept when an update sends none; together no more than the document's net
        JsonElement sentTrs = r.body.get("TrsArtikles");
        JsonArray trs = sentTrs != null && sentTrs.isJsonArray() && (old == null || sentTrs.getAsJsonArray().size() > 0)
                ? sentTrs.getAsJsonArray().deepCopy() : array(d, "TrsArtikles");
        if (parent == 5 && trs.size() > 0)
            throw StubServer.bad("A pre-factor takes no payment");
        long paid = 0;
        for (JsonElement e : trs) {
            JsonObject t = e.getAsJsonObject();
            long price = Store.lng(t, "Price", 0);
            if (price <= 0)
                throw StubServer.bad("A payment line has no amount");
            payment(store, t, serial);
            t.addProperty("CustomerCode", customerCode);
            paid += price;
        }
        long round = Store.lng(r.body, "RoundValue", 0);
        if (round < 0)
            round = 0;
        if (paid > sumNet - round)
            throw StubServer.bad("The payments (" + paid + ") are more than the document's total (" + (sumNet - round) + ")");
        d.add("TrsArtikles", trs);
        d.addProperty("PaidPrice", paid);
        d.addProperty("RoundValue", round);
        JsonElement parts = r.body.get("PaymentPartList");
        if (parts != null && parts.isJsonArray())
            d.add("PaymentPartList", parts.deepCopy());
        else if (!d.has("PaymentPartList"))
            d.add("PaymentPartList", new JsonArray());
        // instalments (debt parts): each a positive amount; with the payments no more than the total
        long parted = 0;
        for (JsonElement e : array(d, "PaymentPartList")) {
            if (num(e.getAsJsonObject(), "Amount") <= 0)
                throw StubServer.bad("An instalment has no amount");
            parted += Math.round(num(e.getAsJsonObject(), "Amount"));
        }
        if (paid + parted > sumNet - round)
            throw StubServer.bad("The payments and instalments (" + (paid + parted) + ") are more than the document's total (" + (sumNet - round) + ")");

        if (old != null) {
            store.delete(DOCS, "FactorSerial", serial);
            store.table(DOCS).add(d);
        } else {
            store.insert(DOCS, d, "FactorSerial");
        }

        JsonObject result = new JsonObject();
        result.addProperty("Code", Store.lng(d, "FactorSerial", 0));
        result.addProperty("Message", "");
        result.addProperty("Print", false);
        result.addProperty("CurrentYear", year);
        result.addProperty("FactorNumber", number);
        result.addProperty("FactorPrice", sumNet);
        result.addProperty("PaidPrice", paid);
        result.addProperty("SumNetPrice", (double) sumNet);
        return result;
    }

    /**
     * A payment line's references, when it names them: the cash desk (TrsType 0); the POS terminal or
     * bank account (1), whose name it takes; a received cheque's bank (Banks) or one's own chequebook's
     * sheet (2), which no other document may have used.
     */
    private static void payment(Store store, JsonObject t, long ownSerial) {
        long type = Store.lng(t, "TrsType", -1), desk = Store.lng(t, "CashDeskCode", 0), bank = Store.lng(t, "BankCode", 0);
        if (desk > 0 && type != 1 && store.find("CashDesks", "Code", desk) == null)
            throw StubServer.bad("The cash desk " + desk + " does not exist");
        if (type == 1 && bank > 0) {
            JsonObject account = store.find("BankAccounts", "Code", bank);
            if (account == null)
                throw StubServer.bad("The POS terminal or bank account " + bank + " does not exist");
            t.addProperty("BankName", Store.str(account, "Name"));
        }
        long book = Store.lng(t, "ChequeBookCode", 0);
        if (type != 2)
            return;
        if (empty(Store.str(t, "TrackingCode")))
            throw StubServer.bad("The cheque number is required");
        if (book <= 0) {
            JsonObject b = store.find("Banks", "Code", bank);
            if (b != null)
                t.addProperty("ChequeBankName", Store.str(b, "Name"));
            return;
        }
        JsonObject cheques = TreasuryEndpoints.chequeBook(store, book);
        long number = Store.lng(t, "TrackingCode", -1);
        if (number < Store.lng(cheques, "AzNo", 0) || number > Store.lng(cheques, "TaNo", 0))
            throw StubServer.bad("Cheque " + number + " is not of the chequebook " + Store.str(cheques, "Name"));
        if (TreasuryEndpoints.usedNumbers(store, book, ownSerial).contains(number))
            throw StubServer.bad("Cheque " + number + " is already used");
    }

    /**
     * The lines as stored: each needs a product (by ProductId, or by Code in the store's Products
     * table when it holds any) and a positive amount; Price = SumPrice / Amount and
     * NetPrice = SumPrice - Discount + Tax + Toll.
     */
    static JsonArray priced(Store store, JsonArray sent) {
        JsonArray out = new JsonArray();
        int row = 0;
        for (JsonElement e : sent) {
            row++;
            JsonObject l = e.getAsJsonObject().deepCopy();
            double amount = num(l, "Amount");
            if (amount <= 0)
                throw StubServer.bad("Line " + row + " has no amount");
            JsonObject product = product(store, l);
            if (product != null) {
                l.addProperty("ProductId", Store.str(product, "Id"));
                l.addProperty("ProductCode", Store.lng(product, "Code", 0));
                l.addProperty("ProductName", Store.str(product, "Name"));
                if (Store.lng(l, "UnitCode", 0) == 0)
                    l.addProperty("UnitCode", Store.lng(product, "UnitCode", 0));
            } else if (empty(Store.str(l, "ProductId"))) {
                throw StubServer.bad("Line " + row + " has no product");
            }
            JsonObject unit = store.find("Units", "Code", Store.lng(l, "UnitCode", 0));
            if (unit != null && !l.has("UnitName"))
                l.addProperty("UnitName", Store.str(unit, "Name"));
            long sum = Store.lng(l, "SumPrice", 0);
            long discount = Math.max(0, Store.lng(l, "Discount", 0));
            if (discount > sum)
                throw StubServer.bad("Line " + row + ": the discount is more than the price");
            long tax = Store.lng(l, "Tax", 0), toll = Store.lng(l, "Toll", 0);
            l.addProperty("Price", Math.round(sum / amount));
            l.addProperty("Discount", discount);
            l.addProperty("NetPrice", sum - discount + tax + toll);
            if (!l.has("Name"))
                l.addProperty("Name", Store.str(l, "ProductName"));
            out.add(l);
        }
        return out;
    }

    /** The product of a line in the store's Products table, or null when the table has none of it. */
    static JsonObject product(Store store, JsonObject line) {
        String id = Store.str(line, "ProductId");
        JsonObject p = id == null ? null : store.find("Products", "Id", id);
        if (p == null && Store.lng(line, "ProductCode", 0) != 0)
            p = store.find("Products", "Code", Store.lng(line, "ProductCode", 0));
        if (p == null && id == null && Store.lng(line, "Code", 0) != 0)
            p = store.find("Products", "Code", Store.lng(line, "Code", 0));
        return p;
    }

    /** Gives each line without one its own article code (the server's line id), unique over all documents. */
    static void numberLines(Store store, JsonArray lines) {
        long max = 0;
        for (JsonObject d : store.table(DOCS))
            for (JsonElement e : array(d, "Artikles"))
                max = Math.max(max, Store.lng(e.getAsJsonObject(), "ArticleCode", 0));
        for (JsonElement e : lines)
            if (Store.lng(e.getAsJsonObject(), "ArticleCode", 0) == 0)
                e.getAsJsonObject().addProperty("ArticleCode", ++max);
        for (JsonElement e : lines)
            e.getAsJsonObject().addProperty("Code", Store.lng(e.getAsJsonObject(), "ArticleCode", 0));
    }

    /** The original line of an article code and its document, or a 400. */
    static JsonObject[] originalLine(Store store, long articleCode) {
        for (JsonObject d : store.table(DOCS))
            for (JsonElement e : array(d, "Artikles"))
                if (Store.lng(e.getAsJsonObject(), "ArticleCode", 0) == articleCode)
                    return new JsonObject[]{d, e.getAsJsonObject()};
        throw StubServer.bad("No original line " + articleCode);
    }

    /**
     * A return line priced from its original line for the amount given back: the price is the
     * original's, the discount and tax the original's share for that amount.
     */
    static JsonObject returnLine(JsonObject original, double amount, long price) {
        double origAmount = num(original, "Amount");
        long sum = Math.round(amount * price);
        long discount = Math.round(Store.lng(original, "Discount", 0) * amount / origAmount);
        long origBase = Store.lng(original, "SumPrice", 0) - Store.lng(original, "Discount", 0);
        double share = origBase == 0 ? 0 : (double) (sum - discount) / origBase;
        long tax = Math.round(Store.lng(original, "Tax", 0) * share);
        long toll = Math.round(Store.lng(original, "Toll", 0) * share);
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", Store.str(original, "ProductId"));
        o.addProperty("ProductName", Store.str(original, "ProductName"));
        o.addProperty("UnitName", Store.str(original, "UnitName"));
        o.addProperty("Amount", amount);
        o.addProperty("Price", price);
        o.addProperty("SumPrice", sum);
        o.addProperty("Discount", discount);
        o.addProperty("Tax", tax);
        o.addProperty("Toll", toll);
        o.addProperty("NetPrice", sum - discount + tax + toll);
        return o;
    }

    /** The lines of a return: each against a line of one original (ArticleBaseCode), no more than is left of it. */
    private static JsonArray returned(Store store, JsonObject d, JsonArray lines, long ownSerial) {
        long base = 0;
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject[] orig = originalLine(store, Store.lng(l, "ArticleBaseCode", 0));
            long origSerial = Store.lng(orig[0], "FactorSerial", 0);
            if (base != 0 && base != origSerial)
                throw StubServer.bad("A return is against one document");
            base = origSerial;
            double left = num(orig[1], "Amount") - returnedAmountExcept(store, origSerial, Store.str(orig[1], "ProductId"), ownSerial);
            double amount = num(l, "Amount");
            if (amount > left)
                throw StubServer.bad("Only " + left + " of " + Store.str(orig[1], "ProductName") + " can be returned");
            long price = Store.lng(orig[1], "Price", 0);
            JsonObject priced = returnLine(orig[1], amount, price);
            for (String f : priced.keySet())
                l.add(f, priced.get(f));
            l.addProperty("Price", price);
            l.addProperty("UnitCode", Store.lng(orig[1], "UnitCode", 0));
            out.add(l);
        }
        d.addProperty("BaseFactorSerial", base);
        return out;
    }

    private static double returnedAmountExcept(Store store, long originalSerial, String productId, long exceptSerial) {
        double sum = 0;
        for (JsonObject ret : store.where(DOCS, x -> Store.lng(x, "BaseFactorSerial", 0) == originalSerial
                && Store.lng(x, "FactorSerial", 0) != exceptSerial))
            for (JsonElement e : array(ret, "Artikles"))
                if (productId != null && productId.equals(Store.str(e.getAsJsonObject(), "ProductId")))
                    sum += num(e.getAsJsonObject(), "Amount");
        return sum;
    }

    private static Object calculateFactorPrice(Req r) {
        long serial = r.lng("FactorSerial", 0);
        doc(r, serial);
        JsonArray out = new JsonArray();
        for (JsonElement e : array(r.body, "ReturnProduct")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject[] orig = originalLine(r.store(), Store.lng(p, "ArticleCode", 0));
            if (Store.lng(orig[0], "FactorSerial", 0) != serial)
                throw StubServer.bad("Line " + Store.str(p, "ArticleCode") + " is not of document " + serial);
            double left = num(orig[1], "Amount") - returnedAmount(r.store(), serial, Store.str(orig[1], "ProductId"));
            double amount = num(p, "Amount");
            if (amount <= 0 || amount > left)
                throw StubServer.bad("Only " + left + " of " + Store.str(orig[1], "ProductName") + " can be returned");
            out.add(returnLine(orig[1], amount, Store.lng(orig[1], "Price", 0)));
        }
        return out;
    }

    private static Object deleteFactor(Req r) {
        List<Long> serials = new ArrayList<>();
        for (JsonElement e : array(r.body, "FactorSerials"))
            serials.add(e.getAsLong());
        if (serials.isEmpty())
            throw StubServer.bad("No document to delete");
        for (long serial : serials) {
            doc(r, serial);
            if (!r.store().where(DOCS, x -> Store.lng(x, "BaseFactorSerial", 0) == serial).isEmpty())
                throw StubServer.bad("Document " + serial + " has returns against it; delete them first");
        }
        for (long serial : serials)
            r.store().delete(DOCS, "FactorSerial", serial);
        return GeneralEndpoints.result(String.valueOf(serials.size()));
    }

    // ---- print -----------------------------------------------------------------------------------

    private static Object getFactorPrint(Req r) {
        long serial = r.lng("Code", 0);
        JsonObject d = doc(r, serial);
        JsonObject layout = r.store().find("SalePrintLayouts", "Code", r.str("ReportId"));
        if (layout == null)
            throw StubServer.bad("Unknown print layout " + r.str("ReportId"));
        List<String> text = new ArrayList<>();
        text.add("Layout " + Store.str(layout, "Code") + ": " + Store.str(layout, "Name"));
        text.add("Document type " + Store.lng(d, "DocumentTypeCode", 0) + ": " + Store.str(d, "DocumentTypeName"));
        text.add("Number " + Store.lng(d, "FactorNumber", 0) + "   Serial " + serial
                + "   Date " + Store.str(d, "FactorDatePersian") + "   Time " + Store.str(d, "FactorTime"));
        text.add("Customer " + Store.lng(d, "CustomerCode", 0) + ": " + Store.str(d, "CustomerFullName"));
        text.add("");
        // the layout's columns, in its order
        List<String> columns = Store.strings(layout, "Columns");
        text.add(String.join(" | ", columns));
        for (JsonElement e : array(d, "Artikles")) {
            JsonObject l = e.getAsJsonObject();
            List<String> cells = new ArrayList<>();
            for (String c : columns)
                cells.add(c.equals("Product") ? Store.str(l, "ProductId") + " " + Store.str(l, "ProductName")
                        : c.equals("Amount") ? Store.str(l, "Amount") : c.equals("Price") ? "" + Store.lng(l, "Price", 0)
                        : c.equals("Sum") ? "" + Store.lng(l, "SumPrice", 0) : c.equals("Discount") ? "" + Store.lng(l, "Discount", 0)
                        : c.equals("Tax") ? "" + (Store.lng(l, "Tax", 0) + Store.lng(l, "Toll", 0)) : "" + Store.lng(l, "NetPrice", 0));
            text.add(String.join(" | ", cells));
        }
        text.add("");
        text.add("Total " + Store.lng(d, "SumPrice", 0) + "   Discount " + Store.lng(d, "SumDiscount", 0)
                + "   Tax " + Store.lng(d, "SumValueAdded", 0) + "   Net " + Store.lng(d, "SumNetPrice", 0));
        text.add("Paid " + Store.lng(d, "PaidPrice", 0));
        if (!empty(Store.str(d, "Summery")))
            text.add("Summary: " + Store.str(d, "Summery"));
        return Base64.getEncoder().encodeToString(Pdf.page(text));
    }

    /** A one-page PDF of text lines in Helvetica; characters outside Latin-1 print as '?'. */
    static final class Pdf {
        private Pdf() {
        }

        static byte[] page(List<String> lines) {
            StringBuilder content = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL\n");
            for (String line : lines)
                content.append('(').append(escape(line)).append(") '\n");
            content.append("ET\n");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                    "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int off : offsets)
                pdf.append(String.format("%010d 00000 n \n", off));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }

        private static String escape(String s) {
            StringBuilder b = new StringBuilder();
            for (char c : String.valueOf(s).toCharArray()) {
                if (c == '(' || c == ')' || c == '\\')
                    b.append('\\').append(c);
                else if (c < 32 || c > 255)
                    b.append('?');
                else
                    b.append(c);
            }
            return b.toString();
        }
    }

    static JsonElement nullable(Object value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(value));
    }
}
