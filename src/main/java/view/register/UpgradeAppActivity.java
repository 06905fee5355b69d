/*
 * Shows the release notes from a MobileVersionModel in the launching intent, with an update action
 * that opens the model's download URL in a browser. When the update is forced, the second action
 * exits the app. Otherwise it continues to verification or login, depending on the stored
 * registration state.
 */
package view.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import models.general.MobileVersionModel;

import view.VerificationByPhoneChangePassActivity;

import common.AppEnums;
import settings.SettingsStore;

/**
 * Activity displayed when an update is available. Shows the
 * release notes passed in the intent and provides a button to
 * open the download link in a browser.
 */
public class UpgradeAppActivity extends UpgradeAppHiltBase
{
    /* UI references */
    private MaterialTextView summaryText;
    private MaterialTextView updateText;
    private MaterialTextView closeText;

    /* Session store */
    SettingsStore session;

    /**
     * Placeholder until loadMobileVersion replaces it with the model from the intent; the buttons
     * are wired only after that replacement.
     */
    private MobileVersionModel mobileVersion = new MobileVersionModel();

    private void openVerification()
    {
        Intent intent = new Intent(this, VerificationByPhoneChangePassActivity.class);
        // Starts phone verification in new-user mode for users who are not yet registered.
        intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.NewUser);
        startActivity(intent);
    }

    private void onUpdateClick(View view)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mobileVersion.getDownloadUrl()));
        startActivity(browserIntent);
    }

    private void onExitClick(View view)
    {
        exitApplication();
    }

    private void onLaterClick(View view)
    {
        // Neither branch finishes this activity, so it stays on the back stack.
        if (!session.isRegistered())
            openVerification();
        else
            openLogin();
    }

    private void loadMobileVersion()
    {
        // The intent must carry a MobileVersionModel under the exact key "summery".
        mobileVersion = (MobileVersionModel) getIntent().getSerializableExtra("summery");
        showFeatures(mobileVersion.getFeature());
    }

    private void showFeatures(List<String> features)
    {
        String txt = "";
        // A newline follows each feature, so ["A", "B"] becomes "A\nB\n"; an empty list leaves the
        // text empty.
        for (String feature : features)
            txt = txt.concat(feature.concat("\n"));
        summaryText.setText(txt);
    }

    private void setupClickListeners()
    {
        updateText.setOnClickListener(this::onUpdateClick);

        // A forced update offers only exit; otherwise the user may postpone and continue.
        if (mobileVersion.isForced())
        {
            closeText.setText(getString(R.string.exit_app));
            closeText.setOnClickListener(this::onExitClick);
        }
        else
        {
            closeText.setText(getString(R.string.download_later));
            closeText.setOnClickListener(this::onLaterClick);
        }
    }
    private void bindViews()
    {
        summaryText = findViewById(R.id.upgrade_app_summery_txt);
        updateText = findViewById(R.id.upgrade_app_Update_txt);
        closeText = findViewById(R.id.upgrade_app_close_btn);
    }

    /**
     * Open the login screen.
     *
     */
    private void openLogin()
    {
        Intent intent = new Intent(this, RegisterLoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the base class's onCreate, so the views are already inflated
        // when it runs; setupClickListeners must come after loadMobileVersion because it reads
        // isForced.
        setContentView(R.layout.activity_upgrade_app);
        super.onCreate(savedInstanceState);
        bindViews();
        loadMobileVersion();
        setupClickListeners();
    }
}
