// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the setting jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
package stubs;

import static stubs.StubServer.bad;
import static stubs.StubServer.forbidden;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

final class SettingEndpoints {
    private static final String API = GeneralEndpoints.API;
    private static final String SALE = SaleEndpoints.API;
    /** the company's config values, rows {Param, Value} */
    static final String CONFIGS = "Configs";
    /** config params holding numbers; the others are True/False switches or plain text */
    private static final Set<String> NUMBERS = Set.of("RoundingLimit", "SpinEdit_LeftPrint", "SpinEdit_RightPrint");
    private static final Set<String> TEXTS = Set.of("DefultreportPrintAfterSave", "JomlehTablighati", "JomlehTablighatiUp");
    /** tax types 1 (no tax) and 2 (taxed) are built in; defined taxes get codes after them */
    private static final long FIRST_TAX = 3;
    private static final String[] COMPANY_FIELDS = {"Name", "OwnerName", "MobileNo", "NationalCode", "EconomicCode",
            "Tel", "Email", "URL", "Address", "PostalCode", "Summery", "FileImage", "Stamp64", "IsReal"};

    private SettingEndpoints() {
    }

    static void register(StubServer s) {
        s.post(API + "GetConfigArray", Access.SESSION, SettingEndpoints::getConfigArray);
        s.post(API + "SetConfigArray", Access.SESSION, SettingEndpoints::setConfigArray);
        s.post(API + "GetCompanyInfo", Access.SESSION, r -> company(r.store()).deepCopy());
        s.post(API + "UpdateCompanyInfo", Access.SESSION, SettingEndpoints::updateCompanyInfo);
        s.post(API + "GetLckDetail", Access.SESSION, SettingEndpoints::getLockDetail);
        s.post(API + "SaveUserImage", Access.SESSION, r -> saveUserPicture(r, "UserImage"));
        s.post(API + "SaveUserSign", Access.SESSION, r -> saveUserPicture(r, "UserSign"));
        s.post(API + "RestoreDatabase", Access.SESSION, SettingEndpoints::restoreDatabase);
        s.post("SaveWebUser", Access.OPEN, SettingEndpoints::saveWebUser);

        s.post(SALE + "GetTax", Access.SESSION, r -> taxOut(tax(r.store(), r.lng("Code", -1))));
        s.post(SALE + "InsertTax", Access.SESSION, r -> saveTax(r, true));
        s.post(SALE + "UpdateTax", Access.SESSION, r -> saveTax(r, false));
        s.post(SALE + "DeleteTax", Access.SESSION, SettingEndpoints::deleteTax);

        s.post(SALE + "GetDocumentTypeParentList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().table("DocumentTypeParents")));
        s.post(SALE + "GetDocumentType", Access.SESSION, r -> documentType(r.store(), r.lng("Code", -1)).deepCopy());
        s.post(SALE + "InsertDocumentType", Access.SESSION, r -> saveDocumentType(r, true));
        s.post(SALE + "UpdateDocumentType", Access.SESSION, r -> saveDocumentType(r, false));
        if (s.handler(AccountingEndpoints.API + "GetMoainList") == null)
            s.post(AccountingEndpoints.API + "GetMoainList", Access.SESSION, r -> GeneralEndpoints.rows(r.store().where("Moains",
                    m -> !r.bool("CheckActive") || !m.has("IsActive") || Store.bool(m, "IsActive"))));
    }

    // ---- document types -------------------------------------------------------------------------

    private static JsonObject documentType(Store store, long code) {
        JsonObject t = store.find("DocumentTypes", "Code", code);
        if (t == null)
            throw bad("No such document type: " + code);
        return t;
    }

    /** DocumentTypeModel -> ResultModel (ReturnValue = the code): a unique name under an existing parent type. */
    private static Object saveDocumentType(Req r, boolean insert) {
        admin(r);
        String name = r.str("Name") == null ? "" : r.str("Name").trim();
        if (name.isEmpty())
            throw bad("The document type's name is required");
        JsonObject parent = r.store().find("DocumentTypeParents", "Code", r.lng("ParentCode", -1));
        if (parent == null)
            throw bad("Choose the parent document type");
        JsonObject row = insert ? null : documentType(r.store(), r.lng("Code", -1));
        for (JsonObject t : r.store().table("DocumentTypes"))
            if (t != row && name.equals(Store.str(t, "Name")))
                throw bad("Another document type is named " + name);
        long base = r.lng("BaseDocumentTypeCode", 0);
        if (base != 0 && r.store().find("DocumentTypes", "Code", base) == null)
            throw bad("No such base document type: " + base);
        JsonObject copy = Store.without(r.body, "Code", "Id");
        copy.addProperty("Name", name);
        copy.addProperty("ParentName", Store.str(parent, "Name"));
        copy.addProperty("StateInOut", Store.lng(parent, "StateInOut", 0));
        // sales, their refunds and pre-invoices are the sale side (as the start data's types)
        long kind = Store.lng(parent, "Code", 0);
        copy.addProperty("IsSaleDocument", kind == 1 || kind == 3 || kind == 5 || Store.bool(r.body, "IsSaleDocument"));
        if (row == null) {
            row = r.store().insert("DocumentTypes", new JsonObject(), "Code");
        }
        for (String key : copy.keySet())
            row.add(key, copy.get(key).deepCopy());
        return GeneralEndpoints.result(Store.lng(row, "Code", 0));
    }

    private static JsonObject admin(Req r) {
        JsonObject me = GeneralEndpoints.sessionUser(r);
        if (!Store.bool(me, "IsAdminUser"))
            throw forbidden("Only an admin may change the company's settings");
        return me;
    }

    // ---- config ---------------------------------------------------------------------------------

    /** The stored value of the param, else its default (False for a switch, 0 for a number, "" for a text). */
    static String config(Store store, String param) {
        JsonObject row = store.find(CONFIGS, "Param", param);
        if (row != null)
            return Store.str(row, "Value");
        return NUMBERS.contains(param) ? "0" : TEXTS.contains(param) ? "" : "False";
    }

    /** ConfigArrayModel {NameList} -> List<ConfigParamModel>, one per name in the asked order. */
    private static Object getConfigArray(Req r) {
        JsonArray out = new JsonArray();
        for (String name : Store.strings(r.body, "NameList")) {
            JsonObject o = new JsonObject();
            o.addProperty("Param", name);
            o.addProperty("Value", config(r.store(), name));
            out.add(o);
        }
        return out;
    }

    /** SetConfigArrayModel {ConfigList: [{Param, Value}]} -> ResultModel; all or nothing, admin only. */
    private static Object setConfigArray(Req r) {
        admin(r);
        JsonElement list = r.body.get("ConfigList");
        if (list == null || !list.isJsonArray())
            throw bad("ConfigList is required");
        JsonArray checked = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String param = Store.str(in, "Param"), value = Store.str(in, "Value");
            if (param == null || param.trim().isEmpty())
                throw bad("A config param has no name");
            value = value == null ? "" : value.trim();
            if (NUMBERS.contains(param)) {
                value = value.replace(",", "").replace("٬", "");
                if (value.isEmpty())
                    value = "0";
                if (!value.matches("\\d+"))
                    throw bad(param + " must be a whole number, not " + Store.str(in, "Value"));
            } else if (!TEXTS.contains(param) && !value.equals("True") && !value.equals("False")) {
                throw bad(param + " must be True or False, not " + value);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Param", param);
            row.addProperty("Value", value);
            checked.add(row);
        }
        for (JsonElement e : checked) {
            JsonObject row = e.getAsJsonObject();
            r.store().delete(CONFIGS, "Param", Store.str(row, "Param"));
            r.store().insert(CONFIGS, row, null);
        }
        return GeneralEndpoints.result(checked.size());
    }

    // ---- the owner's details --------------------------------------------------------------------

    /** The company's details, kept on the licence's database row; first made from its registration. */
    static JsonObject company(Store store) {
        JsonObject db = GeneralEndpoints.database(store);
        JsonObject c = Store.obj(db, "Company");
        if (c == null) {
            c = new JsonObject();
            c.addProperty("Name", Store.str(db, "CompanyName"));
            c.addProperty("OwnerName", Store.str(db, "NameTarafH"));
            String mobile = "";
            for (JsonObject u : store.table("Users"))
                if (Store.bool(u, "IsAdminUser") && mobile.isEmpty() && Store.str(u, "UserMobile") != null)
                    mobile = Store.str(u, "UserMobile");
            c.addProperty("MobileNo", mobile);
            c.addProperty("IsReal", true);
            db.add("Company", c);
        }
        return c;
    }

    /** CompanyInfoModel -> ResultModel; the shop's name is required, a postal code has 10 digits. */
    private static Object updateCompanyInfo(Req r) {
        admin(r);
        String name = r.str("Name"), postal = r.str("PostalCode");
        if (name == null || name.trim().isEmpty())
            throw bad("The shop's name is required");
        if (postal != null && !postal.trim().isEmpty() && !GeneralEndpoints.mobile(postal).matches("\\d{10}"))
            throw bad("The postal code has 10 digits");
        JsonObject c = company(r.store());
        for (String f : COMPANY_FIELDS) {
            JsonElement v = r.body.get(f);
            if (v == null || v.isJsonNull())
                c.remove(f);
            else
                c.add(f, v.deepCopy());
        }
        GeneralEndpoints.database(r.store()).addProperty("CompanyName", name.trim());
        return GeneralEndpoints.result(name.trim());
    }

    // ---- licence lock ---------------------------------------------------------------------------

    /** LockDetailReqModel {LockSerial} -> List<LockDetailModel {Code, Name, Qty}> of this licence, the users online first. */
    private static Object getLockDetail(Req r) {
        JsonObject db = GeneralEndpoints.database(r.store());
        String serial = r.str("LockSerial");
        if (serial == null || serial.isEmpty())
            throw bad("LockSerial is required");
        if (!serial.equals(Store.str(db, "LockSerial")))
            throw bad("No such lock: " + serial);
        JsonArray out = new JsonArray();
        out.add(lockRow("OnlineUsers", "کاربر آنلاین", Sessions.online(r.server).size()));
        out.add(lockRow("OnlineUserLimit", "کاربر همزمان", Store.lng(db, "OnlineUserLimit", 0)));
        out.add(lockRow("Users", "کاربر تعریف شده", r.store().table("Users").size()));
        for (String item : Store.strings(db, "SystemItems"))
            out.add(lockRow(item, "امکان " + item, 1));
        return out;
    }

    private static JsonObject lockRow(String code, String name, long qty) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Name", name);
        o.addProperty("Qty", qty);
        return o;
    }

