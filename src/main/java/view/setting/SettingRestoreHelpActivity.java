/*
 * Shows restore instructions and opens the restore chooser on continue, closing itself once the
 * chooser reports success.
 */
package view.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;

public class SettingRestoreHelpActivity extends BaseActivity {
    private MaterialButton continueButton;
    private AppCompatImageView closeImage;

    private void bindListeners() {
        closeImage.setOnClickListener(this::onCloseClick);
        continueButton.setOnClickListener(this::onContinueClick);
    }

    private void bindViews() {
        closeImage = findViewById(R.id.restore_gheyas_close_img);
        continueButton = findViewById(R.id.restore_gheyas_continue_btn);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Request code 548 is matched in onActivityResult below.
     */
    private void onContinueClick(View v) {
        Intent intent = new Intent(SettingRestoreHelpActivity.this, SettingRestoreChooseActivity.class);
        startActivityForResult(intent, 548);
    }

    /**
     * Only an OK result from the chooser closes this screen; a cancel leaves it open so the user
     * can try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 548: {
                    finish();
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_gheyas_shop_help);
        bindViews();
        bindListeners();
    }
}
