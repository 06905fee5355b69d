/*
 * Records receipts and payments through the treasury screens and checks them on the day's list and
 * in a document's details. addCash and recordReceipt are shared steps, also used by DocumentsTest.
 * addCash adds one cash line on an open document screen. recordReceipt starts a receipt from the
 * day's list, adds one cash line, saves, and waits to be back on the list. The tests cover a
 * refused empty save, a two-line receipt's total, showing, extending and deleting a document from
 * its details, and a bank payment that needs a commission before its line is accepted.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import android.content.DialogInterface;


import com.gheyas.cloud.R;

import support.App;
import view.treasury.TreasuryMainActivity;
import view.treasury.TreasuryMainFragment;
import view.treasury.trsarticle.TreasuryBankTypeTrsFragment;
import view.treasury.trsarticle.TreasuryCashTypeTrsFragment;
import view.treasury.trsarticle.TreasurySaveArticleFragment;
import view.treasury.trsarticle.TreasuryTrsArticleDetailsFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptPaymentTest {

    /** Adds a cash line on the document screen: type, person, cash desk, amount, save. */
    static void addCash(TreasuryMainActivity a, String person, String desk, String amount) {
        // The document screen must already be current; its secondLayout opens the line type
        // picker, and the cash entry is chosen there.
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        Screens.view(doc, "secondLayout").performClick();
        Behind.pick("نقد");
        TreasuryCashTypeTrsFragment cash = Screens.waitFor(a, TreasuryCashTypeTrsFragment.class);
        // thirdEditText opens the person picker, firstEditText the cash desk picker,
        // fourthEditText takes the amount, and firstTextView saves the line.
        Screens.view(cash, "thirdEditText").performClick();
        Behind.pick(person);
        Screens.view(cash, "firstEditText").performClick();
        Behind.pick(desk);
        ((EditText) Screens.view(cash, "fourthEditText")).setText(amount);
        Screens.view(cash, "firstTextView").performClick();
    }

    @Test
    public void recordsAReceiptOfTwoCashLinesAndListsItOnTheDay() throws Exception {
        Behind.login();
        Behind.customer("Ali Trs1");
        Behind.customer("Reza Trs1");
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        TreasuryMainFragment main = Screens.waitFor(a, TreasuryMainFragment.class);

        main.getView().findViewById(R.id.pay_receive_main_fab).performClick();
        Behind.pick(a.getString(R.string.receipt));
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        // saving with no line is refused on the screen
        Screens.view(doc, "thirdText").performClick();
        // The refusal text is compared exactly, so any change to that message breaks this
        // assertion.
        assertEquals("امکان درج سند بدون ریز سند مقدور نیست.", ShadowToast.getTextOfLatestToast());

        // One amount is typed with a thousands separator and one without; 1,500 + 2500 must show
        // as a total of 4,000.
        addCash(a, "Ali Trs1", "صندوق اصلی", "1,500");
        addCash(a, "Reza Trs1", "صندوق فروشگاه", "2500");
        doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        App.waitUntil(() -> true);
        assertTrue(((TextView) Screens.view(doc, "firstText")).getText().toString().contains("4,000"));
        Behind.save(a, "receipt-lines");
        Screens.view(doc, "thirdText").performClick();

        main = Screens.waitFor(a, TreasuryMainFragment.class);
        // main is reassigned above, so its value is copied into an effectively final local that
        // the lambda may capture.
        TreasuryMainFragment shown = main;
        App.waitUntil(() -> !Behind.texts(shown.getView(), "Ali Trs1").isEmpty());
        Behind.save(a, "receipt-day");
        // The day's row may show the amount with or without a separator, so either form passes.
        assertTrue(!Behind.texts(main.getView(), "4,000").isEmpty() || !Behind.texts(main.getView(), "4000").isEmpty());
    }

    /** Records a receipt of one cash line through the screens, from the day's list; back on it. */
    static TreasuryMainFragment recordReceipt(TreasuryMainActivity a, String person, String amount) {
        TreasuryMainFragment main = Screens.waitFor(a, TreasuryMainFragment.class);
        main.getView().findViewById(R.id.pay_receive_main_fab).performClick();
        Behind.pick(a.getString(R.string.receipt));
        addCash(a, person, "صندوق اصلی", amount);
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        // Waiting for firstText to become visible makes sure the new line has reached the document
        // before it is saved.
        App.waitUntil(() -> ((TextView) Screens.view(doc, "firstText")).getVisibility() == View.VISIBLE);
        Screens.view(doc, "thirdText").performClick();
        TreasuryMainFragment back = Screens.waitFor(a, TreasuryMainFragment.class);
        App.waitUntil(() -> !Behind.texts(back.getView(), person).isEmpty());
        return back;
    }

    private static void menu(TreasuryTrsArticleDetailsFragment details, int index) {
        Screens.view(details, "moreImage").performClick();
        Behind.popup(index);
    }

    @Test
    public void showsEditsAndDeletesADocumentFromItsDetails() throws Exception {
        Behind.login();
        Behind.customer("Sara Trs2");
        Behind.customer("Nima Trs2");
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        TreasuryMainFragment main = recordReceipt(a, "Sara Trs2", "700");

        // details: the header and the line
        Behind.click(main.getView(), "Sara Trs2");
        TreasuryTrsArticleDetailsFragment details = Screens.waitFor(a, TreasuryTrsArticleDetailsFragment.class);
        App.waitUntil(() -> !Behind.texts(details.getView(), "700").isEmpty());
        assertEquals(View.GONE, a.binding.bottomNav.getVisibility());
        assertTrue(!Behind.texts(details.getView(), "حساب‌های دریافتنی / صندوق").isEmpty());
        Behind.save(a, "details");

        // edit: one more line, saved into the same document
        menu(details, 0);
        addCash(a, "Nima Trs2", "صندوق فروشگاه", "300");
        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        App.waitUntil(() -> ((TextView) Screens.view(doc, "firstText")).getText().toString().contains("1,000"));
        Screens.view(doc, "thirdText").performClick();
        TreasuryTrsArticleDetailsFragment edited = Screens.waitFor(a, TreasuryTrsArticleDetailsFragment.class);
        // The details show the new total without a separator.
        App.waitUntil(() -> !Behind.texts(edited.getView(), "1000").isEmpty());

        // delete, confirmed: back on the day, the document gone
        menu(edited, 1);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TreasuryMainFragment day = Screens.waitFor(a, TreasuryMainFragment.class);
        App.waitUntil(() -> Behind.texts(day.getView(), "Sara Trs2").isEmpty());
        // Back on the day's list, the bottom navigation is visible again.
        assertEquals(View.VISIBLE, a.binding.bottomNav.getVisibility());
    }

    @Test
    public void recordsAPaymentOfABankLineWithCommissionAndACashLine() throws Exception {
        Behind.login();
        Behind.customer("Omid Trs4");
        Behind.bankAccount("Saman Trs4");
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        TreasuryMainFragment main = Screens.waitFor(a, TreasuryMainFragment.class);
        main.getView().findViewById(R.id.pay_receive_main_fab).performClick();
        Behind.pick(a.getString(R.string.payment));

        TreasurySaveArticleFragment doc = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        Screens.view(doc, "secondLayout").performClick();
        Behind.pick("بانک");
        TreasuryBankTypeTrsFragment bank = Screens.waitFor(a, TreasuryBankTypeTrsFragment.class);
        // On the bank line, titleInput picks the person, nameInput picks the bank account, and
        // descriptionInput takes the 9,000 amount; pageTitle acts as the line's save.
        Screens.view(bank, "titleInput").performClick();
        Behind.pick("Omid Trs4");
        Screens.view(bank, "nameInput").performClick();
        Behind.pick("Saman Trs4");
        ((EditText) Screens.view(bank, "descriptionInput")).setText("9,000");
        // a payment by bank needs its commission: without it the line is not taken
        Screens.view(bank, "pageTitle").performClick();
        App.waitUntil(() -> true);
        // Without a commission, the bank editor stays current.
        assertTrue(Screens.current(a) instanceof TreasuryBankTypeTrsFragment);
        ((EditText) Screens.view(bank, "codeInput")).setText("50");
        Screens.view(bank, "pageTitle").performClick();

        addCash(a, "Omid Trs4", "صندوق اصلی", "1,000");
        TreasurySaveArticleFragment filled = Screens.waitFor(a, TreasurySaveArticleFragment.class);
        // The total waited for is 9,000 + 1,000 = 10,000; the commission of 50 is not part of it.
        App.waitUntil(() -> ((TextView) Screens.view(filled, "firstText")).getText().toString().contains("10,000"));
        Screens.view(filled, "thirdText").performClick();

        TreasuryMainFragment day = Screens.waitFor(a, TreasuryMainFragment.class);
        App.waitUntil(() -> !Behind.texts(day.getView(), "Omid Trs4").isEmpty());
        assertTrue(!Behind.texts(day.getView(), "10,000").isEmpty());
        Behind.save(a, "payment-day");
    }
}
