/*
 * Screen for defining or editing a finance year through a view binding. Fields are tagged with
 * YearModel property names and validated, then the model built from them is sent to the insert or
 * update endpoint. Checking the "select year" box shows a confirmation dialog about switching the
 * current finance year. After a successful save, onYearSaved asks the server to make the saved
 * year current and stores the returned login info in StaticManagerCloud. A YearModel passed under
 * "YEAR_INFO" puts the screen into edit mode with a locked code field.
 */
package view.definition;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import app.binding.AddYearBinding;
import datepicker.DatePickerHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;

import java.util.ArrayList;
import java.util.List;

import models.general.CodeModel;
import models.general.LoginInfoModel;
import models.general.ResultModel;
import models.general.YearModel;

import tools.Common;

import retrofit2.Call;
import retrofit2.Response;

public class DefinitionAddYear extends AddYearActivityBase {


    private AddYearBinding binding;
    /**
     * Holds the activity itself so the Toasts inside API callbacks have a context.
     */
    private Context context;
    GeneralApi apiService;
    private boolean isEditMode = false;
    /**
     * The year passed in for editing; it stays null in create mode and supplies the year name for
     * the change-year dialog.
     */
    private YearModel yearModel;

    private void onYearSaved(YearModel yearModel) {
        // switch the current finance year to the saved one when requested
        if (binding.chbSelectYear.isChecked()) {

            CodeModel selectedYearCodeModel = new CodeModel(yearModel.getCode());

            // The request is only enqueued: setResult and finish run right away without waiting,
            // and a later success replaces the shared login info.
            apiService.changeYear(selectedYearCodeModel).enqueue(new BaseApiCallback<LoginInfoModel>() {
                @Override
                public void onSuccess(Call<LoginInfoModel> call, Response<LoginInfoModel> response) {

                    StaticManagerCloud.loginInfoModel = response.body();

                }

                @Override
                public void onError(Call<LoginInfoModel> apiCall, Throwable t) {
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
        setResult(RESULT_OK);
        finish();
    }

    private boolean validateForm() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(binding.edtCode);
        editTexts.add(binding.edtYearName);
        editTexts.add(binding.edtFromDate);
        editTexts.add(binding.edtToDate);
        // All four fields (code, name, from date and to date) must pass checkField before anything
        // is sent.
        return checkField(editTexts, null);
    }

    private void bindListeners() {
        binding.imgMore.setOnClickListener(this::onHelpClicked);
        binding.imgClose.setOnClickListener(this::onCloseClicked);
        binding.txtSave.setOnClickListener(this::onSubmitClicked);
        // Both date fields get a picker, attached with the same null and false arguments.
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtFromDate, null, false);
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtToDate, null, false);
        binding.chbSelectYear.setOnClickListener(this::onChangeYearClicked);
    }

    private void createYear() {
        // The model is built from the current field values; the same object goes to onYearSaved,
        // whose code names the year to switch to.
        YearModel yearModel = (YearModel) setViewToModel(YearModel.class);
        apiService.insertYear(yearModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // When the result is false nothing is shown and the screen stays open.
                if (response.body().isResult()) {
                    Toast.makeText(context, getString(R.string.year_defined_successfully), Toast.LENGTH_LONG).show();
                    onYearSaved(yearModel);
                }
            }

            @Override
            public void onError(Call<ResultModel> apiCall, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void onHelpItemSelected(Object item) {
        if ((int) item == 0) {
            getHelpList();
        }
    }

    private void onHelpClicked(View v) {
        List<String> popMenuList = new ArrayList<>();
        popMenuList.add(getString(R.string.help));
        Common.get().popUpItemCreate(binding.imgMore, popMenuList, this::onHelpItemSelected);
    }

    private void onCloseClicked(View v) {
        closeActivity();
    }

    private void onSubmitClicked(View v) {
        if (validateForm()) {
            if (isEditMode) {

                updateYear();

            } else {
                createYear();
            }
        }

    }

    /**
     * Confirming needs no action, because the checked box is what triggers the switch after a
     * save.
     */
    private static void onConfirmClicked(DialogInterface dialog, int which) {
        // Do nothing.
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        binding.chbSelectYear.setChecked(false);
    }

    private void onChangeYearClicked(View v) {
        String yearName;

        // In edit mode the dialog names the year from the intent rather than the text in the name
        // field; in create mode it uses the typed name.
        if (isEditMode) {

            yearName = yearModel.getName();

        } else {
            yearName = getText(binding.edtYearName);
        }
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.change_year))
                .setMessage(getString(R.string.current_finance_year) + " " + StaticManagerCloud.loginInfoModel.getCurrentYearName()
                        + " " + getString(R.string.change_to_finance_year) + " " + yearName + " " + getString(R.string.to_finance_year))
                .setPositiveButton(getString(R.string.confirm), DefinitionAddYear::onConfirmClicked)
                .setNegativeButton(getString(R.string.cancel), this::onCancelClicked)
                .show();
    }

    private void loadYearFromIntent() {

        if (getIntent().getExtras() != null) {

            yearModel = (YearModel) getIntent().getExtras().getSerializable("YEAR_INFO");
            // Edit mode needs a non-null YearModel under the key; extras without one leave the
            // screen in create mode.
            isEditMode = yearModel != null;
            fillForm();
        }

    }

    private void fillForm() {

        if (isEditMode) {

            // In edit mode the code layout is disabled; otherwise the code field stays editable.
            binding.layCode.setEnabled(false);
            setModelToView(yearModel);
        } else {
            binding.edtCode.setEnabled(true);
        }

    }

    private void updateYear() {
        YearModel yearModel = (YearModel) setViewToModel(YearModel.class);
        apiService.updateYear(yearModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.body().isResult()) {
                    Toast.makeText(context, getString(R.string.year_updated_successfully), Toast.LENGTH_LONG).show();
                    onYearSaved(yearModel);
                }
            }

            @Override
            public void onError(Call<ResultModel> apiCall, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Keep
    private void setTag() {
        setViewModelText(binding.edtCode, "Code");
        // The code field is linked to "Code" through both its text and its tag mappings.
        setViewModelTag(binding.edtCode, "Code");
        setViewModelText(binding.edtYearName, "Name");
        setViewModelText(binding.edtFromDate, "FromDatePersian");
        setViewModelText(binding.edtToDate, "ToDatePersian");
        // The checkbox maps to the "Active" property.
        setViewModelText(binding.chbIsActive, "Active");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated right after super.onCreate, because bindListeners, setTag and
        // loadYearFromIntent all read it.
        binding = AddYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        context = this;
        bindListeners();
        setTag();
        // Loading comes last, so every field already carries its tag when setModelToView fills the
        // form.
        loadYearFromIntent();
    }
}
