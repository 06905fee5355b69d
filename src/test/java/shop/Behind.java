package shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.view.ViewGroup;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import constants.StaticManagerCloud;
import models.general.LoginInfoModel;
import models.general.MenuModel;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import settings.SettingsStore;
import support.App;
import view.general.MainCloudActivity;

/**
 * The state a log-in as admin leaves, made through the app's own service as RegisterLoginActivity
 * does (the LoginInfoModel, whose licence stays expired; the session in the settings; the
 * permissions of CreateBpmsMenu), and the shop's document menus that the home screen gathers from
 * those permissions (MainCloudActivity.computeShopAccess). One session per test JVM.
 */
final class Behind {
    private static LoginInfoModel login;

    private Behind() {
    }

    static SettingsStore check() {
        // On a device Picasso gets its context from its provider in the merged manifest, which this build lacks.
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        login = App.loginBehindCheck();
        assertTrue("the licence stays in force", login.isExpiredDate());
        SettingsStore settings = App.useStandIn();
        List<MenuModel> menus = StaticManagerCloud.userPermissions;
        assertNotNull(menus);
        try {
            // as the home screen does before its shop tile opens the shop
            Method access = MainCloudActivity.class.getDeclaredMethod("computeShopAccess", MenuModel.class);
            access.setAccessible(true);
            StaticManagerCloud.mainPermission = new ArrayList<>();
            for (MenuModel m : menus)
                if ((Boolean) access.invoke(null, m))
                    StaticManagerCloud.mainPermission.add(m);
            StaticManagerCloud.productPriceEditedModels.clear();
            StaticManagerCloud.productPriceSourceModels.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settings;
    }

    /** The document menu of the permission (e.g. "SaleAndBuy_Pre_Invoicing"). */
    static MenuModel menu(String ghId) {
        for (MenuModel m : StaticManagerCloud.mainPermission)
            if (ghId.equals(m.getGhId()))
                return m;
        throw new AssertionError("no menu " + ghId);
    }

    /** Lays the window out at a phone's size (so lists bind their rows) and, given a name, saves it. */
    static void layout(Activity activity, String name) {
        App.layout(activity.getWindow().getDecorView(), name == null ? null : "shop/" + name);
    }

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int seq;

    /**
     * A call to the stand-in in the session of the log-in, as the screens of other areas make it
     * (data those jobs leave: customers, units, products); a refused call fails the test.
     */
    /** Whether the stand-in answers the call without refusing it. */
    static boolean exists(String path, String json) {
        Request request = new Request.Builder().url(App.server().url() + path)
                .header("Token", login.getSessionId() + ":")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response r = HTTP.newCall(request).execute()) {
            return r.isSuccessful();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonElement api(String path, String json) {
        Request request = new Request.Builder().url(App.server().url() + path)
                .header("Token", login.getSessionId() + ":")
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

    /** A name no earlier test of this JVM used. */
    static synchronized String unique(String prefix) {
        return prefix + System.nanoTime() % 100000 + (++seq);
    }

    /** Customer code 3 (the invoice form's default customer) and one more customer; returns the latter's code. */
    static long customers() {
        JsonObject group = api("generalApi/InsertCustomerGroup", "{\"Name\":\"" + unique("grp") + "\"}").getAsJsonObject();
        String groupCode = group.get("ReturnValue").getAsString();
        // Other jobs of the run may have made customer 3 already.
        if (!exists("generalApi/GetCustomer", "{\"Code\":3}"))
            customer(3, "Cash customer", groupCode);
        long code = 1000 + (++seq) + System.nanoTime() % 100000;
        customer(code, unique("Customer "), groupCode);
        return code;
    }

    private static void customer(long code, String name, String group) {
        api("generalApi/InsertCustomer", "{\"Code\":" + code + ",\"Name\":\"" + name + "\",\"CustomerGroupCode\":" + group
                + ",\"IsCustomer\":true,\"IsSupplier\":true,\"TafsilCode\":-1,\"TafsilGroupCode\":1}");
    }

    /** Products with the sale prices given (buy price: half); returns their ids. */
    static List<String> products(long... salePrices) {
        String group = api("SaleApi/InsertProductGroup", "{\"Name\":\"" + unique("pg") + "\"}").getAsJsonObject().get("ReturnValue").getAsString();
        String unit = api("SaleApi/InsertUnit", "{\"Name\":\"" + unique("u") + "\",\"DecimalCount\":0}").getAsJsonObject().get("ReturnValue").getAsString();
        List<String> ids = new ArrayList<>();
        for (long price : salePrices) {
            String id = unique("P");
            api("SaleApi/InsertProduct", "{\"Id\":\"" + id + "\",\"Name\":\"Item " + id + "\",\"CodeGroup\":" + group
                    + ",\"UnitCode\":" + unit + ",\"TaxTypeCode\":1,\"SalePrice\":" + price + ",\"BuyPrice\":" + price / 2 + "}");
            ids.add(id);
        }
        return ids;
    }

    /** A product (group and unit of its own) with the sale price, barcode (none when null) and JSON fields added; returns its code. */
    static long product(String id, long salePrice, String barcode, String more) {
        String group = api("SaleApi/InsertProductGroup", "{\"Name\":\"" + unique("pg") + "\"}").getAsJsonObject().get("ReturnValue").getAsString();
        String unit = api("SaleApi/InsertUnit", "{\"Name\":\"" + unique("u") + "\",\"DecimalCount\":0}").getAsJsonObject().get("ReturnValue").getAsString();
        return api("SaleApi/InsertProduct", "{\"Id\":\"" + id + "\",\"Name\":\"Item " + id + "\",\"CodeGroup\":" + group + ",\"UnitCode\":" + unit
                + ",\"TaxTypeCode\":1,\"SalePrice\":" + salePrice + ",\"BuyPrice\":" + salePrice / 2
                + (barcode == null ? "" : ",\"Barcodes\":[{\"Barcode\":\"" + barcode + "\"}]") + more + "}")
                .getAsJsonObject().get("ReturnValue").getAsLong();
    }

    /** Picks the row showing the text in the pick-list dialog (FullModuleListFragment) the activity shows. */
    static void pick(androidx.fragment.app.FragmentActivity activity, String text) {
        View[] list = new View[1];
        App.waitUntil(() -> {
            list[0] = null;
            for (androidx.fragment.app.Fragment x : activity.getSupportFragmentManager().getFragments())
                if (x instanceof androidx.fragment.app.DialogFragment && x.isAdded() && !x.isRemoving() && x.getView() != null
                        && x.getView().findViewById(com.gheyas.cloud.R.id.fml_list_recycler) != null) {
                    View root = x.getView().getRootView();
                    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, 1080, 2000);
                    list[0] = x.getView().findViewById(com.gheyas.cloud.R.id.fml_list_recycler);
                }
            return list[0] != null && App.withText(list[0], text) != null;
        });
        click(list[0], text);
        App.waitUntil(() -> true);
    }

    /** Clicks the view showing the text, or the nearest clickable view holding it. */
    static void click(View root, String text) {
        View v = App.withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Picks the item of the title in the popup menu shown last (androidx PopupMenu: a PopupWindow over a list). */
    static void popupPick(String title) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup menu", popup);
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        android.widget.AdapterView<?> list = adapterView(content);
        assertNotNull("the popup's list", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no popup item " + title);
    }

    private static android.widget.AdapterView<?> adapterView(View v) {
        if (v instanceof android.widget.AdapterView)
            return (android.widget.AdapterView<?>) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.AdapterView<?> found = adapterView(((ViewGroup) v).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
