package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import constants.StaticManagerCloud;

/**
 * Application-wide helpers: keyboard, version, menu titles, navigation, locking and network state.
 */
public class AppHelper {

    /** The screen opened by {@link #openMainScreen(Activity)}. */
    private static final String MAIN_SCREEN = "view.general.MainCloudActivity";

    private static AppHelper instance;

    public static AppHelper getInstance() {
        if (instance == null)
            instance = new AppHelper();
        return instance;
    }

    /**
     * Hides the soft keyboard from whichever view of the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The installed version code of this app, or 0 when it cannot be read.
     */
    public static Integer getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                return (int) info.getLongVersionCode();
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppHelper", "getVersionCode: " + e.getMessage());
            return 0;
        }
    }

    /**
     * A menu item title drawn in the app font (StaticManagerCloud.selectedFont from assets), since
     * menus are not reached by the font set on inflated views. If the font cannot be loaded the
     * plain text is returned.
     */
    public static CharSequence toMenuTitle(Context context, String title) {
        if (title == null)
            return "";
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), StaticManagerCloud.selectedFont);
        } catch (RuntimeException e) {
            return title;
        }
        SpannableString spannable = new SpannableString(title);
        spannable.setSpan(new TypefaceSpanCompat(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Opens the main screen as the only screen of a new task and closes the given activity.
     */
    public static void openMainScreen(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, MAIN_SCREEN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Closes every task of the app, so the next launch starts from the entry screen and its lock
     * again instead of resuming where the user was.
     */
    public static void lockApp(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return;
        for (ActivityManager.AppTask task : manager.getAppTasks())
            task.finishAndRemoveTask();
    }

    /**
     * True when the active network can reach the internet.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null)
            return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            if (network == null)
                return false;
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Applies a Typeface on every API level (TypefaceSpan(Typeface) needs API 28). */
    private static final class TypefaceSpanCompat extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpanCompat(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
