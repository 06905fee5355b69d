/*
 * Loads and saves receipt print settings as a list of named config params through the GeneralApi
 * service. onCreate binds the views and tags each one with its param key, stored under the view's
 * own id. It then wires the listeners and requests the current values: buildConfigArray gathers
 * the keys, and applyConfigValues matches the response back to the views by the same tag. On save,
 * collectConfigParams turns each switch into a True or False value and each text field into its
 * text or plain tag, and setConfigArray sends them. A true result shows a toast and finishes the
 * activity.
 */
package view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import dtos.ConfigArrayModel;
import dtos.SetConfigArrayModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.general.ResultModel;
import models.setting.ConfigParamModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;
import helper.ToastHelper;

public class SettingReceiptPrintActivity extends SettingReceiptPrintBase {
    SwitchMaterial companyNameSwitch;
    SwitchMaterial companyLogoSwitch;
    SwitchMaterial customerAddressSwitch;
    SwitchMaterial customerPhoneSwitch;
    SwitchMaterial discountSwitch;
    SwitchMaterial footerSwitch;
    SwitchMaterial headerSwitch;
    TextInputEditText headerEdit;
    TextInputEditText footerEdit;
    TextInputEditText leftMarginEdit;
    TextInputEditText rightMarginEdit;
    MaterialTextView saveText;

    GeneralApi api;
    ImageView closeImage;
    private AppCompatImageView moreImage;

    /**
     * The param key comes from the tag stored under the field's own id, so this depends on
     * bindViews having run; the plain tag and the keyed tag are separate slots and do not
     * overwrite each other.
     */
    private ConfigParamModel createTextParam(TextInputEditText editText) {
        ConfigParamModel item = new ConfigParamModel();
        item.setParam(editText.getTag(editText.getId()).toString());
        // Fields with an end icon keep their value in the plain tag instead of the text
        item.setValue(editText.getTag() == null ? editText.getText().toString() : editText.getTag().toString());
        return item;
    }

    /**
     * Writes the AppEnums.BoolValue True or False value, the same two strings applyConfigValues
     * compares against when loading, so a saved switch reads back unchanged.
     */
    private ConfigParamModel createSwitchParam(SwitchMaterial checkBox) {
        ConfigParamModel item = new ConfigParamModel();
        item.setParam(checkBox.getTag(checkBox.getId()).toString());
        item.setValue(checkBox.isChecked() ? AppEnums.BoolValue.True.getValue() : AppEnums.BoolValue.False.getValue());
        return item;
    }

    private void loadSettings() {
        // The request asks for every key returned by buildConfigArray; the onError override here
        // changes no view, so a failed load leaves the layout defaults in place.
        api.getConfigArray(buildConfigArray()).enqueue(new BaseApiCallback<List<ConfigParamModel>>(this) {
            @Override
            public void onError(Call<List<ConfigParamModel>> call, Throwable throwable) {
            }

            @Override
            public void onSuccess(Call<List<ConfigParamModel>> call, Response<List<ConfigParamModel>> response) {
                applyConfigValues(response.body());
            }

            // Compares every view against every returned param by its id-keyed tag, so params with
            // no matching view are ignored and views with no returned param keep their current
            // value. A switch is updated only when the value equals the True or False enum string
            // exactly; any other string leaves it unchanged.
            private void applyConfigValues(List<ConfigParamModel> models) {
                for (View view :
                        getAllViews()) {
                    for (ConfigParamModel model :
                            models) {
                        if (view.getTag(view.getId()).equals(model.getParam())) {
                            if (view instanceof SwitchMaterial) {
                                SwitchMaterial switchMaterial = (SwitchMaterial) view;
                                if (model.getValue().equals(AppEnums.BoolValue.True.getValue())) {
                                    switchMaterial.setChecked(true);
                                    // setChecked fires the change listener only when the state
                                    // actually changes, so this explicit call keeps the header or
                                    // footer field in step even when the loaded value equals the
                                    // current state.
                                    applyParamEnabled(model, true);
                                } else if (model.getValue().equals(AppEnums.BoolValue.False.getValue())) {
                                    switchMaterial.setChecked(false);
                                    applyParamEnabled(model, false);
                                }
                            } else if (view instanceof TextInputEditText) {
                                // The cast relies on each edit text sitting two parent levels
                                // inside its TextInputLayout; the layout is needed only to check
                                // whether the field has an end icon.
                                TextInputLayout textInputLayout = (TextInputLayout) findViewById(view.getId()).getParent().getParent();
                                // Without an end icon the value is shown as text. With one it goes
                                // into the plain tag, which createTextParam reads back on save in
                                // place of the text.
                                if (textInputLayout.getEndIconDrawable() == null) {
                                    ((TextInputEditText) view).setText(model.getValue());
                                } else {
                                    view.setTag(model.getValue());
                                }
                            }
                        }
                    }
                }
            }

            // Only the header and footer switch params toggle a text field; the other switches
            // have no linked field.
            private void applyParamEnabled(ConfigParamModel model, boolean value) {
                if (model.getParam().equals("CheckBox_ShowJomlehUp"))
                    headerEdit.setEnabled(value);
                else if (model.getParam().equals("CheckBox_ShowJomleh"))
                    footerEdit.setEnabled(value);
            }

        });
    }

    /**
     * Must run after bindViews, because every listener target is looked up there; the header and
     * footer switches enable or disable their matching text fields.
     */
    private void bindListeners() {
        saveText.setOnClickListener(this::onSaveClick);
        footerSwitch.setOnCheckedChangeListener(this::onFooterSwitchChanged);
        headerSwitch.setOnCheckedChangeListener(this::onHeaderSwitchChanged);
        closeImage.setOnClickListener(this::onCloseClick);
        moreImage.setOnClickListener(this::onMoreClick);

    }

