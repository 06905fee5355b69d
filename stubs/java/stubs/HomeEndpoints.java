// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the home jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
//
// Alerts are worked out from the stored rows when asked for:
// - cheque alerts from the table "Cheques" (one row per cheque, the fields of the app's alarm
//   models: ChequeNo, Amount, ChequeDateLocal "yyyy/MM/dd", CustomerCode/CustomerName, BankName,
//   ChequeBookCode/ChequeBookName, TrsDocumentSerial; IsPay true for a cheque we issued, false for a
//   received one; Passed true once it is cleared). A cheque not cleared whose date is at most
//   DUE_DAYS days ahead (or already past) is due.
// - reorder alerts from "Products" (Id, Name, OrderCountAlarm, UnitName, CodeGroup/NameGroup) and
//   the stock of "ProductStocks" (ProductId, StoreCode, StoreName, Count): a product with an
//   OrderCountAlarm above 0 whose stock in a store is at or below it.
// - which alerts the user has opened, from "SeenAlarms" (UserCode, Key).
// Bulletins ("Bulletins"), the vendor's messages ("VendorMessages") and the users' scores
// ("UserScores") come from the vendor, so they are start data.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.StubServer.Access;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;

final class HomeEndpoints {

    /** How many days ahead a cheque counts as due. */
    static final int DUE_DAYS = 7;
    /** Rows in one page of GetSaleFactorList. */
    private static final int PAGE = 20;

    private HomeEndpoints() {
    }

    static void register(StubServer s) {
        String api = GeneralEndpoints.API;
        s.post(api + "GetAlarmList", Access.SESSION, HomeEndpoints::getAlarmList);
        s.post(api + "GetChequeInAlarmList", Access.SESSION, r -> chequeAlarms(r, false));
        s.post(api + "GetChequeOutAlarmList", Access.SESSION, r -> chequeAlarms(r, true));
        s.post(api + "GetProductOrderCountAlarmList", Access.SESSION, HomeEndpoints::orderCountAlarms);
        s.post(api + "GetGheyasMessageAlarmList", Access.SESSION, HomeEndpoints::messageAlarms);
        s.post(api + "GetBulletinList", Access.SESSION, HomeEndpoints::getBulletinList);
        s.post(api + "GetBulletinInfo", Access.SESSION, HomeEndpoints::getBulletinInfo);
        s.post("GetUserScore", Access.OPEN, HomeEndpoints::getUserScore);
        // The sale area owns SaleApi; its own GetSaleFactorList wins when it has one.
        if (!s.has("SaleApi/GetSaleFactorList"))
            s.post("SaleApi/GetSaleFactorList", Access.SESSION, HomeEndpoints::getSaleFactorList);
    }

    // ---- cheques ------------------------------------------------------------------------------

    static List<JsonObject> dueCheques(Store store, boolean pay) {
        String last = Store.persian(LocalDate.now().plusDays(DUE_DAYS));
        List<JsonObject> due = store.where("Cheques", c -> Store.bool(c, "IsPay") == pay
                && !Store.bool(c, "Passed") && Store.str(c, "ChequeDateLocal") != null
                && Store.str(c, "ChequeDateLocal").compareTo(last) <= 0);
        due.sort(Comparator.comparing(c -> Store.str(c, "ChequeDateLocal")));
        return due;
    }

    private static String alarmKey(String kind, Object code) {
        return kind + ":" + code;
    }

    private static boolean seen(Req r, String key) {
        long user = Store.lng(r.session(), "UserCode", -1);
        return !r.store().where("SeenAlarms", a -> Store.lng(a, "UserCode", 0) == user
                && key.equals(Store.str(a, "Key"))).isEmpty();
    }

    /** FilterParamModel -> ChequeInAlarmModel / ChequeOutAlarmModel rows. */
    private static Object chequeAlarms(Req r, boolean pay) {
        JsonArray out = new JsonArray();
        for (JsonObject c : dueCheques(r.store(), pay)) {
            JsonObject a = new JsonObject();
            a.addProperty("AlarmCode", Store.lng(c, "Code", 0));
            for (String f : new String[] {"Amount", "ChequeNo", "ChequeDateLocal", "ChequeSummary", "CustomerCode",
                    "CustomerMobileNo", "CustomerName", "RegDateLocal", "TrsDocumentSerial", "BankName",
                    "ReceiveDateLocal", "ChequeBookCode", "ChequeBookName", "IssueDateLocal"})
                if (c.has(f))
                    a.add(f, c.get(f));
            a.addProperty("IsPinned", false);
            a.addProperty("IsSeen", seen(r, alarmKey(pay ? "out" : "in", Store.lng(c, "Code", 0))));
            out.add(a);
        }
        return out;
    }

    /** () -> List<AlarmModel>: every due cheque, received and paid. */
    private static Object getAlarmList(Req r) {
        JsonArray out = new JsonArray();
        for (boolean pay : new boolean[] {false, true})
            for (JsonObject c : dueCheques(r.store(), pay)) {
                JsonObject a = new JsonObject();
                a.addProperty("Code", Store.lng(c, "Code", 0));
                a.addProperty("ChkNo", Store.str(c, "ChequeNo"));
                a.addProperty("Code_Chek", Store.str(c, "Code"));
                a.addProperty("DateSarResid", Store.str(c, "ChequeDateLocal"));
                a.addProperty("Date_Sodor", Store.str(c, pay ? "IssueDateLocal" : "ReceiveDateLocal"));
                a.addProperty("Mablagh", Store.str(c, "Amount"));
                a.addProperty("Name", Store.str(c, "CustomerName"));
                a.addProperty("KeyValues", alarmKey(pay ? "out" : "in", Store.lng(c, "Code", 0)));
                a.addProperty("IsSaw", seen(r, alarmKey(pay ? "out" : "in", Store.lng(c, "Code", 0))));
                out.add(a);
            }
        return out;
    }

