package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Screen sizes, the app's version code and installed-package checks.
 */
public class DisplayHelper {
    static DisplayHelper instance;

    public static DisplayHelper getInstance() {
        if (instance == null)
            instance = new DisplayHelper();
        return instance;
    }

    /**
     * True when a package with this name is installed on the device.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private DisplayMetrics getMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    public int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * Width of the window of the given activity, in pixels.
     */
    public int getWidth(Activity activity) {
        return getMetrics(activity).widthPixels;
    }

    /**
     * versionCode of this app, or 0 when the package info cannot be read.
     */
    public int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
