/*
 * Creates or edits one bank account. The inputs are registered under model property names, filled
 * from a BankModel passed in the intent when editing, and read back into a BankModel when saving.
 * Saving first checks the bank name and currency inputs, then sends an insert or an update
 * depending on whether a model arrived. The currency input opens a server-loaded list whose pick
 * fills that input's text and tag. A successful request closes the screen with RESULT_OK; a
 * failure shows the error and keeps the screen open.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.TreasuryService;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import app.binding.TreasuryBankAccountDetailBinding;
import app.helpers.ReflectionMapper;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import models.BankModel;
import models.general.CurrencyModel;
import models.general.CurrencyReqModel;
import models.general.ResultModel;
import helper.ToastHelper;

public class TreasuryBankAccountDetailActivity extends HiltBankAccountDetailActivity {

    private TreasuryBankAccountDetailBinding binding;

    TreasuryService bankService;
    GeneralApi currencyService;

    /**
     * Stays false unless loadBankFromIntent finds a BankModel in the intent. saveBank uses it to
     * choose between an update and an insert.
     */
    private boolean editMode = false;

    /**
     * Closes the screen with RESULT_OK either way. Only a non-null bank adds its code to the
     * result intent under "BankCode".
     */
    private void finishWithResult(BankModel bank) {
        if (bank != null) {
            Intent intent = new Intent();
            intent.putExtra("BankCode", bank.getCode());
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Only the bank name and currency inputs go to the inherited checkField, so address and
     * summary may stay empty. onSaveClick saves only when this returns true.
     */
    private boolean validateFields() {
        List<EditText> required = new ArrayList<>();
        required.add(binding.bankNameInput);
        required.add(binding.currencyTypeInput);
        return checkField(required, null);
    }

    /**
     * The result is set only when the request succeeds, by finishWithResult, which puts the code
     * under "BankCode" in both branches.
     */
    private void saveBank() {
        // The model is built from the inputs as they stand when save is clicked, using the
        // property names registered in initTag.
        BankModel bank = (BankModel) setViewToModel(BankModel.class);
        if (editMode) {
            updateBank(bank);
        } else {
            insertBank(bank);
        }
    }

    private void showCurrencyPicker() {
        // The currency list is requested with an empty filter and sorted by Name. The -1 page
        // number matches the other list requests in these screens.
        CurrencyReqModel currencyReqModel = new CurrencyReqModel();
        currencyReqModel.setFilter("");
        currencyReqModel.setPageNo(-1);
        currencyReqModel.setSort("Name");

        currencyService.getCurrencyList(currencyReqModel).enqueue(new BaseApiCallback<List<CurrencyModel>>(this) {
            @Override
            public void onSuccess(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                List<CurrencyModel> list = response.body();
                FullModuleListFragment listFragment = new FullModuleListFragment(list);
                listFragment.setTitle(getString(R.string.currency_types));
                listFragment.setSearchQuery(getString(R.string.search));
                listFragment.setSearchEnabled(true);
                listFragment.setClickable(true);
                // The picked item is converted to CurrencyModel through ReflectionMapper. Its name
                // becomes the text and its code the tag, the two slots registered as
                // TafsilCurrencyName and TafsilCurrencyCode in initTag.
                listFragment.setPickListener((pickedItem) -> {
                    CurrencyModel currency = ReflectionMapper.getInstance().convertObject(pickedItem, CurrencyModel.class);
                    binding.currencyTypeInput.setText(currency.getName());
                    binding.currencyTypeInput.setTag(currency.getCode());
                }).show(getSupportFragmentManager(), TreasuryBankAccountDetailActivity.class.getSimpleName());
            }

            @Override
            public void onError(Call<List<CurrencyModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void setClickListeners() {
        binding.helpImage.setOnClickListener(this::onHelpClick);
        binding.backImage.setOnClickListener(this::onCancelClick);
        binding.registerText.setOnClickListener(this::onSaveClick);
        binding.currencyTypeInput.setOnClickListener(this::onCurrencyClick);
    }

    private void insertBank(BankModel bank) {
        bankService.insertBankAccount(bank).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // The screen closes only on success. An error is shown and leaves it open with the
                // entered data.
                finishWithResult(bank);
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        if (validateFields()) {
            saveBank();
        }
    }

    private void onCurrencyClick(View view) {
        showCurrencyPicker();
    }

    /**
     * On input the "BankCode" extra carries a whole BankModel, while finishWithResult returns only
     * the code under the same key. A present model switches on edit mode and fills the inputs;
     * without one the form stays empty for a new account.
     */
    private void loadBankFromIntent() {
        Intent intent = getIntent();
        BankModel receivedBank = (BankModel) intent.getSerializableExtra("BankCode");
        if (receivedBank != null) {
            editMode = true;
            setModelToView(receivedBank);
        }
    }

    /**
     * Follows the same flow as insertBank but calls updateBankAccount. On error the screen stays
     * open with its inputs.
     */
    private void updateBank(BankModel bank) {
        bankService.updateBankAccount(bank).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                finishWithResult(bank);
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    /**
     * Registers a property name for each input's text and, where used, a separate one for its tag.
     * For example, the bank name input shows "Name" and carries "Code" as its tag. The summary
     * input is registered as "Summery", spelled as written.
     */
    private void initTag() {
        setViewModelText(binding.bankNameInput, "Name");
        setViewModelTag(binding.bankNameInput, "Code");

        setViewModelText(binding.addressInput, "Address");

        setViewModelText(binding.currencyTypeInput, "TafsilCurrencyName");
        setViewModelTag(binding.currencyTypeInput, "TafsilCurrencyCode");

        setViewModelText(binding.summaryInput, "Summery");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TreasuryBankAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners need the inflated binding. initTag registers the names before
        // loadBankFromIntent calls setModelToView.
        setClickListeners();
        initTag();
        loadBankFromIntent();
    }
}
