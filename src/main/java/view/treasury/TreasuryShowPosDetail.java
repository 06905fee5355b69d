/*
 * Detail screen for a POS record, held as a BankModel and drawn through view binding. The record
 * comes in as a serialized "PosCode" extra. Editing opens TreasuryDefinePosDetailActivity through
 * resultLauncher, and an OK result with a long "PosCode" refetches the record with getBankAccount.
 * Deleting asks for confirmation first, then calls deleteBankAccount and returns RESULT_OK to the
 * caller. The help button calls getHelpList.
 */
package view.treasury;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;

import com.gheyas.cloud.R;

import retrofit2.Call;
import retrofit2.Response;
import app.binding.TreasuryShowPosDetailBinding;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.service.BaseApiCallback;
import app.service.TreasuryService;
import models.BankModel;
import models.ItemModel;
import models.general.ResultModel;

public class TreasuryShowPosDetail extends TreasuryShowPosDetailBase {

    /**
     * Inflated first in onCreate. Every view reference goes through it, so it must exist before
     * bindClicks and initTag run.
     */
    private TreasuryShowPosDetailBinding binding;
    /**
     * Registered in onCreate because androidx requires registerForActivityResult before the
     * activity is started. openEditor launches through it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Current POS record, taken from the intent or from a reload. openEditor passes it on, and
     * deletePos reads its code.
     */
    private BankModel posModel;
    TreasuryService apiService;

    private void registerResultLauncher() {
        resultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> onPosPicked(result));
    }

    private void showDeleteDialog() {
        // The confirm button runs deletePos. Cancel has no listener, so it only dismisses the
        // dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.warning_delete_pos))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> deletePos(dialog, which))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void loadPos(long code) {
        ItemModel model = new ItemModel();
        model.setCode(code);
        // Success replaces posModel and redraws the views; errors only show a toast.
        apiService.getBankAccount(model).enqueue(new BaseApiCallback<BankModel>(this) {
            @Override
            public void onSuccess(Call<BankModel> call, Response<BankModel> response) {
                posModel = response.body();
                setModelToView(posModel);
            }

            @Override
            public void onError(Call<BankModel> call, Throwable t) {
                Toast.makeText(TreasuryShowPosDetail.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindClicks() {
        binding.helpImage.setOnClickListener(this::showHelp);
        binding.closeImage.setOnClickListener(this::closeScreen);
        binding.deleteImage.setOnClickListener(this::onDeleteClicked);
        binding.editImage.setOnClickListener(this::openEditor);
    }

    private void onPosPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // Defaults to 0 when the editor returns no code.
            long code = result.getData().getLongExtra("PosCode", 0);
            loadPos(code);
        }
    }

    private void deletePos(DialogInterface dialog, int which) {
        showWait(true);
        ItemModel model = new ItemModel();
        model.setCode(posModel.getCode());
        apiService.deleteBankAccount(model).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // The response body is not checked, so any call reaching onSuccess closes the
                // screen with RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Toast.makeText(TreasuryShowPosDetail.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showHelp(View v) {

        getHelpList();
    }

    private void closeScreen(View v) {
        onBackPressed();
    }

    private void onDeleteClicked(View v) {
        showDeleteDialog();
    }

    private void openEditor(View v) {
        Intent cashDeskSaveIntent = new Intent(TreasuryShowPosDetail.this, TreasuryDefinePosDetailActivity.class);
        // The whole model goes under "PosCode", the same key readPosFromIntent reads. The result
        // brings back only a long code under that key.
        cashDeskSaveIntent.putExtra("PosCode", posModel);
        resultLauncher.launch(cashDeskSaveIntent);
    }

    private void readPosFromIntent() {
        // With no extra, posModel stays null and nothing is drawn.
        BankModel bankModel = (BankModel) getIntent().getSerializableExtra("PosCode");
        this.posModel = bankModel;
        if (bankModel != null) {
            setModelToView(bankModel);
        }
    }

    /**
     * Maps each bound view to a BankModel property. The bank name shows "TafsilName" with
     * "ParentCode" as its tag, the POS name shows "Name" with "Code" as its tag, and the other
     * views show one property each.
     */
    @Keep
    private void initTag() {
        setViewModelText(binding.bankNameText, "TafsilName");
        setViewModelTag(binding.bankNameText, "ParentCode");
        setViewModelText(binding.posNameText, "Name");
        setViewModelTag(binding.posNameText, "Code");
        setViewModelText(binding.currencyTypeText, "TafsilCurrencyName");
        setViewModelText(binding.posTypeText, "PosTypeName");
        setViewModelText(binding.portTypeText, "PortName");
        setViewModelText(binding.portSpeedText, "PortSpeed");
        setViewModelText(binding.summaryText, "Summery");
        setViewModelText(binding.addressText, "Address");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launcher is registered before any click can launch it. The intent record is read
        // last, once the views are bound and mapped.
        super.onCreate(savedInstanceState);
        binding = TreasuryShowPosDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        registerResultLauncher();
        bindClicks();
        initTag();
        readPosFromIntent();
    }

}
