/*
 * Drives the security settings screen end to end under Robolectric. It turns the app lock on and
 * off through its switch and checks each state in the settings store and by whether the home
 * screen starts LockActivity. It then changes the password by SMS in the verification host,
 * stepping its navigation from the mobile step through the code step to the password step. Finally
 * it logs in through the API with the new password; the settings store and the static login info
 * are read and written across all these steps.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.service.ApiServiceFactory;
import common.AppEnums;
import constants.StaticManagerCloud;
import models.UserModel;
import models.general.LoginInfoModel;
import retrofit2.Response;
import settings.SettingsStore;
import stubs.StubServer;
import support.App;
import view.VerificationByPhoneChangePassActivity;
import view.VerificationCodeFragment;
import view.VerificationEnterPasswordFragment;
import view.VerificationInputNumberFragment;
import view.general.LockActivity;
import view.general.MainCloudActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingSecurityActivity;

/** Security settings: the app lock turned on and off, and the password changed by SMS from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityTest {

    /** Whether the home screen now opens behind the PIN lock. */
    private static boolean homeIsLocked() {
        // setup runs the home screen through its start-up lifecycle, so any screen it launches on
        // start is queued before the loop below reads the queue.
        Robolectric.buildActivity(MainCloudActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Pulls started intents one by one until the queue is empty and returns true at the first
        // one for LockActivity; with the lock off the loop consumes them all and falls through to
        // false.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (LockActivity.class.getName().equals(i.getComponent().getClassName()))
                return true;
        return false;
    }

    private static Fragment current(VerificationByPhoneChangePassActivity host) {
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary fragment is the step the verification flow is showing now.
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void waitFor(VerificationByPhoneChangePassActivity host, Class<? extends Fragment> screen) {
        // Polls until the shown step is an instance of the given class.
        App.waitUntil(() -> screen.isInstance(current(host)));
    }

    @Test
    public void appLockAndPasswordBySms() throws Exception {
        App.loginBehindCheck();
        Ui.picasso();
        SettingsStore settings = App.useStandIn();
        settings.setShowFirstLogin(false);
        settings.setSecurityEnabled(false);
        // The serial comes from the static login info so the code step can later be checked to
        // show the same serial.
        settings.setLockSerial(StaticManagerCloud.loginInfoModel.getLockSerial());
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.security_setting));
        // Ui.next fails unless the tap started SettingSecurityActivity, then builds that screen
        // from the started intent.
        SettingSecurityActivity security = Ui.next(main, SettingSecurityActivity.class).activity;
        SwitchMaterial lock = security.findViewById(R.id.sw_finger);
        assertFalse(lock.isChecked());
        Ui.layout(security, "security");

        // One click must both store the flag and make the home screen open behind the lock.
        lock.performClick();
        assertTrue(settings.isSecurityEnabled());
        assertTrue("the home screen opens behind the lock", homeIsLocked());
        // A freshly built screen reads the switch state back, showing the setting outlives the
        // screen that set it.
        SettingSecurityActivity again = Robolectric.buildActivity(SettingSecurityActivity.class).setup().get();
        assertTrue(((SwitchMaterial) again.findViewById(R.id.sw_finger)).isChecked());
        ((SwitchMaterial) again.findViewById(R.id.sw_finger)).performClick();
        assertFalse(settings.isSecurityEnabled());
        assertFalse(homeIsLocked());

        // change the password: the mobile, the SMS code (a wrong one first), the new password twice
        Ui.tap(security, "تغییر رمز");
        // The next started intent must ask the verification host for the change-password mode.
        Intent asked = Ui.started(security);
        assertEquals(AppEnums.VerifyMode.ChangePassword, asked.getSerializableExtra("VERIFY_MODE"));
        VerificationByPhoneChangePassActivity host = Robolectric.buildActivity(VerificationByPhoneChangePassActivity.class, asked).setup().get();
        waitFor(host, VerificationInputNumberFragment.class);
        String mobile = StaticManagerCloud.loginInfoModel.getMobileNo();
        ((TextView) host.findViewById(R.id.edt_mobile_number)).setText(mobile);
        Ui.tap(host.findViewById(R.id.btn_continue));
        waitFor(host, VerificationCodeFragment.class);
        // The last SMS the stub server recorded must use the change-password pattern.
        assertEquals("ChangePassword", StubServer.sentSms().get(StubServer.sentSms().size() - 1).pattern);
        assertEquals(settings.getLockSerial(), ((TextView) host.findViewById(R.id.txt_lock_serial)).getText().toString());
        ((TextView) host.findViewById(R.id.edt_verify_code)).setText("0");
        Ui.tap(host.findViewById(R.id.btn_Submit_code));
        assertTrue(host.findViewById(R.id.txt_verify_code_error).isShown());
        ((TextView) host.findViewById(R.id.edt_verify_code)).setText(StubServer.lastSmsCode(mobile));
        Ui.tap(host.findViewById(R.id.btn_Submit_code));
        waitFor(host, VerificationEnterPasswordFragment.class);
        ((TextView) host.findViewById(R.id.txt_password)).setText("lock5678");
        ((TextView) host.findViewById(R.id.txt_password_repeat)).setText("lock5678");
        Ui.tap(host.findViewById(R.id.btn_submit));
        // The host finishing marks the end of the flow; the login below then proves the password
        // took effect.
        App.waitUntil(host::isFinishing);

        UserModel user = new UserModel();
        user.setUser("admin");
        user.setPassword("lock5678");
        // Logs in through the API factory with user admin and the new password; a successful
        // response shows the change reached the server.
        Response<LoginInfoModel> r = new ApiServiceFactory().generalApiWithHeaders(null).loginUser(user).execute();
        assertTrue("the new password logs in", r.isSuccessful());
    }
}
