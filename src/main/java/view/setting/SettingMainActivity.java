/*
 * Shows the main settings screen and turns the view model's live-data events into navigation.
 * After the base class's creation step runs, a view model loads the setting items and the activity
 * observes its streams. A class name opens that activity with the lock serial attached. A URL
 * opens in an external viewer, and a year class name is started through the result launcher. A
 * logout event asks for confirmation, and the item list fills the recycler. A web view also shows
 * a settings page for the logged-in mobile number and exposes a JavaScript bridge named Android.
 */
package view.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MainSettingGroupAdapter;
import app.binding.SettingMainBinding;
import app.service.ShopService;
import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.setting.MainSettingItemModel;

import view.VerificationByPhoneChangePassActivity;
import view.general.MainUserIdentifierCode;

import viewmodel.SettingMainViewModel;

import common.AppEnums;
import settings.SettingsStore;

public class SettingMainActivity extends SettingMainBase {
    SettingsStore session;
    ShopService navigator;
    private SettingMainViewModel viewModel;
    private SettingMainBinding binding;
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before super.onCreate, so the base
        // class already finds the layout in place during its own creation step.
        binding = SettingMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        // AndroidX requires result launchers to be registered while the activity is being created,
        // before it reaches STARTED, so this cannot move into a click handler.
        resultLauncher = registerForActivityResult(
                new StartActivityForResult(),
                SettingMainActivity::onLaunchResult);

        // ViewModelProvider scoped to this activity returns the same SettingMainViewModel instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(SettingMainViewModel.class);
        viewModel.loadSettings();
        setupViews();
        observeViewModel();
    }

    private void observeViewModel() {
        // Observers are bound to the activity lifecycle, so they fire only while the screen is at
        // least started and stop after it is destroyed.
        viewModel.getActivityClassName().observe(this, this::openActivityByClassName);
        viewModel.getUrl().observe(this, this::openUrl);
        viewModel.getYearClassName().observe(this, this::launchActivityByClassName);
        viewModel.loadSettings();
        viewModel.getLogoutEvent().observe(this, this::onLogoutRequested);
        viewModel.getSettingItems().observe(this, this::showSettingItems);
    }

    private static void onLaunchResult(ActivityResult result) {
        result.getResultCode();
    }

    /**
     * Each emission of the list builds a new adapter and layout manager, replacing whatever the
     * recycler showed before.
     */
    private void showSettingItems(List items) {
        MainSettingGroupAdapter adapter = new MainSettingGroupAdapter(items, this::onSettingItemSelected);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycler.setAdapter(adapter);
    }

    private void onSettingItemSelected(Object item) {
        // The adapter hands back a plain Object; the cast expects a MainSettingItemModel, and any
        // other type would throw ClassCastException.
        viewModel.onSettingItemClick((MainSettingItemModel) item);
    }

    /**
     * The Boolean payload is ignored; every emission of the logout event opens the confirmation
     * dialog.
     */
    private void onLogoutRequested(Boolean aBoolean) {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.log_out_account_title)
                .setMessage(R.string.log_out_account_message)
                .setPositiveButton(R.string.confirm, this::onLogoutConfirmed)
                .setNegativeButton(R.string.cancel, SettingMainActivity::onLogoutCancelled)
                .show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // commit writes synchronously, so the three identity keys are already removed from the
        // private preferences file before the verification screen starts.
        SharedPreferences settings = getSharedPreferences("androidhive-settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("RegisteredProgram");
        editor.remove("LockSerial");
        editor.remove("UserPhoneNumber");
        editor.commit();

        Intent intent = new Intent(this, VerificationByPhoneChangePassActivity.class);
        intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.NewUser);
        startActivity(intent);
        // Finishing removes the settings screen from the back stack, so Back from verification
        // does not return to a logged-out settings page.
        finish();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which) {
        // No action needed on cancel
    }

    private void setupViews() {
        binding.helpImage.setOnClickListener(this::onHelpClick);
        binding.backImage.setOnClickListener(this::onCloseClick);
        binding.webView.loadUrl("https://www.vendor.example/home/settingmobile?mobileno=" + StaticManagerCloud.loginInfoModel.getMobileNo());
        // The bridge object is reachable from page scripts as window.Android, and only methods
        // annotated with @JavascriptInterface are exposed to them.
        binding.webView.addJavascriptInterface(new AndroidJsBridge(), "Android");
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setAllowContentAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    /**
     * WebView calls getState on its own background thread, not the main thread. The data argument
     * is ignored, and every call opens MainUserIdentifierCode.
     */
    public class AndroidJsBridge {
        @JavascriptInterface
        public void getState(String data) {
            Intent intent = new Intent(SettingMainActivity.this, MainUserIdentifierCode.class);
            startActivity(intent);
        }
    }

    @Override
    public void openUrl(String url) {
        // ACTION_VIEW is resolved by whichever installed app handles the URI; if none does,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The name must be fully qualified. An unknown name is logged and nothing opens.
     */
    private void openActivityByClassName(String className) {
        try {
            Intent intent = new Intent(this, Class.forName(className));
            intent.putExtra("lockSerial", StaticManagerCloud.loginInfoModel.getLockSerial());
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike openActivityByClassName, this adds no extras and starts the activity through
     * resultLauncher, so its result is delivered to onLaunchResult.
     */
    private void launchActivityByClassName(String className) {
        Intent intent = null;
        try {
            intent = new Intent(this, Class.forName(className));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        resultLauncher.launch(intent);
    }
}
