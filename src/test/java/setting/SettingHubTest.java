/*
 * Tests the settings hub after log-in in two cases. The first opens the lock details screen and
 * the two purchase links and checks that each carries the lock serial from the login info. The
 * second taps log-out, cancels once and confirms once, checking that only confirming clears the
 * three registration keys in shared preferences and sends the user to new-user verification.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import models.general.LoginInfoModel;
import support.App;
import view.setting.SettingLockDetailActivity;
import view.setting.SettingMainActivity;

/** The settings hub behind the log-in check: the lock's details and the vendor's pages get the lock serial. */
@RunWith(RobolectricTestRunner.class)
public class SettingHubTest {

    @Test
    public void lockDetailsAndPurchasePagesGetTheLockSerial() {
        LoginInfoModel login = App.loginBehindCheck();
        assertTrue("the licence stays in force", login.isExpiredDate());
        String serial = login.getLockSerial();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.layout(main, "hub");

        Ui.tap(main, main.getString(R.string.lock_details));
        SettingLockDetailActivity lock = Ui.next(main, SettingLockDetailActivity.class).activity;
        TextView serialTxt = lock.findViewById(R.id.activity_register_lock_detail_serial_txt);
        // Polls until the serial field equals the login serial rather than reading it once after
        // setup.
        App.waitUntil(() -> serial.contentEquals(serialTxt.getText()));
        TextView users = lock.findViewById(R.id.activity_register_lock_detail_active_user_txt);
        // The active-user text must begin with the online user count followed by a space; the text
        // itself is the failure message.
        assertTrue(users.getText().toString(), users.getText().toString().startsWith(login.getOnlineUser() + " "));
        Ui.layout(lock, "lock");

        // the purchase pages open in the browser; nothing is bought or passed here
        Ui.tap(main, main.getString(R.string.credit_extending));
        // The extend-credit row must start a VIEW intent whose address ends with the lock serial
        // as its lockSerial query value.
        Intent credit = Ui.started(main);
        assertEquals(Intent.ACTION_VIEW, credit.getAction());
        assertEquals("https://www.vendor.example/cloud/extendsetting?lockSerial=" + serial, credit.getDataString());
        Ui.tap(main, main.getString(R.string.upgrade_app));
        // The upgrade row builds its address the same way, with the serial as lockSerial.
        assertEquals("https://www.vendor.example/cloud/addonlineuser?lockSerial=" + serial, Ui.started(main).getDataString());
        assertTrue(login.isExpiredDate());
    }

    @Test
    public void logOutClearsTheRegistrationAndReturnsToVerification() {
        App.loginBehindCheck();
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("androidhive-settings", android.content.Context.MODE_PRIVATE);
        // commit writes synchronously, so the three keys are in place before the hub is built.
        prefs.edit().putBoolean("RegisteredProgram", true).putString("LockSerial", "10203040")
                .putString("UserPhoneNumber", "09120000001").commit();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();

        Ui.tap(main, main.getString(R.string.log_out));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The negative button is the cancel choice: it must leave the keys in place and start no
        // screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits on a condition that is already true, as Ui.tap does after each click.
        App.waitUntil(() -> true);
        assertTrue("cancel keeps the registration", prefs.contains("LockSerial"));
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());

        Ui.tap(main, main.getString(R.string.log_out));
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming must start verification in NewUser mode, remove all three keys and finish the
        // hub.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent verify = Ui.started(main);
        assertEquals(view.VerificationByPhoneChangePassActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(common.AppEnums.VerifyMode.NewUser, verify.getSerializableExtra("VERIFY_MODE"));
        org.junit.Assert.assertFalse(prefs.contains("RegisteredProgram") || prefs.contains("LockSerial") || prefs.contains("UserPhoneNumber"));
        assertTrue(main.isFinishing());
    }
}