    // ---- my picture and signature ---------------------------------------------------------------

    /** {FileImage: base64 or null} -> ResultModel; null deletes the session user's picture. */
    private static Object saveUserPicture(Req r, String field) {
        JsonObject me = GeneralEndpoints.sessionUser(r);
        String image = r.str("FileImage");
        if (image == null || image.isEmpty()) {
            boolean had = me.has(field);
            me.remove(field);
            JsonObject o = GeneralEndpoints.result(had);
            o.addProperty("FinalMessage", had ? "Deleted" : "Nothing to delete");
            return o;
        }
        try {
            java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            throw bad("The picture is not base64");
        }
        me.addProperty(field, image);
        return GeneralEndpoints.result(Store.lng(me, "UserCode", 0));
    }

    // ---- factory reset --------------------------------------------------------------------------

    /** The tables a factory reset puts back to their start data: the company's own data; users, licence and the rest stay. */
    private static final String[] COMPANY_DATA = {"Products", "Units", "ProductGroups", "Customers", "CustomerGroups",
            SaleEndpoints.DOCS, "Taxes", CONFIGS, "ProductFirstInventory", "CustomerImages"};

    /** -> Boolean: an admin puts the company's data back to its start data; every session ends, the caller's too: all log in again. */
    private static Object restoreDatabase(Req r) {
        admin(r);
        JsonObject start = Store.loadData();
        for (String t : COMPANY_DATA) {
            r.store().table(t).clear();
            if (start.has(t))
                for (JsonElement row : start.getAsJsonArray(t))
                    r.store().table(t).add(row.getAsJsonObject());
        }
        r.store().table(Sessions.TABLE).clear();
        return true;
    }

