/*
 * Read-only view of one bank account with edit, delete and close buttons. The account arrives as a
 * serialized BankModel under "BankCode" and is shown with setModelToView, and bankModel holds it
 * for the other actions. Editing opens TreasuryBankAccountDetailActivity with request code 14563.
 * On an OK result carrying a long "BankCode", the screen refetches the account by that code.
 * Deleting calls deleteBankAccount; when the server returns a true result, the screen reports
 * RESULT_OK to its caller and finishes.
 */
package view.treasury;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.TreasuryService;
import models.BankModel;
import models.ItemModel;
import models.general.ResultModel;

public class TreasuryShowBankAccountDetail extends TreasuryShowBankAccountDetailBase {


    private MaterialTextView nameText;
    private MaterialTextView addressText;
    private MaterialTextView summaryText;
    private MaterialTextView currencyText;
    private AppCompatImageView closeImg;
    private AppCompatImageView deleteImg;
    private AppCompatImageView editImg;

    /**
     * Current record: set from the intent, replaced by each reload, and read by openEditor and
     * deleteBank.
     */
    private BankModel bankModel;
    /**
     * Package-private so TreasuryShowBankAccountServiceInjector can set it.
     */
    TreasuryService apiService;

    private void loadBankModel(long code) {
        ItemModel model = new ItemModel();
        model.setCode(code);
        apiService.getBankAccount(model).enqueue(new BaseApiCallback<BankModel>() {
            @Override
            public void onSuccess(Call<BankModel> call, Response<BankModel> response) {
                // The reloaded body replaces bankModel, so later edits and deletes use the fresh
                // record.
                bankModel = response.body();
                setModelToView(bankModel);
            }

            @Override
            public void onError(Call<BankModel> call, Throwable t) {
                // Falls back to the operation_failed string when the error carries no message.
                Toast.makeText(TreasuryShowBankAccountDetail.this, t.getMessage() != null ? t.getMessage() : getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindClicks() {
        editImg.setOnClickListener(this::openEditor);
        deleteImg.setOnClickListener(this::confirmDelete);
        closeImg.setOnClickListener(this::closeScreen);
    }

    private void bindViews() {
        nameText = findViewById(R.id.activity_show_bank_account_detail_name_txt);
        addressText = findViewById(R.id.activity_show_bank_account_detail_address_txt);
        currencyText = findViewById(R.id.activity_show_bank_account_detail_currency_type_txt);
        summaryText = findViewById(R.id.activity_show_bank_account_detail_summery_txt);
        closeImg = findViewById(R.id.activity_show_bank_account_detail_close_img);
        deleteImg = findViewById(R.id.activity_show_bank_account_detail_delete_img);
        editImg = findViewById(R.id.activity_show_bank_account_detail_edit_img);

    }

    private void openEditor(View v) {
        Intent cashDeskSaveIntent = new Intent(TreasuryShowBankAccountDetail.this, TreasuryBankAccountDetailActivity.class);
        // The whole model travels under the same "BankCode" key this screen reads its own input
        // from. The result comes back under that key as a long code instead.
        cashDeskSaveIntent.putExtra("BankCode", bankModel);
        startActivityForResult(cashDeskSaveIntent, 14563);
    }

    private void confirmDelete(View v) {
        // Deletion starts at once, with no confirmation dialog.
        deleteBank();

    }

    private void closeScreen(View v) {
        onBackPressed();
    }

    private void readBankFromIntent() {
        // Without the extra, bankModel stays null and the views are not filled.
        BankModel bankModel = (BankModel) getIntent().getSerializableExtra("BankCode");
        this.bankModel = bankModel;
        if (bankModel != null) {
            setModelToView(bankModel);
        }
    }

    /**
     * Binds each text view to the BankModel property it displays.
     */
    @Keep
    private void initTag() {
        setViewModelText(nameText, "Name");
        setViewModelText(currencyText, "TafsilCurrencyName");
        setViewModelText(addressText, "Address");
        setViewModelText(summaryText, "Summery");
    }

    private void deleteBank() {
        ItemModel model = new ItemModel();
        model.setCode(this.bankModel.getCode());
        apiService.deleteBankAccount(model).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel obj = response.body();
                // A false result leaves the screen open without a message.
                if (obj.isResult()) {
                    // RESULT_OK lets the launching screen know the record was removed.
                    setResult(RESULT_OK);
                    finish();

                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                Toast.makeText(TreasuryShowBankAccountDetail.this, t.getMessage() != null ? t.getMessage() : getString(R.string.operation_failed), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 14563 && data != null) {
            // Defaults to 0 when the extra is missing.
            long code = data.getLongExtra("BankCode", 0);
            loadBankModel(code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasury_show_bank_account_detail);
        // Views are bound before initTag and readBankFromIntent, which both use them.
        bindViews();
        bindClicks();
        initTag();
        readBankFromIntent();
    }
}
