/*
 * Two Robolectric tests on the settings hub. The first installs package info with long version
 * code 23, opens the About screen from the hub and checks the version shown. It then checks the
 * VIEW intent each link starts and that closing finishes the screen. The second checks that the
 * hub's web view URL carries the login's mobile number. It then calls the page's JavaScript bridge
 * from its own thread and expects the score screen to open with a URL that carries the same
 * number.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import support.App;
import view.general.MainUserIdentifierCode;
import view.setting.SettingAppDetailActivity;
import view.setting.SettingMainActivity;

/** The hub's About screen (version, vendor links) and its web page's way to the user's score page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutAndScoreTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheVendorsPages() throws Exception {
        App.loginBehindCheck();
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // The package is reinstalled with this code so the screen reads it; the assertion expects
        // the code 23 to be shown as "2.3".
        info.setLongVersionCode(23);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.about_software));
        SettingAppDetailActivity about = Ui.next(main, SettingAppDetailActivity.class).activity;
        assertEquals("version code 23 is shown as 2.3", "2.3",
                ((TextView) about.findViewById(R.id.activity_setting_app_detail_version_txt)).getText().toString());
        Ui.layout(about, "about");

        // Each link is checked by the data string of the intent that the tap started.
        Ui.tap(about.findViewById(R.id.activity_setting_app_detail_web_site_txt));
        assertEquals("https://www.sampleco.example", Ui.started(about).getDataString());
        Ui.tap(about.findViewById(R.id.activity_setting_app_detail_web_log_txt));
        assertEquals("https://www.sampleco.example/blog", Ui.started(about).getDataString());
        Ui.tap(about.findViewById(R.id.activity_setting_app_detail_telegram_img));
        Intent telegram = Ui.started(about);
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://telegram.me/sampleco", telegram.getDataString());
        Ui.tap(about.findViewById(R.id.activity_setting_app_detail_close_img));
        App.waitUntil(about::isFinishing);
    }

    @Test
    public void theSettingsPageOpensTheScorePage() {
        App.loginBehindCheck();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        WebView web = main.findViewById(R.id.erman_web_view);
        // The mobile number comes from the static login info, so both URLs are compared against
        // it.
        String mobile = constants.StaticManagerCloud.loginInfoModel.getMobileNo();
        assertEquals("https://www.vendor.example/home/settingmobile?mobileno=" + mobile, shadowOf(web).getLastLoadedUrl());

        // the page calls Android.getState() on its own thread
        SettingMainActivity.AndroidJsBridge bridge = (SettingMainActivity.AndroidJsBridge) shadowOf(web).getJavascriptInterface("Android");
        // The test waits for the thread to end before looking for the activity it started.
        Thread page = new Thread(() -> bridge.getState("score"));
        page.start();
        App.waitUntil(() -> !page.isAlive());
        MainUserIdentifierCode score = Ui.next(main, MainUserIdentifierCode.class).activity;
        WebView scoreWeb = score.findViewById(R.id.activity_main_user_identifier_code_web_view);
        assertEquals("https://www.vendor.example/home/MobileReagent?mobileno=" + mobile, shadowOf(scoreWeb).getLastLoadedUrl());
    }
}
