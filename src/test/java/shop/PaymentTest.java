/*
 * Robolectric tests of how the shop's invoices are paid, against a backend reached through
 * Behind's API calls: one POS receipt, a settlement mixing cash, POS, a received cheque and debt,
 * a buy invoice paid by bank withdrawal and an own cheque, and a debt part kept in the remainder.
 * Each payment screen is opened from a parent, either the invoice form or the settlement screen,
 * then filled and registered, and its result is handed back with back() before the parent is read,
 * since Robolectric does not deliver activity results by itself. pick, type and today drive the
 * list dialogs, text fields and date pickers the payment screens share. The stored invoice and its
 * payment lines are then read back through the API to check amounts.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import support.App;
import view.shop.ActivityShopDebtRegistration;
import view.shop.ShopFactorCashPayment;
import view.shop.ShopFactorChequePaymentType;
import view.shop.ShopFactorDone;
import view.shop.ShopFactorPosPayment;
import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopMainActivity;
import view.shop.ShopSettlementActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest {

    /** A bank account and a POS terminal under it, as the treasury's screens make them; returns the POS code. */
    static long pos(String name) {
        // Makes a top-level bank account, then a second account whose ParentCode is the first; the
        // second's code is returned and later matched against an invoice line's BankCode.
        String bank = Behind.api("TreasuryApi/InsertBankAccount", "{\"Name\":\"" + Behind.unique("Bank ") + "\",\"TafsilCurrencyCode\":1}")
                .getAsJsonObject().get("ReturnValue").getAsString();
        return Behind.api("TreasuryApi/InsertBankAccount", "{\"Name\":\"" + name + "\",\"ParentCode\":" + bank + "}")
                .getAsJsonObject().get("ReturnValue").getAsLong();
    }

    /** Picks the row showing the text in the list dialog (FullModuleListFragment) the activity shows. */
    static void pick(FragmentActivity activity, String text) {
        // A one-slot array because the lambda cannot assign a local; each poll clears it, then
        // keeps the last DialogFragment whose view holds the list recycler.
        DialogFragment[] f = new DialogFragment[1];
        App.waitUntil(() -> {
            f[0] = null;
            for (Fragment x : activity.getSupportFragmentManager().getFragments())
                if (x instanceof DialogFragment && x.getView() != null && x.getView().findViewById(R.id.fml_list_recycler) != null)
                    f[0] = (DialogFragment) x;
            return f[0] != null;
        });
        View root = f[0].getDialog().getWindow().getDecorView();
        // Measuring and laying out the dialog at a fixed 1080 × 2000 gives the RecyclerView a
        // size, so it binds rows that Behind.click can then find by text.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        Behind.click(f[0].getView().findViewById(R.id.fml_list_recycler), text);
        App.waitUntil(() -> true);
    }

    static void back(Activity to, Class<?> cls, Activity from) {
        // The child must have finished itself on register; its result code and intent are then
        // delivered to the parent as the answer to a request started for cls.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(new Intent(to, cls), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        App.waitUntil(() -> true);
    }

    /** One cash line of the amount, from the main cash desk, added on the settlement screen. */
    static void addCash(ShopSettlementActivity settle, String amount) {
        settle.findViewById(R.id.lin_add_cash).performClick();
        ShopFactorCashPayment cash = App.next(ShopFactorCashPayment.class);
        cash.findViewById(R.id.edt_cash_desk).performClick();
        pick(cash, "صندوق اصلی");
        type(cash, R.id.edt_amount, amount);
        cash.findViewById(R.id.btn_register).performClick();
        back(settle, ShopFactorCashPayment.class, cash);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the field's date picker and takes the date it offers (today). */
    static void today(Activity a, int id) {
        a.findViewById(id).performClick();
        // Waits until the picker's AlertDialog is showing, then presses its positive button so the
        // field takes the date the picker offers.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(() -> true);
    }

    /** A sale invoice of two lines paid by one POS receipt entered by hand (no POS device). */
    @Test
    public void saleInvoicePaidByOnePosReceipt() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(1500, 700);
        String posName = Behind.unique("Counter POS ");
        long posCode = pos(posName);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        // The basket holds the first product once and the second twice: 1500 + 700 + 700 = 2900,
        // the total the invoice and its single POS line must carry.
        InvoiceTest.fillBasket(form, ids.get(0), ids.get(1), ids.get(1));
        form.findViewById(R.id.txt_pos_payment).performClick();
        ShopFactorPosPayment pay = App.next(ShopFactorPosPayment.class);
        Behind.layout(pay, "pos-payment");
        // the harmless mistake: no POS terminal chosen
        pay.findViewById(R.id.btn_register).performClick();
        // Registering with no terminal chosen keeps the screen open and sets an error on the
        // terminal field.
        assertTrue(!pay.isFinishing());
        assertNotNull(((TextInputLayout) pay.findViewById(R.id.lay_pos_name)).getError());

        pay.findViewById(R.id.edt_pos_name).performClick();
        pick(pay, posName);
        // No amount is typed, yet the POS line's stored Price is the whole 2900.
        type(pay, R.id.edt_tracing_code, "778899");
        pay.findViewById(R.id.btn_register).performClick();
        back(form, ShopFactorPosPayment.class, pay);
        ShopFactorDone done = App.next(ShopFactorDone.class);
        long serial = Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial));
        JsonObject doc = InvoiceTest.stored(serial);
        assertEquals(2900, doc.get("SumNetPrice").getAsLong());
        assertEquals(2900, doc.get("PaidPrice").getAsLong());
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + serial + "}").getAsJsonArray();
        assertEquals(1, trs.size());
        JsonObject line = trs.get(0).getAsJsonObject();
        // TrsType 1 marks the POS line; in the mixed test cash lines are 0 and the cheque is 2.
        assertEquals(1, line.get("TrsType").getAsInt());
        assertEquals(posCode, line.get("BankCode").getAsLong());
        assertEquals(2900, line.get("Price").getAsLong());
        assertEquals("778899", line.get("TrackingCode").getAsString());
    }

    /** A sale invoice settled by two cash lines, a POS line, a received cheque and a debt part; first over-paid. */
    @Test
    public void saleInvoiceWithAMixedSettlement() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(5000, 3000, 2000);
        String posName = Behind.unique("Desk POS ");
        pos(posName);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        // One each of the products at 5000, 3000 and 2000 makes a total of 10,000.
        InvoiceTest.fillBasket(form, ids.get(0), ids.get(1), ids.get(2));
        // The invoice count before the refused save, so the refusal can be shown to add none.
        int before = Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size();

        // the harmless mistake: cash over the total; the save is refused with the server's message
        form.findViewById(R.id.txt_registration_settlement).performClick();
        ShopSettlementActivity settle = App.next(ShopSettlementActivity.class);
        // 12,000 in cash exceeds the 10,000 total; once the settlement returns, the refusal toast
        // mentions 12000, the invoice list keeps its length and no done screen is started.
        addCash(settle, "12000");
        settle.findViewById(R.id.lin_register_ok).performClick();
        back(form, ShopSettlementActivity.class, settle);
        App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("12000"));
        assertEquals(before, Behind.api("SaleApi/GetSaleFactorList", "{\"PageNo\":-1}").getAsJsonArray().size());
        assertNull(shadowOf(form).peekNextStartedActivity());

        // with rounding allowed in the settings, the settlement shows its rounding switch
        Behind.api("generalApi/SetConfigArray", "{\"ConfigList\":[{\"Param\":\"AllowRoundingLimit\",\"Value\":\"True\"},{\"Param\":\"RoundingLimit\",\"Value\":\"500\"}]}");
        form.findViewById(R.id.txt_registration_settlement).performClick();
        ShopSettlementActivity s2 = App.next(ShopSettlementActivity.class);
        App.waitUntil(() -> s2.findViewById(R.id.lin_rounding).getVisibility() == View.VISIBLE);
        // two cash lines from one visit: save-and-new, then register
        s2.findViewById(R.id.lin_add_cash).performClick();
        ShopFactorCashPayment c2 = App.next(ShopFactorCashPayment.class);
        c2.findViewById(R.id.edt_cash_desk).performClick();
        pick(c2, "صندوق اصلی");
        type(c2, R.id.edt_amount, "2000");
        // Save-and-new keeps the cash screen open for a second entry, so both lines of 2,000 and
        // 1,000 return together: 10,000 − 3,000 leaves 7,000.
        c2.findViewById(R.id.btn_register_new_factor).performClick();
        c2.findViewById(R.id.edt_cash_desk).performClick();
        pick(c2, "صندوق اصلی");
        type(c2, R.id.edt_amount, "1000");
        c2.findViewById(R.id.btn_register).performClick();
        back(s2, ShopFactorCashPayment.class, c2);
        assertEquals("7,000", InvoiceTest.text(s2, R.id.txt_remain_amount).replace("٬", ","));

        s2.findViewById(R.id.lin_add_pos).performClick();
        ShopFactorPosPayment p = App.next(ShopFactorPosPayment.class);
        p.findViewById(R.id.edt_pos_name).performClick();
        pick(p, posName);
        // A POS line of 3,000 brings the remainder down to 4,000.
        type(p, R.id.edt_amount, "3000");
        type(p, R.id.edt_tracing_code, "5544");
        p.findViewById(R.id.btn_register).performClick();
        back(s2, ShopFactorPosPayment.class, p);

        s2.findViewById(R.id.lin_add_cheque).performClick();
        ShopFactorChequePaymentType ch = App.next(ShopFactorChequePaymentType.class);
        type(ch, R.id.edt_amount, "2500");
        type(ch, R.id.edt_cheque_number, "123456");
        today(ch, R.id.edt_due_date);
        ch.findViewById(R.id.edt_cash_desk_name).performClick();
        pick(ch, "صندوق اصلی");
        // a second harmless mistake: no bank on the cheque
        ch.findViewById(R.id.btn_register).performClick();
        assertTrue(!ch.isFinishing());
        ch.findViewById(R.id.edt_cheque_bank).performClick();
        pick(ch, "ملت");
        Behind.layout(ch, "settlement-cheque");
        ch.findViewById(R.id.btn_register).performClick();
        back(s2, ShopFactorChequePaymentType.class, ch);
        assertEquals("1,500", InvoiceTest.text(s2, R.id.txt_remain_amount).replace("٬", ","));

        s2.findViewById(R.id.lin_add_debt).performClick();
        ActivityShopDebtRegistration debt = App.next(ActivityShopDebtRegistration.class);
        today(debt, R.id.edt_settlement_date);
        // No amount is typed on the debt screen, yet the remainder reads 0 afterwards and the
        // stored debt part is the 1,500 that was left.
        debt.findViewById(R.id.btn_register).performClick();
        back(s2, ActivityShopDebtRegistration.class, debt);
        assertEquals("0", InvoiceTest.text(s2, R.id.txt_remain_amount));
        Behind.layout(s2, "settlement");
        s2.findViewById(R.id.lin_register_ok).performClick();
        back(form, ShopSettlementActivity.class, s2);

        ShopFactorDone done = App.next(ShopFactorDone.class);
        long serial = Long.parseLong(InvoiceTest.text(done, R.id.txt_factor_serial));
        JsonObject doc = InvoiceTest.stored(serial);
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + serial + "}").getAsJsonArray();
        JsonArray parts = Behind.api("SaleApi/GetFactorPaymentPartList", "{\"FactorSerial\":" + serial + "}").getAsJsonArray();
        assertEquals(10000, doc.get("SumNetPrice").getAsLong());
        assertEquals(8500, doc.get("PaidPrice").getAsLong());
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < trs.size(); i++) {
            JsonObject t = trs.get(i).getAsJsonObject();
            lines.append(t.get("TrsType")).append(':').append(t.get("Price")).append(' ');
        }
        // Lines come back in entry order: two cash lines (type 0), the POS line (1), the cheque
        // (2); the debt is not among them but in the payment-part list.
        assertEquals("0:2000 0:1000 1:3000 2:2500 ", lines.toString());
        assertEquals(posName, trs.get(2).getAsJsonObject().get("BankName").getAsString());
        assertEquals("5544", trs.get(2).getAsJsonObject().get("TrackingCode").getAsString());
        assertEquals("ملت", trs.get(3).getAsJsonObject().get("ChequeBankName").getAsString());
        assertEquals("123456", trs.get(3).getAsJsonObject().get("TrackingCode").getAsString());
        assertEquals(1, parts.size());
        assertEquals(1500, parts.get(0).getAsJsonObject().get("Amount").getAsLong());
        // The debt part is dated like the invoice, since today() took the picker's offered date.
        assertEquals(doc.get("FactorDatePersian").getAsString(), parts.get(0).getAsJsonObject().get("TrackingDateLocal").getAsString());

        // a new invoice from the done screen carries none of these payment parts
        done.findViewById(R.id.txt_new_factor).performClick();
        back(form, ShopFactorDone.class, done);
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        InvoiceTest.fillBasket(form, ids.get(0));
        form.findViewById(R.id.txt_cash_payment).performClick();
        long next = Long.parseLong(InvoiceTest.text(App.next(ShopFactorDone.class), R.id.txt_factor_serial));
        assertEquals(0, Behind.api("SaleApi/GetFactorPaymentPartList", "{\"FactorSerial\":" + next + "}").getAsJsonArray().size());
    }

    /**
     * A buy invoice settled by a bank withdrawal with commission and a cheque of one's own chequebook:
     * the cheque's number is then used up for the treasury (no longer offered, refused again).
     */
    @Test
    public void buyInvoiceChequeUsesUpItsNumber() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(4000, 2000);
        String bankName = Behind.unique("Account ");
        long bank = Behind.api("TreasuryApi/InsertBankAccount", "{\"Name\":\"" + bankName + "\",\"TafsilCurrencyCode\":1}")
                .getAsJsonObject().get("ReturnValue").getAsLong();
        String bookName = Behind.unique("Book ");
        // Gives each run its own cheque numbers, for instance nanoTime % 100000 = 7 gives first =
        // 1000 + 70 = 1070.
        long first = 1000 + System.nanoTime() % 100000 * 10;
        // Registers a chequebook on the new account with five sheets, AzNo = first through TaNo =
        // first + 4.
        Behind.api("TreasuryApi/AddNewCheque", "{\"Name\":\"" + bookName + "\",\"AzNo\":" + first + ",\"TaNo\":" + (first + 4) + ",\"Code_Bank\":" + bank + "}");
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Buy_Invoicing").getCaption());
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        // The buy invoice totals 4000 + 2000 = 6000.
        InvoiceTest.fillBasket(form, ids.get(0), ids.get(1));
        form.findViewById(R.id.txt_registration_settlement).performClick();
        ShopSettlementActivity settle = App.next(ShopSettlementActivity.class);

        settle.findViewById(R.id.lin_add_pos).performClick();
        ShopFactorPosPayment p = App.next(ShopFactorPosPayment.class);
        p.findViewById(R.id.edt_pos_name).performClick();
        pick(p, bankName);
        type(p, R.id.edt_amount, "1000");
        // A withdrawal of 1000 with a commission of 50, which is stored on the bank line.
        type(p, R.id.edt_commission, "50");
        p.findViewById(R.id.btn_register).performClick();
        back(settle, ShopFactorPosPayment.class, p);

        settle.findViewById(R.id.lin_add_cheque).performClick();
        ShopFactorChequePaymentType ch = App.next(ShopFactorChequePaymentType.class);
        ch.findViewById(R.id.edt_cheque_bank).performClick();
        pick(ch, bookName);
        ch.findViewById(R.id.edt_cheque_number).performClick();
        // Takes sheet first + 1 from the numbers the book offers; no amount is typed, yet the
        // remainder reads 0 once the cheque is registered.
        pick(ch, String.valueOf(first + 1));
        today(ch, R.id.edt_due_date);
        ch.findViewById(R.id.btn_register).performClick();
        back(settle, ShopFactorChequePaymentType.class, ch);
        assertEquals("0", InvoiceTest.text(settle, R.id.txt_remain_amount));
        settle.findViewById(R.id.lin_register_ok).performClick();
        back(form, ShopSettlementActivity.class, settle);

        long serial = Long.parseLong(InvoiceTest.text(App.next(ShopFactorDone.class), R.id.txt_factor_serial));
        JsonArray trs = Behind.api("SaleApi/GetFactorTrs", "{\"FactorSerial\":" + serial + "}").getAsJsonArray();
        assertEquals(2, trs.size());
        assertEquals(bankName, trs.get(0).getAsJsonObject().get("BankName").getAsString());
        assertEquals(50, trs.get(0).getAsJsonObject().get("Commission").getAsLong());
        // After saving, the book no longer offers first + 1 but still offers first + 2; the comma
        // after the number keeps, say, 1071 from matching 10710.
        String numbers = Behind.api("TreasuryApi/GetChequeNumbers", "{\"Code\":" + trs.get(1).getAsJsonObject().get("ChequeBookCode") + "}").toString();
        assertTrue(numbers, !numbers.contains("\"Code\":" + (first + 1) + ",") && numbers.contains("\"Code\":" + (first + 2) + ","));
        // the same sheet again is refused; the next one is taken
        JsonObject again = Behind.api("SaleApi/GetFactor", "{\"FactorSerial\":" + serial + ",\"LoadArtikles\":true}").getAsJsonObject();
        // Dropping the serial and number makes the reloaded invoice a fresh insert; with its
        // cheque line still on sheet first + 1 it is refused.
        again.getAsJsonObject("Header").remove("FactorSerial");
        again.getAsJsonObject("Header").remove("FactorNumber");
        assertTrue(!Behind.exists("SaleApi/InsertFactor", again.toString()));
        // TrsArtikles index 1 is the cheque, as in trs; moving it to sheet first + 2 lets the same
        // invoice be accepted.
        again.getAsJsonArray("TrsArtikles").get(1).getAsJsonObject().addProperty("TrackingCode", String.valueOf(first + 2));
        assertTrue(Behind.exists("SaleApi/InsertFactor", again.toString()));
    }

    /** A debt part stays in the settlement's remainder when a payment line is added after it. */
    @Test
    public void aDebtPartStaysCountedWhenALineFollowsIt() {
        Behind.check();
        Behind.customers();
        List<String> ids = Behind.products(5000, 3000, 2000);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        App.waitUntil(() -> true);
        ShopFactorRegisterActivity form = InvoiceTest.newDocument(shop, Behind.menu("SaleAndBuy_Sale_Invoicing").getCaption());
        App.waitUntil(() -> InvoiceTest.text(form, R.id.edt_cash_desk).length() > 0);
        InvoiceTest.fillBasket(form, ids.get(0), ids.get(1), ids.get(2));
        form.findViewById(R.id.txt_registration_settlement).performClick();
        ShopSettlementActivity settle = App.next(ShopSettlementActivity.class);
        settle.findViewById(R.id.lin_add_debt).performClick();
        ActivityShopDebtRegistration debt = App.next(ActivityShopDebtRegistration.class);
        today(debt, R.id.edt_settlement_date);
        // Here the debt is typed as 4,000 rather than left to take the whole remainder.
        type(debt, R.id.edt_amount, "4000");
        debt.findViewById(R.id.btn_register).performClick();
        back(settle, ActivityShopDebtRegistration.class, debt);
        addCash(settle, "2000");
        // 10,000 − 4,000 debt − 2,000 cash = 4,000, so the debt entered first still counts once
        // the cash line follows it.
        assertEquals("4,000", InvoiceTest.text(settle, R.id.txt_remain_amount).replace("٬", ","));
    }
}
