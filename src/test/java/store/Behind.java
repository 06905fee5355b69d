package store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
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
        shadowOf(Looper.getMainLooper()).idle();
        int width = 1080, height = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        if (name == null)
            return;
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "store-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void layout(Activity activity, String name) throws IOException {
        layout(activity.getWindow().getDecorView(), name);
    }
}
