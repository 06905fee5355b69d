package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.UserModel;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import retrofit2.Response;
import settings.SettingsStore;
import stubs.StubServer;

/** What the tests share: the server's stand-in, the app's settings pointing at it, and waiting. */
public final class App {
    private static StubServer server;
    private static LoginInfoModel login;
    private static List<MenuModel> menus;

    private App() {
    }

    /** The stand-in, started once per run on a free port of 127.0.0.1. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = new StubServer(0);
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Points the app at the stand-in through its settings, as a user who types the server address. */
    public static SettingsStore useStandIn() {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        settings.setServerUrl(server().url());
        StaticManagerCloud.baseUrl = settings.getBaseUrl();
        StaticManagerCloud.dynamicApiAddress = server().url();
        return settings;
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts, and starts it as Android would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue("started " + started[0].getComponent(),
                expected.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /**
     * For every area: logs in as admin/admin1234 as RegisterLoginActivity does (through the app's
     * GeneralApi against the stand-in) and keeps what a log-in leaves: the LoginInfoModel and the
     * UserModel in StaticManagerCloud, the user code and session in SettingsStore, the permissions
     * of CreateBpmsMenu in StaticManagerCloud.userPermissions. The licence stays in force: the
     * LoginInfoModel comes back with isExpiredDate() true, and nothing here passes that check; the
     * test then starts the screen behind it itself. One session is kept per test JVM (the stand-in
     * caps online users) and made again only when the stand-in no longer knows it.
     */
    public static synchronized LoginInfoModel loginBehindCheck() {
        SettingsStore settings = useStandIn();
        UserModel user = new UserModel();
        user.setUser("admin");
        user.setPassword("admin1234");
        try {
            if (login != null) {
                StaticManagerCloud.loginInfoModel = login;
                Response<List<MenuModel>> r = new ApiServiceFactory().generalApi().createBpmsMenu().execute();
                if (r.isSuccessful() && r.body() != null)
                    menus = r.body();
                else
                    login = null;
            }
            if (login == null) {
                StaticManagerCloud.loginInfoModel = new LoginInfoModel();
                Response<LoginInfoModel> r = new ApiServiceFactory().generalApi().loginUser(user).execute();
                assertTrue("log-in: " + (r.errorBody() == null ? "" : r.errorBody().string()), r.isSuccessful() && r.body() != null);
                login = r.body();
                StaticManagerCloud.loginInfoModel = login;
                menus = new ApiServiceFactory().generalApi().createBpmsMenu().execute().body();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StaticManagerCloud.userModel = user;
        StaticManagerCloud.loginInfoModel = login;
        settings.setUserCode(login.getUserCode());
        settings.setSessionId(login.getSessionId());
        StaticManagerCloud.userPermissions = menus;
        return login;
    }

    /**
     * Lays the root out at a phone's size after the main looper idles (so lists bind their rows);
     * given a name, also saves what it shows as target/screens/NAME.png.
     */
    public static void layout(View root, String name) {
        layout(root, name, 1080, 2160);
    }

    /** The same at the size given (a tablet's screen). */
    public static void layout(View root, String name, int width, int height) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        if (name == null)
            return;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first shown view under root showing exactly the text, else null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown())
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** The first view under root (itself included) of the type, else null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** After the finished screen: hands its result to the screen that started it, as Android would. */
    public static void returnResult(Activity finished, Activity caller, Intent started) {
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitUntil(() -> true);
    }

    /** A screen that the parent started (for a result or not), and the intent that started it. */
    public static final class Child<T extends Activity> {
        public final T activity;
        public final Intent intent;
        public final Activity parent;

        public Child(Activity parent, Intent intent, T activity) {
            this.parent = parent;
            this.intent = intent;
            this.activity = activity;
        }

        /** After the child finished: hands its result to the parent, as Android would. */
        public void deliver() {
            returnResult(activity, parent, intent);
        }
    }
}