    /**
     * Each view gets its config key as a tag stored under its own id. buildConfigArray,
     * applyConfigValues and both create methods read that key, and a view without it would make
     * their toString or equals calls throw.
     */
    private void bindViews() {
        closeImage = findViewById(R.id.setting_print_close_img);
        saveText = findViewById(R.id.setting_print_save_txt);
        companyNameSwitch = findViewById(R.id.setting_show_company_name_sw);
        companyLogoSwitch = findViewById(R.id.setting_show_company_logo_sw);
        customerAddressSwitch = findViewById(R.id.setting_show_customer_address_sw);
        customerPhoneSwitch = findViewById(R.id.setting_show_custome_phone_no_sw);
        discountSwitch = findViewById(R.id.setting_show_discount_sw);
        footerSwitch = findViewById(R.id.setting_show_footer_sw);
        headerSwitch = findViewById(R.id.setting_show_header_sw);
        headerEdit = findViewById(R.id.setting_header_edt);
        footerEdit = findViewById(R.id.setting_footer_edt);
        leftMarginEdit = findViewById(R.id.setting_left_marin_edt);
        rightMarginEdit = findViewById(R.id.setting_right_marin_edt);
        companyNameSwitch.setTag(companyNameSwitch.getId(), "CheckBox_Shownamesh");
        companyLogoSwitch.setTag(companyLogoSwitch.getId(), "CheckBox_showArm");
        customerAddressSwitch.setTag(customerAddressSwitch.getId(), "CheckBox_ShowAddress");
        customerPhoneSwitch.setTag(customerPhoneSwitch.getId(), "CheckBox_ShowTel");
        discountSwitch.setTag(discountSwitch.getId(), "CheckBox_ShowTakhfif");
        footerSwitch.setTag(footerSwitch.getId(), "CheckBox_ShowJomleh");
        headerSwitch.setTag(headerSwitch.getId(), "CheckBox_ShowJomlehUp");
        headerEdit.setTag(headerEdit.getId(), "JomlehTablighatiUp");
        footerEdit.setTag(footerEdit.getId(), "JomlehTablighati");
        leftMarginEdit.setTag(leftMarginEdit.getId(), "SpinEdit_LeftPrint");
        rightMarginEdit.setTag(rightMarginEdit.getId(), "SpinEdit_RightPrint");
        moreImage = findViewById(R.id.activity_setting_receipt_img_more);

    }

    private void onSaveClick(View view) {
        saveSettings();
    }
    private void onFooterSwitchChanged(CompoundButton compoundButton, boolean b) {
        footerEdit.setEnabled(b);
    }

    private void onHeaderSwitchChanged(CompoundButton compoundButton, boolean b) {
        headerEdit.setEnabled(b);
    }
    private void onCloseClick(View view) {
        closeActivity();
    }
    /**
     * The popup reports the index of the chosen option; index 0 is the single help entry added in
     * onMoreClick.
     */
    private void onHelpItemSelected(Object object) {
        int id = (int) object;
        if (id == 0) {
            getHelpList();
        }
    }

    private void onMoreClick(View view) {
        List<String> optionList = new ArrayList<>();
        optionList.add(getString(R.string.help));
        Common.get().popUpItemCreate(moreImage, optionList, this::onHelpItemSelected);
    }

    /**
     * Fixed list of the eleven views that carry param keys; its order sets the key order in the
     * load request.
     */
    private List<View> getAllViews() {
        return new ArrayList<>(Arrays.asList(
                companyNameSwitch,
                companyLogoSwitch,
                customerAddressSwitch,
                customerPhoneSwitch,
                discountSwitch,
                footerSwitch,
                headerSwitch,
                headerEdit,
                footerEdit,
                leftMarginEdit,
                rightMarginEdit));
    }

    /**
     * Switches come first, then text fields, so the saved array holds seven switch params followed
     * by four text params.
     */
    private List<ConfigParamModel> collectConfigParams() {
        List<ConfigParamModel> configParams = new ArrayList<>();
        for (SwitchMaterial sw :
                new ArrayList<>(Arrays.asList(
                        companyNameSwitch,
                        companyLogoSwitch,
                        customerAddressSwitch,
                        customerPhoneSwitch,
                        discountSwitch,
                        footerSwitch,
                        headerSwitch
                ))) {
            configParams.add(createSwitchParam(sw));
        }

        for (TextInputEditText txt :
                new ArrayList<>(Arrays.asList(
                        headerEdit,
                        footerEdit,
                        leftMarginEdit,
                        rightMarginEdit
                ))) {
            configParams.add(createTextParam(txt));
        }
        return configParams;
    }

    /**
     * Only a result whose isResult is true shows the success toast and closes the screen; a false
     * result leaves the screen open with no message from this code.
     */
    private void saveSettings() {
        SetConfigArrayModel configArrayModel = new SetConfigArrayModel(collectConfigParams());
        api.setConfigArray(configArrayModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onError(Call<ResultModel> call, Throwable throwable) {
                ToastHelper.show(getBaseContext(), throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel model = response.body();
                if (model.isResult()) {
                    Toast.makeText(SettingReceiptPrintActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Example: the first view contributes CheckBox_Shownamesh and the last contributes
     * SpinEdit_RightPrint, giving an eleven-key request in getAllViews order.
     */
    private ConfigArrayModel buildConfigArray() {
        List<String> list = new ArrayList<>();
        for (View v : getAllViews()) {
            list.add(v.getTag(v.getId()).toString());
        }
        return new ConfigArrayModel(list);
    }

    /**
     * Order matters: views and their tags come before listeners, and both come before
     * loadSettings, whose callback writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_receipt_print);
        bindViews();
        bindListeners();
        loadSettings();
    }
}
