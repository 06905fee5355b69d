package home;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import app.service.ApiServiceFactory;
import models.CloudUser;
import models.SmsModelReq;
import settings.SettingsStore;
import stubs.Store;
import stubs.StubServer;
import support.App;

/** The state a log-in leaves, set up as RegisterLoginActivity does (the licence check stays in force). */
final class Behind {
    private Behind() {
    }

    static SettingsStore login() throws Exception {
        SettingsStore settings = App.useStandIn();
        // Picasso finds its context through a provider of its own manifest, which a test does not merge.
        java.lang.reflect.Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        // The database chosen at registration, as RegisterChooseDatabaseActivity keeps it.
        SmsModelReq mobile = new SmsModelReq();
        mobile.setMobileNo("09120000001");
        CloudUser cloudUser = new ApiServiceFactory().generalApi().getCloudUserList(mobile).execute().body().get(0);
        settings.setLockSerial(cloudUser.getLockSerial());
        settings.setEtebarTa(cloudUser.getEtebarTa());
        App.loginBehindCheck();
        return settings;
    }


    /** The stand-in's store, to put in rows that other modules' jobs create. */
    static Store store() throws Exception {
        java.lang.reflect.Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return (Store) field.get(App.server());
    }

    static JsonObject row(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Number)
                o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean)
                o.addProperty((String) pairs[i], (Boolean) v);
            else
                o.addProperty((String) pairs[i], (String) v);
        }
        return o;
    }

    /** Lays the window out at a phone's size; saves it as target/screens/home-NAME.png when a name is given. */
    static void layout(Activity activity, String name) throws Exception {
        App.layout(activity.getWindow().getDecorView(), name == null ? null : "home-" + name);
    }
}
