/*
 * Loads and saves the buy/sell settings that are kept as server config keys. Each switch and text
 * field carries its key as a tag stored under its own id; buildConfigKeys collects these keys to
 * request the current values, applyConfig copies the returned values into the matching views, and
 * buildConfigParams turns the views back into key/value pairs for saving. Text fields with an end
 * icon keep their real value in the plain tag and display something else, as the auto-print report
 * field does with the name filled in by fillPrintFactor. A system-access check may hide four
 * options, and a successful save returns RESULT_OK and closes the screen.
 */
package view.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Keep;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.helpers.ConvertUtils;
import app.binding.ActivitySettingBuySailBinding;

import dtos.ConfigArrayModel;
import dtos.SetConfigArrayModel;

import common.AppEnums;
import settings.SettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.ResultModel;
import models.report.ReportPrintFactorModel;
import models.setting.ConfigParamModel;

import retrofit2.Call;
import retrofit2.Response;
import helper.ToastHelper;

public class SettingBuySailActivity extends SettingBuySailBase {

    /**
     * Inflated in onCreate; every view is reached through it.
     */
    private ActivitySettingBuySailBinding binding;

    @Inject
    ShopService reportService;

    /**
     * Used right away in onCreate by hideAnbarOptions and loadConfig, so injection has to be done
     * by then.
     */
    @Inject
    GeneralApi configApi;

    @Inject
    SettingsStore configService;

    /**
     * The key is the tag stored under the view's id; the value prefers the plain tag over the
     * visible text, so a field that shows a report name saves the code held in its tag, while a
     * field without that tag saves its text.
     */
    private ConfigParamModel buildTextParam(TextInputEditText view) {
        ConfigParamModel param = new ConfigParamModel();

        param.setParam(view.getTag(view.getId()).toString());
        param.setValue((view.getTag() == null ? view.getText() : view.getTag()).toString());

        return param;
    }

    /**
     * The value is the True/False enum's value string, the same form applyConfig compares against
     * when loading.
     */
    private ConfigParamModel buildSwitchParam(SwitchMaterial view) {
        ConfigParamModel param = new ConfigParamModel();

        param.setParam(view.getTag(view.getId()).toString());
        param.setValue((view.isChecked() ? AppEnums.BoolValue.True : AppEnums.BoolValue.False).getValue());

        return param;
    }

