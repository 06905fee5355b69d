/*
 * Shows a splash animation and a progress ring that fills over a fixed number of timer ticks, then
 * asks the server for the latest mobile version and routes the user on. When progress passes 100
 * percent, or the user taps the timer frame, checkMobileVersion resolves the server address, by
 * HTTP lookup when dynamic addressing is on or from settings otherwise. It then calls
 * getMobileVersion and opens the upgrade screen, the next screen, or the login screen on error.
 * Settings and the API client are injected before onCreate's body runs.
 */
package view.general;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import io.github.inflationx.viewpump.ViewPump;

import models.TextHolder;
import models.general.MobileVersionModel;

import other.CircleProgressBar;

import view.VerificationByPhoneChangePassActivity;
import view.register.RegisterLoginActivity;
import view.register.UpgradeAppActivity;

import app.service.ApiServiceFactory;
import app.service.BaseApiCallback;
import app.service.SystemApi;

import retrofit2.Call;
import retrofit2.Response;

import language.Language;
import common.AppEnums;
import settings.SettingsStore;

import app.helpers.FontPaths;

public class StartUpSplashActivity extends StartUpSplashHiltBase {

    private CircleProgressBar progressBar;
    /**
     * Shared between the progress task and checkMobileVersion, which cancels it so no ticks run
     * once the check starts.
     */
    private Timer timer = new Timer();
    /**
     * Grows by 10 on each task run; the percent shown is derived from it.
     */
    private int timerTicks = 0;
    /**
     * Makes the timer path call checkMobileVersion only once, even if progress runnables queued on
     * the UI thread run after the task is cancelled.
     */
    private Boolean timerFinished = false;

    private LottieAnimationView splashAnimation;
    private FrameLayout timerFrame;

    /**
     * Injected, but replaced with a freshly built client when dynamic addressing is on.
     */
    SystemApi apiService;
    SettingsStore settings;

    private void initLanguage() {
        settings.setLanguage(Language.Farsi);
        FontPaths.selectedFont = settings.getFontPath();
    }

