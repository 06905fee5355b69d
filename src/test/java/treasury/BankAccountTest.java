/*
 * Tests the treasury definitions tab of TreasuryMainActivity: the bank account list dialog with
 * its add, view and delete screens, the POS terminal list under a stored account, and leaving the
 * tab before the account list arrives. Each test logs in through Behind, opens the tab with
 * definitions(), clicks a definition entry and works on the dialog that shows. Screens started
 * from that dialog are taken with App.next, and their results go back to the main activity through
 * returnResult. Lists are checked by the visible texts of the last dialog still showing.
 */
package treasury;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.gheyas.cloud.R;

import support.App;
import view.treasury.TreasuryBankAccountDetailActivity;
import view.treasury.TreasuryDefinePosDetailActivity;
import view.treasury.TreasuryShowPosDetail;
import view.treasury.TreasuryDefinitionFragment;
import view.treasury.TreasuryMainActivity;
import view.treasury.TreasuryShowBankAccountDetail;

@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    /** Hands the result of the screen a treasury tab started back to it, as Android does. */
    private static void returnResult(TreasuryMainActivity a, Activity screen) {
        // The intent is rebuilt from the screen's class because App.next has already taken the one
        // that was started.
        App.returnResult(screen, a, new Intent(a, screen.getClass()));
    }

    /** The treasury screen, on its definitions tab. */
    private static TreasuryDefinitionFragment definitions() {
        // The fragment appears only after the bottom navigation is switched, so Screens.waitFor is
        // given the activity and the fragment class.
        TreasuryMainActivity a = Robolectric.buildActivity(TreasuryMainActivity.class).setup().get();
        a.binding.bottomNav.setSelectedItemId(R.id.treasury_definition_tab);
        return Screens.waitFor(a, TreasuryDefinitionFragment.class);
    }

    /**
     * Fills the account screen the add button started (name, currency from its picker) and
     * registers; it returns without waiting, so callers wait for isFinishing or hand the result
     * back.
     */
    static TreasuryBankAccountDetailActivity addBank(TreasuryMainActivity a, String name) {
        TreasuryBankAccountDetailActivity add = App.next(TreasuryBankAccountDetailActivity.class);
        ((EditText) add.findViewById(R.id.edt_bank_name)).setText(name);
        add.findViewById(R.id.edt_currency_type).performClick();
        Behind.pick("ریال");
        add.findViewById(R.id.txt_register).performClick();
        return add;
    }

    @Test
    public void addsListsAndDeletesBankAccounts() throws Exception {
        Behind.login();
        TreasuryDefinitionFragment defs = definitions();
        TreasuryMainActivity a = (TreasuryMainActivity) defs.requireActivity();
        Behind.click(defs.getView(), a.getString(R.string.define_bank));
        // getLatestDialog only shows that some dialog was shown; the add button is then looked up
        // in the last one still showing.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();

        // a bank account without a currency is not sent
        TreasuryBankAccountDetailActivity add = App.next(TreasuryBankAccountDetailActivity.class);
        ((EditText) add.findViewById(R.id.edt_bank_name)).setText("Melli Trs3");
        // Registering with no currency must leave the screen open; waitUntil(() -> true) idles the
        // main looper once before the check.
        add.findViewById(R.id.txt_register).performClick();
        App.waitUntil(() -> true);
        assertFalse(add.isFinishing());
        add.findViewById(R.id.edt_currency_type).performClick();
        Behind.pick("ریال");
        // With a currency picked, register must finish the screen with RESULT_OK.
        add.findViewById(R.id.txt_register).performClick();
        App.waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The result goes back to the main activity before the list dialog is used again.
        returnResult(a, add);

        // a second one from the list's add button
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();
        // The second account is added the same way; picking it opens its detail screen, and the
        // first account must still be listed.
        returnResult(a, addBank(a, "Mellat Trs3"));
        Behind.pick("Mellat Trs3");
        assertTrue(!Behind.texts(Behind.showing(), "Melli Trs3").isEmpty());

        // view one and delete it: the list no longer holds it
        TreasuryShowBankAccountDetail show = App.next(TreasuryShowBankAccountDetail.class);
        // The detail screen fills after its reply, so delete is pressed only once the name shows.
        App.waitUntil(() -> !Behind.texts(show.getWindow().getDecorView(), "Mellat Trs3").isEmpty());
        show.findViewById(R.id.activity_show_bank_account_detail_delete_img).performClick();
        // After delete the result is handed back; the list must lose Mellat Trs3 and keep Melli
        // Trs3.
        returnResult(a, show);
        App.waitUntil(() -> Behind.texts(Behind.showing(), "Mellat Trs3").isEmpty());
        assertTrue(!Behind.texts(Behind.showing(), "Melli Trs3").isEmpty());
    }

    /** Left before the bank accounts come, the definitions show nothing of them. */
    @Test
    public void leavingBeforeTheBankAccountsComeShowsNothing() throws Exception {
        Behind.login();
        TreasuryDefinitionFragment defs = definitions();
        TreasuryMainActivity a = (TreasuryMainActivity) defs.requireActivity();
        Behind.click(defs.getView(), a.getString(R.string.define_bank));
        // Switching tabs straight after the click removes the fragment while the account request
        // may still be pending.
        a.binding.bottomNav.setSelectedItemId(R.id.management_tab);
        // Half a second of main-looper idling gives a late reply time to land; no dialog holding
        // the banks text may show afterwards.
        long until = System.currentTimeMillis() + 500;
        App.waitUntil(() -> System.currentTimeMillis() > until);
        assertFalse(defs.isAdded());
        assertNull(Behind.dialogWith(a.getString(R.string.banks)));
    }

    /**
     * Adds one terminal from the showing list's add button: name, bank from the picker, save, then
     * the result is handed back.
     */
    private static void addPos(TreasuryMainActivity a, String bank, String name) {
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();
        TreasuryDefinePosDetailActivity add = App.next(TreasuryDefinePosDetailActivity.class);
        ((EditText) add.findViewById(R.id.activity_define_pos_name_edt)).setText(name);
        add.findViewById(R.id.activity_define_pos_bank_name_edt).performClick();
        Behind.pick(bank);
        add.findViewById(R.id.activity_define_pos_save_txt).performClick();
        returnResult(a, add);
    }

    @Test
    public void addsViewsAndDeletesPosTerminalsUnderABankAccount() throws Exception {
        Behind.login();
        // The terminal screen needs an account to pick, so one is stored through the service
        // before the tab opens.
        Behind.bankAccount("Tejarat Trs5");
        TreasuryDefinitionFragment defs = definitions();
        TreasuryMainActivity a = (TreasuryMainActivity) defs.requireActivity();
        Behind.click(defs.getView(), a.getString(R.string.define_pos));
        // Here the latest dialog must also still be showing, not only have been shown.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // without its bank account a terminal is not sent
        Behind.showing().findViewById(R.id.fml_list_fab).performClick();
        TreasuryDefinePosDetailActivity bare = App.next(TreasuryDefinePosDetailActivity.class);
        ((EditText) bare.findViewById(R.id.activity_define_pos_name_edt)).setText("Counter Trs5");
        // Saving without a bank must keep the screen open; it is then finished so the next add
        // starts from the list again.
        bare.findViewById(R.id.activity_define_pos_save_txt).performClick();
        App.waitUntil(() -> true);
        assertFalse(bare.isFinishing());
        bare.finish();

        addPos(a, "Tejarat Trs5", "Counter Trs5");
        addPos(a, "Tejarat Trs5", "Mobile Trs5");
        // Picking a terminal opens its detail screen, which is waited on until its bank name
        // shows.
        Behind.pick("Counter Trs5");
        TreasuryShowPosDetail show = App.next(TreasuryShowPosDetail.class);
        App.waitUntil(() -> !Behind.texts(show.getWindow().getDecorView(), "Tejarat Trs5").isEmpty());
        // Delete asks through an AlertDialog; its positive button confirms, then the list must
        // drop Counter Trs5 and keep Mobile Trs5.
        show.findViewById(R.id.img_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        returnResult(a, show);
        App.waitUntil(() -> Behind.texts(Behind.showing(), "Counter Trs5").isEmpty());
        assertTrue(!Behind.texts(Behind.showing(), "Mobile Trs5").isEmpty());
    }
}