    // ---- reorder counts -------------------------------------------------------------------------

    /** FilterParamModel -> ProductOrderCountAlarmModel rows, one per product and store at or below its reorder count. */
    private static Object orderCountAlarms(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store().table("Products")) {
            long alarm = Store.lng(p, "OrderCountAlarm", 0);
            String id = Store.str(p, "Id");
            if (alarm <= 0 || id == null)
                continue;
            List<JsonObject> stocks = r.store().where("ProductStocks", st -> id.equals(Store.str(st, "ProductId")));
            if (stocks.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("Count", 0);
                stocks = new ArrayList<>();
                stocks.add(none);
            }
            for (JsonObject st : stocks) {
                double remain = st.has("Count") ? st.get("Count").getAsDouble() : 0;
                if (remain > alarm)
                    continue;
                JsonObject a = new JsonObject();
                a.addProperty("AlarmCode", Store.lng(p, "Code", 0));
                a.addProperty("ProductId", id);
                a.addProperty("ProductName", Store.str(p, "Name"));
                a.addProperty("ProductGroupCode", Store.lng(p, "CodeGroup", 0));
                a.addProperty("ProductGroupName", Store.str(p, "NameGroup"));
                a.addProperty("UnitName", Store.str(p, "UnitName"));
                a.addProperty("StoreCode", Store.str(st, "StoreCode"));
                a.addProperty("StoreName", Store.str(st, "StoreName"));
                a.addProperty("RemainCount", remain);
                a.addProperty("OrderCountAlarm", (double) alarm);
                a.addProperty("IsPinned", false);
                a.addProperty("IsSeen", seen(r, alarmKey("order", id)));
                out.add(a);
            }
        }
        return out;
    }

    // ---- the vendor's messages, bulletins and scores ----------------------------------------------

    /** FilterParamModel -> GheyasMessageAlarmModel rows, newest first. */
    private static Object messageAlarms(Req r) {
        List<JsonObject> rows = new ArrayList<>(r.store().table("VendorMessages"));
        rows.sort(Comparator.comparing((JsonObject m) -> String.valueOf(Store.str(m, "DateLocal"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject a = m.deepCopy();
            a.addProperty("IsSeen", seen(r, alarmKey("message", Store.lng(m, "AlarmCode", 0))));
            out.add(a);
        }
        return out;
    }

    /** BulletinsReqModel {OnlyIsActive} -> NoticeModel rows without their pictures. */
    private static Object getBulletinList(Req r) {
        boolean onlyActive = r.bool("OnlyIsActive");
        JsonArray out = new JsonArray();
        for (JsonObject b : r.store().table("Bulletins"))
            if (!onlyActive || Store.bool(b, "IsActive")) {
                JsonObject row = Store.without(b, "Picture");
                row.addProperty("IsNew", !seen(r, alarmKey("bulletin", Store.lng(b, "Code", 0))));
                out.add(row);
            }
        return out;
    }

    /** ItemModel {Code} -> the NoticeModel with its picture; the user has now seen it. */
    private static Object getBulletinInfo(Req r) {
        long code = r.lng("Code", -1);
        JsonObject b = r.store().find("Bulletins", "Code", code);
        if (b == null)
            throw bad("No such bulletin");
        String key = alarmKey("bulletin", code);
        if (!seen(r, key)) {
            JsonObject mark = new JsonObject();
            mark.addProperty("UserCode", Store.lng(r.session(), "UserCode", -1));
            mark.addProperty("Key", key);
            r.store().insert("SeenAlarms", mark, null);
        }
        return b.deepCopy();
    }

    /** SmsModelReq {MobileNo} -> the score as text ("0" for a mobile with none). */
    private static Object getUserScore(Req r) {
        String mobile = GeneralEndpoints.mobile(r.str("MobileNo"));
        if (mobile.isEmpty())
            throw bad("MobileNo is required");
        long score = 0;
        for (JsonObject row : r.store().table("UserScores"))
            if (mobile.equals(GeneralEndpoints.mobile(Store.str(row, "Mobile"))))
                score += Store.lng(row, "Points", 0);
        return String.valueOf(score);
    }

    // ---- sale documents -----------------------------------------------------------------------

    /** GetSaleFactorReqModel {PageNo, DocumentTypeCode, SaleSystemCode, ShopCashDeskCode} -> the page, newest first. */
    private static Object getSaleFactorList(Req r) {
        long page = Math.max(1, r.lng("PageNo", 1));
        List<JsonObject> rows = r.store().where("SaleFactors", f ->
                (r.str("DocumentTypeCode") == null || Store.same(f.get("DocumentTypeCode"), r.str("DocumentTypeCode")))
                && (r.str("SaleSystemCode") == null || Store.same(f.get("SaleSystemCode"), r.str("SaleSystemCode")))
                && (r.str("ShopCashDeskCode") == null || Store.same(f.get("ShopCashDeskCode"), r.str("ShopCashDeskCode"))));
        rows.sort(Comparator.comparingLong((JsonObject f) -> Store.lng(f, "Code", 0)).reversed());
        JsonArray out = new JsonArray();
        for (int i = (int) ((page - 1) * PAGE); i < rows.size() && i < page * PAGE; i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("__RC", rows.size());
            out.add(row);
        }
        return out;
    }
}
