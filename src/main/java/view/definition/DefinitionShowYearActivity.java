/*
 * Shows a year record passed in the starting intent, refreshes it from the server, and offers
 * edit, delete and help. onCreate wires the clicks, pairs views with model property names, reads
 * the intent copy and starts a load. Each successful load replaces the field and fills the views
 * and the active checkbox. Edits run in a child screen and reload on RESULT_OK. A confirmed delete
 * closes the screen with RESULT_OK once the server accepts.
 */
package view.definition;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import com.gheyas.cloud.R;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ActivityDefinitionShowYearBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import models.ItemModel;
import models.general.ResultModel;
import models.general.YearModel;

import retrofit2.Call;
import retrofit2.Response;
import helper.ToastHelper;

public class DefinitionShowYearActivity extends ShowYearActivityBase {
    private YearModel year;
    private ActivityDefinitionShowYearBinding binding;

    GeneralApi service;
    /**
     * Registered as a field initializer, so registration happens at construction, before onCreate,
     * which the Activity Result API allows.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onEditResult);

    /**
     * A refused delete shows nothing and leaves the screen open; only a network or call error
     * shows the toast.
     */
    private void deleteYear() {
        ItemModel model = new ItemModel();
        model.setCode(year.getCode());

        service.deleteYear(model)
                .enqueue(new BaseApiCallback<ResultModel>() {
                    @Override
                    public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                        ResultModel result = response.body();
                        if (result.isResult()) {
                            Toast.makeText(DefinitionShowYearActivity.this, getString(R.string.year_deleted_successfully), Toast.LENGTH_LONG).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call<ResultModel> call, Throwable t) {
                        ToastHelper.show(getBaseContext(), t.getMessage());
                    }
                });
    }

    /**
     * The request carries only the current code. On error the views keep what they last showed.
     */
    private void loadYear() {
        ItemModel item = new ItemModel();
        item.setCode(year.getCode());

        service.getYear(item)
                .enqueue(new BaseApiCallback<YearModel>() {
                    @Override
                    public void onSuccess(Call<YearModel> call, Response<YearModel> response) {
                        // The reply replaces the field, so edits start from the reply,
                        // not from the intent copy.
                        year = response.body();
                        setModelToView(year);
                        setEnableCheckBoxView(binding.imgActive, binding.txtIsActive, year.isActive());
                    }

                    @Override
                    public void onError(Call<YearModel> call, Throwable t) {

                    }
                });
    }

    private void setClickListeners() {
        binding.imgClose.setOnClickListener(this::onBackClicked);
        binding.imgDelete.setOnClickListener(this::onDeleteClicked);
        binding.imgEdit.setOnClickListener(this::onEditClicked);
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
    }

    /**
     * Always reports RESULT_OK, edited or not.
     */
    private void onBackClicked(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteYear();
    }

    private void onDeleteClicked(View v) {
        // The negative button has no listener and only dismisses the dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.year_delete_message))
                .setPositiveButton(getString(R.string.confirm), this::onDeleteConfirmed)
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void onEditClicked(View v) {
        // Sends the current model under the same "YEAR_INFO" key this screen reads from its own
        // intent.
        Intent intent = new Intent(this, DefinitionAddYear.class);
        intent.putExtra("YEAR_INFO", year);
        resultLauncher.launch(intent);
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    /**
     * Unlike a plain close, only RESULT_OK from the editor triggers a reload; the returned data is
     * not read.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadYear();
        }
    }

    private void initView() {
        // The active label comes from the intent copy. The checkbox is set only when the load
        // reply arrives.
        year = (YearModel) getIntent().getExtras().getSerializable("YEAR_INFO");
        if (year.isActive()) {
            binding.txtIsActive.setText(getString(R.string.active));
        } else {
            binding.txtIsActive.setText(getString(R.string.de_active));
        }
        loadYear();
    }

    private void setTag() {
        setViewModelText(binding.txtYearCode, "Code");
        setViewModelText(binding.txtYearName, "Name");
        setViewModelText(binding.txtYearFromDate, "FromDatePersian");
        setViewModelText(binding.txtYearToDate, "ToDatePersian");
    }

    /**
     * Also reloads when a RESULT_OK result arrives for request code 1234.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1234) {
            loadYear();
        }
    }

    /**
     * setTag runs before initView so the view-to-property pairs exist before the first load reply
     * reaches setModelToView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDefinitionShowYearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setClickListeners();
        setTag();
        initView();
    }
}
