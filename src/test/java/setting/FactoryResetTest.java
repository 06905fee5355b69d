/*
 * Drives the settings menu's delete-all-data flow end to end and checks both the screens and the
 * server. Two units are inserted first, and hasUnit proves they exist before the reset and are
 * gone after it. The flow must run in order: tick the confirmation, give a wrong password, give
 * the right one, read the code from the captured SMS, enter it, accept the final panel, then
 * accept the dialog. It relies on static state in StaticManagerCloud. A leftover selectedRestore
 * is planted before the flow, and the session id in loginInfoModel is compared with the one from
 * App.loginBehindCheck to show that a new log-in happened.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.setting.SelectedRestoreModel;
import models.shop.UnitModel;
import stubs.StubServer;
import support.App;
import view.setting.SettingMainActivity;
import view.setting.SettingResetFactory;

/** Deleting all the company's data from the settings: password, SMS code, reset, and a new log-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FactoryResetTest {

    /**
     * Fetches the whole unit list with an empty FilterModel and matches the name exactly. If the
     * response has no body, the loop throws NullPointerException rather than returning false.
     */
    private static boolean hasUnit(String name) throws IOException {
        List<UnitModel> units = new ApiServiceFactory().saleApi().getUnitList(new FilterModel()).execute().body();
        for (UnitModel u : units)
            if (name.equals(u.getName()))
                return true;
        return false;
    }

    @Test
    public void resetFromTheMenuEmptiesTheDataAndLogsInAgain() throws IOException {
        LoginInfoModel before = App.loginBehindCheck();
        // Each insert must succeed, so the reset has rows of its own to remove.
        for (String name : new String[]{"کارتن", "بسته"}) {
            UnitModel unit = new UnitModel();
            unit.setName(name);
            assertTrue(new ApiServiceFactory().saleApi().insertUnit(unit).execute().isSuccessful());
        }
        assertTrue(hasUnit("کارتن") && hasUnit("بسته"));
        // an import that was chosen and then given up earlier leaves its selection behind
        StaticManagerCloud.selectedRestore = new SelectedRestoreModel();

        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.delete_all_data));
        App.Child<SettingResetFactory> child = Ui.next(main, SettingResetFactory.class);
        SettingResetFactory reset = child.activity;
        View confirm = reset.findViewById(R.id.setting_reset_factory_confirm_btn);
        // The confirm button starts disabled. The check box is set directly with setChecked rather
        // than by a tap.
        assertFalse(confirm.isEnabled());
        ((CheckBox) reset.findViewById(R.id.setting_reset_factory_confirm_chk)).setChecked(true);
        Ui.tap(confirm);
        Ui.layout(reset, null);
        // Confirming reveals the password panel, which is reused below for the SMS code.
        assertTrue(reset.findViewById(R.id.setting_reset_factory_input_rel).isShown());

        // a wrong password sends no code
        EditText input = reset.findViewById(R.id.setting_reset_factory_input_edt);
        // The SMS count is recorded so the test can prove a wrong password adds no message and the
        // right one adds at least one.
        int sent = StubServer.sentSms().size();
        input.setText("admin");
        Ui.tap(reset.findViewById(R.id.setting_reset_factory_input_accept_btn));
        // The TextInputLayout is reached as the field's grandparent, so a layout that nests the
        // field differently makes this cast fail.
        TextInputLayout layout = (TextInputLayout) input.getParent().getParent();
        assertEquals(reset.getString(R.string.incorrect_password), String.valueOf(layout.getError()));
        assertEquals(sent, StubServer.sentSms().size());

        input.setText("admin1234");
        Ui.tap(reset.findViewById(R.id.setting_reset_factory_input_accept_btn));
        // The cleared input shows the screen has moved on to asking for the code, and the new SMS
        // shows the code was sent.
        App.waitUntil(() -> StubServer.sentSms().size() > sent && input.getText().length() == 0);
        StubServer.Sms sms = StubServer.sentSms().get(StubServer.sentSms().size() - 1);
        assertEquals("ResetFactoryDatabase", sms.pattern);
        // The screen splits the account mobile across two views: "09120000001" shows as "0912" in
        // the first and "001" in the second.
        assertEquals("09120000001", sms.mobile);
        assertEquals("0912", ((TextView) reset.findViewById(R.id.setting_reset_factory_number_txt)).getText().toString());
        assertEquals("001", ((TextView) reset.findViewById(R.id.setting_reset_factory_number2_txt)).getText().toString());
        // The code is the first whitespace-separated token of the trimmed SMS text. For example,
        // "4821 code" gives "4821".
        String code = sms.text.trim().split("\\s")[0];
        Ui.layout(reset, "reset-code");

        input.setText(code);
        Ui.tap(reset.findViewById(R.id.setting_reset_factory_input_accept_btn));
        Ui.layout(reset, null);
        // A correct code swaps to the final panel, whose accept button starts the reset itself.
        assertTrue(reset.findViewById(R.id.setting_reset_factory_final_lin).isShown());
        Ui.tap(reset.findViewById(R.id.setting_reset_factory_final_accept_btn));
        // By the time the dialog shows, the reset has logged in again, so the session id must
        // differ from the one saved at the start.
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("logged in again", before.getSessionId(), StaticManagerCloud.loginInfoModel.getSessionId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(reset::isFinishing);
        // After the dialog is accepted, the screen finishes with RESULT_OK. Despite the planted
        // selectedRestore, no further activity is started.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertNull("the menu's reset starts no import", shadowOf(reset).getNextStartedActivity());

        // Both inserted units are gone from the server.
        assertFalse(hasUnit("کارتن") || hasUnit("بسته"));
        // The new login info reports isExpiredDate as true, the same value MyPasswordTest asserts
        // right after a log-in.
        assertTrue(StaticManagerCloud.loginInfoModel.isExpiredDate());
    }
}
