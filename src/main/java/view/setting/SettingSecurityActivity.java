/*
 * Security settings screen with two parts. A switch mirrors the security-enabled flag in the
 * injected SettingsStore and writes every toggle straight back to it. A single-entry option list
 * opens phone verification in change-password mode. Options are identified by SecurityOption
 * codes: the list item stores the long code, and the selection handler matches it as text.
 */
package view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.example.fullmodulelist.FullModuleAdapterBuilder;
import com.example.fullmodulelist.FullModuleItemListModel;

import common.AppEnums;
import settings.SettingsStore;

import app.binding.SettingSecurityBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;

import view.VerificationByPhoneChangePassActivity;

public class SettingSecurityActivity extends SettingSecurityBase {

    // ----------------------------------- belong to this activity

    private enum SecurityOption {
        /**
         * The numeric values become item codes in the option list, and onOptionSelected compares
         * against them.
         */
        ChangePassword(1L),
        FingerPrint(2L);

        final long value;

        SecurityOption(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    // ----------------------------------- view

    private SettingSecurityBinding binding;

    // ----------------------------------- etc

    @Inject
    SettingsStore securityPrefs;

    // ----------------------------------- initial fun

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingSecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The stored state is restored before bindListeners attaches the change listener, so
        // setting the initial value does not write back to the store.
        restoreSwitchState();
        bindListeners();
        showOptionsDialog();
    }

    // ----------------------------------- events

    private void restoreSwitchState() {
        binding.fingerSwitch.setChecked(securityPrefs.isSecurityEnabled());
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is persisted immediately; there is no separate save step.
        securityPrefs.setSecurityEnabled(isChecked);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void bindListeners() {
        binding.fingerSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
        binding.backImage.setOnClickListener(this::onCloseClicked);
    }

    // ----------------------------------- option dialog

    private void showOptionsDialog() {
        List items = new ArrayList<>();

        ItemModel item = new ItemModel();
        item.setName("تغییر رمز");
        item.setId("تغییر رمز ورود به برنامه");
        // The item's code is the enum's numeric value, 1 for ChangePassword, which links the row
        // to its action.
        item.setCode(SecurityOption.ChangePassword.getValue());
        items.add(item);

        // --- Adapter Builder ---
        FullModuleAdapterBuilder builder = new FullModuleAdapterBuilder(items, binding.securityRecycler);
        builder.setClickable(true);
        // attachAdapter runs last, after clickability and the select listener are configured on
        // the builder.
        builder.setSelectListener(this::onOptionSelected).attachAdapter();
    }

    private void onOptionSelected(FullModuleItemListModel item) {
        // The selected item's code is compared with the enum value as text, so 1L becomes "1"; any
        // other code does nothing.
        if (item.getCode().equals(String.valueOf(SecurityOption.ChangePassword.getValue()))) {

            Intent intent = new Intent(this, VerificationByPhoneChangePassActivity.class);
            // The verification screen receives the ChangePassword mode under the "VERIFY_MODE"
            // key.
            intent.putExtra("VERIFY_MODE", AppEnums.VerifyMode.ChangePassword);
            startActivity(intent);
        }
    }
}
