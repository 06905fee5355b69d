package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gheyas.cloud.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.service.ApiServiceFactory;
import app.service.TreasuryService;
import models.BankModel;
import models.TrsChequeManagerModel;
import models.general.FilterModel;
import models.treasury.TrsChequeModel;
import models.treasury.BankReq;
import models.treasury.PayReceiveSaveReqModel;
import support.App;
import utils.CalendarUtil;
import view.treasury.TreasuryChangeStateChequeActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeStateTest {

    /** A receipt (or a payment from the book) of cheque lines, stored through the documents' service call; returns its code. */
    private static long receipt(long payer, String... numbers) throws Exception {
        return document(payer, -1, numbers);
    }

    private static long document(long person, long book, String... numbers) throws Exception {
        JsonObject doc = new JsonObject();
        doc.addProperty("Code", -1);
        doc.addProperty("Date", new CalendarUtil().getCurrentDate());
        JsonArray lines = new JsonArray();
        for (String n : numbers) {
            JsonObject a = new JsonObject();
            a.addProperty("TrsType", 2);
            a.addProperty("TrsOperationType", book > 0 ? 2 : 1);
            a.addProperty("CustomerCode", person);
            a.addProperty("CashDeskCode", 1);
            a.addProperty("BankCode", 1);
            a.addProperty("ChequeBookCode", book);
            a.addProperty("TrackingCode", n);
            a.addProperty("TrackingDate", "1499/01/01");
            a.addProperty("Price", 5000);
            lines.add(a);
        }
        doc.add("TrsArtikles", lines);
        TreasuryService api = new ApiServiceFactory().treasuryApi();
        return api.insertPayReceive(new Gson().fromJson(doc, PayReceiveSaveReqModel.class)).execute().body().getCode();
    }

    private static long bank(String name) throws Exception {
        for (BankModel b : new ApiServiceFactory().treasuryApi().getBankAccountList(new BankReq(true)).execute().body())
            if (name.equals(b.getName()))
                return b.getCode();
        throw new AssertionError(name);
    }

    /** The screen as the cheque list would start it: the cheque, the operation code, its kind. */
    private static TreasuryChangeStateChequeActivity open(JsonObject cheque, String operation) {
        return open(cheque, operation, "دریافت");
    }

    private static TreasuryChangeStateChequeActivity open(JsonObject cheque, String operation, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreasuryChangeStateChequeActivity.class);
        intent.putExtra("CHEQUE_MODEL", new Gson().fromJson(cheque, TrsChequeManagerModel.class));
        intent.putExtra("CODE_NOE_AMALIYAT", operation);
        intent.putExtra("TYPE_AMALIAT_ITEMS", kind);
        return Robolectric.buildActivity(TreasuryChangeStateChequeActivity.class, intent).setup().get();
    }

    /** Picks the target (if any) and saves; true when the screen closes with RESULT_OK. */
    private static boolean apply(TreasuryChangeStateChequeActivity s, String target) {
        if (target != null) {
            s.findViewById(R.id.cheque_management_other).performClick();
            Behind.pick(target);
        }
        ShadowToast.reset();
        ChequeBookTest.barAction(s);
        App.waitUntil(() -> s.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return s.isFinishing() && shadowOf(s).getResultCode() == Activity.RESULT_OK;
    }

    @Test
    public void movesReceivedChequesThroughBankCashDeskAndAccounts() throws Exception {
        Behind.login();
        long payer = Behind.customer("Payer Trs14");
        Behind.customer("Shop Trs14");
        Behind.bankAccount("Keshavarzi Trs14");
        long doc = receipt(payer, "7001", "7002");
        JsonObject first = new JsonObject();
        first.addProperty("CodeRiz", doc);
        first.addProperty("code_chek", "7001");
        first.addProperty("Codetarafh", payer);
        first.addProperty("FullNameFamil", "Payer Trs14");
        first.addProperty("CodeMahal", bank("Keshavarzi Trs14"));
        first.addProperty("NameBank", "Keshavarzi Trs14");
        JsonObject second = first.deepCopy();
        second.addProperty("code_chek", "7002");

        // to the bank for collection; a direct deposit of a cheque already at the bank is refused
        assertTrue(apply(open(first, "4"), "Keshavarzi Trs14"));
        TreasuryChangeStateChequeActivity again = open(first, "3");
        assertFalse(apply(again, "Keshavarzi Trs14"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("does not apply"));

        // back from the bank into a cash desk with the returned stamp, then refunded to its payer
        TreasuryChangeStateChequeActivity back = open(first, "6");
        assertEquals(View.VISIBLE, back.findViewById(R.id.cheque_management_linear).getVisibility());
        back.findViewById(R.id.cheque_management_summary_type).performClick();
        Behind.popup(0);
        assertEquals(back.getString(R.string.returned_stamp),
                ((android.widget.TextView) back.findViewById(R.id.cheque_management_summary_type)).getText().toString());
        Behind.save(back, "cheque-back-to-desk");
        assertTrue(apply(back, "صندوق اصلی"));
        TreasuryChangeStateChequeActivity refund = open(first, "8");
        assertFalse(refund.findViewById(R.id.cheque_management_other).isEnabled());
        assertTrue(apply(refund, null));

        // the second cheque is spent to another person's account
        assertTrue(apply(open(second, "7"), "Shop Trs14"));
        assertFalse(apply(open(second, "8"), null));
    }

    @Test
    public void clearsOwnChequesOnlyAtTheirBookBankAndCancelsTheRest() throws Exception {
        Behind.login();
        long payee = Behind.customer("Payee Trs14b");
        Behind.bankAccount("Mellat Trs14b");
        Behind.bankAccount("Saderat Trs14b");
        JsonObject book = new JsonObject();
        book.addProperty("Name", "Book Trs14b");
        book.addProperty("AzNo", 3001);
        book.addProperty("TaNo", 3010);
        book.addProperty("Code_Bank", bank("Mellat Trs14b"));
        TreasuryService api = new ApiServiceFactory().treasuryApi();
        assertTrue(api.addNewCheque(new Gson().fromJson(book, TrsChequeModel.class)).execute().body());
        long bookCode = -1;
        for (TrsChequeModel b : api.getChequeList(new FilterModel()).execute().body())
            if ("Book Trs14b".equals(b.getName()))
                bookCode = b.getCode();
        long doc = document(payee, bookCode, "3001", "3002");
        JsonObject first = new JsonObject();
        first.addProperty("CodeRiz", doc);
        first.addProperty("code_chek", "3001");
        first.addProperty("Codetarafh", payee);
        first.addProperty("CodeMahal", bank("Mellat Trs14b"));
        JsonObject second = first.deepCopy();
        second.addProperty("code_chek", "3002");
        second.addProperty("CodeMahal", bank("Saderat Trs14b"));

        assertTrue(apply(open(first, "20", "پرداخت"), null));
        assertFalse(apply(open(first, "21", "پرداخت"), null));
        // a cheque of the book is cleared at the book's bank account only
        assertFalse(apply(open(second, "20", "پرداخت"), null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("another bank"));
        assertTrue(apply(open(second, "21", "پرداخت"), null));
    }
}
