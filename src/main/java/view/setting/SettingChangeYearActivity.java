/*
 * Lists the active fiscal years as radio options and switches the session to the chosen year.
 * loadYears asks for the year list with sort key "Name" and adds one option per active year. The
 * option whose code matches the session's current year starts as selectedYear, and tapping any
 * option replaces it. The add view sends changeYear, stores the returned login info and finishes
 * with RESULT_OK. Defining a new year opens DefinitionAddYear, and an OK result rebuilds the list
 * from scratch.
 */
package view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.List;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import models.general.CodeModel;
import models.general.DynamicViewId;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.general.YearModel;

import view.definition.DefinitionAddYear;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;
import settings.SettingsStore;

public class SettingChangeYearActivity extends SettingChangeYearBase {


    private RadioGroup storeRadioGroup;
    private MaterialTextView addYearView;
    private MaterialTextView toolbarTitle;
    private ImageView backButton;
    private RadioGroup radioGroup;
    private List<DynamicViewId> dynamicViews;
    private LinearLayoutCompat defineYearLayout;
    /**
     * Stays null until the list loads with a match for the current year or the user taps an
     * option. While it is null, saveYear does nothing.
     */
    private YearModel selectedYear;
    GeneralApi api;
    SettingsStore settingsStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_change_year);
        super.onCreate(savedInstanceState);
        findViews();
        setClickListeners();
        setTitle();
        loadYears();
    }


    private void saveYear() {
        if (selectedYear == null) return;
        // The request carries only the selected year's code.
        api.changeYear(new CodeModel(selectedYear.getCode())).enqueue(new BaseApiCallback<LoginInfoModel>(this) {
            @Override
            public void onError(Call<LoginInfoModel> call, Throwable t) {
                // On any error the screen finishes with RESULT_CANCELED, so the user leaves
                // whether or not the change worked.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {
                // The stored login info is replaced with the server's reply, so later reads of
                // getCurrentYear see the new year.
                StaticManagerCloud.loginInfoModel = response.body();
                Toast.makeText(SettingChangeYearActivity.this, R.string.changed_year_success, Toast.LENGTH_SHORT)
                        .show();
                setResult(RESULT_OK);
                SettingChangeYearActivity.this.finish();
            }
        });
    }

    private void setClickListeners() {
        addYearView.setOnClickListener(this::onAddYearClick);
        backButton.setOnClickListener(this::onBackClick);
        defineYearLayout.setOnClickListener(this::onDefineYearClick);
    }

    private void loadYears() {
        FilterModel model = new FilterModel();
        model.setSort("Name");
        api.getYearList(model).enqueue(new BaseApiCallback<List<YearModel>>(this) {
            @Override
            public void onError(Call<List<YearModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<YearModel>> call, Response<List<YearModel>> response) {
                List<YearModel> yearModels = response.body();
                dynamicViews = new ArrayList<>();
                // one radio button per active year, the current year checked
                for (YearModel yearModel : yearModels) {
                    if (yearModel.isActive()) {
                        Boolean currentYear = StaticManagerCloud.loginInfoModel.getCurrentYear() == yearModel.getCode();
                        if (currentYear) selectedYear = yearModel;
                        // The option text puts the year name on the first line and, on the second,
                        // the from and to dates joined by space strings.
                        String label = yearModel.getName() + "\n" + getString(R.string.space) +
                                getString(R.string.from_date) + getString(R.string.space) +
                                yearModel.getFromDatePersian() + getString(R.string.space) +
                                getString(R.string.to_date) + getString(R.string.space) +
                                yearModel.getToDatePersian();
                        // The inherited createDynamicView builds the option inside storeRadioGroup
                        // and records it in dynamicViews.
                        createDynamicView(dynamicViews,
                                AppEnums.CtrlType.RadioGroup,
                                storeRadioGroup, label, null, currentYear,
                                (View view) -> {
                                    onYearSelected(yearModel, view);
                                });
                    }
                }
            }

            private void onYearSelected(YearModel yearModel, View view) {
                selectedYear = yearModel;
            }
        });
    }

    private void findViews() {
        storeRadioGroup = findViewById(R.id.store_main_radio);
        addYearView = findViewById(R.id.setting_buy_sail_add_view);
        View toolbar = findViewById(R.id.store_main_toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title_view);
        backButton = toolbar.findViewById(R.id.toolbar_back_img);
        radioGroup = toolbar.findViewById(R.id.radio);
        defineYearLayout = findViewById(R.id.activity_setting_change_year_define_new_year);
    }

    private void onAddYearClick(View view) {
        saveYear();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onDefineYearClick(View view) {
        Intent intent = new Intent(this, DefinitionAddYear.class);
        // 3562 is the request code. onActivityResult does not check it and reloads on any
        // RESULT_OK.
        startActivityForResult(intent, 3562);
    }

    private void setTitle() {
        toolbarTitle.setText(getString(R.string.choose_year));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Removes the old options and their records first, so the reload does not show each
            // year twice.
            storeRadioGroup.removeAllViews();
            if (dynamicViews != null) dynamicViews.clear();
            loadYears();
        }
    }
}