    // ---- support panel --------------------------------------------------------------------------

    /** WebUserModel {webuser, Key} -> the web user's id (as text); one web user per mobile. */
    private static Object saveWebUser(Req r) {
        JsonObject user = Store.obj(r.body, "webuser");
        if (user == null)
            throw bad("webuser is required");
        String mobile = GeneralEndpoints.mobile(firstOf(user, "Mobile", "MobileNo", "Phone", "UserName"));
        if (!mobile.matches("09\\d{9}"))
            throw bad("A valid mobile number is required");
        JsonObject row = r.store().find("WebUsers", "Mobile", mobile);
        if (row == null) {
            row = user.deepCopy();
            row.addProperty("Mobile", mobile);
            r.store().insert("WebUsers", row, "Id");
        }
        return Store.str(row, "Id");
    }

    private static String firstOf(JsonObject o, String... fields) {
        for (String f : fields)
            if (Store.str(o, f) != null && !Store.str(o, f).isEmpty())
                return Store.str(o, f);
        return "";
    }

    // ---- VAT and toll ---------------------------------------------------------------------------

    private static JsonObject tax(Store store, long code) {
        JsonObject t = store.find("Taxes", "Code", code);
        if (t == null)
            throw bad("No such tax: " + code);
        return t;
    }

    /** TaxViewModel {Tax {Code, Name, Description}, TaxDetailList, TaxFactorCodeList}. */
    private static JsonObject taxOut(JsonObject t) {
        JsonObject tax = new JsonObject();
        tax.addProperty("Code", Store.lng(t, "Code", 0));
        tax.addProperty("Name", Store.str(t, "Name"));
        tax.addProperty("Description", Store.str(t, "Description"));
        JsonObject o = new JsonObject();
        o.add("Tax", tax);
        o.add("TaxDetailList", t.has("Details") ? t.get("Details").deepCopy() : new JsonArray());
        o.add("TaxFactorCodeList", t.has("FactorCodes") ? t.get("FactorCodes").deepCopy() : new JsonArray());
        return o;
    }

