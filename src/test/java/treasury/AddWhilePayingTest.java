/*
 * Drives two payment screens after the shared log-in. On ShopFactorPosPayment under the
 * buy-invoice menu, the bank list's add button opens the account screen through
 * BankAccountTest.addBank, and the new account is then picked and sent back in the registered
 * articles. On ShopBankPosSelectActivity under the sale-invoice menu, the terminal list's add
 * button opens TreasuryDefinePosDetailActivity, whose result is handed back by hand before the new
 * terminal is picked. Expected codes are read back through the treasury API, so each check
 * compares the screen's result with what the server stored.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.BankModel;
import models.general.MenuModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.BankReq;
import support.App;
import view.shop.ShopBankPosSelectActivity;
import view.shop.ShopFactorPosPayment;
import view.treasury.TreasuryDefinePosDetailActivity;

/** A bank account or POS terminal added from an invoice's payment screen, then picked there. */
@RunWith(RobolectricTestRunner.class)
public class AddWhilePayingTest {

    /** The invoice menu the shop opens the document under (as the shop's tile does). */
    private static void invoice(String ghId) {
        // selectedMenu ends as the last permission whose GhId matches; with no match it keeps what
        // an earlier call left, and the assertion then fails (or throws if nothing was ever set).
        for (MenuModel m : StaticManagerCloud.userPermissions)
            if (ghId.equals(m.getGhId()))
                StaticManagerCloud.selectedMenu = m;
        assertEquals(ghId, StaticManagerCloud.selectedMenu.getGhId());
    }

    /**
     * Returns the code of the first listed row with that name, asking with bank true for accounts
     * and false for the list the terminal check below reads; if two rows share a name, the earlier
     * one wins.
     */
    private static long code(boolean bank, String name) throws Exception {
        for (BankModel b : new ApiServiceFactory().treasuryApi().getBankAccountList(new BankReq(bank)).execute().body())
            if (name.equals(b.getName()))
                return b.getCode();
        throw new AssertionError("no " + name);
    }

    @Test
    public void addsABankAccountToABuyInvoiceAndAPosTerminalToASaleInvoice() throws Exception {
        Behind.login();
        // buy invoice, phone: the bank list's add button, the new account, then picked
        invoice("SaleAndBuy_Buy_Invoicing");
        // Total and remaining are both 5000, so the whole amount is still to be paid when the
        // screen opens.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopFactorPosPayment.class)
                .putExtra("SETTLEMENT_TOTAL_PRICE", 5000L).putExtra("SETTLEMENT_REMAIN_PRICE", 5000L);
        ShopFactorPosPayment pay = Robolectric.buildActivity(ShopFactorPosPayment.class, i).setup().get();
        pay.findViewById(R.id.edt_pos_name).performClick();
        // An empty text is contained in every visible TextView, so this only waits until some
        // showing dialog has any text.
        App.waitUntil(() -> Behind.dialogWith("") != null);
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();
        // Waiting until the account screen finishes means its register step is done before the
        // list is opened again on the next line.
        App.waitUntil(BankAccountTest.addBank(null, "Saderat Trs10")::isFinishing);
        pay.findViewById(R.id.edt_pos_name).performClick();
        Behind.pick("Saderat Trs10");
        pay.findViewById(R.id.btn_register).performClick();
        // The paid articles come back as a serialized list; the first one's bank code must equal
        // the code stored for the new account.
        @SuppressWarnings("unchecked")
        List<TrsDocumentArticleModel> paid = (List<TrsDocumentArticleModel>) shadowOf(pay).getResultIntent()
                .getSerializableExtra("trsDocumentArticleModel");
        assertEquals(code(true, "Saderat Trs10"), (long) paid.get(0).getBankCode());

        // sale invoice, tablet: the POS list's add button, the new terminal, the list again, picked
        invoice("SaleAndBuy_Sale_Invoicing");
        // The terminal list is seeded first: Sepah is stored, then Front is inserted from JSON
        // with Sepah's code as its ParentCode.
        Behind.bankAccount("Sepah Trs10");
        BankModel front = new com.google.gson.Gson().fromJson(
                "{\"Name\":\"Front Trs10\",\"ParentCode\":" + code(true, "Sepah Trs10") + "}", BankModel.class);
        new ApiServiceFactory().treasuryApi().insertBankAccount(front).execute();
        i = new Intent(RuntimeEnvironment.getApplication(), ShopBankPosSelectActivity.class).putExtra("totalPrice", 5000L);
        ShopBankPosSelectActivity select = Robolectric.buildActivity(ShopBankPosSelectActivity.class, i).setup().get();
        select.findViewById(R.id.shop_pos_select_dropdown_edt).performClick();
        // Waiting for Front Trs10 means the terminal dialog has its rows before the add button is
        // pressed.
        App.waitUntil(() -> Behind.dialogWith("Front Trs10") != null);
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();
        // App.next takes the intent the add button started; the name is typed, the bank picked and
        // save pressed.
        TreasuryDefinePosDetailActivity add = App.next(TreasuryDefinePosDetailActivity.class);
        ((EditText) add.findViewById(R.id.activity_define_pos_name_edt)).setText("Back Trs10");
        add.findViewById(R.id.activity_define_pos_bank_name_edt).performClick();
        Behind.pick("Sepah Trs10");
        add.findViewById(R.id.activity_define_pos_save_txt).performClick();
        App.waitUntil(add::isFinishing);
        // App.next already consumed the started intent, so the result is passed to select with a
        // new intent naming the terminal screen.
        shadowOf(select).receiveResult(new Intent(select, TreasuryDefinePosDetailActivity.class),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Picking the new terminal fills the dropdown; the OK area must then return RESULT_OK with
        // the code from the false list and the name.
        Behind.pick("Back Trs10");
        assertEquals("Back Trs10", ((TextView) select.findViewById(R.id.shop_pos_select_dropdown_edt)).getText().toString());
        select.findViewById(R.id.shop_pos_ok_linear).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(code(false, "Back Trs10"), shadowOf(select).getResultIntent().getLongExtra("bankCode", -1));
        assertEquals("Back Trs10", shadowOf(select).getResultIntent().getStringExtra("bankName"));
    }
}
