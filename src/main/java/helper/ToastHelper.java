package helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short messages shown as toasts. A titled message puts the title on the first line and the
 * message below it.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message))
            return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty title shows only the message; an empty message shows only the title.
     */
    public static void show(Context context, String title, String message) {
        if (TextUtils.isEmpty(title)) {
            show(context, message);
        } else if (TextUtils.isEmpty(message)) {
            show(context, title);
        } else if (context != null) {
            Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Thin alias of {@link #show(Context, String)}, kept for its many callers.
     */
    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    /**
     * Thin alias of {@link #show(Context, String, String)}, kept for its many callers.
     */
    public static void showMessage(Context context, String title, String message) {
        show(context, title, message);
    }
}
