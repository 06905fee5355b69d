/*
 * Shows a web page in a WebView, passing the user's mobile number as a query parameter. A
 * JavaScript bridge named Android lets the page share text through the system share sheet or close
 * the screen.
 */
package view.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseActivity;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

public class MainUserIdentifierCode extends BaseActivity {
    private WebView webView;
    private String appSTate = "REQ_MAIN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_user_identifier_code);
        bindViews();
        configureWebView();
    }

    private void bindViews() {
        webView = findViewById(R.id.activity_main_user_identifier_code_web_view);
    }

    private void configureWebView() {
        String url = "https://www.vendor.example/home/MobileReagent?mobileno=" + StaticManagerCloud.loginInfoModel.getMobileNo();
        webView.addJavascriptInterface(new JsBridge(), "Android");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.loadUrl(url);
    }

    public class JsBridge {
        @JavascriptInterface
        public void getState(String state) {
            appSTate = state;
            // The state must contain "//" and "=", or split yields too few parts and the index
            // throws. The text after the first "//", up to any next "//", is replaced by one of
            // two site paths chosen by isLightVersion. Its refCode is the text after the first
            // "=", so a state ending in "?code=42" gets refCode=42.
            String fullShareText = state.replace(
                    state.split("//")[1],
                    StaticManagerCloud.isLightVersion
                            ? "www.vendor.example/cloud/68/نرم-افزار-فروشگاهی-ابری/?refCode=" + state.split("=")[1] + "#price-section"
                            : "www.vendor.example/cloud/51/فاکتور-فروشگاهی-اندروید-ابری/?refCode=" + state.split("=")[1] + "#price-section"
            );

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, fullShareText);
            startActivity(sendIntent);
        }

        @JavascriptInterface
        public void exit() {
            appSTate = "REQ_MAIN";
            // Bridge methods do not run on the UI thread, so going back is posted with
            // runOnUiThread.
            runOnUiThread(MainUserIdentifierCode.this::onBackPressed);
        }
    }
}
