package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import constants.StaticManagerCloud;
import settings.SettingsStore;
import stubs.StubServer;

/** What the tests share: the server's stand-in, the app's settings pointing at it, and waiting. */
public final class App {
    private static StubServer server;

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
}
