package definition;

import java.io.IOException;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import settings.SettingsStore;
import support.App;
import utils.AppConstants;

/**
 * Behind the log-in check: App.loginBehindCheck() (admin, the licence still expired) plus the
 * edition that RegisterLoginActivity asks for, with Retrofit replying on the main thread as on a
 * device.
 */
final class Behind {
    private Behind() {
    }

    static SettingsStore check() {
        repliesOnMainThread();
        picasso();
        App.loginBehindCheck();
        try {
            StaticManagerCloud.isLightVersion = Boolean.TRUE.equals(
                    new ApiServiceFactory().generalApi().checkSystemAccess(AppConstants.LIGHT_VERSION).execute().body());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return App.useStandIn();
    }

    /** On a device Picasso gets its context from its provider in the merged manifest, which this build lacks. */
    private static void picasso() {
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier test of this JVM set it
        }
    }

    /**
     * On a device Retrofit hands replies to the main thread (its Android platform); on the JVM it
     * picks its plain-Java platform and calls back on OkHttp's threads. Makes it take the Android one.
     */
    static synchronized void repliesOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            Class<?> platform = Class.forName("retrofit2.Platform");
            java.lang.reflect.Method get = platform.getDeclaredMethod("get");
            get.setAccessible(true);
            java.lang.reflect.Method executor = platform.getDeclaredMethod("defaultCallbackExecutor");
            executor.setAccessible(true);
            if (executor.invoke(get.invoke(null)) != null)
                return;
            java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            android.setAccessible(true);
            java.lang.reflect.Field field = platform.getDeclaredField("PLATFORM");
            java.lang.reflect.Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), android.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            if (vm == null)
                System.clearProperty("java.vm.name");
            else
                System.setProperty("java.vm.name", vm);
        }
    }
}
