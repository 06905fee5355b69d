package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.service.ApiServiceFactory;
import models.UserModel;
import models.accounting.LUsersModel;
import models.general.LoginInfoModel;
import models.general.ResultModel;
import retrofit2.Response;
import stubs.StubServer;
import support.App;

/** What the account tests share: screens, typing and clicking, users of their own, sessions. */
final class Screens {
    private Screens() {
    }

    /** Lays the window out at a phone's size; saves it as target/screens/account-NAME.png when a name is given. */
    static void layout(Activity activity, String name) throws Exception {
        App.layout(activity.getWindow().getDecorView(), name == null ? null : "account-" + name);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue("not clickable: " + id, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** The screen that the navigation graph of the verification host shows now. */
    static Fragment current(FragmentActivity host) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(com.gheyas.cloud.R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static <T extends Fragment> T waitFor(FragmentActivity host, Class<T> screen) {
        try {
            App.waitUntil(() -> screen.isInstance(current(host)));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + screen.getSimpleName() + " on " + current(host)
                    + ", last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
        return screen.cast(current(host));
    }

    /** On a device Picasso gets its context from its provider in the merged manifest, which this build lacks. */
    static void picasso() {
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier test of this JVM set it
        }
    }

    /** The phone is online: BaseActivity.checkInternet asks the ConnectivityManager. */
    static void internet() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The next activity the app starts, whatever it is (null when none within the wait). */
    static Intent nextIntent() {
        Intent[] started = new Intent[1];
        App.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next activity, checks its class and starts it as Android would. */
    static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The code the stand-in's SMS sender last recorded for the mobile. */
    static String smsCode(String mobile) {
        String code = StubServer.lastSmsCode(mobile);
        assertNotNull("no SMS to " + mobile, code);
        return code;
    }

    /**
     * A user of the test's own, made by the admin through the app's SaveUser: active, with its own
     * mobile, no admin rights and the seller role (so it has menus).
     */
    static LUsersModel newUser(String name, String mobile, String password, boolean forceChange) throws Exception {
        App.loginBehindCheck();
        LUsersModel user = new LUsersModel();
        user.setUserName(name);
        user.setNameTarafH(name);
        user.setUserMobile(mobile);
        user.setPassWord(password);
        user.setActiveUser(true);
        user.setFourceChangePass(forceChange);
        user.setUserRoles("1");
        Response<ResultModel> r = new ApiServiceFactory().generalApi().saveUser(user).execute();
        assertTrue("SaveUser: " + (r.errorBody() == null ? "" : r.errorBody().string()), r.isSuccessful());
        return user;
    }

    /** Logs a user in through the app's GeneralApi; the reply (null when refused). */
    static Response<LoginInfoModel> login(String name, String password) throws Exception {
        UserModel user = new UserModel();
        user.setUser(name);
        user.setPassword(password);
        return new ApiServiceFactory().generalApiWithHeaders(null).loginUser(user).execute();
    }

    /** Ends a session the test made, with its own token, as RegisterLoginActivity's logout does. */
    static void logout(String sessionId) throws Exception {
        if (sessionId == null || sessionId.isEmpty())
            return;
        new ApiServiceFactory().generalApiWithHeaders(Collections.singletonList(new Pair<>("Token", sessionId + ":")))
                .logout().execute();
    }
}
