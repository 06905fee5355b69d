/*
 * Applies one state-change operation to a cheque passed in the intent, with the operation chosen
 * by the "CODE_NOE_AMALIYAT" extra. bindViews reads the extras and sets today's date.
 * configureByOperation then sets the title and hint and, for some operations, presets the bank or
 * account from the cheque and locks the drop-down. For the others the drop-down opens a server
 * list of banks, cash desks or customers, and a pick stores the matching code. Saving checks that
 * the code the operation needs is set, then sends the operation and closes the screen when the
 * server replies true.
 */
package view.treasury;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.TreasuryService;
import com.example.fullmodulelist.FullModuleListFragment;
import datepicker.DatePickerHelper;
import utils.AppHelper;
import utils.CalendarUtil;
import helper.ToastHelper;

import component.gheyas.GheyasBarNoSearch;
import component.gheyas.GheyasDropDown;

import java.util.List;

import models.BankModel;
import models.ItemModel;
import models.TrsChequeManagerModel;
import models.general.FilterModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;
import models.treasury.CustomerMoainModel;
import models.treasury.DoChequeOperationModel;

public class TreasuryChangeStateChequeActivity extends HiltChangeStateChequeActivity {

    private GheyasBarNoSearch toolbar;
    private TextInputLayout otherTextInput;
    private TextInputEditText dateInput;
    private GheyasDropDown otherDropDown;
    private GheyasDropDown summaryTypeDropDown;
    private TextInputEditText summaryInput;
    private LinearLayout chestLayout;

    /**
     * bindViews fills these from the intent. operationCode decides the title, which list is
     * offered and which target code save requires.
     */
    private TrsChequeManagerModel cheque;
    private String operationCode;
    private String operationType;

    /**
     * -1 marks each target as not chosen, and onSaveClick checks the one its operation needs.
     * configureByOperation presets bankCode for operations 5 and 20 and accountCode for 8 and 21
     * from the cheque.
     */
    private long bankCode = -1;
    private long cashDeskCode = -1;
    private long accountCode = -1;
    private int targetType;

    TreasuryService chequeService;

