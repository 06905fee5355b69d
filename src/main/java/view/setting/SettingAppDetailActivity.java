/*
 * Shows the app's version number and opens the related social and web pages. onCreate looks up the
 * views, then setupContent writes the version code as a dotted string and attaches a click handler
 * to each icon and to the web-site and blog texts. Each handler passes its own fixed address to
 * openUrl, which starts an ACTION_VIEW intent so the system chooses an app to show it.
 */
package view.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import utils.AppHelper;

public class SettingAppDetailActivity extends BaseActivity {

    /**
     * Views
     */
    private AppCompatImageView linkedinImage,
            aparatImage,
            facebookImage,
            instagramImage,
            telegramImage,
            twitterImage,
            closeImage;

    private MaterialTextView versionText
            , webSiteText
            , webLogText;

    /**
     * Shows the version and binds the links
     */
    private void setupContent() {
        // The version code comes from the base context; the boxed value is turned into text
        // several times below.
        Integer ver = AppHelper.getVersionCode(getBaseContext());
        // A version code of 123 is split into "12" and "3", giving "12.3"; a one-digit code such
        // as 7 gives ".7" because the leading part is empty.
        StringBuilder version = new StringBuilder();
        // a dot goes before the last digit of the version code
        version.append(ver.toString()
                .substring(0, ver.toString().length() - 1))
                .append(".")
                .append(ver.toString()
                        .substring(ver.toString().length() - 1));

        versionText.setText(version.toString());

        // Close goes through onBackPressed, so any back handling in the base class still runs.
        closeImage.setOnClickListener(this::onCloseClick);

        linkedinImage.setOnClickListener(this::openLinkedin);

        twitterImage.setOnClickListener(this::openTwitter);

        instagramImage.setOnClickListener(this::openInstagram);

        telegramImage.setOnClickListener(this::openTelegram);

        facebookImage.setOnClickListener(this::openFacebook);

        aparatImage.setOnClickListener(this::openAparat);

        webSiteText.setOnClickListener(this::openWebsite);

        webLogText.setOnClickListener(this::openBlog);
    }

    private void findViews() {
        linkedinImage = findViewById(R.id.activity_setting_app_detail_linkedin_img);

        aparatImage = findViewById(R.id.activity_setting_app_detail_aparat_img);

        facebookImage = findViewById(R.id.activity_setting_app_detail_facebook_img);

        instagramImage = findViewById(R.id.activity_setting_app_detail_instagram_img);

        telegramImage = findViewById(R.id.activity_setting_app_detail_telegram_img);

        twitterImage = findViewById(R.id.activity_setting_app_detail_img_twitter);

        closeImage = findViewById(R.id.activity_setting_app_detail_close_img);

        versionText = findViewById(R.id.activity_setting_app_detail_version_txt);

        webLogText = findViewById(R.id.activity_setting_app_detail_web_log_txt);

        webSiteText = findViewById(R.id.activity_setting_app_detail_web_site_txt);
    }

    private void onCloseClick(View view) {
        // Shares the back path with the system back button.
        onBackPressed();
    }

    private void openLinkedin(View view) {
        // Every open method ignores the clicked view and only supplies its own address to openUrl.
        openUrl("https://linkedin.com/company/sampleco");
    }

    private void openTwitter(View view) {
        openUrl("https://twitter.com/sampleco");
    }

    private void openInstagram(View view) {
        openUrl("https://instagram.com/sampleco");
    }

    private void openTelegram(View view) {
        openUrl("https://telegram.me/sampleco");
    }

    private void openFacebook(View view) {
        openUrl("https://facebook.com/sampleco");
    }

    private void openAparat(View view) {
        openUrl("http://aparat.com/sampleco");
    }

    private void openWebsite(View view) {
        openUrl("https://www.sampleco.example");
    }

    private void openBlog(View view) {
        openUrl("https://www.sampleco.example/blog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_app_detail);

        findViews();
        // setupContent uses the views, so findViews has to run before it.
        setupContent();
    }

    @Override
    public void openUrl(String url) {
        // If no installed app handles the address, startActivity throws ActivityNotFoundException,
        // and nothing in this method catches it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
