/*
 * Robolectric tests that drive each account flow through the app's real screens against the local
 * server that App.server() returns. The flows are the start-up splash, upgrade, device
 * registration by SMS, local server address, database choice, password and fingerprint log-in, the
 * online-user limit, password reset and change, the forced password change and the expiry screen.
 * Tests share the static fields of StaticManagerCloud and the persisted SettingsStore, which
 * setUp, cloud() and launch() reset. Most steps act on a screen and then read the activity it
 * started through Screens.nextIntent(), so that read must come after the action. Tests that log in
 * end their sessions in a finally block so the server's online-user limit is not used up for later
 * tests.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.service.ApiServiceFactory;
import common.AppEnums;
import constants.StaticManagerCloud;
import models.StringPair;
import models.general.LoginInfoModel;
import models.general.MobileVersionModel;
import retrofit2.Response;
import settings.SettingsStore;
import support.App;
import view.VerificationByPhoneChangePassActivity;
import view.VerificationCodeFragment;
import view.VerificationEnterPasswordFragment;
import view.VerificationInputNumberFragment;
import view.general.StartUpSplashActivity;
import view.register.OnlineUserListActivity;
import view.register.RegisterChooseDatabaseActivity;
import view.register.RegisterExpireDateActivity;
import view.register.RegisterLoginActivity;
import view.register.RegisterServerAddressUrlActivity;
import view.register.UpgradeAppActivity;
import view.setting.SettingSecurityActivity;

/** The account jobs, each through its own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Registration sends this number, and Screens.smsCode looks the code up by it, so the
     * Persian-digit input typed in the registration test must equal it digit for digit.
     */
    private static final String ADMIN_MOBILE = "09120000001";
    /**
     * Static counter shared by unique() and mobile(); each call increments it, so two calls in the
     * same millisecond or microsecond still give different values.
     */
    private static int serial;

    private SettingsStore settings;
    private String url;

    /** A name and mobile no other test uses, in this run. */
    private static String unique(String prefix) {
        // Example: if the clock's milliseconds end in 12345 and serial is 3, unique("ol") gives
        // "ol123453" and serial becomes 4.
        return prefix + (System.currentTimeMillis() % 100000) + (serial++);
    }

    private static String mobile() {
        // Microseconds plus the serial, taken modulo 10^7 and zero-padded to seven digits after
        // "0935", give an 11-character number like ADMIN_MOBILE; for example, a remainder of 1234
        // gives "09351234" padded as "09350001234".
        return String.format("0935%07d", (System.nanoTime() / 1000 + serial++) % 10000000);
    }

    @Before
    public void setUp() {
        // The same url serves as the address look-up host and as the API base, and many assertions
        // compare StaticManagerCloud addresses to it exactly, so its form must not change within a
        // test.
        url = App.server().url();
        settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // StaticManagerCloud fields are static and outlive each test, so the login info is
        // replaced here to keep an earlier test's session from being seen as logged in.
        StaticManagerCloud.loginInfoModel = new LoginInfoModel();
        Screens.internet();
        Screens.picasso();
    }

    /** Cloud mode whose addresses are looked up at the stand-in, as the splash does. */
    private void cloud() {
        // An empty server URL plus a look-up host is the same setting launch() makes before the
        // splash runs; here the addresses are also written directly, so screens opened without the
        // splash already have them.
        settings.setServerUrl("");
        settings.setAddressLookupHost(url);
        settings.saveWebAddress(url);
        StaticManagerCloud.baseUrl = url;
        StaticManagerCloud.dynamicApiAddress = url;
    }

    /**
     * The launcher in a new process (nothing looked up yet, whatever an earlier test left) with the
     * look-ups at the stand-in; the screen that the splash opens.
     */
    private Intent launch() {
        // Both addresses are cleared so the splash has to look them up again; the start-up test
        // asserts that this look-up fills both with url.
        StaticManagerCloud.baseUrl = null;
        StaticManagerCloud.dynamicApiAddress = null;
        StaticManagerCloud.loginInfoModel = new LoginInfoModel();
        settings.setServerUrl("");
        settings.setAddressLookupHost(url);
        Robolectric.buildActivity(StartUpSplashActivity.class).setup(); // its countdown runs out
        // Reads the activity the splash started when its timer ended; callers open that intent to
        // continue the flow.
        return Screens.nextIntent();
    }

    private VerificationByPhoneChangePassActivity verification(AppEnums.VerifyMode mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationByPhoneChangePassActivity.class);
        // The key and the enum value must match what the splash puts in; the start-up test checks
        // that it sends the same key with NewUser.
        intent.putExtra("VERIFY_MODE", mode);
        return Robolectric.buildActivity(VerificationByPhoneChangePassActivity.class, intent).setup().get();
    }

    /** Mobile number, then the SMS code the stand-in recorded; ends on the screen after the code. */
    private void verifyByPhone(VerificationByPhoneChangePassActivity host, String mobile) {
        // Fragments are swapped in after the activity starts, so the test waits before typing;
        // otherwise the field would not exist yet.
        Screens.waitFor(host, VerificationInputNumberFragment.class);
        Screens.type(host, R.id.edt_mobile_number, mobile);
        Screens.click(host, R.id.btn_continue);
        Screens.waitFor(host, VerificationCodeFragment.class);
        // The code comes from what the server recorded for this exact mobile string, so the number
        // typed above and the one looked up must be identical.
        Screens.type(host, R.id.edt_verify_code, Screens.smsCode(mobile));
        Screens.click(host, R.id.btn_Submit_code);
    }

    /**
     * Returns "" instead of null when the layout shows no error, so callers can use isEmpty(),
     * contains() and assertEquals on the result directly.
     */
    private static String error(Activity activity, int layout) {
        CharSequence e = ((TextInputLayout) activity.findViewById(layout)).getError();
        return e == null ? "" : e.toString();
    }

    private RegisterLoginActivity loginScreen() {
        return Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
    }

    /**
     * Only fills the form and submits; each caller reads the outcome itself, either the next
     * started intent or the password layout's error.
     */
    private void typeLogin(RegisterLoginActivity login, String user, String password) {
        Screens.type(login, R.id.edt_user_name, user);
        Screens.type(login, R.id.edt_password, password);
        Screens.click(login, R.id.btn_login);
    }

    // ---- start, address look-up and version check, three routes -----------------------

    @Test
    public void startLooksUpTheServerAndRoutesByRegistrationAndVersion() throws Exception {
        // Three splash runs: a fresh install goes to verification and fills the addresses; once
        // registered it goes to log-in; and when nothing answers it still goes to log-in but the
        // splash stays open.
        settings.setAddressLookupHost(url);
        StaticManagerCloud.baseUrl = null;
        StaticManagerCloud.dynamicApiAddress = null;
        StartUpSplashActivity splash = Robolectric.buildActivity(StartUpSplashActivity.class).setup().get();
        Screens.layout(splash, "splash");
        // Clicking the timer frame ends the countdown at once instead of waiting it out.
        Screens.click(splash, R.id.splash_timer_frame);
        Intent next = Screens.nextIntent();
        assertEquals("a fresh install registers first", VerificationByPhoneChangePassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppEnums.VerifyMode.NewUser, next.getSerializableExtra("VERIFY_MODE"));
        assertEquals(url, StaticManagerCloud.baseUrl);
        assertEquals(url, StaticManagerCloud.dynamicApiAddress);
        assertTrue(splash.isFinishing());

        // Only the registration flag changes; the addresses looked up in the first run are still
        // set.
        settings.setRegistered(true);
        splash = Robolectric.buildActivity(StartUpSplashActivity.class).setup().get();
        Screens.click(splash, R.id.splash_timer_frame);
        assertEquals(RegisterLoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // the version check fails (nothing answers): the log-in opens, the splash stays
        settings.setAddressLookupHost("http://127.0.0.1:1");
        // Both the look-up host and the known API address point to port 1 on loopback, so the
        // version call cannot succeed either way.
        StaticManagerCloud.dynamicApiAddress = "http://127.0.0.1:1/";
        splash = Robolectric.buildActivity(StartUpSplashActivity.class).setup().get();
        Screens.click(splash, R.id.splash_timer_frame);
        assertEquals(RegisterLoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    // ---- the upgrade screen, forced and postponed ---------------------------------------

    @Test
    public void upgradeIsForcedOrPostponed() throws Exception {
        cloud();
        // Uses the version model the server stores, so the download URL and feature list asserted
        // below are those the server really returns.
        MobileVersionModel stored = new ApiServiceFactory().systemApi().getMobileVersion(text("4")).execute().body();
        assertNotNull(stored);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeAppActivity.class).putExtra("summery", stored);
        UpgradeAppActivity later = Robolectric.buildActivity(UpgradeAppActivity.class, intent).setup().get();
        // The summary is each feature followed by a newline: one feature "x" gives "x\n", and
        // ["a","b"] gives "a\nb\n" in the forced case below.
        assertEquals(stored.getFeature().get(0) + "\n", Screens.text(later, R.id.upgrade_app_summery_txt));
        // When the update is not forced, the close button offers to download later.
        assertEquals(later.getString(R.string.download_later), Screens.text(later, R.id.upgrade_app_close_btn));
        Screens.click(later, R.id.upgrade_app_Update_txt);
        Intent browser = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(stored.getDownloadUrl(), browser.getDataString());
        // Closing on an unregistered device continues to phone verification.
        Screens.click(later, R.id.upgrade_app_close_btn);
        assertEquals("unregistered: verification", VerificationByPhoneChangePassActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // The forced model is built from JSON, so its keys must match the Gson field names of
        // MobileVersionModel: Version, DownloadUrl, Feature and IsForced.
        MobileVersionModel forced = new Gson().fromJson("{\"Version\":\"9.0\",\"DownloadUrl\":\"" + stored.getDownloadUrl()
                + "\",\"Feature\":[\"a\",\"b\"],\"IsForced\":true}", MobileVersionModel.class);
        intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeAppActivity.class).putExtra("summery", forced);
        UpgradeAppActivity must = Robolectric.buildActivity(UpgradeAppActivity.class, intent).setup().get();
        Screens.layout(must, "upgrade-forced");
        assertEquals("a\nb\n", Screens.text(must, R.id.upgrade_app_summery_txt));
        assertEquals("a forced update only lets the user leave", must.getString(R.string.exit_app), Screens.text(must, R.id.upgrade_app_close_btn));
    }

    /**
     * Wraps a string in the request body type that getMobileVersion takes.
     */
    private static models.TextHolder text(String t) {
        models.TextHolder h = new models.TextHolder();
        h.setText(t);
        return h;
    }

    // ---- register the device by mobile and SMS code -------------------------------------

    @Test
    public void registerTheDeviceByMobileAndSmsCode() throws Exception {
        // launch() clears everything, so on an unregistered device the splash routes to
        // verification in NewUser mode.
        VerificationByPhoneChangePassActivity host = Screens.open(launch(), VerificationByPhoneChangePassActivity.class);
        Screens.waitFor(host, VerificationInputNumberFragment.class);
        Screens.layout(host, "input-number");
        assertEquals(host.getString(R.string.for_register_enter_mobile), Screens.text(host, R.id.txt_header_message));

        // A four-digit number must be refused before any request is sent.
        Screens.type(host, R.id.edt_mobile_number, "0912");
        Screens.click(host, R.id.btn_continue);
        assertTrue("a short number is refused", Screens.shown(host, R.id.txt_error_number));

        Screens.type(host, R.id.edt_mobile_number, "۰۹۱۲۰۰۰۰۰۰۱"); // ADMIN_MOBILE in the Persian digits of the forced Farsi
        Screens.click(host, R.id.btn_continue);
        Screens.waitFor(host, VerificationCodeFragment.class);
        String code = Screens.smsCode(ADMIN_MOBILE);
        Screens.layout(host, "verification-code");
        // Chooses a code that cannot be the real one: "11111" if the real code is "00000",
        // otherwise "00000".
        Screens.type(host, R.id.edt_verify_code, code.equals("00000") ? "11111" : "00000");
        Screens.click(host, R.id.btn_Submit_code);
        assertTrue("a wrong code is refused", Screens.shown(host, R.id.txt_verify_code_error));

        Screens.type(host, R.id.edt_verify_code, code);
        Screens.click(host, R.id.btn_Submit_code);
        // A correct code registers the device, stores the lock serial and phone number from this
        // registration, opens log-in and finishes the host.
        Intent next = Screens.nextIntent();
        assertEquals(RegisterLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isRegistered());
        assertEquals("10203040", settings.getLockSerial());
        assertEquals(ADMIN_MOBILE, settings.getPhoneNumber());
        assertTrue(host.isFinishing());
    }

    // ---- local mode and the server address -------------------------------------------

    @Test
    public void localModeTakesACheckedServerAddress() throws Exception {
        cloud();
        // Local mode is offered from the number screen in NewUser mode.
        VerificationByPhoneChangePassActivity host = verification(AppEnums.VerifyMode.NewUser);
        Screens.waitFor(host, VerificationInputNumberFragment.class);
        Screens.click(host, R.id.btn_local_mode);
        Intent asked = Screens.nextIntent();
        // The default given here is true, so the check fails if the extra is missing as well as
        // when it is true.
        assertFalse(asked.getBooleanExtra("IsCloudUser", true));
        RegisterServerAddressUrlActivity address = Screens.open(asked, RegisterServerAddressUrlActivity.class);

        // An address with no scheme is rejected before any request, with the missing-link error.
        Screens.type(address, R.id.enter_server_url_edt, "127.0.0.1");
        Screens.click(address, R.id.enterServerUrl_btnSubmit);
        assertEquals(address.getString(R.string.link_missed), error(address, R.id.enter_server_url_lay));

        Screens.type(address, R.id.enter_server_url_edt, "http://127.0.0.1:1");
        Screens.click(address, R.id.enterServerUrl_btnSubmit);
        // The wait ends once StaticManagerCloud.baseUrl equals url again, as cloud() set it before
        // the check.
        App.waitUntil(() -> url.equals(StaticManagerCloud.baseUrl));
        assertEquals(address.getString(R.string.invalid_link), error(address, R.id.enter_server_url_lay));
        // A failed check leaves the device in cloud mode, and the screen stays open for another
        // try.
        assertTrue("a server that does not answer is not kept", settings.isCloudUser());
        assertFalse(address.isFinishing());

        // The server URL without its last character is accepted, and the app then stores exactly
        // url as the base URL (asserted below).
        Screens.type(address, R.id.enter_server_url_edt, url.substring(0, url.length() - 1));
        Screens.click(address, R.id.enterServerUrl_btnSubmit);
        App.waitUntil(address::isFinishing);
        Screens.layout(address, "server-address");
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        // Robolectric does not pass results between activities by itself, so the address screen's
        // result is handed to the host by hand; only then does the host open log-in.
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(RegisterLoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertFalse(settings.isCloudUser());
        assertEquals(url, settings.getBaseUrl());
        assertTrue(settings.isRegistered());
    }

    // ---- choose the company database ----------------------------------------------------

    @Test
    public void chooseTheCompanyDatabase() throws Exception {
        cloud();
        // Registered, with a mobile number but no lock serial, the log-in screen sends the user to
        // choose a database as soon as it starts.
        settings.setRegistered(true);
        settings.setMobile(ADMIN_MOBILE);
        settings.setLockSerial("");
        loginScreen();
        Intent asked = Screens.nextIntent();
        assertEquals(ADMIN_MOBILE, asked.getStringExtra("PHONE_NUMBER"));
        RegisterChooseDatabaseActivity choose = Screens.open(asked, RegisterChooseDatabaseActivity.class);
        RecyclerView list = choose.findViewById(R.id.recycler_choose_database);
        // The database list loads asynchronously; the test clicks only once it has at least one
        // row.
        App.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // Submitting with no row selected shows a toast and keeps the screen open.
        Screens.click(choose, R.id.btn_txt_submit);
        assertFalse("no database chosen: the screen stays", choose.isFinishing());
        assertEquals(choose.getString(R.string.entering_serial_lock_required), ShadowToast.getTextOfLatestToast());

        Screens.layout(choose, "choose-database");
        // Selecting the first row and submitting stores that database's lock serial, turns on
        // credit, and returns RESULT_OK.
        assertTrue(list.getChildAt(0).performClick());
        Screens.click(choose, R.id.btn_txt_submit);
        assertEquals("10203040", settings.getLockSerial());
        assertTrue(settings.isCreditEnabled());
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
    }

    // ---- log in with a password, ending at the expiry screen -------------------------------

    @Test
    public void passwordLogInEndsAtTheExpiryScreen() throws Exception {
        App.useStandIn();
        settings.setRegistered(true);
        RegisterLoginActivity login = loginScreen();
        typeLogin(login, "admin", "wrong-password");
        // The error is set after the server answers, so the test waits for a non-empty error
        // before checking for the server's text.
        App.waitUntil(() -> !error(login, R.id.lay_password).isEmpty());
        assertTrue(error(login, R.id.lay_password), error(login, R.id.lay_password).contains("Wrong user name or password"));

        typeLogin(login, "admin", "admin1234");
        Intent next = Screens.nextIntent();
        // The successful log-in opened a server session; the finally block ends it even if an
        // assertion fails, so later tests stay under the online-user limit.
        try {
            assertTrue("the licence stays in force", StaticManagerCloud.loginInfoModel.isExpiredDate());
            assertEquals(StaticManagerCloud.loginInfoModel.getSessionId(), settings.getSessionId());
            Screens.layout(Screens.open(next, RegisterExpireDateActivity.class), "expired-after-login");
        } finally {
            Screens.logout(settings.getSessionId());
        }
    }

    // ---- fingerprint log-in ------------------------------------------------------------

    @Test
    public void fingerprintLogInUsesTheSavedCredentials() throws Exception {
        App.useStandIn();
        settings.setRegistered(true);
        settings.setBiometricEnabled(true);
        StringPair saved = new StringPair();
        saved.setFirst("admin");
        saved.setSecond("admin1234");
        settings.setBiometricCredentials(saved);
        // With the shadowed sensor able to authenticate and biometrics enabled with saved
        // credentials, the log-in screen must show the fingerprint button.
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);

        RegisterLoginActivity login = loginScreen();
        assertTrue(Screens.shown(login, R.id.btn_biometric));
        Screens.click(login, R.id.btn_biometric);
        App.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // One failed attempt must only show the failure toast, with no activity started.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        // The condition is already true, so the call only gives waitUntil's own processing a turn
        // before the toast is read.
        App.waitUntil(() -> true);
        assertEquals(login.getString(R.string.biometric_authentication_failed), ShadowToast.getTextOfLatestToast());
        assertNull("a finger not recognised logs nobody in", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // On success the app logs in with the saved "admin" credentials, which the user model then
        // reflects.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Intent next = Screens.nextIntent();
        try {
            assertEquals(RegisterExpireDateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("admin", StaticManagerCloud.userModel.getUser());
        } finally {
            Screens.logout(settings.getSessionId());
        }
    }

    // ---- the online-user limit ----------------------------------------------------------

    @Test
    public void adminEndsAnOnlineSessionAndLogsIn() throws Exception {
        String name = unique("ol");
        // A separate non-admin user fills the limit, so the admin can still log in and see that
        // user's sessions.
        Screens.newUser(name, mobile(), "pass1234", false);
        App.useStandIn();
        settings.setRegistered(true);
        settings.setLockSerial("10203040");
        List<String> mine = new ArrayList<>();
        String adminSession = null;
        try {
            // Logs the user in until the server refuses; every accepted session id is kept so the
            // finally block can end it.
            while (true) {
                Response<LoginInfoModel> r = Screens.login(name, "pass1234");
                if (!r.isSuccessful()) {
                    assertTrue(r.errorBody().string().contains("OnlineUserOverLimit:0"));
                    break;
                }
                mine.add(r.body().getSessionId());
                // Stops the loop after 20 sessions so a server without a limit fails the test
                // instead of looping forever.
                assertTrue("the limit never came", mine.size() < 20);
            }
            RegisterLoginActivity login = loginScreen();
            // The admin's log-in over the full limit opens the online-user list and finishes the
            // log-in screen.
            typeLogin(login, "admin", "admin1234");
            OnlineUserListActivity online = Screens.open(Screens.nextIntent(), OnlineUserListActivity.class);
            assertTrue(login.isFinishing());
            Screens.layout(online, "online-users");
            RecyclerView list = online.findViewById(R.id.activity_online_user_main_recycler);
            // The count is taken before the exit click, so the wait below can detect exactly one
            // row removed.
            int before = list.getAdapter().getItemCount();
            View row = null;
            // Only rows laid out as children are searched, so the user's row must be among the
            // visible ones.
            for (int i = 0; i < list.getChildCount(); i++)
                if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.online_user_name_txt)).getText().toString()))
                    row = list.getChildAt(i);
            assertNotNull("my user's session is listed", row);
            assertTrue(row.findViewById(R.id.online_user_exit_btn).performClick());
            App.waitUntil(() -> list.getAdapter().getItemCount() == before - 1);
            // If other rows remain, the admin must press the log-in button; when the only row is
            // removed, the test expects the next screen without a click.
            if (before > 1) {
                assertTrue(Screens.shown(online, R.id.activity_online_user_login_btn));
                Screens.click(online, R.id.activity_online_user_login_btn);
            }
            Intent next = Screens.nextIntent();
            adminSession = StaticManagerCloud.loginInfoModel.getSessionId();
            assertEquals(RegisterExpireDateActivity.class.getName(), next.getComponent().getClassName());
            int alive = 0;
            // Probes each kept session by calling the menu with a Token header of the session id
            // followed by ":"; a successful answer counts that session as still alive.
            for (String s : mine)
                if (new ApiServiceFactory().generalApiWithHeaders(java.util.Collections.singletonList(
                        new android.util.Pair<>("Token", s + ":"))).createBpmsMenu().execute().isSuccessful())
                    alive++;
            // Exactly one of the user's sessions must have ended, namely the one whose exit button
            // was clicked.
            assertEquals("exactly the chosen session ended", mine.size() - 1, alive);
        } finally {
            for (String s : mine)
                Screens.logout(s);
            Screens.logout(adminSession);
        }
    }

    // ---- reset a forgotten password by SMS ----------------------------------------------

    @Test
    public void resetAForgottenPasswordBySms() throws Exception {
        // A new user with a known mobile, so the reset can be verified by SMS to that number.
        String name = unique("fp"), mobile = mobile();
        Screens.newUser(name, mobile, "old12345", false);
        settings.setRegistered(true);
        // The device is registered, so the splash opens log-in, and from there the
        // forgotten-password button opens verification.
        RegisterLoginActivity login = Screens.open(launch(), RegisterLoginActivity.class);
        Screens.click(login, R.id.btn_forget_password);
        Intent asked = Screens.nextIntent();
        assertEquals(AppEnums.VerifyMode.ForgetPassword, asked.getSerializableExtra("VERIFY_MODE"));
        VerificationByPhoneChangePassActivity host = Screens.open(asked, VerificationByPhoneChangePassActivity.class);
        verifyByPhone(host, mobile);
        Screens.waitFor(host, VerificationEnterPasswordFragment.class);
        // In ForgetPassword mode the forced-change notice is hidden; the forced-change test
        // expects it shown.
        assertFalse(Screens.shown(host, R.id.txt_force_change_password));

        Screens.type(host, R.id.txt_password, "new12345");
        // A repeat that differs by one character must be refused on the device with the
        // must-be-equal error.
        Screens.type(host, R.id.txt_password_repeat, "new12346");
        Screens.click(host, R.id.btn_submit);
        assertEquals(host.getString(R.string.password_and_repeat_must_equal), Screens.text(host, R.id.txt_password_error));

        Screens.type(host, R.id.txt_password_repeat, "new12345");
        Screens.layout(host, "enter-password");
        Screens.click(host, R.id.btn_submit);
        App.waitUntil(host::isFinishing);
        assertEquals(host.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        // After the reset the old password must fail and the new one must succeed.
        assertFalse(Screens.login(name, "old12345").isSuccessful());
        Response<LoginInfoModel> r = Screens.login(name, "new12345");
        assertTrue(r.isSuccessful());
        Screens.logout(r.body().getSessionId());
    }

    // ---- change the password by SMS (Settings -> Security) ------------------------------

    @Test
    public void changeThePasswordBySms() throws Exception {
        String name = unique("cp"), mobile = mobile();
        Screens.newUser(name, mobile, "old12345", false);
        settings.setRegistered(true);
        settings.setLockSerial("10203040");
        // A successful log-in lands on the expiry screen, and the session it saved is ended only
        // after the change.
        typeLogin(Screens.open(launch(), RegisterLoginActivity.class), name, "old12345");
        assertEquals(RegisterExpireDateActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        String session = settings.getSessionId();
        // behind the licence check: Settings -> Security -> change the password
        SettingSecurityActivity security = Robolectric.buildActivity(SettingSecurityActivity.class).setup().get();
        Screens.layout(security, null);
        // The first row of the security list must carry the change-password text; clicking it
        // opens SMS verification.
        View row = ((RecyclerView) security.findViewById(R.id.recycler_security)).getChildAt(0);
        assertNotNull(App.withText(row, "تغییر رمز"));
        assertTrue(row.performClick());
        VerificationByPhoneChangePassActivity host = Screens.open(Screens.nextIntent(), VerificationByPhoneChangePassActivity.class);
        verifyByPhone(host, mobile);
        Screens.waitFor(host, VerificationEnterPasswordFragment.class);
        // The last SMS the server recorded must have used the change-password pattern, which tells
        // this flow apart from a reset.
        assertEquals("ChangePassword", stubs.StubServer.sentSms().get(stubs.StubServer.sentSms().size() - 1).pattern);
        // An empty password is refused on the device before any request.
        Screens.type(host, R.id.txt_password, "");
        Screens.click(host, R.id.btn_submit);
        assertEquals(host.getString(R.string.you_should_enter_password), Screens.text(host, R.id.txt_password_error));
        Screens.type(host, R.id.txt_password, "chg12345");
        Screens.type(host, R.id.txt_password_repeat, "chg12345");
        Screens.click(host, R.id.btn_submit);
        App.waitUntil(host::isFinishing);
        Screens.logout(session);
        // The old session is ended first, then the changed password must log in.
        Response<LoginInfoModel> r = Screens.login(name, "chg12345");
        assertTrue(r.isSuccessful());
        Screens.logout(r.body().getSessionId());
    }

    // ---- the forced password change at log-in ------------------------------------------

    @Test
    public void forcedPasswordChangeHandsTheNewPasswordBackToTheLogIn() throws Exception {
        String name = unique("fc"), mobile = mobile();
        // The last argument creates the user with a forced password change, so the first log-in
        // goes to verification instead of the expiry screen.
        Screens.newUser(name, mobile, "first123", true);
        settings.setRegistered(true);
        settings.setLockSerial("10203040");
        RegisterLoginActivity login = Screens.open(launch(), RegisterLoginActivity.class);
        typeLogin(login, name, "first123");
        Intent asked = Screens.nextIntent();
        assertEquals(AppEnums.VerifyMode.ForceChangePassword, asked.getSerializableExtra("VERIFY_MODE"));
        // The current password travels with the request, so the app can compare it with the new
        // one.
        assertEquals("first123", asked.getStringExtra("CurrentPassword"));
        VerificationByPhoneChangePassActivity host = Screens.open(asked, VerificationByPhoneChangePassActivity.class);
        verifyByPhone(host, mobile);
        Screens.waitFor(host, VerificationEnterPasswordFragment.class);
        assertTrue(Screens.shown(host, R.id.txt_force_change_password));

        Screens.type(host, R.id.txt_password, "first123");
        Screens.type(host, R.id.txt_password_repeat, "first123");
        Screens.click(host, R.id.btn_submit);
        // The refusal of the same password is shown after the request returns, so the test waits
        // for the error to appear.
        App.waitUntil(() -> Screens.shown(host, R.id.txt_password_error));
        assertTrue("the same password again is refused", Screens.text(host, R.id.txt_password_error).contains("differ"));

        Screens.type(host, R.id.txt_password, "second12");
        Screens.type(host, R.id.txt_password_repeat, "second12");
        Screens.click(host, R.id.btn_submit);
        App.waitUntil(host::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // The result carries the new password back; the log-in screen, given it, logs in again on
        // its own.
        Intent result = shadowOf(host).getResultIntent();
        assertEquals("second12", result.getStringExtra("newPassword"));
        // The result is delivered by hand, as Robolectric does not route it; the log-in screen
        // then logs in and opens the expiry screen.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, result);
        Intent next = Screens.nextIntent();
        try {
            assertEquals(RegisterExpireDateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(name, StaticManagerCloud.loginInfoModel.getUserName());
        } finally {
            Screens.logout(settings.getSessionId());
        }
    }

    // ---- the expiry screen ----------------------------------------------------------------

    @Test
    public void expiryScreenShowsTheLicenceAndOpensItsExtension() throws Exception {
        // App.loginBehindCheck supplies the login info whose expiry date and expired flag the
        // screen must show.
        LoginInfoModel info = App.loginBehindCheck();
        settings.setLockSerial("10203040");
        RegisterExpireDateActivity expiry = Robolectric.buildActivity(RegisterExpireDateActivity.class).setup().get();
        Screens.layout(expiry, "expire-date");
        assertTrue(info.isExpiredDate());
        assertEquals(info.getExpireDateLocal(), Screens.text(expiry, R.id.activity_register_expire_date_credit_date_txt));
        assertEquals(expiry.getString(R.string.credit_expired), Screens.text(expiry, R.id.activity_register_expire_date_expire_dec_txt));
        assertEquals("10203040", Screens.text(expiry, R.id.activity_register_expire_date_lock_serial_txt));
        // The extension button opens a browser intent whose URL ends with the device's lock serial
        // as the lockSerial parameter.
        Screens.click(expiry, R.id.activity_register_expire_date_btn);
        Intent web = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().endsWith("lockSerial=10203040"));
    }
}