    private void loadBanks() {
        // Lists bank accounts newest code first. It uses the same condition, sort and page values
        // as the cash-desk and customer requests.
        BankReq bankReq = new BankReq(true);
        bankReq.setCondition("where 1=1");
        bankReq.setSort("Code Desc");
        bankReq.setPageNo(-1);

        chequeService.getBankAccountList(bankReq).enqueue(new BaseApiCallback<List<BankModel>>(this) {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                List<BankModel> list = response.body();
                new FullModuleListFragment(list)
                        .setTitle(getString(R.string.bank_name))
                        .setTargetView(otherDropDown)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> {
                            // The pick only stores the chosen code. The drop-down is passed to the
                            // list fragment as its target view.
                            BankModel itemModel = (BankModel) item;
                            bankCode = itemModel.getCode();
                        })
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void loadCashDesks() {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);

        chequeService.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>(this) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List<CashDeskModel> list = response.body();
                new FullModuleListFragment(list)
                        .setTitle(getString(R.string.chest_name))
                        .setTargetView(otherDropDown)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> {
                            CashDeskModel itemModel = (CashDeskModel) item;
                            cashDeskCode = itemModel.getCode();
                        })
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void loadCustomers() {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);

        chequeService.getCustomerMoainList(filterModel).enqueue(new BaseApiCallback<List<CustomerMoainModel>>(this) {
            @Override
            public void onSuccess(Call<List<CustomerMoainModel>> call, Response<List<CustomerMoainModel>> response) {
                List<CustomerMoainModel> list = response.body();
                new FullModuleListFragment(list)
                        .setTitle(getString(R.string.characters))
                        .setTargetView(otherTextInput)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> {
                            // The customer list is opened on the text input layout. The pick
                            // stores the customer code as accountCode and writes the name into the
                            // drop-down.
                            CustomerMoainModel itemModel = (CustomerMoainModel) item;
                            accountCode = itemModel.getCustomerCode();
                            otherDropDown.setText(itemModel.getName());
                        })
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CustomerMoainModel>> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    private void setListeners() {
        otherDropDown.setOnClickListener(this::onOtherFieldClick);
        summaryTypeDropDown.setOnClickListener(this::onSummaryTypeClick);
        // The date picker is attached with the platform fragment manager, not the support one the
        // list pickers use.
        DatePickerHelper.getInstance().attach(getFragmentManager(), dateInput, null, false);
        toolbar.setOnActionClickListener(this::onSaveClick);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.gheyas_bar);
        otherTextInput = findViewById(R.id.cheque_management_other_textinput);
        dateInput = findViewById(R.id.cheque_management_date);
        otherDropDown = findViewById(R.id.cheque_management_other);
        summaryTypeDropDown = findViewById(R.id.cheque_management_summary_type);
        summaryInput = findViewById(R.id.cheque_management_summary);
        chestLayout = findViewById(R.id.cheque_management_linear);
        // Stays hidden unless configureByOperation shows it for operation 6.
        chestLayout.setVisibility(View.GONE);

        CalendarUtil calendarUtil = new CalendarUtil();
        // The date starts as today, so the non-empty date check in onSaveClick passes unless the
        // user clears it.
        dateInput.setText(calendarUtil.getCurrentDate());

        // These extras must be read here, because configureByOperation and the save path use
        // cheque and operationCode right after.
        cheque = (TrsChequeManagerModel) getIntent().getSerializableExtra("CHEQUE_MODEL");
        operationCode = getIntent().getStringExtra("CODE_NOE_AMALIYAT");
        operationType = getIntent().getStringExtra("TYPE_AMALIAT_ITEMS");
    }

    private void onOtherFieldClick(View view) {
        loadOtherData();
    }

    private void onSummaryTypeClick(View view) {
        showStampMenu(view);
    }

    private void onSaveClick(View view) {
        // A missing cheque or an empty date gives the error toast. Otherwise the operation's group
        // decides which target code must be set: bank for 20, 3, 4 and 5; cash desk for 6 and 10;
        // account for 8, 7 and 21. A missing target or any other code leaves the screen as it is,
        // with no message.
        if (cheque != null && !dateInput.getText().toString().trim().isEmpty()) {
            switch (operationCode) {
                case "20":
                case "3":
                case "4":
                case "5":
                    if (bankCode != -1) saveCheque();
                    break;

                case "6":
                case "10":
                    if (cashDeskCode != -1) saveCheque();
                    break;

                case "8":
                case "7":
                case "21":
                    if (accountCode != -1) saveCheque();
                    break;
            }
        } else {
            ToastHelper.show(getBaseContext(), getString(R.string.error_saving_data));
        }
    }

    /**
     * Ids 1 and 2 match the items added in showStampMenu. Returning false for any other id tells
     * PopupMenu the click was not handled.
     */
    private static boolean onStampMenuItemSelected(View view,MenuItem item) {
        if (item.getItemId() == 1) ((GheyasDropDown) view).setText(R.string.returned_stamp);
        else if (item.getItemId() == 2) ((GheyasDropDown) view).setText(R.string.not_returned_stamp);
        else return false;
        return true;
    }

    /**
     * Sets the title and hint for each operation. Operations 5 and 20 take the cheque's bank name
     * and getCodeMahal, while 8 and 21 take its holder name and getCodetarafh. In those four cases
     * the drop-down is disabled and dimmed to 0.4 alpha, and operation 8 sets no hint.
     */
    private void configureByOperation() {
        switch (operationCode) {
            case "3":
                toolbar.setText(getString(R.string.direct_check_in_to_bank));
                otherTextInput.setHint(getString(R.string.bank_name));
                break;

            case "4":
                toolbar.setText(getString(R.string.transferring_checks_to_bank));
                otherTextInput.setHint(getString(R.string.bank_name));
                break;

            case "5":
                toolbar.setText(getString(R.string.acknowledge_receipt_check_in_proceeding));
                otherTextInput.setHint(getString(R.string.bank_cheque_name));
                otherDropDown.setText(cheque.getNameBank());
                bankCode = cheque.getCodeMahal();
                otherDropDown.setEnabled(false);
                otherDropDown.setAlpha(0.4f);
                break;

            case "6":
                toolbar.setText(getString(R.string.check_back_to_box));
                otherTextInput.setHint(getString(R.string.chest_name));
                chestLayout.setVisibility(View.VISIBLE);
                break;

            case "7":
                toolbar.setText(getString(R.string.spend_check_to_account));
                otherTextInput.setHint(getString(R.string.customer_name));
                targetType = 1003;
                break;

            case "8":
                toolbar.setText(getString(R.string.refund_cheque));
                otherDropDown.setText(cheque.getFullNameFamil());
                otherDropDown.setEnabled(false);
                otherDropDown.setAlpha(0.4f);
                accountCode = cheque.getCodetarafh();
                break;

            case "10":
                toolbar.setText(getString(R.string.receipt_cheque_chest));
                otherTextInput.setHint(getString(R.string.chest_name));
                break;

            case "20":
                toolbar.setText(getString(R.string.receipt_payment_check));
                otherTextInput.setHint(getString(R.string.bank_cheque_name));
                otherDropDown.setText(cheque.getNameBank());
                bankCode = cheque.getCodeMahal();
                otherDropDown.setEnabled(false);
                otherDropDown.setAlpha(0.4f);
                break;

            case "21":
                toolbar.setText(getString(R.string.cancel_cheque));
                otherDropDown.setText(cheque.getFullNameFamil());
                accountCode = cheque.getCodetarafh();
                otherDropDown.setEnabled(false);
                otherDropDown.setAlpha(0.4f);
                break;
        }
    }


    private void showStampMenu(View view) {
        PopupMenu stampMenu = new PopupMenu(this, view);

        stampMenu.setOnMenuItemClickListener(item -> onStampMenuItemSelected(view,item));

        // Both items are in group 1, with ids and order 1 and 2, and their titles pass through
        // AppHelper.toMenuTitle.
        stampMenu.getMenu().add(1, 1, 1, AppHelper.toMenuTitle(getBaseContext(), getString(R.string.returned_stamp)));
        stampMenu.getMenu().add(1, 2, 2, AppHelper.toMenuTitle(getBaseContext(), getString(R.string.not_returned_stamp)));

        stampMenu.show();
    }

    private void saveCheque() {
        DoChequeOperationModel operationModel = new DoChequeOperationModel();
        // All three target codes are sent whatever the operation, any unset one as -1. The
        // operation code is parsed to a long, so "10" becomes 10. The return flag is true only
        // when the summary-type text equals the returned_stamp string, so an untouched or "not
        // returned" choice sends false.
        operationModel.setCodeRiz(String.valueOf(cheque.getCodeRiz()));
        operationModel.setCodeCheque(cheque.getCode_chek());
        operationModel.setDate(dateInput.getText().toString());
        operationModel.setCodeBank(bankCode);
        operationModel.setCodeCashDesk(cashDeskCode);
        operationModel.setCodeAccount(accountCode);
        operationModel.setNoeOpr(Long.parseLong(operationCode));
        operationModel.setType(operationType);
        operationModel.setReturn(summaryTypeDropDown.getText().toString().equals(this.getString(R.string.returned_stamp)));
        operationModel.setDesc(summaryInput.getText().toString());

        chequeService.doChequeOperation(operationModel).enqueue(new BaseApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Call<Boolean> call, Response<Boolean> response) {
                // Only a true reply sets RESULT_OK with the incoming intent and closes the screen.
                // A false reply leaves it open with no message.
                boolean publicBoolean = response.body();
                if (publicBoolean) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                    ToastHelper.show(getBaseContext(), getString(R.string.data_saved_successfully));
                }
            }

            @Override
            public void onError(Call<Boolean> call, Throwable error) {
                ToastHelper.show(getBaseContext(), error.getMessage());
            }
        });
    }

    /**
     * Loads a list only for operations whose target is picked. Operations 5, 20 and 21 match no
     * case, since their target is preset from the cheque.
     */
    private void loadOtherData() {
        switch (operationCode) {
            case "3":
            case "4":
                loadBanks();
                break;

            case "6":
            case "10":
                this.loadCashDesks();
                break;

            case "8":
            case "7":
                this.loadCustomers();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_state_cheque);

        // bindViews must run before configureByOperation, which switches on operationCode and
        // reads the cheque that bindViews takes from the intent.
        bindViews();
        configureByOperation();
        setListeners();
    }
}
