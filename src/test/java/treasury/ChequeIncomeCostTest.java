/*
 * Records treasury documents that mix a cheque line with an income or cost line through the
 * screens, then checks both the day's list and what the server stored. newDocument starts a
 * receipt or payment from the day's list, and addLine opens the editor for the picked line type on
 * the document screen. save presses save, waits for the day's list, then reads back the last
 * document through the treasury service. The lines are sorted by their type so the cheque line
 * comes first; the assertions on index 0 and 1 rely on this. The payment test first creates a bank
 * account and a ten-number chequebook through the service.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Comparator;
import java.util.List;

import app.service.ApiServiceFactory;
import app.service.TreasuryService;
import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.BankModel;
import models.treasury.BankReq;
import models.treasury.TrsChequeModel;
import support.App;
import view.treasury.TreasuryMainActivity;
import view.treasury.TreasuryMainFragment;
import view.treasury.trsarticle.TreasuryChequeTypeTrsFragment;
import view.treasury.trsarticle.TreasuryCostTypeTrsFragment;
import view.treasury.trsarticle.TreasuryIncomeTypeTrsFragment;
import view.treasury.trsarticle.TreasurySaveArticleFragment;

/** Receipts and payments with cheque, income and cost lines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeIncomeCostTest {

    /**
     * kind is a string resource id such as R.string.receipt; its text is the entry picked in the
     * list that the floating button opens.
     */
    private static TreasuryMainActivity newDocument(int kind) {
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        TreasuryMainFragment main = Screens.waitFor(a, TreasuryMainFragment.class);
        main.getView().findViewById(R.id.pay_receive_main_fab).performClick();
        Behind.pick(a.getString(kind));
        return a;
    }

    /**
     * The document screen's secondLayout opens the picker of line types. The editor fragment of
     * the given class is then awaited and returned, already typed for the caller.
     */
    private static <T extends androidx.fragment.app.Fragment> T addLine(TreasuryMainActivity a, String type, Class<T> editor) {
        Screens.view(Screens.waitFor(a, TreasurySaveArticleFragment.class), "secondLayout").performClick();
        Behind.pick(type);
        return Screens.waitFor(a, editor);
    }

    private static void type(androidx.fragment.app.Fragment f, String field, String text) {
        ((EditText) Screens.view(f, field)).setText(text);
    }

    /** Saves the document, sees it on the day's list with its sides; its lines as stored, cheque line first. */
    private static List<PayReceiveArticleViewModel> save(TreasuryMainActivity a, String total, String person, String account) throws Exception {
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        // firstText carries the document total. Waiting until it shows the expected total makes
        // sure every line is counted before the save is pressed.
        App.waitUntil(() -> ((TextView) Screens.view(doc, "firstText")).getText().toString().contains(total));
        // thirdText is the document's save action; afterwards the day's list must show the person,
        // the total and the account.
        Screens.view(doc, "thirdText").performClick();
        TreasuryMainFragment day = Screens.waitFor(a, TreasuryMainFragment.class);
        App.waitUntil(() -> !Behind.texts(day.getView(), person).isEmpty());
        assertFalse(Behind.texts(day.getView(), total).isEmpty());
        assertFalse(Behind.texts(day.getView(), account).isEmpty());
        TreasuryService api = new ApiServiceFactory().treasuryApi();
        ItemModel last = new ItemModel();
        // The document just saved is looked up as one below the value that getMaxTrsDocumentCode
        // returns, and its stored lines are fetched with getPayReceive.
        last.setCode(api.getMaxTrsDocumentCode().execute().body() - 1);
        List<PayReceiveArticleViewModel> lines = api.getPayReceive(last).execute().body().getArticles();
        // Sorting by trs type puts the cheque line before the income or cost line, so callers can
        // use index 0 and 1 without depending on the server's order.
        lines.sort(Comparator.comparing(PayReceiveArticleViewModel::getTrsType));
        return lines;
    }

    @Test
    public void recordsAReceiptOfAChequeAndAnIncome() throws Exception {
        Behind.login();
        Behind.customer("Ali Chq1");
        TreasuryMainActivity a = newDocument(R.string.receipt);

        // The cheque editor needs a person, a cash desk, a bank, a cheque type, a number and an
        // amount, each except the number and amount chosen through its own picker.
        TreasuryChequeTypeTrsFragment cheque = addLine(a, "چک", TreasuryChequeTypeTrsFragment.class);
        Screens.view(cheque, "edtCustomer").performClick();
        Behind.pick("Ali Chq1");
        Screens.view(cheque, "edtCashDesk").performClick();
        Behind.pick("صندوق اصلی");
        Screens.view(cheque, "edtCovenantBank").performClick();
        Behind.pick("ملت");
        Screens.view(cheque, "edtChequeType").performClick();
        Behind.pick("صیادی");
        type(cheque, "edtChequeNum", "778899");
        type(cheque, "edtPrice", "3,000");
        // a cheque without its due date is not taken
        Screens.view(cheque, "txtSave").performClick();
        assertTrue(Screens.current(a) instanceof TreasuryChequeTypeTrsFragment);
        type(cheque, "edtDate", "1405/10/15");
        // With the due date typed, the same save is accepted.
        Screens.view(cheque, "txtSave").performClick();

        TreasuryIncomeTypeTrsFragment income = addLine(a, "درآمد", TreasuryIncomeTypeTrsFragment.class);
        Screens.view(income, "edtIncomeType").performClick();
        Behind.pick("درآمد اجاره");
        Screens.view(income, "edtTo").performClick();
        Behind.pick("صندوق فروشگاه");
        type(income, "edtPrice", "500");
        Screens.view(income, "txtRegister").performClick();

        Behind.save(a, "receipt-cheque-income");
        assertFalse(Behind.texts(a.getWindow().getDecorView(), "درآمد اجاره").isEmpty());
        // The expected total 3,500 is the cheque's 3,000 plus the income's 500. The day's row must
        // also show the person and the account chosen for the income.
        List<PayReceiveArticleViewModel> lines = save(a, "3,500", "Ali Chq1", "صندوق فروشگاه");
        // The stored cheque line keeps the typed number, the due date, the picked type and the
        // bank; the income line keeps its price.
        assertEquals("778899", lines.get(0).getTrackingCode());
        assertEquals("1405/10/15", lines.get(0).getTrackingDate());
        assertEquals(2L, (long) lines.get(0).getChequeType());
        assertEquals("ملت", lines.get(0).getChequeBankName());
        assertEquals(2L, (long) lines.get(1).getCostIncomeCode());
        assertEquals(500L, (long) lines.get(1).getPrice());
    }

    /** A chequebook of numbers from..from+9 of a new bank account, through the app's service calls. */
    private static void chequeBook(String bank, String name, long from) throws Exception {
        // Creates the account, then finds its code by name in the bank account list. If no name
        // matches, code stays -1 and the book is sent with it.
        Behind.bankAccount(bank);
        long code = -1;
        for (BankModel b : new ApiServiceFactory().treasuryApi().getBankAccountList(new BankReq(true)).execute().body())
            if (bank.equals(b.getName()))
                code = b.getCode();
        TrsChequeModel book = new TrsChequeModel();
        book.setName(name);
        book.setCode_Bank(code);
        // The book runs from from to from + 9, ten numbers in all; with 420100 that is
        // 420100..420109.
        book.setAzNo(from);
        book.setTaNo(from + 9);
        // addNewCheque answers TRUE when the book is stored.
        assertEquals(Boolean.TRUE, new ApiServiceFactory().treasuryApi().addNewCheque(book).execute().body());
    }

    @Test
    public void recordsAPaymentOfAChequeFromOnesBookAndACostWithCommission() throws Exception {
        Behind.login();
        Behind.customer("Omid Chq2");
        chequeBook("Mellat Chq2", "Book Chq2", 420100);
        TreasuryMainActivity a = newDocument(R.string.payment);

        TreasuryChequeTypeTrsFragment cheque = addLine(a, "چک", TreasuryChequeTypeTrsFragment.class);
        Screens.view(cheque, "edtCustomer").performClick();
        Behind.pick("Omid Chq2");
        Screens.view(cheque, "edtChequeBook").performClick();
        Behind.pick("Book Chq2");
        // Clicking the number field opens a list of the book's numbers. The test waits for that
        // dialog and checks that 420103 appears exactly once before picking it.
        Screens.view(cheque, "edtChequeNum").performClick();
        App.waitUntil(() -> Behind.dialogWith("420103") != null);
        assertEquals(1, Behind.texts(Behind.dialogWith("420103"), "420103").size());
        Behind.pick("420103");
        type(cheque, "edtDate", "1405/11/01");
        type(cheque, "edtPrice", "7,000");
        Screens.view(cheque, "txtSave").performClick();

        TreasuryCostTypeTrsFragment cost = addLine(a, "هزینه", TreasuryCostTypeTrsFragment.class);
        Screens.view(cost, "edtCostType").performClick();
        Behind.pick("هزینه حمل");
        Screens.view(cost, "edtFrom").performClick();
        Behind.pick("Mellat Chq2");
        type(cost, "edtPrice", "1,000");
        // The cost line takes a commission of 30 beside its 1,000 amount.
        type(cost, "edtCommission", "30");
        Screens.view(cost, "txtRegister").performClick();

        Behind.save(a, "payment-cheque-cost");
        assertFalse(Behind.texts(a.getWindow().getDecorView(), "هزینه حمل").isEmpty());
        // The total waited for is 8,000 = 7,000 + 1,000, without the 30 commission. The account
        // picked for the cost must show on the day's row.
        List<PayReceiveArticleViewModel> lines = save(a, "8,000", "Omid Chq2", "Mellat Chq2");
        // The cheque line keeps the number picked from the book and the book's name; the cost line
        // keeps its commission.
        assertEquals("420103", lines.get(0).getTrackingCode());
        assertEquals("Book Chq2", lines.get(0).getChequeBookName());
        assertEquals(3L, (long) lines.get(1).getCostIncomeCode());
        assertEquals(30L, (long) lines.get(1).getCommission());
    }
}
