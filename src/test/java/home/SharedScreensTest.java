/*
 * Covers screens that other code starts: the first-log-in onboarding reached from the home screen,
 * the referral web page behind the score tile, the Confirm dialog's result contract, and the
 * no-internet retry screen. Each test logs in through Behind, builds the activity with
 * Robolectric, then checks started intents, results, toasts and the settings flags.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.service.ApiServiceFactory;
import models.shop.GetSaleFactorReqModel;
import models.shop.SaleDocumentDetailModel;
import settings.SettingsStore;
import support.App;
import view.general.Confirm;
import view.general.FirstLoginActivity;
import view.general.InternetErrorActivity;
import view.general.MainCloudActivity;
import view.general.MainUserIdentifierCode;
import view.setting.SettingRestoreHelpActivity;

/** First-log-in onboarding, the referral page, and the confirm and no-internet screens other modules start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedScreensTest {

    /**
     * Returns null when no activity was started since the last read.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anAdminWithNoDocumentsIsShownTheImportHelpOnce() throws Exception {
        SettingsStore settings = Behind.login();
        GetSaleFactorReqModel page1 = new GetSaleFactorReqModel();
        page1.setPageNo(1);
        // A company with no sale documents yet: other jobs of this run may have saved some.
        Behind.store().table("SaleDocuments").clear();
        // Reading the first page back confirms the server now returns an empty list, the state in
        // which the home screen offers the onboarding.
        List<SaleDocumentDetailModel> documents = new ApiServiceFactory().saleApi().getSaleFactorList(page1).execute().body();
        assertTrue(documents != null && documents.isEmpty());

        // Both values are set, the reverse of what HomeScreenTest's openHome does to skip the
        // onboarding.
        settings.setShowFirstLogin(true);
        settings.setSmsCode("150");
        Robolectric.buildActivity(MainCloudActivity.class).setup();
        FirstLoginActivity first = App.next(FirstLoginActivity.class);
        Behind.layout(first, "first-login");
        // Cancel leaves the settings flag on, so the next home screen starts the onboarding again.
        first.findViewById(R.id.first_login_gheyas_cancel_btn).performClick();
        assertTrue("cancel keeps the onboarding for next time", settings.needsFirstLogin());

        Robolectric.buildActivity(MainCloudActivity.class).setup();
        first = App.next(FirstLoginActivity.class);
        // Continue starts the restore-help screen, finishes the onboarding and turns the flag off.
        first.findViewById(R.id.first_login_gheyas_continue_btn).performClick();
        assertEquals(SettingRestoreHelpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertFalse(settings.needsFirstLogin());

        // Shown once: the next home screen does not open it again.
        Robolectric.buildActivity(MainCloudActivity.class).setup();
        // The waits and the sleep give the home screen's background work time to finish, so a late
        // start of the onboarding would still be caught by nextStarted.
        App.waitUntil(() -> true);
        Thread.sleep(500);
        App.waitUntil(() -> true);
        Intent next = nextStarted();
        // Nothing started or some other screen both pass; only the onboarding starting again
        // fails.
        assertTrue(next == null || !FirstLoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void theNotAgainBoxEndsTheOnboarding() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setShowFirstLogin(true);
        // The onboarding is built directly and the box alone is checked: the flag turns off
        // without either button being clicked.
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        ((MaterialCheckBox) first.findViewById(R.id.first_login_not_show_again_chb)).setChecked(true);
        assertFalse(settings.needsFirstLogin());
    }

    @Test
    public void theScoreTileOpensTheReferralPageAndSharesTheLink() throws Exception {
        SettingsStore settings = Behind.login();
        settings.setShowFirstLogin(false);
        MainCloudActivity home = Robolectric.buildActivity(MainCloudActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view);
        ListAdapter adapter = grid.getAdapter();
        // The loop does not stop at the score tile, so later tiles are only inflated, never
        // clicked.
        for (int i = 0; i < adapter.getCount(); i++) {
            android.view.View tile = adapter.getView(i, null, grid);
            if (home.getString(R.string.point).equals(((TextView) tile.findViewById(R.id.apps_gheyas_store_txt)).getText().toString()))
                tile.findViewById(R.id.apps_gheyas_store_linear).performClick();
        }
        MainUserIdentifierCode referral = App.next(MainUserIdentifierCode.class);
        WebView web = referral.findViewById(R.id.activity_main_user_identifier_code_web_view);
        // The address carries the same mobile number Behind.login used to pick the cloud user.
        assertEquals("https://www.vendor.example/home/MobileReagent?mobileno=09120000001", shadowOf(web).getLastLoadedUrl());

        // The page hands over the user's code through the "Android" bridge; the app shares the link.
        MainUserIdentifierCode.JsBridge bridge = (MainUserIdentifierCode.JsBridge) shadowOf(web).getJavascriptInterface("Android");
        // The app reads the code from the address it is given: "ref=77" yields share text
        // containing "refCode=77#price-section" under the app's own link.
        bridge.getState("https://www.vendor.example/ref=77");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("https://www.vendor.example/cloud/") && text.contains("refCode=77#price-section"));
        // The bridge's exit call closes the referral page.
        bridge.exit();
        assertTrue(referral.isFinishing());
    }

    @Test
    public void confirmReturnsTheCallersIntentOnOkAndNothingOnCancel() throws Exception {
        Behind.login();
        // The product code is an extra the caller puts in; the dialog must hand it back unchanged
        // on OK so the caller knows which item to act on.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), Confirm.class)
                .putExtra("title", "حذف کالا").putExtra("message", "حذف شود؟").putExtra("ProductCode", 42L);
        Confirm ok = Robolectric.buildActivity(Confirm.class, ask).setup().get();
        assertEquals("حذف شود؟", ((TextView) ok.findViewById(R.id.delete_confirm_txtMessage)).getText().toString());
        assertEquals("حذف کالا", ((TextView) ok.findViewById(R.id.delete_confirm_txtTitle)).getText().toString());
        ok.findViewById(R.id.delete_confirm_OK).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertEquals(42L, shadowOf(ok).getResultIntent().getLongExtra("ProductCode", 0));
        assertTrue(ok.isFinishing());

        // The same intent builds a second, separate dialog, so the cancel path sees the same
        // extras.
        Confirm cancel = Robolectric.buildActivity(Confirm.class, ask).setup().get();
        cancel.findViewById(R.id.delete_confirm_NO).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        // Cancel returns no intent at all, so a caller cannot read the product code back.
        assertNull(shadowOf(cancel).getResultIntent());
    }

    @Test
    public void theNoInternetScreenLetsGoOnlyOnceTheNetworkIsBack() throws Exception {
        Behind.login();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so retry shows the toast and the screen stays
        // open.
        shadowOf(cm).setActiveNetworkInfo(null);
        InternetErrorActivity screen = Robolectric.buildActivity(InternetErrorActivity.class).setup().get();
        screen.findViewById(R.id.internet_error_try).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        // Both the connected network info and the internet capability of the active network are
        // set, so the screen's check passes whichever of the two it consults.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        screen.findViewById(R.id.internet_error_try).performClick();
        // Once the network is back, retry returns RESULT_OK to the screen that started it and
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
