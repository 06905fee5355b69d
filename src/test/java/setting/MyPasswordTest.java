/*
 * Creates a non-admin user through the admin's session, logs in as it the way the log-in screen
 * would, and changes its password from its own profile. The change is then proved on the server:
 * the old password is refused and the new one accepted. The login helper returns the raw server
 * response and replaces StaticManagerCloud.loginInfoModel with an empty model first. Because of
 * that, the test puts the right session back before each logout. The clerk's state is set by hand
 * before any activity starts: loginInfoModel, userModel, userPermissions, and the user code and
 * session in the SettingsStore from App.useStandIn. The finally block logs the clerk out and logs
 * the admin in again.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.UserModel;
import models.accounting.LUsersModel;
import models.general.LoginInfoModel;
import retrofit2.Response;
import settings.SettingsStore;
import support.App;
import view.setting.SettingChangePasswordActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingUserDetailActivity;

/** My profile and my password: a user (not the admin) opens its profile and changes its password. */
@RunWith(RobolectricTestRunner.class)
public class MyPasswordTest {

    /**
     * Returns the whole Response, not just the body, so callers can assert that a wrong password
     * is refused with isSuccessful. The empty LoginInfoModel set here is left in place after the
     * call.
     */
    private static Response<LoginInfoModel> login(String user, String password) throws IOException {
        UserModel u = new UserModel();
        u.setUser(user);
        u.setPassword(password);
        StaticManagerCloud.loginInfoModel = new LoginInfoModel();
        return new ApiServiceFactory().generalApi().loginUser(u).execute();
    }

    @Test
    public void aUserChangesItsPasswordFromItsProfile() throws IOException {
        App.loginBehindCheck();
        Ui.picasso();
        // The name is unique per run, taken from nanoTime modulo 1,000,000. For example, nanoTime
        // 123456789012 gives "clerk789012".
        String name = "clerk" + System.nanoTime() % 1000000;
        LUsersModel clerk = new LUsersModel();
        clerk.setUserName(name);
        clerk.setPassWord("pass1");
        clerk.setNameTarafH("فروشنده " + name);
        clerk.setUserMobile("09121234567");
        clerk.setActiveUser(true);
        // Saved under the admin session from loginBehindCheck. If the response has no body, this
        // throws NullPointerException.
        assertTrue(new ApiServiceFactory().generalApi().saveUser(clerk).execute().body().isResult());

        // log in as the clerk, as the log-in screen leaves it (the licence stays in force)
        SettingsStore settings = App.useStandIn();
        // Logs in with the clerk's first password; the body must be present for the state set up
        // below.
        LoginInfoModel info = login(name, "pass1").body();
        assertNotNull(info);
        assertTrue(info.isExpiredDate());
        StaticManagerCloud.loginInfoModel = info;
        UserModel me = new UserModel();
        me.setUser(name);
        me.setPassword("pass1");
        StaticManagerCloud.userModel = me;
        // The stored user code and session id come from the clerk's login, so the screens work as
        // the clerk rather than as the admin.
        settings.setUserCode(info.getUserCode());
        settings.setSessionId(info.getSessionId());
        // The permissions are fetched under the clerk's session just set, so the menu shows what
        // the clerk may open.
        StaticManagerCloud.userPermissions = new ApiServiceFactory().generalApi().createBpmsMenu().execute().body();
        // try/finally restores the admin state even when an assertion fails midway.
        try {
            SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
            Ui.tap(main, main.getString(R.string.user_detail));
            SettingUserDetailActivity detail = Ui.next(main, SettingUserDetailActivity.class).activity;
            TextView userName = detail.findViewById(R.id.txt_user_name);
            // Waiting for the clerk's name proves the profile was loaded for the logged-in clerk.
            App.waitUntil(() -> name.contentEquals(userName.getText()));
            Ui.layout(detail, "profile");

            Ui.tap(detail.findViewById(R.id.img_edit));
            SettingChangePasswordActivity change = Ui.next(detail, SettingChangePasswordActivity.class).activity;
            EditText current = change.findViewById(R.id.activity_setting_change_previous_password_edt);
            EditText next = change.findViewById(R.id.activity_setting_change_new_password_edt);
            EditText repeat = change.findViewById(R.id.activity_setting_change_repeat_new_password_edt);
            // The new and repeat fields match, so the only error expected is on the
            // current-password field.
            current.setText("wrong");
            next.setText("pass2");
            repeat.setText("pass2");
            Ui.tap(change.findViewById(R.id.activity_setting_chang_password_save_btn));
            TextInputLayout currentLayout = change.findViewById(R.id.activity_setting_change_previous_password_lay);
            assertEquals(change.getString(R.string.error_current_password), String.valueOf(currentLayout.getError()));

            // Only the current password is corrected; both new-password fields still hold pass2.
            current.setText("pass1");
            Ui.tap(change.findViewById(R.id.activity_setting_chang_password_save_btn));
            // After a successful save, a dialog appears; accepting it closes the change screen.
            App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            App.waitUntil(change::isFinishing);

            // Puts the clerk's own session back, because the password change may have left other
            // login info in place, before logging out.
            StaticManagerCloud.loginInfoModel = info;
            new ApiServiceFactory().generalApi().logout().execute();
            // Each login call resets loginInfoModel first, so the old-password attempt is made
            // without a live session.
            Response<LoginInfoModel> old = login(name, "pass1");
            assertFalse("the old password no longer logs in", old.isSuccessful());
            Response<LoginInfoModel> again = login(name, "pass2");
            // On failure, the message carries the server's error body to show why the new password
            // was refused.
            assertTrue("the new password logs in: " + (again.errorBody() == null ? "" : again.errorBody().string()), again.isSuccessful());
            StaticManagerCloud.loginInfoModel = again.body();
            new ApiServiceFactory().generalApi().logout().execute();
        } finally {
            // Logs the first clerk session out again and logs the admin back in for later tests,
            // whether the test passed or not.
            StaticManagerCloud.loginInfoModel = info;
            new ApiServiceFactory().generalApi().logout().execute();
            App.loginBehindCheck();
        }
    }
}
