// Stand-in for the accounting server, for runs and tests; not the real server.
// The import of an older local shop backup (view.setting.SettingRestoreProgressActivity): it
// calls the store, definition and sale endpoints of the other areas; here are InsertStore and
// what the import needs of the inserts: a backup keeps its own codes, which its products,
// customers and documents point at.
package stubs;

import com.google.gson.JsonObject;

import java.util.List;

import stubs.StubServer.Access;
import stubs.StubServer.Handler;

final class RestoreEndpoints {

    private RestoreEndpoints() {
    }

    static void register(StubServer s) {
        s.post(SaleEndpoints.API + "InsertStore", Access.SESSION, RestoreEndpoints::insertStore);
        keepCode(s, SaleEndpoints.API + "InsertUnit", "Units");
        keepCode(s, SaleEndpoints.API + "InsertProductGroup", "ProductGroups");
        openTafsil(s, GeneralEndpoints.API + "InsertCustomer");
    }

    /** StoreModel {Code (0: the next), Name, StoreType, Summery} -> ResultModel (ReturnValue: the code). */
    private static Object insertStore(StubServer.Req r) {
        String name = r.str("Name") == null ? "" : r.str("Name").trim();
        long code = r.lng("Code", 0);
        if (name.isEmpty())
            throw StubServer.bad("The store's name is required");
        if (code > 0 && r.store().find("Stores", "Code", code) != null)
            throw StubServer.bad("The store code " + code + " is taken");
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("StoreType", r.lng("StoreType", 0));
        row.addProperty("Summery", r.str("Summery") == null ? "" : r.str("Summery"));
        if (code > 0)
            row.addProperty("Code", code);
        r.store().insert("Stores", row, code > 0 ? null : "Code");
        return GeneralEndpoints.result(Store.lng(row, "Code", 0));
    }

    /** An insert that names a positive Code no row has gives the new row that code (else the next one). */
    private static void keepCode(StubServer s, String path, String table) {
        Handler insert = s.handler(path);
        s.post(path, Access.SESSION, r -> {
            long code = r.lng("Code", 0);
            List<JsonObject> rows = r.store().table(table);
            boolean free = code > 0 && r.store().find(table, "Code", code) == null;
            int before = rows.size();
            Object out = insert.handle(r);
            if (free && rows.size() == before + 1 && out instanceof JsonObject && Store.bool((JsonObject) out, "Result")) {
                rows.get(before).addProperty("Code", code);
                ((JsonObject) out).addProperty("ReturnValue", String.valueOf(code));
            }
            return out;
        });
    }

    /** A customer that names a positive tafsil code no account has yet opens that account in its tafsil group. */
    private static void openTafsil(StubServer s, String path) {
        Handler insert = s.handler(path);
        s.post(path, Access.SESSION, r -> {
            long tafsil = r.lng("TafsilCode", 0);
            JsonObject group = r.store().find("TafsilGroups", "Code", r.lng("TafsilGroupCode", -1));
            JsonObject opened = null;
            if (tafsil > 0 && group != null && r.store().find("Tafsils", "Code", tafsil) == null) {
                opened = new JsonObject();
                opened.addProperty("Code", tafsil);
                opened.addProperty("TafsilGroupCode", Store.lng(group, "Code", 0));
                opened.addProperty("Name", r.str("Name"));
                r.store().insert("Tafsils", opened, null);
            }
            try {
                return insert.handle(r);
            } catch (RuntimeException e) {
                if (opened != null)
                    r.store().table("Tafsils").remove(opened);
                throw e;
            }
        });
    }
}