    /** TaxViewModel -> ResultModel (ReturnValue = the code): a unique name, rows with rates 0..100 and distinct dates. */
    private static Object saveTax(Req r, boolean insert) {
        admin(r);
        JsonObject in = Store.obj(r.body, "Tax");
        if (in == null)
            throw bad("Tax is required");
        String name = Store.str(in, "Name") == null ? "" : Store.str(in, "Name").trim();
        if (name.isEmpty())
            throw bad("The tax's title is required");
        JsonObject row = insert ? null : tax(r.store(), Store.lng(in, "Code", -1));
        for (JsonObject t : r.store().table("Taxes"))
            if (t != row && name.equals(Store.str(t, "Name")))
                throw bad("Another tax is named " + name);
        JsonArray details = new JsonArray();
        Set<String> dates = new java.util.HashSet<>();
        JsonElement list = r.body.get("TaxDetailList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                String from = Store.str(d, "FromDateLocal");
                if (from == null || from.trim().isEmpty())
                    throw bad("A rate row has no from-date");
                if (!dates.add(from.trim()))
                    throw bad("Two rate rows start on " + from);
                for (String f : new String[]{"TaxValue", "TollValue"}) {
                    long v = Store.lng(d, f, 0);
                    if (v < 0 || v > 100)
                        throw bad(f + " must be between 0 and 100");
                }
                details.add(d);
            }
        }
        JsonArray factors = new JsonArray();
        for (String code : Store.strings(r.body, "TaxFactorCodeList")) {
            if (r.store().find("DocumentTypes", "Code", code) == null)
                throw bad("No such document type: " + code);
            factors.add(Long.parseLong(code));
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("Code", Math.max(FIRST_TAX, r.store().nextCode("Taxes", "Code")));
            r.store().insert("Taxes", row, null);
        }
        long code = Store.lng(row, "Code", 0);
        // each rate row keeps its own serial (CodeSl_Tax), by which the tax screen finds the row it edits
        long serial = 0;
        for (JsonElement e : details)
            serial = Math.max(serial, Store.lng(e.getAsJsonObject(), "CodeSl_Tax", 0));
        for (JsonElement e : details)
            if (Store.lng(e.getAsJsonObject(), "CodeSl_Tax", 0) == 0)
                e.getAsJsonObject().addProperty("CodeSl_Tax", ++serial);
        row.addProperty("Name", name);
        row.addProperty("Description", Store.str(in, "Description") == null ? "" : Store.str(in, "Description"));
        row.add("Details", details);
        row.add("FactorCodes", factors);
        return GeneralEndpoints.result(code);
    }

    /** ItemModel {Code} -> ResultModel; a tax that a product has can't be deleted. */
    private static Object deleteTax(Req r) {
        admin(r);
        JsonObject t = tax(r.store(), r.lng("Code", -1));
        long code = Store.lng(t, "Code", 0);
        JsonObject o = new JsonObject();
        for (JsonObject p : r.store().table("Products"))
            if (Store.lng(p, "TaxTypeCode", 0) == code) {
                o.addProperty("Result", false);
                o.addProperty("ErrorMessage", "The tax is used by product " + Store.str(p, "Name"));
                return o;
            }
        r.store().delete("Taxes", "Code", code);
        o.addProperty("Result", true);
        o.addProperty("ReturnValue", String.valueOf(code));
        o.addProperty("FinalMessage", "Deleted " + Store.str(t, "Name"));
        return o;
    }
}
