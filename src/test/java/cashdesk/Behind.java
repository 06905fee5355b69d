package cashdesk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import support.App;

/**
 * Behind the log-in check as a log-in leaves it (support.App, the licence left in force), the
 * app's replies on the main thread as on a device, data other areas' jobs leave, and a look at a
 * screen.
 */
final class Behind {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int seq;

    private Behind() {
    }

    static void check() {
        picasso();
        assertTrue("the licence stays in force", App.loginBehindCheck().isExpiredDate());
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

    /** A call to the stand-in in the session of the log-in, as other areas' screens make it; a refused call fails. */
    static JsonElement api(String path, String json) {
        Request request = new Request.Builder().url(App.server().url() + path)
                .header("Token", App.loginBehindCheck().getSessionId() + ":")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response r = HTTP.newCall(request).execute()) {
            String body = r.body().string();
            assertTrue(path + ": " + body, r.isSuccessful());
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("Result"))
                assertTrue(path + ": " + body, e.getAsJsonObject().get("Result").getAsBoolean());
            return e;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized String unique(String prefix) {
        return prefix + System.nanoTime() % 100000 + (++seq);
    }

    /** Products (as the store area's screens make them) with the sale prices given; returns their ids. */
    static List<String> products(long... salePrices) {
        return products("Item ", salePrices);
    }

    /** The same, each named the prefix and its id. */
    static List<String> products(String namePrefix, long... salePrices) {
        String group = api("SaleApi/InsertProductGroup", "{\"Name\":\"" + unique("pg") + "\"}").getAsJsonObject().get("ReturnValue").getAsString();
        String unit = api("SaleApi/InsertUnit", "{\"Name\":\"" + unique("u") + "\",\"DecimalCount\":0}").getAsJsonObject().get("ReturnValue").getAsString();
        List<String> ids = new ArrayList<>();
        for (long price : salePrices) {
            String id = unique("P");
            api("SaleApi/InsertProduct", "{\"Id\":\"" + id + "\",\"Name\":\"" + namePrefix + id + "\",\"CodeGroup\":" + group
                    + ",\"UnitCode\":" + unit + ",\"TaxTypeCode\":1,\"SalePrice\":" + price + ",\"BuyPrice\":" + price / 2 + "}");
            ids.add(id);
        }
        return ids;
    }

    /** Lays the window out at a phone's size; saves it as target/screens/cashdesk/NAME.png when a name is given. */
    static void layout(View root, String name) {
        App.layout(root, name == null ? null : "cashdesk/" + name);
    }

    static void layout(Activity a, String name) {
        layout(a.getWindow().getDecorView(), name);
    }

    /** The next screen the parent started (for a result or not), started as Android would; started[0] gets its intent. */
    static <T extends Activity> T next(Activity parent, Class<T> expected, Intent[] started) {
        App.waitUntil(() -> (started[0] = shadowOf(parent).getNextStartedActivity()) != null);
        assertTrue("started " + started[0].getComponent(), expected.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Picks the row showing the text in the list dialog (FullModuleListFragment) the activity shows. */
    static void pick(FragmentActivity activity, String text) {
        DialogFragment[] f = new DialogFragment[1];
        App.waitUntil(() -> {
            f[0] = null;
            for (Fragment x : activity.getSupportFragmentManager().getFragments())
                if (x instanceof DialogFragment && x.getView() != null && x.getView().findViewById(R.id.fml_list_recycler) != null)
                    f[0] = (DialogFragment) x;
            return f[0] != null;
        });
        layout(f[0].getDialog().getWindow().getDecorView(), null);
        RecyclerView list = f[0].getView().findViewById(R.id.fml_list_recycler);
        View v = App.withText(list, text);
        assertNotNull("no row " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        App.waitUntil(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().replace("٬", ",");
    }

}