    private void loadConfig() {
        configApi.getConfigArray(buildConfigKeys())
                .enqueue(new BaseApiCallback<List<ConfigParamModel>>(this) {

                    // Only the PrintAfterSave and AllowRoundingLimit switches have a dependent
                    // field to enable or disable; for every other key the view stays null and the
                    // method returns.
                    private void setDependentEnabled(ConfigParamModel param, boolean check) {

                        View view = null;
                        if (param.getParam().equals("PrintAfterSave")) {
                            view = binding.edtAutoPrintForm;
                        } else if (param.getParam().equals("AllowRoundingLimit")) {
                            view = binding.edtMaxRound;
                        }

                        if (view == null)
                            return;

                        view.setEnabled(check);
                    }

                    // Shows the report name for the code applyConfig put in the field's plain tag,
                    // so it has to run after applyConfig.
                    private void fillDefaultPrintFactor() {
                        fillPrintFactor(binding.edtAutoPrintForm, false);
                    }


                    // Every view's key is compared with every returned param, so the response
                    // order does not matter; a view with no matching key keeps its current state,
                    // and a switch value that is neither True nor False is ignored.
                    private void applyConfig(List<ConfigParamModel> paramList) {

                        List<View> views = getConfigViews();

                        Iterator<View> itr = views.iterator();
                        while (itr.hasNext()) {
                            View c = itr.next();

                            Iterator<ConfigParamModel> paramItr = paramList.iterator();
                            while (paramItr.hasNext()) {
                                ConfigParamModel param = paramItr.next();

                                if (c.getTag(c.getId()).equals(param.getParam())) {
                                    if (c instanceof SwitchMaterial) {
                                        SwitchMaterial view = (SwitchMaterial) c;

                                        if (param.getValue().equals(AppEnums.BoolValue.True.getValue())) {
                                            view.setChecked(true);

                                            setDependentEnabled(param, true);
                                        } else if (param.getValue().equals(AppEnums.BoolValue.False.getValue())) {
                                            view.setChecked(false);

                                            setDependentEnabled(param, false);
                                        }
                                    } else if (c instanceof TextInputEditText) {
                                        // Goes up two parents from the edit text to reach the
                                        // TextInputLayout that wraps it, so the code depends on
                                        // that nesting in the layout.
                                        TextInputLayout txtInput = ((TextInputLayout) findViewById(c.getId()).getParent().getParent());

                                        // A field without an end icon shows the value as a
                                        // formatted number; a field with an end icon keeps the raw
                                        // value in its plain tag for buildTextParam and
                                        // fillPrintFactor to use.
                                        if (txtInput.getEndIconDrawable() == null)
                                            ((TextInputEditText) c).setText(ConvertUtils.getInstance().formatNumber(param.getValue()));
                                        else
                                            c.setTag(param.getValue());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Call<List<ConfigParamModel>> call, Response<List<ConfigParamModel>> result) {
                        // The values are applied first so the report code is already in the tag
                        // when the name is looked up.
                        applyConfig(result.body());

                        // after load config run set default print factor
                        fillDefaultPrintFactor();
                    }

                    // Load failures do nothing here, so the views keep their layout defaults.
                    @Override
                    public void onError(Call<List<ConfigParamModel>> call, Throwable error) {

                    }
                });
    }

    /**
     * With goPopup, the full report list opens as a searchable picker bound to the view.
     * Otherwise, the report whose code equals the view's tag sets the displayed name. With no
     * match or no tag, the text is left unchanged.
     */
    private void fillPrintFactor(TextInputEditText view, boolean goPopup) {
        reportService.getSaleReportList()
                .enqueue(new BaseApiCallback<List<ReportPrintFactorModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<ReportPrintFactorModel>> call, Response<List<ReportPrintFactorModel>> result) {
                        List<ReportPrintFactorModel> if_fac = result.body();

                        if (goPopup) {
                            // The picker gets the whole report list and the edit text as its
                            // target view.
                            FullModuleListFragment fragment = new FullModuleListFragment<>(if_fac);

                            fragment
                                    .setTitle(getString(R.string.auto_print_form))
                                    .setTargetView(view)
                                    .setSearchEnabled(true)
                                    .setClickable(true)
                                    .show(getSupportFragmentManager(), getClass().getName());
                        } else {

                            // set default print factor
                            for (ReportPrintFactorModel item : if_fac) {
                                // equals is called on the report code, so a null tag simply never
                                // matches; if several reports share a code, the last one's name is
                                // shown.
                                if (item.getCode().equals(view.getTag())) {
                                    view.setText(item.getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call<List<ReportPrintFactorModel>> call, Throwable error) {

                    }
                });
    }

    private void bindListeners() {
        binding.txtRegister.setOnClickListener(this::onSaveClick);

        // These two listeners mirror setDependentEnabled, so a user toggle enables or disables the
        // same dependent field that loading does.
        binding.switchPrintAfterSave.setOnCheckedChangeListener(this::toggleReportSwitch);

        binding.switchAllowRoundPrice.setOnCheckedChangeListener(this::toggleRoundingLimit);

        binding.edtAutoPrintForm.setOnClickListener(this::onReportFieldClick);

        binding.imgClose.setOnClickListener(this::onCloseClick);

        correctCurrency(binding.edtMaxRound);

        binding.imgHelp.setOnClickListener(this::onHelpClick);
    }

    private void onSaveClick(View view) {
        saveConfig();
    }

    private void toggleReportSwitch(CompoundButton compoundButton, boolean b) {
        binding.edtAutoPrintForm.setEnabled(b);
    }

    private void toggleRoundingLimit(CompoundButton compoundButton, boolean b) {
        binding.edtMaxRound.setEnabled(b);
    }

    /**
     * A click opens the report picker, so the value comes from the list rather than from typing.
     */
    private void onReportFieldClick(View view) {
        fillPrintFactor((TextInputEditText) view, true);
    }

    private void onCloseClick(View view) {
        closeActivity();
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void hideAnbarOptions() {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(422L);

        // Asks the server about access for item code 422; the answer decides whether the four
        // views below are hidden.
        configApi.checkSystemAccess(itemModel).enqueue(new BaseApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> result) {
                // Hidden views stay in getConfigViews and buildConfigParams, so their values are
                // still loaded and saved.
                if (result.body()) {
                    binding.switchTotalDiscountTouchMode.setVisibility(View.GONE);
                    binding.switchAutoConfirmDocument.setVisibility(View.GONE);
                    binding.switchAllowRoundPrice.setVisibility(View.GONE);
                    binding.layMaxRound.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call<Boolean> call, Throwable error) {

            }
        });
    }

    /**
     * Views that hold the config values
     */
    private List<View> getConfigViews() {

        // The same seven views in the same order drive buildConfigKeys and applyConfig; a new
        // setting needs a tag in initTag and an entry here and in buildConfigParams.
        List<View> views = new ArrayList<>(Arrays.asList(
                binding.switchPrintAfterSave
                , binding.switchTotalDiscountTouchMode
                , binding.switchAllowNegativeStore
                , binding.switchAutoConfirmDocument
                , binding.switchAllowRoundPrice
                , binding.edtAutoPrintForm
                , binding.edtMaxRound
        ));
        return views;
    }

    /**
     * Switch params come first, then text params; each view needs its id-keyed tag from initTag or
     * building the param fails on the null tag.
     */
    private List<ConfigParamModel> buildConfigParams() {
        List<ConfigParamModel> lstParam = new ArrayList<>();

        List<SwitchMaterial> lstSwitch = new ArrayList<>(Arrays.asList(
                binding.switchPrintAfterSave
                , binding.switchTotalDiscountTouchMode
                , binding.switchAllowNegativeStore
                , binding.switchAutoConfirmDocument
                , binding.switchAllowRoundPrice
        ));

        Iterator<SwitchMaterial> itrSwitch = lstSwitch.iterator();
        while (itrSwitch.hasNext()) {
            SwitchMaterial _view = itrSwitch.next();

            lstParam.add(
                    buildSwitchParam(_view));
        }

        List<TextInputEditText> lstText = new ArrayList<>(Arrays.asList(
                binding.edtAutoPrintForm
                , binding.edtMaxRound
        ));

        Iterator<TextInputEditText> itrText = lstText.iterator();
        while (itrText.hasNext()) {
            TextInputEditText _view = itrText.next();

            lstParam.add(
                    buildTextParam(_view));
        }

        return lstParam;
    }

    private void saveConfig() {
        configApi.setConfigArray(
                new SetConfigArrayModel(buildConfigParams())
        ).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> result) {
                // Only a true result shows the message and closes the screen; a false result
                // leaves it open without any message.
                if (result.body().isResult()) {
                    Toast.makeText(SettingBuySailActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();

                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                // Failures show the error message and leave the screen open so the user can try
                // again.
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    /**
     * Keys follow the order of getConfigViews, one per view.
     */
    private ConfigArrayModel buildConfigKeys() {
        List<String> keyList = new ArrayList<>();

        List<View> viewList = getConfigViews();
        Iterator<View> itr = viewList.iterator();
        while (itr.hasNext()) {
            View view = itr.next();
            keyList.add(view.getTag(view.getId()).toString());
        }

        return new ConfigArrayModel(keyList);
    }

    /**
     * Initialize Tags
     */
    @Keep
    private void initTag() {
        // Keys are stored under each view's id so the plain tag stays free for the values that
        // text fields hold.
        binding.switchPrintAfterSave.setTag(binding.switchPrintAfterSave.getId(), "PrintAfterSave");
        binding.switchTotalDiscountTouchMode.setTag(binding.switchTotalDiscountTouchMode.getId(), "AllowTakhfifKoliInTouchForm");
        binding.switchAllowNegativeStore.setTag(binding.switchAllowNegativeStore.getId(), "AnbarAllowNegative");
        binding.switchAutoConfirmDocument.setTag(binding.switchAutoConfirmDocument.getId(), "AnbarAutoGateeSanad");
        binding.switchAllowRoundPrice.setTag(binding.switchAllowRoundPrice.getId(), "AllowRoundingLimit");
        binding.edtAutoPrintForm.setTag(binding.edtAutoPrintForm.getId(), "DefultreportPrintAfterSave");
        binding.edtMaxRound.setTag(binding.edtMaxRound.getId(), "RoundingLimit");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBuySailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initTag must run before hideAnbarOptions and loadConfig, because both the key request
        // and applyConfig read the id-keyed tags.
        initTag();
        bindListeners();
        hideAnbarOptions();
        loadConfig();
    }
}
