// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the definition jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
// Customers (with their tafsil accounts), customer groups, fiscal years, the customer-list report
// and the cloud invitation of users. Users and roles themselves live in GeneralEndpoints.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;

final class DefinitionEndpoints {

    private static final String API = GeneralEndpoints.API;
    /** Customers per page of GetCustomerList; every row carries the whole count in __RC. */
    static final int CUSTOMER_PAGE = 50;
    /** The report type of the customer list (FormTarafhasab) that the list screen asks for. */
    static final String CUSTOMER_REPORT = "11327";
    private static final Pattern DATE = Pattern.compile("\\d{4}/\\d{2}/\\d{2}");

    private DefinitionEndpoints() {
    }

    static void register(StubServer s) {
        // ---- customers
        s.post(API + "GetCustomerList", Access.SESSION, DefinitionEndpoints::getCustomerList);
        s.post(API + "GetCustomer", Access.SESSION, DefinitionEndpoints::getCustomer);
        s.post(API + "GetMaxCustomerCode", Access.SESSION, r -> String.valueOf(r.store().nextCode("Customers", "Code")));
        s.post(API + "InsertCustomer", Access.SESSION, DefinitionEndpoints::insertCustomer);
        s.post(API + "UpdateCustomer", Access.SESSION, DefinitionEndpoints::updateCustomer);
        s.post(API + "DeleteCustomer", Access.SESSION, DefinitionEndpoints::deleteCustomer);
        s.post(API + "GetCustomerPriceList", Access.SESSION, DefinitionEndpoints::getCustomerPriceList);
        s.post(AccountingEndpoints.API + "GetTafsilGroupList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("TafsilGroups")));
        s.post(AccountingEndpoints.API + "GetTafsilList", Access.SESSION, DefinitionEndpoints::getTafsilList);
        // ---- customer groups
        s.post(API + "GetCustomerGroupList", Access.SESSION, DefinitionEndpoints::getCustomerGroupList);
        s.post(API + "InsertCustomerGroup", Access.SESSION, r -> saveCustomerGroup(r, true));
        s.post(API + "UpdateCustomerGroup", Access.SESSION, r -> saveCustomerGroup(r, false));
        s.post(API + "DeleteCustomerGroup", Access.SESSION, DefinitionEndpoints::deleteCustomerGroup);
        // ---- fiscal years
        s.post(API + "GetYearList", Access.SESSION, DefinitionEndpoints::getYearList);
        s.post(API + "GetYear", Access.SESSION, r -> yearOut(r, year(r.store(), r.lng("Code", -1))));
        s.post(API + "InsertYear", Access.SESSION, r -> saveYear(r, true));
        s.post(API + "UpdateYear", Access.SESSION, r -> saveYear(r, false));
        s.post(API + "DeleteYear", Access.SESSION, DefinitionEndpoints::deleteYear);
        s.post(API + "ChangeYear", Access.SESSION, DefinitionEndpoints::changeYear);
        // ---- the customer-list report
        s.post(API + "GetReportParams", Access.SESSION, DefinitionEndpoints::getReportParams);
        s.post(API + "GetExportedReport", Access.SESSION, DefinitionEndpoints::getExportedReport);
        // ---- users
        s.post(API + "InviteToCloud", Access.SESSION, DefinitionEndpoints::inviteToCloud);
    }

    private static String digits(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray())
            sb.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return sb.toString();
    }

    // ---- customers --------------------------------------------------------------------------------

    /** The stored customer as a CustomerModel, the names of its group, province, city and tafsil filled in. */
    private static JsonObject customerOut(Store store, JsonObject c) {
        JsonObject o = Store.without(c, "FileImage");
        o.addProperty("CustomerTypeName", Store.bool(c, "IsRealCustomer") ? "حقیقی" : "حقوقی");
        JsonObject group = store.find("CustomerGroups", "Code", Store.lng(c, "CustomerGroupCode", -1));
        o.addProperty("CustomerGroupName", group == null ? "" : Store.str(group, "Name"));
        JsonObject province = store.find("Provinces", "Code", Store.lng(c, "ProvinceCode", -1));
        o.addProperty("ProvinceName", province == null ? "" : Store.str(province, "Name"));
        JsonObject city = store.find("Cities", "Code", Store.lng(c, "CityCode", -1));
        o.addProperty("CityName", city == null ? "" : Store.str(city, "Name"));
        JsonObject tafsil = store.find("Tafsils", "Code", Store.lng(c, "TafsilCode", -1));
        o.addProperty("TafsilName", tafsil == null ? "" : Store.str(tafsil, "Name"));
        JsonObject tafsilGroup = store.find("TafsilGroups", "Code", Store.lng(c, "TafsilGroupCode", -1));
        o.addProperty("TafsilGroupName", tafsilGroup == null ? "" : Store.str(tafsilGroup, "Name"));
        o.addProperty("HasPicThumb", store.find("CustomerImages", "Code", Store.lng(c, "Code", -1)) != null);
        long debit = Store.lng(c, "Debit", 0), credit = Store.lng(c, "Credit", 0);
        o.addProperty("AccountStatus", debit > credit ? 2 : credit > debit ? 1 : 0);
        return o;
    }

