/*
 * Creates or edits a cheque book record. onCreate reads the cheque code from the ID extra and uses
 * -1 when it is absent. -1 means a new record; any other code loads that record from the server
 * into the views. initTag links each view to a model property so the base class can copy between
 * the views and a TrsChequeModel. Saving sends either an update or an add call, and on success
 * returns the code to the caller.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Keep;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;

import component.gheyas.GheyasBarNoSearch;
import component.gheyas.GheyasDropDown;

import com.example.fullmodulelist.FullModuleListFragment;

import utils.AppHelper;
import helper.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.BankModel;
import models.ItemModel;
import models.treasury.BankReq;
import models.treasury.TrsChequeModel;

import retrofit2.Call;
import retrofit2.Response;

public class TreasuryChequeSaveActivity extends HiltChequeSaveActivity {
    private GheyasBarNoSearch toolbar;
    @Inject TreasuryService api;

    /**
     * Validation decides whether anything is sent, but the keyboard is hidden in every case,
     * including when required fields are empty.
     */
    private void onSaveClick(View v) {
        if (validData()) {
            // Builds the model from the tagged views, then sets the code from chequeCode, so a new
            // record goes out with -1.
            TrsChequeModel chequeModel = (TrsChequeModel) setViewToModelOld(TrsChequeModel.class);
            chequeModel.setCode(this.chequeCode);
            customJsonObject("models", chequeModel);

            Call<Boolean> apiCall;
            BaseApiCallback<Boolean> apiCallback;

            // The same -1 test as in onCreate picks between update and add. Both callbacks pass
            // the body to onSaveResult.
            if (this.chequeCode != -1) {
                apiCall = api.updateCheque(chequeModel);
                apiCallback = new BaseApiCallback<Boolean>() {
                    @Override
                    public void onError(Call<Boolean> call, Throwable throwable) {
                        ToastHelper.show(getBaseContext(), throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                        Boolean result = response.body();
                        onSaveResult(result);
                    }
                };
            } else {
                apiCall = api.addNewCheque(chequeModel);
                apiCallback = new BaseApiCallback<Boolean>() {
                    @Override
                    public void onError(Call<Boolean> call, Throwable throwable) {
                        ToastHelper.show(getBaseContext(), throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                        Boolean result = response.body();
                        onSaveResult(result);
                    }
                };
            }
            apiCall.enqueue(apiCallback);
        }
        AppHelper.hideKeyboard(this);
    }

    /**
     * The name, the bank and both cheque numbers are required; checkField marks the empty ones.
     */
    private boolean validData() {
        List<EditText> required = new ArrayList<>();
        required.add(nameEdt);
        required.add(bankEdt);
        required.add(fromNoEdt);
        required.add(toNoEdt);
        // The returned boolean alone decides whether onSaveClick sends the request.
        return checkField(required, null);
    }

    private void loadCheque() {
        ItemModel model = new ItemModel();
        model.setCode(this.chequeCode);
        // On failure the screen closes, since there is no record to edit.
        api.getChequeInfo(model).enqueue(new BaseApiCallback<TrsChequeModel>() {
            @Override
            public void onError(Call<TrsChequeModel> call, Throwable throwable) {
                ToastHelper.show(getBaseContext(), throwable.getMessage());
                finish();
            }

            @Override
            public void onSuccess(Call<TrsChequeModel> call, Response<TrsChequeModel> response) {
                TrsChequeModel chequeInfo = response.body();
                // setModelToViews uses the property names set in initTag to fill the fields.
                setModelToViews(chequeInfo);
            }
        });
    }

    @Keep
    private void initTag() {
        // Each view's text and tag map to model properties. For example, the name field's text is
        // Name and its tag is Code, and the bank field's text is NameShobeh and its tag is
        // Code_Bank.
        setViewModelText(nameEdt, "Name");
        setViewModelTag(nameEdt, "Code");

        setViewModelText(bankEdt, "NameShobeh");
        setViewModelTag(bankEdt, "Code_Bank");

        setViewModelText(fromNoEdt, "AzNo");
        setViewModelText(toNoEdt, "TaNo");
        setViewModelText(descEdt, "Tozihat");
    }

    private void onSaveResult(boolean result) {
        if (result) {
            ToastHelper.showMessage(getBaseContext(), getString(R.string.data_saved_successfully));
            Intent intent = new Intent();
            // The returned ID is chequeCode, so after adding a new record the caller receives -1,
            // not a code from the server.
            intent.putExtra("ID", this.chequeCode);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // A false result keeps the screen open so the user can correct the input.
            ToastHelper.showMessage(getBaseContext(), getString(R.string.control_entering_data));
        }
    }

    private void bindViews() {
        nameEdt = findViewById(R.id.chequebook_define_name_edt);
        // bankEdt and bankDropDown are looked up with the same id, so both refer to one view. It
        // is the text field that the tags read and also the click target for the bank picker.
        bankEdt = findViewById(R.id.chequebook_define_bank_text);
        bankDropDown = findViewById(R.id.chequebook_define_bank_text);
        fromNoEdt = findViewById(R.id.chequebook_define_from_text);
        toNoEdt = findViewById(R.id.chequebook_define_to_text);
        descEdt = findViewById(R.id.chequebook_define_desc_text);
    }

    /**
     * Fetches bank accounts and opens a searchable, clickable list. setTargetView hands the
     * clicked view to the fragment.
     */
    private void onBankPickClick(View mv) {
        BankReq filter = new BankReq(true);
        api.getBankAccountList(filter).enqueue(new BaseApiCallback<List<BankModel>>(this) {
            @Override
            public void onError(Call<List<BankModel>> call, Throwable throwable) {
                ToastHelper.show(getBaseContext(), throwable.getMessage());
            }

            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                List<BankModel> bankList = response.body();
                FullModuleListFragment fr = new FullModuleListFragment<>(bankList);
                fr.setTitle(getString(R.string.banks))
                        .setTargetView(mv)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .show(getSupportFragmentManager(), getClass().getName());
            }
        });
    }

    private GheyasDropDown bankDropDown;
    // fields
    private TextInputEditText nameEdt, bankEdt, fromNoEdt, toNoEdt, descEdt;
    // model
    private long chequeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheque_save);
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.gheyas_bar);

        bindViews();
        // Tags are set right after binding and before loadCheque, so setModelToViews already has
        // the mapping when the server answers.
        initTag();

        toolbar.setText(getString(R.string.chequebook_register));

        this.chequeCode = getIntent().getLongExtra("ID", -1);
        getIntent().getStringExtra("TYPE");
        getIntent().getStringExtra("TRS_OPERATION_TYPE");

        bankDropDown.setOnClickListener(this::onBankPickClick);
        toolbar.setOnActionClickListener(this::onSaveClick);

        // Only an existing record is fetched; a new one starts with empty fields.
        if (this.chequeCode != -1)
        loadCheque();
    }
}
