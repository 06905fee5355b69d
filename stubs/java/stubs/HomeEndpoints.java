// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the home jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
//
// Alerts are worked out from the stored rows when asked for:
// - cheque alerts from the cheque articles (TrsType CHEQUE) of the receipt and payment documents
//   that TreasuryEndpoints stores (TrackingCode the cheque number, TrackingDate its due date
//   "yyyy/MM/dd", Price, CustomerName, ChequeBankName / ChequeBookName): a cheque whose date is at
//   most DUE_DAYS days ahead (or already past) is due.
// - reorder alerts from "Products": a product with an OrderCountAlarm above 0 whose stock (as
//   SaleEndpoints.stock counts it, over all stores) is at or below it.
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
    }

    // ---- cheques ------------------------------------------------------------------------------

    /** The due cheque articles of the receipts (pay false) or payments (pay true), soonest first, each with its document's code. */
    static List<JsonObject> dueCheques(Store store, boolean pay) {
        String last = Store.persian(LocalDate.now().plusDays(DUE_DAYS));
        int operation = pay ? TreasuryEndpoints.PAYMENT : TreasuryEndpoints.RECEIVE;
        List<JsonObject> due = new ArrayList<>();
        for (JsonObject doc : store.table(TreasuryEndpoints.DOCS))
            for (JsonObject a : TreasuryEndpoints.objects(doc, "Articles")) {
                String date = Store.str(a, "TrackingDate");
                if (Store.lng(a, "TrsType", -1) != TreasuryEndpoints.CHEQUE || Store.lng(a, "TrsOperationType", 0) != operation
                        || date == null || date.compareTo(last) > 0)
                    continue;
                JsonObject c = a.deepCopy();
                c.addProperty("DocumentCode", Store.lng(doc, "Code", 0));
                c.addProperty("DocumentDate", Store.str(doc, "Date"));
                c.addProperty("RegDateLocal", Store.str(doc, "RegDateLocal"));
                due.add(c);
            }
        due.sort(Comparator.comparing(c -> Store.str(c, "TrackingDate")));
        return due;
    }

    /** One key per cheque: its document and article. */
    private static String chequeKey(boolean pay, JsonObject c) {
        return alarmKey(pay ? "out" : "in", Store.lng(c, "DocumentCode", 0) + "." + Store.lng(c, "Code", 0));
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
        long alarmCode = 0;
        for (JsonObject c : dueCheques(r.store(), pay)) {
            JsonObject a = new JsonObject();
            a.addProperty("AlarmCode", ++alarmCode);
            a.addProperty("Amount", Store.lng(c, "Price", 0));
            a.addProperty("ChequeNo", Store.str(c, "TrackingCode"));
            a.addProperty("ChequeDateLocal", Store.str(c, "TrackingDate"));
            a.addProperty("ChequeSummary", Store.str(c, "Summery"));
            a.addProperty("CustomerCode", Store.lng(c, "CustomerCode", 0));
            a.addProperty("CustomerName", Store.str(c, "CustomerName"));
            JsonObject customer = r.store().find("Customers", "Code", Store.lng(c, "CustomerCode", -1));
            a.addProperty("CustomerMobileNo", Store.str(customer, "MobileNo"));
            a.addProperty("RegDateLocal", Store.str(c, "RegDateLocal"));
            a.addProperty("TrsDocumentSerial", Store.lng(c, "DocumentCode", 0));
            if (pay) {
                a.addProperty("ChequeBookCode", Store.lng(c, "ChequeBookCode", 0));
                a.addProperty("ChequeBookName", Store.str(c, "ChequeBookName"));
                a.addProperty("IssueDateLocal", Store.str(c, "DocumentDate"));
            } else {
                a.addProperty("BankName", Store.str(c, "ChequeBankName"));
                a.addProperty("ReceiveDateLocal", Store.str(c, "DocumentDate"));
            }
            a.addProperty("IsPinned", false);
            a.addProperty("IsSeen", seen(r, chequeKey(pay, c)));
            out.add(a);
        }
        return out;
    }

    /** () -> List<AlarmModel>: every due cheque, received and paid. */
    private static Object getAlarmList(Req r) {
        JsonArray out = new JsonArray();
        long code = 0;
        for (boolean pay : new boolean[] {false, true})
            for (JsonObject c : dueCheques(r.store(), pay)) {
                JsonObject a = new JsonObject();
                a.addProperty("Code", ++code);
                a.addProperty("ChkNo", Store.str(c, "TrackingCode"));
                a.addProperty("Code_Chek", Store.str(c, "TrackingCode"));
                a.addProperty("DateSarResid", Store.str(c, "TrackingDate"));
                a.addProperty("Date_Sodor", Store.str(c, "DocumentDate"));
                a.addProperty("Mablagh", Store.str(c, "Price"));
                a.addProperty("Name", Store.str(c, "CustomerName"));
                a.addProperty("KeyValues", chequeKey(pay, c));
                a.addProperty("IsSaw", seen(r, chequeKey(pay, c)));
                out.add(a);
            }
        return out;
    }

    // ---- reorder counts -------------------------------------------------------------------------

    /** FilterParamModel -> ProductOrderCountAlarmModel rows: the products at or below their reorder count. */
    private static Object orderCountAlarms(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store().table("Products")) {
            long alarm = Store.lng(p, "OrderCountAlarm", 0);
            double remain = SaleEndpoints.stock(r.store(), p, 0);
            if (alarm <= 0 || remain > alarm)
                continue;
            JsonObject shown = StoreEndpoints.productOut(r.store(), p);
            JsonObject a = new JsonObject();
            a.addProperty("AlarmCode", Store.lng(p, "Code", 0));
            a.addProperty("ProductId", Store.str(p, "Id"));
            a.addProperty("ProductName", Store.str(p, "Name"));
            a.addProperty("ProductGroupCode", Store.lng(p, "CodeGroup", 0));
            a.addProperty("ProductGroupName", Store.str(shown, "NameGroup"));
            a.addProperty("UnitName", Store.str(shown, "UnitName"));
            a.addProperty("RemainCount", remain);
            a.addProperty("OrderCountAlarm", (double) alarm);
            a.addProperty("IsPinned", false);
            a.addProperty("IsSeen", seen(r, alarmKey("order", Store.str(p, "Id"))));
            out.add(a);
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
}
