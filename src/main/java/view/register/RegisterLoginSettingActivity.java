/*
 * Settings screen reached from login. Cloud users can choose another database, which opens
 * RegisterChooseDatabaseActivity with the stored phone number. Non-cloud users can enter a new
 * server address. A close icon and a help icon are also provided.
 */
package view.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.SettingLoginBinding;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import settings.SettingsStore;

@AndroidEntryPoint
public class RegisterLoginSettingActivity extends RegisterLoginSettingHiltBase {

    @Inject SettingsStore settings;

    private SettingLoginBinding binding;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onChangeDatabaseClicked(View view) {
        Intent intent = new Intent(this, RegisterChooseDatabaseActivity.class);
        intent.putExtra("PHONE_NUMBER", settings.getPhoneNumber());
        startActivity(intent);
    }

    private void onServerUrlClicked(View view) {
        startActivity(new Intent(this, RegisterServerAddressUrlActivity.class));
    }

    private void onHelpClicked(View view) {
        getHelpList();
    }

    private void bindClickListeners(){
        var activity = this;
        binding.imgClose.setOnClickListener(view -> activity.onBackClicked(view));
        binding.layChangeCompany.setOnClickListener(view -> activity.onChangeDatabaseClicked(view));
        binding.layChangeUrl.setOnClickListener(view -> activity.onServerUrlClicked(view));
        binding.imgHelp.setOnClickListener(view -> activity.onHelpClicked(view));
    }

    /**
     * The address row is only ever made visible, for non-cloud users, and otherwise keeps the
     * visibility set in the layout. The company row is shown only for cloud users.
     */
    private void updateViewVisibility() {
        if (!settings.isCloudUser())
            binding.layChangeUrl.setVisibility(View.VISIBLE);
        binding.layChangeCompany.setVisibility(settings.isCloudUser() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates and sets the content before super.onCreate, then adjusts visibility before
        // attaching listeners.
        binding = SettingLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        updateViewVisibility();
        bindClickListeners();
    }
}
