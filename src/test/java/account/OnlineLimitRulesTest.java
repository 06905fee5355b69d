/*
 * Robolectric tests of what RegisterLoginActivity does when a user who is not an admin meets the
 * server's online-user limit, plus the help service's address fall-back. When other users'
 * sessions fill the limit, the log-in shows an error and stays open. When the user's own earlier
 * session from this device is among them, the log-in ends that session and gets a new one. fill()
 * reaches the limit through direct log-ins; every session it opens is kept and ended in a finally
 * block.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.general.LoginInfoModel;
import retrofit2.Response;
import settings.SettingsStore;
import support.App;
import view.register.RegisterExpireDateActivity;
import view.register.RegisterLoginActivity;

/**
 * The branches of the online-user limit for a user who is not an admin (RegisterLoginActivity's
 * handleOnlineUserLimit), and the address fall-back of the help service.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineLimitRulesTest {

    /**
     * This counter is separate from the other test class's; the "0936" prefix in mobile() keeps
     * these numbers apart from that class's "0935" ones.
     */
    private static int serial;
    private SettingsStore settings;

    @Before
    public void setUp() {
        App.server();
        // Each test starts registered with a lock serial set and no login info, so a successful
        // log-in goes straight to the expiry screen.
        settings = App.useStandIn();
        settings.setRegistered(true);
        settings.setLockSerial("10203040");
        StaticManagerCloud.loginInfoModel = new LoginInfoModel();
        Screens.internet();
    }

    private static String unique(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000) + (serial++);
    }

    private static String mobile() {
        return String.format("0936%07d", (System.nanoTime() / 1000 + serial++) % 10000000);
    }

    /** Logs the user in through the app's service until the stand-in refuses for the limit. */
    private static void fill(String name, List<String> sessions) throws Exception {
        // Stops at the first refusal, which must mention OnlineUserOverLimit; the 20-session cap
        // fails the test if the limit never comes.
        while (true) {
            Response<LoginInfoModel> r = Screens.login(name, "pass1234");
            if (!r.isSuccessful()) {
                assertTrue(r.errorBody().string().contains("OnlineUserOverLimit"));
                return;
            }
            sessions.add(r.body().getSessionId());
            assertTrue("the limit never came", sessions.size() < 20);
        }
    }

    private RegisterLoginActivity logIn(String name) {
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        Screens.type(login, R.id.edt_user_name, name);
        Screens.type(login, R.id.edt_password, "pass1234");
        Screens.click(login, R.id.btn_login);
        return login;
    }

    /**
     * Returns "" when the password layout shows no error, so callers can use isEmpty() and
     * contains().
     */
    private static String error(RegisterLoginActivity login) {
        CharSequence e = ((TextInputLayout) login.findViewById(R.id.lay_password)).getError();
        return e == null ? "" : e.toString();
    }

    @Test
    public void aUserOverTheLimitIsToldOrEndsItsOwnOldSessionOnThisDevice() throws Exception {
        String other = unique("lo"), me = unique("lm");
        Screens.newUser(other, mobile(), "pass1234", false);
        Screens.newUser(me, mobile(), "pass1234", false);
        List<String> sessions = new ArrayList<>();
        try {
            // the limit is full of another user's sessions: this user may only call the admin
            fill(other, sessions);
            RegisterLoginActivity refused = logIn(me);
            App.waitUntil(() -> !error(refused).isEmpty());
            // The error must contain this fixed text, and the screen must stay open.
            assertTrue(error(refused), error(refused).contains("تعداد کاربر آنلاین"));
            assertFalse(refused.isFinishing());
            // Ends the other user's sessions so the second case starts below the limit.
            for (String s : sessions)
                Screens.logout(s);
            sessions.clear();

            // this device holds an old session of the user: the app ends it and logs in again
            logIn(me);
            assertEquals(RegisterExpireDateActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
            // The session saved on this device by the first log-in is the old one that the app is
            // expected to end.
            String old = settings.getSessionId();
            sessions.add(old);
            fill(me, sessions);
            logIn(me);
            assertEquals(RegisterExpireDateActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
            String renewed = settings.getSessionId();
            sessions.add(renewed);
            // The new log-in must give a different session id, and the old one must then fail the
            // menu probe.
            assertFalse(renewed.equals(old));
            assertFalse("the old session of this device ended", new ApiServiceFactory().generalApiWithHeaders(
                    java.util.Collections.singletonList(new android.util.Pair<>("Token", old + ":"))).createBpmsMenu().execute().isSuccessful());
        } finally {
            for (String s : sessions)
                Screens.logout(s);
        }
    }

    @Test
    public void helpServiceFallsBackWhenNoApiAddressWasLookedUp() {
        // The test has no assertion; it passes as long as neither call throws, first with no
        // address looked up and then with the server's address.
        StaticManagerCloud.dynamicApiAddress = null;
        // "nullSeyaghApi/" has no scheme, and Retrofit refuses it
        new ApiServiceFactory().seyaghApi();
        StaticManagerCloud.dynamicApiAddress = App.server().url();
        new ApiServiceFactory().seyaghApi();
    }
}
