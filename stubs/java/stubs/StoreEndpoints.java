// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the store jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
// Here: units, product groups, products (with barcodes, sub-units, image), the stores (start data:
// no screen defines one) and the opening inventory of a product per store, all on SaleApi/
// (app.service.ShopService). Request and reply shapes are the app's models, named at each endpoint.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;

final class StoreEndpoints {

    static final String API = SaleEndpoints.API;
    /** Rows of one page of GetProductList (PageNo 1, 2, ...; below 1 all rows). */
    static final int PRODUCT_PAGE = 20;
    /** Rows of one page of GetStoreList. */
    static final int STORE_PAGE = 50;
    /** The most decimals a unit may have (the backup import gives measured units 8). */
    static final int MAX_DECIMALS = 8;

    private StoreEndpoints() {
    }

    static void register(StubServer s) {
        // ---- units of measure
        s.post(API + "GetUnitList", Access.SESSION, StoreEndpoints::getUnitList);
        s.post(API + "InsertUnit", Access.SESSION, r -> saveUnit(r, true));
        s.post(API + "UpdateUnit", Access.SESSION, r -> saveUnit(r, false));
        s.post(API + "DeleteUnit", Access.SESSION, StoreEndpoints::deleteUnit);
        // ---- product groups
        s.post(API + "GetProductGroupList", Access.SESSION, StoreEndpoints::getProductGroupList);
        s.post(API + "InsertProductGroup", Access.SESSION, r -> saveProductGroup(r, true));
        s.post(API + "UpdateProductGroup", Access.SESSION, r -> saveProductGroup(r, false));
        s.post(API + "DeleteProductGroup", Access.SESSION, StoreEndpoints::deleteProductGroup);
        // ---- products
        s.post(API + "GetProductList", Access.SESSION, StoreEndpoints::getProductList);
        s.post(API + "GetProduct", Access.SESSION, r -> productOut(r.store(), product(r.store(), r.lng("Code", -1))));
        s.post(API + "GetMaxProductId", Access.SESSION, r -> maxProductId(r.store()));
        s.post(API + "InsertProduct", Access.SESSION, r -> saveProduct(r, true));
        s.post(API + "UpdateProduct", Access.SESSION, r -> saveProduct(r, false));
        s.post(API + "DeleteProduct", Access.SESSION, StoreEndpoints::deleteProduct);
        // ---- stores and the opening inventory
        s.post(API + "GetStoreList", Access.SESSION, StoreEndpoints::getStoreList);
        s.post(API + "GetProductFirstInventory", Access.SESSION, StoreEndpoints::getProductFirstInventory);
        s.post(API + "SaveProductFirstInventory", Access.SESSION, StoreEndpoints::saveProductFirstInventory);
        s.post(API + "GetStoreStockByProperty", Access.SESSION, StoreEndpoints::getStoreStockByProperty);
        // ---- the tax types a product may have (defined by the tax settings, table Taxes)
        s.post(API + "GetTaxList", Access.SESSION, r -> sorted(r.store().table("Taxes"), Store.text(r.body, "Sort"), "Code"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Text compared as a user sees it: trimmed, one space between words, case and digit forms ignored. */
    private static String key(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT).toCharArray())
            sb.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return sb.toString();
    }

    /** Trimmed, Persian and Arabic digits made ASCII; case kept. */
    private static String digits(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray())
            sb.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return sb.toString();
    }