    private static boolean ofType(JsonObject c, long type) {
        switch ((int) type) {
            case 1:
                return Store.bool(c, "IsCustomer");
            case 2:
                return Store.bool(c, "IsSupplier");
            case 3:
                return Store.bool(c, "IsMarketer");
            case 4:
                return Store.bool(c, "IsPersonnel");
            default:
                return true;
        }
    }

    /**
     * CustomerReq {Type (0 all, 1 customer, 2 supplier, 3 marketer, 4 personnel; below 0 all), Search,
     * Sort ("Name", "Code", "... desc"), PageNo} -> List<CustomerModel>: page PageNo (page 1 when
     * below 1) of 50, each row with the count of all matching customers in __RC.
     */
    private static Object getCustomerList(Req r) {
        long type = r.lng("Type", 0);
        String search = Store.text(r.body, "Search").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.store().table("Customers")) {
            if (!ofType(c, type))
                continue;
            String hay = (Store.text(c, "Name") + " " + Store.text(c, "Code") + " " + Store.text(c, "MobileNo")).toLowerCase(Locale.ROOT);
            if (search.isEmpty() || hay.contains(search))
                list.add(customerOut(r.store(), c));
        }
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Name"));
        long page = Math.max(1, r.lng("PageNo", 1));
        JsonArray out = new JsonArray();
        int from = (int) Math.min(list.size(), (page - 1) * CUSTOMER_PAGE);
        for (JsonObject c : list.subList(from, Math.min(list.size(), from + CUSTOMER_PAGE))) {
            c.addProperty("__RC", list.size());
            out.add(c);
        }
        return out;
    }

    private static JsonObject customer(Store store, long code) {
        JsonObject c = store.find("Customers", "Code", code);
        if (c == null)
            throw bad("No customer has the code " + code);
        return c;
    }

    /** CustomerModel {Code} -> CustomerModel. */
    private static Object getCustomer(Req r) {
        return customerOut(r.store(), customer(r.store(), r.lng("Code", -1)));
    }

    /**
     * Checks the customer that is to be stored and completes its tafsil account: TafsilCode -1
     * opens a new tafsil account of the customer's name in the chosen tafsil group; an existing
     * one must belong to that group and to no other customer.
     */
    private static void checkCustomer(Req r, JsonObject row, JsonObject before) {
        Store store = r.store();
        long code = Store.lng(row, "Code", 0);
        if (Store.text(row, "Name").isEmpty())
            throw bad("The name is required");
        if (code <= 0)
            throw bad("The code must be a positive number");
        if (store.find("CustomerGroups", "Code", Store.lng(row, "CustomerGroupCode", -1)) == null)
            throw bad("Choose a customer group");
        if (!Store.bool(row, "IsCustomer") && !Store.bool(row, "IsSupplier") && !Store.bool(row, "IsMarketer")
                && !Store.bool(row, "IsPersonnel"))
            throw bad("Tick at least one role");
        String postal = digits(Store.text(row, "PostalCode"));
        if (!postal.isEmpty() && !postal.matches("\\d{10}"))
            throw bad("The postal code has 10 digits");
        String mobile = digits(Store.text(row, "MobileNo"));
        if (!mobile.isEmpty() && !mobile.matches("0?9\\d{9}"))
            throw bad("The mobile number is not valid");
        if (Store.lng(row, "CityCode", 0) != 0) {
            JsonObject city = store.find("Cities", "Code", Store.lng(row, "CityCode", 0));
            if (city == null || !Store.same(city.get("ProvinceCode"), Store.lng(row, "ProvinceCode", -1)))
                throw bad("The city is not in the province");
        }
        long tafsilCode = Store.lng(row, "TafsilCode", 0);
        if (tafsilCode == -1) {
            JsonObject group = store.find("TafsilGroups", "Code", Store.lng(row, "TafsilGroupCode", -1));
            if (group == null)
                throw bad("Choose a tafsil group");
            JsonObject tafsil = new JsonObject();
            tafsil.addProperty("TafsilGroupCode", Store.lng(group, "Code", 0));
            tafsil.addProperty("Name", Store.text(row, "Name"));
            store.insert("Tafsils", tafsil, "Code");
            row.addProperty("TafsilCode", Store.lng(tafsil, "Code", 0));
        } else if (tafsilCode > 0) {
            JsonObject tafsil = store.find("Tafsils", "Code", tafsilCode);
            if (tafsil == null || !Store.same(tafsil.get("TafsilGroupCode"), Store.lng(row, "TafsilGroupCode", -1)))
                throw bad("The tafsil account is not in the tafsil group");
            for (JsonObject c : store.table("Customers"))
                if (c != before && Store.same(c.get("TafsilCode"), tafsilCode))
                    throw bad("The tafsil account belongs to another customer");
        } else if (!lightEdition(store) && before == null) {
            throw bad("Choose a tafsil account");
        }
    }

    /** Whether the licence's system items hold 422, the light edition, which keeps no tafsil accounts. */
    private static boolean lightEdition(Store store) {
        return Store.strings(GeneralEndpoints.database(store), "SystemItems").contains("422");
    }

    /** Keeps the Base64 photo that came with the customer (FileImage), and stores no copy in the row. */
    private static void keepPhoto(Store store, JsonObject row) {
        String image = Store.str(row, "FileImage");
        row.remove("FileImage");
        if (image == null || image.isEmpty())
            return;
        try {
            Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            throw bad("The photo is not Base64");
        }
        long code = Store.lng(row, "Code", 0);
        store.delete("CustomerImages", "Code", code);
        JsonObject img = new JsonObject();
        img.addProperty("Code", code);
        img.addProperty("Image", image);
        store.insert("CustomerImages", img, null);
    }

    /** The fields the server computes, never taken from the request. */
    private static final String[] COMPUTED = {"__RC", "Debit", "Credit", "AccountStatus", "CustomerTypeName",
            "CustomerGroupName", "ProvinceName", "CityName", "TafsilName", "TafsilGroupName", "HasPicThumb", "Id"};

    /** CustomerModel -> ResultModel (ReturnValue = the code). */
    private static Object insertCustomer(Req r) {
        JsonObject row = Store.without(r.body, COMPUTED);
        long code = Store.lng(row, "Code", 0);
        if (r.store().find("Customers", "Code", code) != null)
            throw bad("The code " + code + " is taken");
        checkCustomer(r, row, null);
        keepPhoto(r.store(), row);
        row.addProperty("Debit", 0);
        row.addProperty("Credit", 0);
        r.store().insert("Customers", row, null);
        return GeneralEndpoints.result(code);
    }

    /** CustomerModel -> ResultModel: the fields sent replace the stored ones; the code stays. */
    private static Object updateCustomer(Req r) {
        JsonObject c = customer(r.store(), r.lng("Code", -1));
        JsonObject row = c.deepCopy();
        for (Map.Entry<String, JsonElement> e : Store.without(r.body, COMPUTED).entrySet())
            row.add(e.getKey(), e.getValue().deepCopy());
        checkCustomer(r, row, c);
        keepPhoto(r.store(), row);
        for (String k : List.copyOf(c.keySet()))
            c.remove(k);
        for (Map.Entry<String, JsonElement> e : row.entrySet())
            c.add(e.getKey(), e.getValue());
        return GeneralEndpoints.result(Store.lng(c, "Code", 0));
    }

    /** ItemModel {Code} -> ResultModel; refused while the customer has a balance. */
    private static Object deleteCustomer(Req r) {
        JsonObject c = customer(r.store(), r.lng("Code", -1));
        if (Store.lng(c, "Debit", 0) != Store.lng(c, "Credit", 0))
            throw bad("A customer with a balance cannot be deleted");
        long code = Store.lng(c, "Code", 0);
        r.store().delete("Customers", "Code", code);
        r.store().delete("CustomerImages", "Code", code);
        return GeneralEndpoints.result(code);
    }

    /**
     * CustomerPriceListReqModel {CustomerCode} -> List<CustomerPriceModel> {Code, Name, IsRequire}:
     * every price list (main first), or with a customer code the main list and those it may use.
     */
    private static Object getCustomerPriceList(Req r) {
        long customerCode = r.lng("CustomerCode", 0);
        JsonObject c = customerCode == 0 ? null : customer(r.store(), customerCode);
        JsonArray out = new JsonArray();
        for (JsonObject list : r.store().table("PriceLists")) {
            long code = Store.lng(list, "Code", 0);
            if (c != null && code != 0 && !Store.bool(c, "HasPriceList" + code))
                continue;
            JsonObject o = list.deepCopy();
            o.addProperty("IsRequire", code == 0);
            out.add(o);
        }
        return out;
    }

    /**
     * DlReqModel {TafsilGroupCode or MoainCode, NotAssignToCustomer, Sort} -> List<TafsiliModel>:
     * those of the tafsil group, or of the tafsil groups the moain account takes (its TafsilGroups).
     */
    private static Object getTafsilList(Req r) {
        long group = r.lng("TafsilGroupCode", -1);
        List<String> groups = Store.strings(r.store().find("Moains", "Code", r.lng("MoainCode", -1)), "TafsilGroups");
        boolean free = r.bool("NotAssignToCustomer");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : r.store().where("Tafsils", t -> r.body.has("MoainCode") ? groups.contains(Store.text(t, "TafsilGroupCode"))
                : Store.same(t.get("TafsilGroupCode"), group))) {
            if (free && !r.store().where("Customers", c -> Store.same(c.get("TafsilCode"), Store.lng(t, "Code", 0))).isEmpty())
                continue;
            list.add(t.deepCopy());
        }
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Name"));
        return GeneralEndpoints.rows(list);
    }

    // ---- customer groups ----------------------------------------------------------------------------

    /** FilterModel {Search, Sort} -> List<CustomerGroupModel>. */
    private static Object getCustomerGroupList(Req r) {
        String search = Store.text(r.body, "Search");
        List<JsonObject> list = r.store().where("CustomerGroups", g -> search.isEmpty() || Store.text(g, "Name").contains(search));
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Name"));
        return GeneralEndpoints.rows(list);
    }

    /** CustomerGroupModel {Code, Name, Summery} -> ResultModel (ReturnValue = the code). */
    private static Object saveCustomerGroup(Req r, boolean insert) {
        String name = Store.text(r.body, "Name");
        if (name.isEmpty())
            throw bad("The group name is required");
        JsonObject group = insert ? new JsonObject() : r.store().find("CustomerGroups", "Code", r.lng("Code", -1));
        if (group == null)
            throw bad("No such customer group");
        for (JsonObject g : r.store().table("CustomerGroups"))
            if (g != group && name.equals(Store.text(g, "Name")))
                throw bad("A customer group named " + name + " exists");
        group.addProperty("Name", name);
        group.addProperty("Summery", Store.text(r.body, "Summery"));
        if (insert)
            r.store().insert("CustomerGroups", group, "Code");
        return GeneralEndpoints.result(Store.lng(group, "Code", 0));
    }

    /** ItemModel {Code} -> ResultModel; refused while customers are in the group. */
    private static Object deleteCustomerGroup(Req r) {
        long code = r.lng("Code", -1);
        if (r.store().find("CustomerGroups", "Code", code) == null)
            throw bad("No such customer group");
        if (r.store().find("Customers", "CustomerGroupCode", code) != null)
            throw bad("The group has customers and cannot be deleted");
        r.store().delete("CustomerGroups", "Code", code);
        return GeneralEndpoints.result(code);
    }

    // ---- fiscal years -----------------------------------------------------------------------------

    private static JsonObject year(Store store, long code) {
        JsonObject y = store.find("Years", "Code", code);
        if (y == null)
            throw bad("No such fiscal year");
        return y;
    }

    /** The session's current year: the one it chose with ChangeYear, else the company's. */
    private static long currentYearOf(Req r) {
        long code = Store.lng(r.session(), "CurrentYear", 0);
        if (code == 0 || r.store().find("Years", "Code", code) == null) {
            JsonObject y = GeneralEndpoints.currentYear(r.store());
            code = y == null ? 0 : Store.lng(y, "Code", 0);
        }
        return code;
    }

    /** The year as a YearModel, IsCurrent telling whether it is the caller's current year. */
    private static JsonObject yearOut(Req r, JsonObject y) {
        JsonObject o = y.deepCopy();
        o.addProperty("IsCurrent", Store.lng(y, "Code", 0) == currentYearOf(r));
        return o;
    }

    /** FilterModel {Search, Sort ("Code desc"), PageNo (-1 all)} -> List<YearModel>. */
    private static Object getYearList(Req r) {
        String search = Store.text(r.body, "Search");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject y : r.store().table("Years"))
            if (search.isEmpty() || Store.text(y, "Name").contains(search))
                list.add(yearOut(r, y));
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Code"));
        return GeneralEndpoints.rows(list);
    }

    /** YearModel {Code (chosen by the user), Name, FromDatePersian, ToDatePersian, Active} -> ResultModel (ReturnValue = the code). */
    private static Object saveYear(Req r, boolean insert) {
        String name = Store.text(r.body, "Name");
        String from = digits(Store.text(r.body, "FromDatePersian")), to = digits(Store.text(r.body, "ToDatePersian"));
        if (name.isEmpty())
            throw bad("The year's name is required");
        if (!DATE.matcher(from).matches() || !DATE.matcher(to).matches())
            throw bad("Dates are written as 1405/01/01");
        if (from.compareTo(to) >= 0)
            throw bad("The year must end after it starts");
        JsonObject year = insert ? new JsonObject() : year(r.store(), r.lng("Code", -1));
        long code = r.lng("Code", 0);
        if (insert && code <= 0)
            throw bad("The year's code must be a positive number");
        if (insert && r.store().find("Years", "Code", code) != null)
            throw bad("The code " + code + " is taken");
        for (JsonObject y : r.store().table("Years")) {
            if (y == year)
                continue;
            if (name.equals(Store.text(y, "Name")))
                throw bad("A fiscal year named " + name + " exists");
            if (from.compareTo(Store.text(y, "ToDatePersian")) <= 0 && to.compareTo(Store.text(y, "FromDatePersian")) >= 0)
                throw bad("The dates overlap the fiscal year " + Store.text(y, "Name"));
        }
        year.addProperty("Name", name);
        year.addProperty("FromDatePersian", from);
        year.addProperty("ToDatePersian", to);
        year.addProperty("Active", !r.body.has("Active") || r.bool("Active"));
        if (insert) {
            year.addProperty("Code", code);
            year.addProperty("IsCurrent", false);
            r.store().insert("Years", year, null);
        }
        return GeneralEndpoints.result(Store.lng(year, "Code", 0));
    }

    /** ItemModel {Code} -> ResultModel; not the caller's current year, nor the company's. */
    private static Object deleteYear(Req r) {
        JsonObject y = year(r.store(), r.lng("Code", -1));
        long code = Store.lng(y, "Code", 0);
        if (code == currentYearOf(r) || Store.bool(y, "IsCurrent"))
            throw bad("The current fiscal year cannot be deleted");
        for (JsonObject s : r.store().table(Sessions.TABLE))
            if (Store.same(s.get("CurrentYear"), code))
                throw bad("The fiscal year is open in another session");
        r.store().delete("Years", "Code", code);
        return GeneralEndpoints.result(code);
    }

    /** CodeModel {Code} -> LoginInfoModel of the caller's session with that year current. */
    private static Object changeYear(Req r) {
        JsonObject y = year(r.store(), r.lng("Code", -1));
        if (!Store.bool(y, "Active"))
            throw bad("The fiscal year is not active");
        r.session().addProperty("CurrentYear", Store.lng(y, "Code", 0));
        return GeneralEndpoints.loginInfo(r.server, r.session(), GeneralEndpoints.sessionUser(r));
    }

    // ---- the customer-list report -------------------------------------------------------------------

    /** ReportParamReqModel {ReportGroupName} -> ReportParamModel {Parameters, ReportTypes}. */
    private static Object getReportParams(Req r) {
        if (!"FormTarafhasab".equals(Store.text(r.body, "ReportGroupName")))
            throw bad("No report group " + Store.text(r.body, "ReportGroupName"));
        JsonObject out = new JsonObject();
        JsonArray params = new JsonArray();
        JsonObject year = new JsonObject();
        year.addProperty("Code", 1);
        year.addProperty("Name", "YearCode");
        year.addProperty("Caption", "سال مالی");
        year.addProperty("CtrlType", "2");
        year.addProperty("IsEnabled", true);
        params.add(year);
        out.add("Parameters", params);
        JsonArray types = new JsonArray();
        JsonObject type = new JsonObject();
        type.addProperty("Code", CUSTOMER_REPORT);
        type.addProperty("Id", CUSTOMER_REPORT);
        type.addProperty("Name", "فهرست اشخاص");
        type.addProperty("IsSystemic", 1);
        types.add(type);
        out.add("ReportTypes", types);
        return out;
    }

    /**
     * ExportReportReqModel {reportId, parameters: [{Name, Value}]} -> the PDF in Base64: one line per
     * customer held (code, name, mobile, debit, credit), in code order, for the year named by YearCode.
     */
    private static Object getExportedReport(Req r) {
        if (!CUSTOMER_REPORT.equals(Store.text(r.body, "reportId")))
            throw bad("Unknown report " + Store.text(r.body, "reportId"));
        long yearCode = 0;
        JsonElement params = r.body.get("parameters");
        if (params != null && params.isJsonArray())
            for (JsonElement p : params.getAsJsonArray())
                if (p.isJsonObject() && "YearCode".equals(Store.str(p.getAsJsonObject(), "Name")))
                    yearCode = Store.lng(p.getAsJsonObject(), "Value", 0);
        JsonObject year = year(r.store(), yearCode);
        List<JsonObject> customers = new ArrayList<>(r.store().table("Customers"));
        customers.sort(Store.sorter("Code", "Code"));
        List<String> lines = new ArrayList<>();
        lines.add("Customers - " + Store.text(year, "Name") + " (" + Store.text(year, "FromDatePersian") + " - " + Store.text(year, "ToDatePersian") + ")");
        lines.add("Code | Name | Mobile | Debit | Credit");
        for (JsonObject c : customers)
            lines.add(Store.text(c, "Code") + " | " + Store.text(c, "Name") + " | " + Store.text(c, "MobileNo") + " | "
                    + Store.lng(c, "Debit", 0) + " | " + Store.lng(c, "Credit", 0));
        lines.add("Count: " + customers.size());
        return Base64.getEncoder().encodeToString(pdf(lines));
    }

    /** A one-font PDF with the lines, 40 to a page; text goes as UTF-16 hex strings. */
    static byte[] pdf(List<String> lines) {
        List<String> objects = new ArrayList<>();
        int pages = Math.max(1, (lines.size() + 39) / 40);
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++)
            kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder content = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
            for (String line : lines.subList(p * 40, Math.min(lines.size(), p * 40 + 40))) {
                content.append('<');
                for (byte b : ("\uFEFF" + line).getBytes(StandardCharsets.UTF_16BE))
                    content.append(String.format("%02X", b));
                content.append("> Tj T*\n");
            }
            content.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets)
            sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, sb.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    // ---- users ------------------------------------------------------------------------------------

    /**
     * ItemModel {Code} -> ResultModel: invites the user to the cloud app by an SMS to its mobile;
     * admins only, the user active and with a mobile number.
     */
    private static Object inviteToCloud(Req r) {
        if (!Store.bool(GeneralEndpoints.sessionUser(r), "IsAdminUser"))
            throw StubServer.forbidden("Only an admin may invite users");
        JsonObject user = GeneralEndpoints.user(r.store(), r.lng("Code", -1));
        if (user == null)
            throw bad("No such user");
        if (!Store.bool(user, "IsActiveUser"))
            throw bad("The user is not active");
        String mobile = GeneralEndpoints.mobile(Store.str(user, "UserMobile"));
        if (!mobile.matches("09\\d{9}"))
            throw bad("The user has no valid mobile number");
        JsonObject db = GeneralEndpoints.database(r.store());
        r.server.recordSms(mobile, "دعوت به " + Store.text(db, "CompanyName") + "\nنام کاربری: " + Store.text(user, "UserName"), null, "Invite");
        user.addProperty("InvitedToCloud", true);
        return GeneralEndpoints.result(Store.lng(user, "UserCode", 0));
    }
}