    private void checkMobileVersion() {
        // Also reached by tapping the frame while the timer still runs, so cancelling here stops
        // further progress ticks.
        if (timer != null)
            timer.cancel();

        if (settings.isDynamicAddress()) {
            // Each lookup blocks until its HTTP fetch finishes, so both addresses are set before
            // the client below is built.
            fetchApiAddress(AppEnums.ServerAddress.GheyasWebAddress);
            fetchApiAddress(AppEnums.ServerAddress.GheyasApiAddress);
            apiService = new ApiServiceFactory().systemApi();
        } else
            StaticManagerCloud.baseUrl = settings.getBaseUrl();

        TextHolder t = new TextHolder(); t.setText("4");
        apiService.getMobileVersion(t).enqueue(new BaseApiCallback<MobileVersionModel>() {
            @Override
            public void onError(Call<MobileVersionModel> handler, Throwable ex) {
                // The splash is not finished here, so it stays in the back stack.
                Intent intent = new Intent(StartUpSplashActivity.this, RegisterLoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSuccess(Call<MobileVersionModel> handler, Response<MobileVersionModel> res) {
                MobileVersionModel summery = res.body();
                boolean needToUpdate = false;

                int version = 0;

                try{
                    // Dots are stripped and the rest read as one integer, so "1.2.3" gives 123 and
                    // a server "1.3.0" gives 130, and 123 < 130 means an update is needed.
                    version = Integer.parseInt(getPackageManager().getPackageInfo(getPackageName(), 0).versionName.replace(".",""));
                    int latestVersion = Integer.parseInt(summery.getVersion().replace(".",""));

                    if (version < latestVersion)
                        needToUpdate = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The upgrade screen is opened without finishing the splash, while openNextScreen
                // does finish it.
                if (needToUpdate)
                    openUpgradeScreen(summery);
                else
                    openNextScreen();
            }
        });
    }

    private void startProgressTimer() {
        // First run at once, then every 5 ms on the Timer's background thread.
        timer.scheduleAtFixedRate(new ProgressTimerTask(), 0, 5);
    }

    class ProgressTimerTask extends TimerTask {

        private void updateProgress() {
            // The total is 5000, so percent reaches 100 at 5000 ticks and stays 100 up to 5049; at
            // 5050, the 505th run, it becomes 101 and the else branch runs.
            timerTicks += 10;

            int timerTotal = 5 * 1000;

            int percent = timerTicks * 100 / timerTotal;

            if (percent <= 100) {
                progressBar.setProgress(percent);
            } else {
                if (!timerFinished) {
                    timerFinished = true;
                    // Stops future runs of this task only; updates already posted may still
                    // arrive, which the flag absorbs.
                    cancel();
                    timerFrame.setVisibility(View.GONE);
                    checkMobileVersion();
                }
            }
        }

        @Override
        public void run() {
            // Timer runs off the main thread, so view changes are posted to the UI thread.
            runOnUiThread(this::updateProgress);
        }
    }

    private void bindViews() {
        splashAnimation = findViewById(R.id.splash_lottie_start_splash);
        progressBar = findViewById(R.id.splash_progressbar);
        timerFrame = findViewById(R.id.splash_timer_frame);
    }

    private void openNextScreen() {
        // Registered users go to RegisterLoginActivity, everyone else to
        // VerificationByPhoneChangePassActivity; both get the NewUser verify mode.
        Class<?> nextActivity = settings.isRegistered() ? RegisterLoginActivity.class : VerificationByPhoneChangePassActivity.class;

        Intent intent = new Intent(StartUpSplashActivity.this, nextActivity);
        intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.NewUser);
        startActivity(intent);

        finish();
    }

    private void openUpgradeScreen(MobileVersionModel m) {
        Intent intent = new Intent(StartUpSplashActivity.this, UpgradeAppActivity.class);
        intent.putExtra("summery", m);
        startActivity(intent);
    }

    private void showSplashAnimation() {
        splashAnimation.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the user skip the remaining wait; the hidden frame stops further taps.
     */
    private void onTimerFrameClicked(View view) {
        view.setVisibility(View.GONE);
        checkMobileVersion();
    }

    /**
     * Appends the whole response body to sb; the caller reads sb after joining the thread, which
     * makes these appends visible to it.
     */
    private static void fetchUrlContent(String url, StringBuilder sb) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream inputStream = connection.getInputStream();
            InputStreamReader isw = new InputStreamReader(inputStream);

            int data;
            // Reads one char at a time until the stream ends at -1, decoding with the platform
            // default charset.
            while ((data = isw.read()) != -1) {
                char current = (char) data;
                sb.append(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed on success and failure alike.
            if (connection != null)
                connection.disconnect();
        }
    }

    private void initFont() {
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(
                        new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath(StaticManagerCloud.selectedFont)
                                        .setFontAttrId(R.attr.fontPath)
                                        .build()
                        )
                ).build());
    }

    /**
     * Looks up one server address from the settings-provided lookup URL and stores it in a static
     * field.
     */
    public void fetchApiAddress(AppEnums.ServerAddress toServerAddress) {
        StringBuilder sb = new StringBuilder();
        try {
            String url = settings.getAddressLookupUrl(toServerAddress);
            // Android forbids network calls on the main thread, so the fetch runs on its own
            // thread while join blocks the caller until it ends.
            Thread thread = new Thread(() -> fetchUrlContent(url, sb));
            thread.start();
            thread.join();

            // the address is the text between <result> and </result>
            String address = sb.toString().split("</result>")[0].split("<result>")[1] + "/";

            // A body like "<a><result>xyz</result></a>" yields "xyz/"; a body without "<result>"
            // throws an index error, which is logged below, and nothing is stored.
            if (toServerAddress == AppEnums.ServerAddress.GheyasWebAddress) {
                // The web address is saved in settings and becomes the base URL; the other address
                // is kept only in memory.
                settings.saveWebAddress(address);
                StaticManagerCloud.baseUrl = address;
            } else {
                StaticManagerCloud.dynamicApiAddress = address;
            }

        } catch (Exception e) {
            Log.d("ContentValues", "urlApiSetter: " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens inside super.onCreate through the context-available listener, so
        // settings is ready before initLanguage uses it.
        setContentView(R.layout.splash);
        super.onCreate(savedInstanceState);

        // Installs ViewPump with the default font path from StaticManagerCloud for later
        // inflations.
        initFont();
        bindViews();
        initLanguage();

        startSplashAnimation();
        startProgressTimer();

        this.timerFrame.setOnClickListener(this::onTimerFrameClicked);
    }

    /**
     * Plays the asset once at normal speed, and the view is made visible one second later on the
     * main looper.
     */
    public void startSplashAnimation() {
        splashAnimation.setAnimation("lottie/gheyasCloud.json");
        splashAnimation.setRepeatCount(0);
        splashAnimation.setSpeed(1);
        splashAnimation.playAnimation();
        new Handler(Looper.getMainLooper())
                .postDelayed(this::showSplashAnimation, 1000);
    }
}