    private static JsonArray sorted(List<JsonObject> rows, String sort, String fallback) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Store.sorter(sort, fallback));
        return GeneralEndpoints.rows(list);
    }

    /** One page (1, 2, ...) of the rows, each with the count of all rows in __RC; a page below 1 is all rows. */
    private static JsonArray page(List<JsonObject> rows, long page, int size) {
        int from = page < 1 ? 0 : (int) Math.min(rows.size(), (page - 1) * size);
        int to = page < 1 ? rows.size() : Math.min(rows.size(), from + size);
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("__RC", rows.size());
            out.add(copy);
        }
        return out;
    }

    // ---- units ----------------------------------------------------------------------------------

    /** FilterModel {Sort, Search} -> List<UnitModel>. */
    private static Object getUnitList(Req r) {
        String search = key(Store.text(r.body, "Search"));
        List<JsonObject> list = r.store().where("Units", u -> search.isEmpty() || key(Store.text(u, "Name")).contains(search));
        return sorted(list, Store.text(r.body, "Sort"), "Code");
    }

    private static JsonObject unit(Store store, long code) {
        JsonObject u = store.find("Units", "Code", code);
        if (u == null)
            throw bad("No unit has the code " + code);
        return u;
    }

    /** UnitModel {Code (update), Name, DecimalCount, Summery} -> ResultModel (ReturnValue: the code). */
    private static Object saveUnit(Req r, boolean insert) {
        Store store = r.store();
        String name = Store.text(r.body, "Name");
        long decimals = r.lng("DecimalCount", 0);
        if (name.isEmpty())
            throw bad("The unit's name is required");
        if (decimals < 0 || decimals > MAX_DECIMALS)
            throw bad("A unit has 0 to " + MAX_DECIMALS + " decimals");
        JsonObject row = insert ? new JsonObject() : unit(store, r.lng("Code", -1));
        for (JsonObject other : store.table("Units"))
            if (other != row && key(Store.text(other, "Name")).equals(key(name)))
                throw bad("A unit named " + name + " exists already");
        row.addProperty("Name", name);
        row.addProperty("DecimalCount", decimals);
        row.addProperty("Summery", Store.text(r.body, "Summery"));
        row.addProperty("Type", r.lng("Type", -1));
        if (insert)
            store.insert("Units", row, "Code");
        return GeneralEndpoints.result(true, null, Store.lng(row, "Code", 0));
    }

    /** CodeModel {Code} -> ResultModel; a unit that a product uses stays. */
    private static Object deleteUnit(Req r) {
        Store store = r.store();
        JsonObject u = unit(store, r.lng("Code", -1));
        long code = Store.lng(u, "Code", 0);
        for (JsonObject p : store.table("Products")) {
            boolean used = Store.lng(p, "UnitCode", -1) == code;
            for (JsonObject link : array(p, "SecondUnits"))
                used |= Store.lng(link, "CodeUnit", -1) == code;
            if (used)
                throw bad("The unit " + Store.text(u, "Name") + " is used by the product " + Store.text(p, "Name"));
        }
        store.delete("Units", "Code", code);
        return GeneralEndpoints.result(true, null, code);
    }

    // ---- product groups -------------------------------------------------------------------------

    /** FilterModel {Sort, Search} -> List<ItemModel {Code, Name}>. */
    private static Object getProductGroupList(Req r) {
        String search = key(Store.text(r.body, "Search"));
        List<JsonObject> list = r.store().where("ProductGroups",
                g -> search.isEmpty() || key(Store.text(g, "Name") + " " + Store.text(g, "Code")).contains(search));
        return sorted(list, Store.text(r.body, "Sort"), "Code");
    }

    /** ItemModel {Code (update), Name} -> ResultModel; a refused save is Result false with the reason. */
    private static Object saveProductGroup(Req r, boolean insert) {
        Store store = r.store();
        String name = Store.text(r.body, "Name");
        if (name.isEmpty())
            return GeneralEndpoints.result(false, "The group's name is required", null);
        JsonObject row = insert ? new JsonObject() : store.find("ProductGroups", "Code", r.lng("Code", -1));
        if (row == null)
            return GeneralEndpoints.result(false, "No product group has the code " + Store.text(r.body, "Code"), null);
        for (JsonObject other : store.table("ProductGroups"))
            if (other != row && key(Store.text(other, "Name")).equals(key(name)))
                return GeneralEndpoints.result(false, "A product group named " + name + " exists already", null);
        row.addProperty("Name", name);
        if (insert)
            store.insert("ProductGroups", row, "Code");
        return GeneralEndpoints.result(true, null, Store.lng(row, "Code", 0));
    }

    /** ItemModel {Code} -> ResultModel; a group that holds products stays (Result false). */
    private static Object deleteProductGroup(Req r) {
        Store store = r.store();
        JsonObject g = store.find("ProductGroups", "Code", r.lng("Code", -1));
        if (g == null)
            return GeneralEndpoints.result(false, "No product group has the code " + Store.text(r.body, "Code"), null);
        long code = Store.lng(g, "Code", 0);
        int held = store.where("Products", p -> Store.lng(p, "CodeGroup", -1) == code).size();
        if (held > 0)
            return GeneralEndpoints.result(false, "The group " + Store.text(g, "Name") + " holds " + held + " product(s)", null);
        store.delete("ProductGroups", "Code", code);
        return GeneralEndpoints.result(true, null, code);
    }

    // ---- products -------------------------------------------------------------------------------

    private static List<JsonObject> array(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray())
            for (JsonElement item : e.getAsJsonArray())
                if (item.isJsonObject())
                    out.add(item.getAsJsonObject());
        return out;
    }

    private static JsonObject product(Store store, long code) {
        JsonObject p = store.find("Products", "Code", code);
        if (p == null)
            throw bad("No product has the code " + code);
        return p;
    }

    private static JsonObject productById(Store store, String id) {
        for (JsonObject p : store.table("Products"))
            if (key(Store.text(p, "Id")).equals(key(id)))
                return p;
        throw bad("No product has the id " + id);
    }

    /** The stored product as a ProductModel: group, unit and tax names as they are now, the image only flagged. */
    static JsonObject productOut(Store store, JsonObject p) {
        JsonObject o = Store.without(p, "FileImage");
        JsonObject group = store.find("ProductGroups", "Code", Store.lng(p, "CodeGroup", -1));
        o.addProperty("NameGroup", group == null ? "" : Store.text(group, "Name"));
        JsonObject unit = store.find("Units", "Code", Store.lng(p, "UnitCode", -1));
        o.addProperty("UnitName", unit == null ? "" : Store.text(unit, "Name"));
        o.addProperty("UnitDecimalCount", unit == null ? 0 : Store.lng(unit, "DecimalCount", 0));
        JsonArray links = new JsonArray();
        for (JsonObject link : array(p, "SecondUnits")) {
            JsonObject l = link.deepCopy();
            JsonObject u = store.find("Units", "Code", Store.lng(link, "CodeUnit", -1));
            l.addProperty("NameUnit", u == null ? "" : Store.text(u, "Name"));
            links.add(l);
        }
        o.add("SecondUnits", links);
        o.addProperty("TaxTypeName", taxName(store, Store.lng(p, "TaxTypeCode", 0)));
        o.addProperty("HasPicThumb", !Store.text(p, "FileImage").isEmpty());
        if (!o.has("Barcodes"))
            o.add("Barcodes", new JsonArray());
        return o;
    }

    /** The tax type's name: a defined tax, else the types the app knows (1 no tax, 2 taxed). */
    private static String taxName(Store store, long code) {
        JsonObject tax = store.find("Taxes", "Code", code);
        if (tax != null)
            return Store.text(tax, "Name");
        return code == 1 ? "بدون مالیات" : code == 2 ? "مشمول مالیات" : "";
    }

    /** FilterModel {Search, Sort, PageNo} -> List<ProductModel>: page PageNo of PRODUCT_PAGE (all when below 1), __RC the count. */
    private static Object getProductList(Req r) {
        Store store = r.store();
        String search = key(Store.text(r.body, "Search"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : store.table("Products")) {
            StringBuilder hay = new StringBuilder(Store.text(p, "Name")).append(' ').append(Store.text(p, "Id"));
            for (JsonObject b : array(p, "Barcodes"))
                hay.append(' ').append(Store.text(b, "Barcode"));
            if (search.isEmpty() || key(hay.toString()).contains(search))
                list.add(productOut(store, p));
        }
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Code"));
        return page(list, r.lng("PageNo", -1), PRODUCT_PAGE);
    }

    /** One more than the largest all-digit product id (1 for none), as text. */
    private static String maxProductId(Store store) {
        long max = 0;
        for (JsonObject p : store.table("Products")) {
            String id = digits(Store.text(p, "Id"));
            if (id.matches("\\d{1,18}"))
                max = Math.max(max, Long.parseLong(id));
        }
        return String.valueOf(max + 1);
    }

    /**
     * ProductModel -> ResultModel (ReturnValue: the code). Insert gives the next Code; update needs
     * the stored Code. The id is unique, the group and units exist, a sub-unit is neither the main
     * unit nor twice there and has a ratio above 0, no barcode belongs to another product. A refused
     * save is Result false with the reason; an image sent replaces the stored one.
     */
    private static Object saveProduct(Req r, boolean insert) {
        Store store = r.store();
        JsonObject in = r.body;
        JsonObject before = insert ? null : store.find("Products", "Code", r.lng("Code", -1));
        if (!insert && before == null)
            return GeneralEndpoints.result(false, "No product has the code " + Store.text(in, "Code"), null);
        String id = digits(Store.text(in, "Id"));
        String name = Store.text(in, "Name");
        if (id.isEmpty())
            return GeneralEndpoints.result(false, "The product's id is required", null);
        if (name.isEmpty())
            return GeneralEndpoints.result(false, "The product's name is required", null);
        for (JsonObject other : store.table("Products"))
            if (other != before && key(Store.text(other, "Id")).equals(key(id)))
                return GeneralEndpoints.result(false, "The id " + id + " belongs to the product " + Store.text(other, "Name"), null);
        if (store.find("ProductGroups", "Code", Store.lng(in, "CodeGroup", -1)) == null)
            return GeneralEndpoints.result(false, "Choose the product's group", null);
        long unitCode = Store.lng(in, "UnitCode", -1);
        if (store.find("Units", "Code", unitCode) == null)
            return GeneralEndpoints.result(false, "Choose the product's main unit", null);
        JsonArray links = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonObject link : array(in, "SecondUnits")) {
            long code = Store.lng(link, "CodeUnit", -1);
            if (store.find("Units", "Code", code) == null)
                return GeneralEndpoints.result(false, "No unit has the code " + code, null);
            if (code == unitCode || seen.contains(code))
                return GeneralEndpoints.result(false, "A sub-unit must differ from the main unit and from the other sub-units", null);
            if (Store.lng(link, "Ratio", 0) <= 0)
                return GeneralEndpoints.result(false, "A sub-unit's ratio must be above 0", null);
            seen.add(code);
            JsonObject l = new JsonObject();
            l.addProperty("CodeUnit", code);
            l.addProperty("Ratio", Store.lng(link, "Ratio", 0));
            links.add(l);
        }
        JsonArray barcodes = new JsonArray();
        List<String> codes = new ArrayList<>();
        for (JsonObject b : array(in, "Barcodes")) {
            String code = digits(Store.text(b, "Barcode"));
            if (code.isEmpty() || codes.contains(key(code)))
                continue;
            for (JsonObject other : store.table("Products"))
                if (other != before)
                    for (JsonObject ob : array(other, "Barcodes"))
                        if (key(Store.text(ob, "Barcode")).equals(key(code)))
                            return GeneralEndpoints.result(false, "The barcode " + code + " belongs to the product " + Store.text(other, "Name"), null);
            codes.add(key(code));
            JsonObject bo = new JsonObject();
            bo.addProperty("Barcode", code);
            barcodes.add(bo);
        }
        long tax = Store.lng(in, "TaxTypeCode", 0);
        if (tax != 1 && tax != 2 && store.find("Taxes", "Code", tax) == null)
            return GeneralEndpoints.result(false, "Choose the product's tax type", null);

        JsonObject row = in.deepCopy();
        for (String derived : new String[]{"NameGroup", "UnitName", "UnitDecimalCount", "TaxTypeName", "HasPicThumb", "__RC"})
            row.remove(derived);
        row.addProperty("Id", id);
        row.addProperty("Name", name);
        row.add("SecondUnits", links);
        row.add("Barcodes", barcodes);
        if (Store.text(in, "FileImage").isEmpty() && before != null && !Store.text(before, "FileImage").isEmpty())
            row.addProperty("FileImage", Store.text(before, "FileImage"));
        if (insert) {
            store.insert("Products", row, "Code");
        } else {
            row.addProperty("Code", Store.lng(before, "Code", 0));
            List<JsonObject> table = store.table("Products");
            table.set(table.indexOf(before), row);
        }
        return GeneralEndpoints.result(true, null, Store.lng(row, "Code", 0));
    }

    /** ItemModel {Id} -> ResultModel: the product goes with its opening inventory. */
    private static Object deleteProduct(Req r) {
        Store store = r.store();
        JsonObject p = productById(store, Store.text(r.body, "Id"));
        long code = Store.lng(p, "Code", 0);
        store.table("Products").remove(p);
        store.delete("ProductFirstInventory", "ProductCode", code);
        return GeneralEndpoints.result(true, null, code);
    }

    // ---- stores and the opening inventory -------------------------------------------------------

    /** GetStoreParamModel {PageNo, Sort, Filter (part of the name)} -> List<StoreModel>. */
    private static Object getStoreList(Req r) {
        String filter = key(Store.text(r.body, "Filter"));
        List<JsonObject> list = r.store().where("Stores", st -> filter.isEmpty() || key(Store.text(st, "Name")).contains(filter));
        list.sort(Store.sorter(Store.text(r.body, "Sort"), "Code"));
        return page(list, r.lng("PageNo", -1), STORE_PAGE);
    }

    /** ItemModel {Code: the product's code} -> List<ProductFirstInventoryModel>, store and unit names as now. */
    private static Object getProductFirstInventory(Req r) {
        Store store = r.store();
        long code = Store.lng(product(store, r.lng("Code", -1)), "Code", 0);
        JsonArray out = new JsonArray();
        for (JsonObject row : store.where("ProductFirstInventory", i -> Store.lng(i, "ProductCode", -1) == code)) {
            JsonObject o = Store.without(row, "ProductCode");
            JsonObject st = store.find("Stores", "Code", Store.lng(row, "StoreCode", -1));
            o.addProperty("StoreName", st == null ? "" : Store.text(st, "Name"));
            JsonObject u = store.find("Units", "Code", Store.lng(row, "UnitCode", -1));
            o.addProperty("UnitName", u == null ? "" : Store.text(u, "Name"));
            out.add(o);
        }
        return out;
    }

    /** How many main units one of the unit is for the product: 1 for the main unit, the ratio for a sub-unit, 0 for neither. */
    private static long ratio(JsonObject product, long unitCode) {
        if (Store.lng(product, "UnitCode", -1) == unitCode)
            return 1;
        for (JsonObject link : array(product, "SecondUnits"))
            if (Store.lng(link, "CodeUnit", -1) == unitCode)
                return Store.lng(link, "Ratio", 0);
        return 0;
    }

    /**
     * ProductFirstInventoryParamModel {ProductId: the product's id, ProductInventory} -> ResultModel.
     * The rows replace the product's opening inventory; each names a store, an amount above 0 and
     * the main unit or a sub-unit of the product (no unit: the main unit).
     */
    private static Object saveProductFirstInventory(Req r) {
        Store store = r.store();
        JsonObject p = productById(store, Store.text(r.body, "ProductId"));
        long code = Store.lng(p, "Code", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject in : array(r.body, "ProductInventory")) {
            JsonObject st = store.find("Stores", "Code", Store.lng(in, "StoreCode", -1));
            if (st == null)
                throw bad("Choose a store for every row");
            if (Store.lng(in, "Amount", 0) <= 0)
                throw bad("The amount in " + Store.text(st, "Name") + " must be above 0");
            long unit = Store.lng(in, "UnitCode", 0) > 0 ? Store.lng(in, "UnitCode", 0) : Store.lng(p, "UnitCode", -1);
            if (ratio(p, unit) <= 0)
                throw bad("The unit is neither the product's main unit nor one of its sub-units");
            JsonObject row = new JsonObject();
            row.addProperty("ProductCode", code);
            row.addProperty("StoreCode", Store.lng(st, "Code", 0));
            row.addProperty("UnitCode", unit);
            row.addProperty("Amount", Store.lng(in, "Amount", 0));
            row.addProperty("Price", Store.lng(in, "Price", 0));
            row.addProperty("Summery", Store.text(in, "Summery"));
            rows.add(row);
        }
        store.delete("ProductFirstInventory", "ProductCode", code);
        store.table("ProductFirstInventory").addAll(rows);
        return GeneralEndpoints.result(true, null, rows.size());
    }

    /**
     * ProductByPropertyParamModel {ProductId} -> List<ProductStockGrpStore>: the stores that hold
     * the product, with the amount they hold in its main unit (opening inventory, sub-units by ratio).
     */
    private static Object getStoreStockByProperty(Req r) {
        Store store = r.store();
        JsonObject p = productById(store, Store.text(r.body, "ProductId"));
        long code = Store.lng(p, "Code", 0);
        Map<Long, Long> amounts = new LinkedHashMap<>();
        // the opening inventory and what stored documents moved, per store
        for (JsonObject st : store.table("Stores"))
            amounts.put(Store.lng(st, "Code", 0), (long) Math.floor(SaleEndpoints.stock(store, p, Store.lng(st, "Code", 0))));
        JsonObject unit = store.find("Units", "Code", Store.lng(p, "UnitCode", -1));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : amounts.entrySet()) {
            if (e.getValue() == 0)
                continue;
            JsonObject st = store.find("Stores", "Code", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("StoreCode", e.getKey());
            o.addProperty("StoreName", st == null ? "" : Store.text(st, "Name"));
            o.addProperty("ProductCode", String.valueOf(code));
            o.addProperty("ProductId", Store.text(p, "Id"));
            o.addProperty("UnitCode", Store.lng(p, "UnitCode", 0));
            o.addProperty("UnitName", unit == null ? "" : Store.text(unit, "Name"));
            o.addProperty("Amount", e.getValue());
            o.addProperty("PreInvoiceAmount", 0);
            list.add(o);
        }
        list.sort(Store.sorter("StoreCode", "StoreCode"));
        JsonArray out = page(list, -1, 0);
        int n = 0;
        for (JsonElement e : out)
            e.getAsJsonObject().addProperty("__RowNo_", ++n);
        return out;
    }
}
