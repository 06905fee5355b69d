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

}
