/*
 * Shows a first-login notice with a "do not show again" checkbox and continue, cancel and close
 * controls. Every toggle of the checkbox writes the show-first-login setting. Continue turns the
 * setting off outright, opens SettingRestoreHelpActivity and finishes this screen, while cancel
 * and close only go back. onCreate binds the views before the listeners, because the listeners
 * attach to the bound fields.
 */
package view.general;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import view.setting.SettingRestoreHelpActivity;

import settings.SettingsStore;

public class FirstLoginActivity extends FirstLoginHiltBase {

    private MaterialCheckBox notShowAgainCheckBox;
    private MaterialButton cancelButton;
    private MaterialButton continueButton;
    private AppCompatImageView closeImage;

    /**
     * Not assigned in this class; it must be set before the continue button or the checkbox is
     * used, since both write through it.
     */
    SettingsStore settings;

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void onContinueClick(View view) {
        final Intent intent = new Intent(this, SettingRestoreHelpActivity.class);
        // Continue turns the notice off whatever the checkbox shows.
        settings.setShowFirstLogin(false);
        startActivity(intent);
        // Finishing means back from the help screen does not return here.
        finish();
    }

    private void onCloseClick(View view) {
        // Cancel and close leave the flag unchanged, so the screen shows again next time unless
        // the box is checked.
        onBackPressed();
    }

    /**
     * Checking the box stores false, so the notice stays hidden; unchecking it again stores true.
     */
    private void onNotShowAgainChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change of the box stores the opposite of its checked state.
        settings.setShowFirstLogin(!isChecked);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        continueButton.setOnClickListener(this::onContinueClick);
        closeImage.setOnClickListener(this::onCloseClick);
        notShowAgainCheckBox.setOnCheckedChangeListener(this::onNotShowAgainChanged);
    }

    private void bindViews() {
        notShowAgainCheckBox = findViewById(R.id.first_login_not_show_again_chb);
        cancelButton = findViewById(R.id.first_login_gheyas_cancel_btn);
        continueButton = findViewById(R.id.first_login_gheyas_continue_btn);
        closeImage = findViewById(R.id.first_login_gheyas_close_img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        bindViews();
        bindListeners();
    }
}
