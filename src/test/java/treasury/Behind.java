package treasury;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.service.ApiServiceFactory;
import app.service.GeneralApi;
import models.general.CustomerGroupModel;
import models.general.CustomerModel;
import models.general.ResultModel;
import retrofit2.Response;
import support.App;

/**
 * Small helpers of the treasury tests: the state behind the log-in check, data that other jobs
 * create (customers, bank accounts) through the app's service calls, and clicks on what shows.
 */
final class Behind {

    private Behind() {
    }


    /** The state a log-in leaves (support.App's), with Retrofit's replies on the main thread as on a device. */
    static void login() {
        App.loginBehindCheck();
    }

    /** A customer, stored through the definition job's service calls; returns its code. */
    static long customer(String name) throws IOException {
        GeneralApi general = new ApiServiceFactory().generalApi();
        CustomerGroupModel group = new CustomerGroupModel();
        group.setName("trs group " + name);
        Response<ResultModel> g = general.insertCustomerGroup(group).execute();
        assertTrue("group " + g.code(), g.isSuccessful());
        CustomerModel c = new CustomerModel();
        long code = Long.parseLong(general.getMaxCustomerCode().execute().body().replace("\"", "").trim());
        c.setCode(code);
        c.setName(name);
        c.setCustomer(true);
        c.setCustomerGroupCode(Long.parseLong(g.body().getReturnValue()));
        c.setTafsilGroupCode(1L);
        c.setTafsilCode(-1);
        Response<ResultModel> r = general.insertCustomer(c).execute();
        assertTrue("customer " + r.code() + " " + (r.errorBody() == null ? "" : r.errorBody().string()), r.isSuccessful());
        return code;
    }

    /** A bank account in rials, stored through the bank account job's service call. */
    static void bankAccount(String name) throws IOException {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("Name", name);
        json.addProperty("TafsilCurrencyCode", 1);
        models.BankModel bank = new com.google.gson.Gson().fromJson(json, models.BankModel.class);
        Response<ResultModel> r = new ApiServiceFactory().treasuryApi().insertBankAccount(bank).execute();
        assertTrue("bank " + r.code(), r.isSuccessful());
    }

    /** Lays the root out at a phone's size. */
    static void layout(View root) {
        App.layout(root, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    static String allTexts(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : texts(root, ""))
            sb.append('[').append(t.getText()).append(']');
        return sb.toString();
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText() != null
                && ((TextView) v).getText().toString().contains(text))
            out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Clicks the first visible text holding the text (or its nearest clickable parent) in the root. */
    static void click(View root, String text) {
        layout(root);
        List<TextView> found = texts(root, text);
        assertTrue("no \"" + text + "\" on screen", !found.isEmpty());
        View v = found.get(0);
        while (v != null && !v.hasOnClickListeners())
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("\"" + text + "\" is not clickable", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the last showing dialog that holds the text, or null. */
    static View dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !texts(decor(shown.get(i)), text).isEmpty())
                return decor(shown.get(i));
        return null;
    }

    /** Clicks a text in the last showing dialog that holds it (a bottom sheet or a picker). */
    static void pick(String text) {
        try {
            App.waitUntil(() -> dialogWith(text) != null);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("\"" + text + "\" not in a dialog; the last " + d
                    + (d == null ? "" : " showing " + d.isShowing() + ": " + allTexts(decor(d))));
        }
        click(dialogWith(text), text);
    }

    /** Picks the item at the index of the pop-up menu shown last (Common.popUpItemCreate). */
    static void popup(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up menu", window);
        android.widget.ListView list = App.find(window.getContentView(), android.widget.ListView.class);
        assertNotNull("no list in the pop-up", list);
        list.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the last dialog still showing. */
    static View showing() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing())
                return decor(shown.get(i));
        throw new AssertionError("no dialog showing");
    }

    static View decor(Dialog d) {
        View v = d.getWindow().getDecorView();
        layout(v);
        return v;
    }

    static void save(Activity activity, String name) throws IOException {
        layout(activity.getWindow().getDecorView());
        App.layout(activity.getWindow().getDecorView(), "treasury/" + name);
    }
}
