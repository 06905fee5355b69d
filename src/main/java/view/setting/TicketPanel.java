/*
 * Hosts a support panel page in a WebView, addressed with the user id from SettingsStore. A custom
 * WebViewClient handles three kinds of link: base64 data links open in an in-screen image overlay,
 * links to the panel's host load in the view, and anything else goes to an external app. The page
 * calls back through a JavaScript bridge named "Android" that records a state string or closes the
 * screen. A loading overlay is shown before the first load and hidden whenever a page finishes.
 */
package view.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import settings.SettingsStore;
import helper.ToastHelper;

import javax.inject.Inject;

public class TicketPanel extends HiltTicketPanelActivity {

    // -------------------------------------------------------- view --------------------------------------------------------

    private WebView webView;
    private RelativeLayout loadingLay;
    private ImageView showImageView;
    private LinearLayout showImageLay;
    private MaterialTextView showImageTitle;
    private AppCompatImageView closeImg;

    private Context context;

    /**
     * Set by the page through JsBridge.getState; exit resets it to "REQ_MAIN".
     */
    private String state = "REQ_MAIN";

    private static final String PANEL_URL = "https://www.vendor.example/Home/supportmobile";

    // -------------------------------------------------------- etc --------------------------------------------------------

    @Inject
    SettingsStore appSettings;

    // --------------------------- onCreate ---------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_panel);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);

        // Kept so the WebViewClient and the image decoder can show toasts.
        context = this;
        bindViews();
        setupWebView();
    }

    // --------------------------- init ---------------------------

    private void bindViews() {
        webView = findViewById(R.id.ticket_panel_webview);
        loadingLay = findViewById(R.id.ticket_panel_loading);
        showImageView = findViewById(R.id.ticket_panel_show_image_img_view);
        closeImg = (AppCompatImageView) findViewById(R.id.ticket_panel_show_img_close);
        showImageLay = findViewById(R.id.ticket_panel_show_image_linear);
        showImageTitle = findViewById(R.id.ticket_panel_show_image_title);
    }

    private void setupWebView() {

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the image overlay; the WebView and its page stay as they
                // were.
                showImageLay.setVisibility(View.GONE);
            }
        });

        loadingLay.setVisibility(View.VISIBLE);

        // The query passes the user id from settings along with a fixed appcode of 4.
        webView.loadUrl(PANEL_URL + "?id=" + appSettings.getUserId() + "&appcode=4");

        // Methods annotated with @JavascriptInterface on JsBridge become callable from page
        // scripts as window.Android.
        webView.addJavascriptInterface(new JsBridge(), "Android");

        webView.setWebViewClient(new PanelWebViewClient());

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Render the WebView on a hardware layer
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    // --------------------------- webView client ---------------------------

    public class PanelWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The base64 check comes first and matches "base64" anywhere in the URL, before any
            // host comparison.
            if (url.contains("base64")) {
                showBase64Image(url);
            } else if (isPanelUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastHelper.show(context, getString(R.string.displaying_file_error));
                }
            }

            // Returning true for every URL stops the WebView from navigating on its own; panel
            // pages are loaded explicitly through loadUrl above.
            return true;
        }

        /**
         * Compares only scheme and host, case-insensitively, so any path on the panel host counts
         * as a panel link.
         */
        private boolean isPanelUrl(String url) {
            Uri uri = Uri.parse(url);
            Uri panel = Uri.parse(PANEL_URL);
            return panel.getScheme().equalsIgnoreCase(uri.getScheme())
                    && panel.getHost().equalsIgnoreCase(uri.getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, including later in-panel navigations.
            loadingLay.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public void getState(String data) {
            state = data;
        }

        @JavascriptInterface
        public void exit() {
            state = "REQ_MAIN";
            // Bridge methods are called on a WebView background thread, so closing the screen is
            // posted to the UI thread.
            runOnUiThread(TicketPanel.this::onBackPressed);
        }
    }

    private void showBase64Image(String url) {

        // Strips the plain-text data URL prefix, leaving only the encoded payload.
        String r = url.replace("data:text/plain;charset=utf-8;base64,", "");
        // Uri.decode keeps a '+' of the Base64 alphabet, where URLDecoder would make it a space.
        r = Uri.decode(r);

        try {
            // Invalid Base64 throws IllegalArgumentException, which the catch below turns into an
            // error toast.
            byte[] data = Base64.decode(r, Base64.DEFAULT);
            Bitmap bMap = BitmapFactory.decodeByteArray(data, 0, data.length);
            showImageView.setImageBitmap(bMap);
            showImageLay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ToastHelper.show(context, getString(R.string.displaying_file_error));
        }
    }
}
