package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import settings.SettingsStore;
import stubs.AndroidKeyStore;
import support.App;

/**
 * Starts the app as a phone would: the manifest's Application and launcher, with the address
 * look-ups set to the server's stand-in (-Dstub.url, or one started here). Each screen that opens
 * is printed by class and saved as target/screens/N-Name.png; the run ends when no screen has
 * opened for ten seconds. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AndroidKeyStore.install();
        String url = System.getProperty("stub.url", "");
        if (url.isEmpty())
            url = App.server().url();
        Application app = RuntimeEnvironment.getApplication();
        new SettingsStore(app).setAddressLookupHost(url);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int count = 0;
        long end = 0;
        while (intent != null || System.currentTimeMillis() < end) {
            if (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                count++;
                System.out.println("screen " + count + ": " + screen.getName());
                App.layout(activity.getWindow().getDecorView(), count + "-" + screen.getSimpleName());
                end = System.currentTimeMillis() + 10000;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }
}
