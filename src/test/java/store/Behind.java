package store;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.IOException;

import support.App;

/**
 * Behind the log-in check as a log-in leaves it, the app's replies on the main thread as on a
 * device, and a look at a screen.
 */
final class Behind {
    private Behind() {
    }

    /** Logged in as admin through the app's own service (support.App), the licence left in force. */
    static void check() {
        // Picasso's own provider, which its library manifest registers and Android starts with the app
        org.robolectric.Robolectric.buildContentProvider(com.squareup.picasso.PicassoProvider.class).create();
        assertTrue("the licence stays in force", App.loginBehindCheck().isExpiredDate());
    }


    /** Lays the window out at a phone's size; saves it as target/screens/store-NAME.png when a name is given. */
    static void layout(View root, String name) throws IOException {
        App.layout(root, name == null ? null : "store-" + name);
    }

    static void layout(Activity activity, String name) throws IOException {
        layout(activity.getWindow().getDecorView(), name);
    }
}
