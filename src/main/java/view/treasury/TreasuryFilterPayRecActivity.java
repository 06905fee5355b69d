/*
 * Lets the user set pay/receive filter criteria and hands them back to the caller as a
 * PayReceiveFilterModel in the FilterQuery extra. onCreate reads any previous filter and a fixed
 * operation type from the intent, wires the pickers, pairs each field with a model property name
 * in initTag, and only then fills the fields through applyFilter. Picker dialogs write a chosen
 * entry's code into the field's tag and its name into the field's text. Apply, Clear and Cancel
 * each finish the activity, returning a built model, a null filter, or the default cancelled
 * result.
 */
package view.treasury;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;

import com.example.fullmodulelist.FullModuleListFragment;

import app.binding.FilterPayRecBinding;
import app.helpers.TextHelper;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.TreasuryService;

import common.AppEnums;
import utils.AppHelper;
import utils.CalendarUtil;

import datepicker.DatePickerHelper;

import retrofit2.Call;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import models.BankModel;
import models.ItemModel;
import models.PayReceiveFilterModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FilterModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;
import helper.ToastHelper;

public class TreasuryFilterPayRecActivity extends HiltFilterPayRecActivity {

    @Inject
    GeneralApi customerService;

    @Inject
    TreasuryService treasuryService;

    private FilterPayRecBinding binding;
    /**
     * Filter passed in by the caller; null when none was passed, in which case applyFilter puts
     * today's date in both document date fields.
     */
    private PayReceiveFilterModel filterModel;
    private final CalendarUtil defaults = new CalendarUtil();
    /**
     * When non-empty, the caller has fixed the operation type: applyOperationType writes it into
     * its field and hides the field.
     */
    private String operationType;

    /**
     * Clears the text of the filter fields and drops the status and operation-type tags, so no
     * code picked earlier lingers behind an empty label.
     */
    private void clearFields() {
        binding.dateFromEdit.setText("");
        binding.dateFromEdit.setText("");
        binding.dateFromEdit.setText("");
        binding.submitDateFromEdit.setText("");
        binding.fromEdit.setText("");
        binding.toEdit.setText("");
        binding.operationTypeEdit.setText("");
        binding.priceMinEdit.setText("");
        binding.priceMaxEdit.setText("");
        binding.documentStatusEdit.setText("");
        binding.descriptionEdit.setText("");
        binding.receivedChequeCodeEdit.setText("");
        binding.paidChequeCodeEdit.setText("");
        binding.userNameEdit.setText("");

        binding.documentStatusEdit.setTag(null);
        binding.operationTypeEdit.setTag(null);
    }

    /**
     * Each call of the pick listener overwrites the anchor's tag and text, so the anchor holds the
     * last bank delivered.
     */
    private void pickBank(View anchor){
        // The bank request is a bare BankReq(false); the callback gets this activity, and a
        // failure shows its message as a toast.
        treasuryService.getBankAccountList(new BankReq(false)).enqueue(new BaseApiCallback<List<BankModel>>(this) {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                List items = response.body();
                new FullModuleListFragment<>(items)
                        .setTitle(getString(R.string.bank_list))
                        .setTargetView(anchor)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(pick -> applySelection(anchor, pick))
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            // The anchor must be a TextInputEditText, since its text is set after the cast; the
            // code goes into the tag and the name into the visible text.
            private static void applySelection(View anchor, Object pick) {
                BankModel item = (BankModel) pick;
                anchor.setTag(item.getCode());
                ((TextInputEditText) anchor).setText(item.getName());
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    private void pickCashDesk(View anchor){
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);
        // Same flow as pickBank over cash desks, with the condition and paging set here and rows
        // sorted by Code descending; each pick overwrites the anchor the same way.
        treasuryService.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>(this) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List items = response.body();
                new FullModuleListFragment<>(items)
                        .setTitle(getString(R.string.chests))
                        .setTargetView(anchor)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(pick -> applySelection(anchor, pick))
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            private static void applySelection(View anchor, Object pick) {
                CashDeskModel item = (CashDeskModel) pick;
                anchor.setTag(item.getCode());
                ((TextInputEditText) anchor).setText(item.getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    private void pickCustomer(View anchor){
        CustomerReq filter = new CustomerReq();
        filter.setType(AppEnums.CustomerType.All.getValue());
        filter.setSort("Name");
        // Customers of every type are requested sorted by name; unlike the bank and desk lookups,
        // a failure is only logged, with no toast.
        customerService.getCustomerList(filter).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List items = response.body();
                new FullModuleListFragment<>(items)
                        .setTitle(getString(R.string.characters))
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setTargetView(anchor)
                        .setPickListener(pick -> applySelection(anchor, pick))
                        .show(getSupportFragmentManager(), getClass().getName());
            }

            private static void applySelection(View anchor, Object pick) {
                CustomerModel item = (CustomerModel) pick;
                anchor.setTag(item.getCode());
                ((TextInputEditText) anchor).setText(item.getName());
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }
        });
    }

    /**
     * fromEdit and toEdit share one chooser, and the tapped view travels along as anchor so the
     * chosen entry lands in that very field. The three date fields get their pickers from
     * DatePickerHelper through the platform FragmentManager.
     */
    private void bindClickListeners() {
        binding.helpImage.setOnClickListener(this::onHelpClicked);
        binding.saveFilterText.setOnClickListener(this::onApplyClicked);
        binding.deleteFilterText.setOnClickListener(this::onClearClicked);
        binding.closeImage.setOnClickListener(this::onCancelClicked);
        binding.operationTypeEdit.setOnClickListener(this::pickOperationType);
        binding.documentStatusEdit.setOnClickListener(this::pickSanadStatus);

        binding.fromEdit.setOnClickListener(this::showEntityTypePicker);
        binding.toEdit.setOnClickListener(this::showEntityTypePicker);

        FragmentManager fm = getFragmentManager();
        DatePickerHelper.getInstance().attach(fm, binding.dateFromEdit, null, false);
        DatePickerHelper.getInstance().attach(fm, binding.dateToEdit, null, false);
        DatePickerHelper.getInstance().attach(fm, binding.submitDateFromEdit, null, false);
    }

    /**
     * Only the text is set, not the tag, and the field is hidden so the user cannot change it; an
     * empty or absent value leaves the field editable.
     */
    private void applyOperationType() {
        if (operationType != null && !operationType.isEmpty()) {
            binding.operationTypeEdit.setText(operationType);
            binding.operationTypeEdit.setVisibility(View.GONE);
        }
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    /**
     * Reads all registered fields into a new model, then strips commas from the document code and
     * both amounts so numbers go back unformatted, for example a minimum of "1,250,000" becomes
     * "1250000". Each is null-checked so an unset value stays null rather than failing on replace.
     */
    private void onApplyClicked(View v) {
        AppHelper.hideKeyboard(this);
        PayReceiveFilterModel model = (PayReceiveFilterModel) setViewToModel(PayReceiveFilterModel.class);
        if (model.getCodeSanad() != null)
            model.setCodeSanad(model.getCodeSanad().replace(",", ""));
        if (model.getMablaghMin() != null)
            model.setMablaghMin(model.getMablaghMin().replace(",", ""));
        if (model.getMablaghMax() != null)
            model.setMablaghMax(model.getMablaghMax().replace(",", ""));
        Intent intent = new Intent();
        intent.putExtra("FilterQuery", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The null extra tells the caller the filter was cleared, yet the result is still RESULT_OK;
     * the cast to Serializable picks one putExtra overload, since a bare null would match several.
     */
    private void onClearClicked(View v) {
        clearFields();
        Intent intent = new Intent();
        intent.putExtra("FilterQuery", (Serializable) null);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * With no setResult call, the caller receives the platform's default RESULT_CANCELED with no
     * data.
     */
    private void onCancelClicked(View v) {
        finish();
    }

    private void onSanadStatusPicked(Object selected) {
        ItemModel model = (ItemModel) selected;
        binding.documentStatusEdit.setTag(model.getCode());
        binding.documentStatusEdit.setText(model.getName());
    }

    private void onOperationTypePicked(Object selected) {
        ItemModel model = (ItemModel) selected;
        binding.operationTypeEdit.setText(model.getName());
        binding.operationTypeEdit.setTag(model.getCode());
    }

    /**
     * which indexes the same list the dialog was built from, and the label is compared with the
     * literals offered by showEntityTypePicker to choose the cash desk, bank or customer lookup.
     * The case order differs from the list order, so matching goes by text, not position; a label
     * matching none does nothing.
     */
    private void onPickerItemSelected(List options, View anchor, DialogInterface dialog, int which) {
        switch ((String) options.get(which)) {
            case "\u0635\u0646\u062f\u0648\u0642":
                pickCashDesk(anchor);
                break;
            case "\u0628\u0627\u0646\u06a9":
                pickBank(anchor);
                break;
            case "\u0637\u0631\u0641 \u062d\u0633\u0627\u0628":
                pickCustomer(anchor);
                break;
            default:
                break;
        }
    }

    /**
     * With a saved filter, setModelToViews fills the fields, then the three dates are set straight
     * from the model's getters. A status of "0" or "1" gets the unconfirmed or confirmed label
     * with the raw value kept as tag; any other status is left as setModelToViews wrote it.
     * Without a filter, only the two document dates get today's date and the submit date stays
     * empty.
     */
    private void applyFilter(PayReceiveFilterModel model) {
        if (model != null) {
            setModelToViews(model);
            binding.dateFromEdit.setText(model.getSanadDateAz());
            binding.dateToEdit.setText(model.getSanadDateTa());
            binding.submitDateFromEdit.setText(model.getSubmitDateAz());

            if (model.getSanadStatus() != null)
                if (model.getSanadStatus().equals("0")) {
                    binding.documentStatusEdit.setText(getString(R.string.unconfirmed));
                    binding.documentStatusEdit.setTag(model.getSanadStatus());
                } else if (model.getSanadStatus().equals("1")) {
                    binding.documentStatusEdit.setText(getString(R.string.confirmed));
                    binding.documentStatusEdit.setTag(model.getSanadStatus());
                }

        } else {
            binding.dateFromEdit.setText(defaults.getCurrentDate());
            binding.dateToEdit.setText(defaults.getCurrentDate());
        }

    }

    /**
     * Builds one ItemModel per DocumentState, in enum order, with its code widened to long and its
     * title as the name.
     */
    private void pickSanadStatus(View anchor) {
        String title = getString(R.string.document_state);
        List options = new ArrayList();
        for (AppEnums.DocumentState state : AppEnums.DocumentState.values()) {
            ItemModel model = new ItemModel();
            model.setCode((long) state.getCode());
            model.setName(state.getTitle());
            options.add(model);
        }

        new FullModuleListFragment<>(options)
                .setTitle(title)
                .setTargetView(anchor)
                .setClickable(true)
                .setSearchEnabled(true)
                .setForceFab(false)
                .setPickListener(this::onSanadStatusPicked)
                .show(getSupportFragmentManager(), getClass().getName());
    }

    private void pickOperationType(View anchor) {
        String title = getString(R.string.operation_type);
        // Unlike the status list, the options come prebuilt from AppEnums, so their codes and
        // names are whatever getOperationTypes supplies.
        List options = AppEnums.getOperationTypes();
        new FullModuleListFragment<>(options)
                .setTitle(title)
                .setTargetView(anchor)
                .setSearchEnabled(true)
                .setClickable(true)
                .setForceFab(false)
                .setPickListener(this::onOperationTypePicked)
                .show(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * getSerializableExtra and getStringExtra return null for a missing extra, so both fields may
     * be null; applyFilter and applyOperationType handle that case.
     */
    private void readIntentExtras() {
        filterModel = (PayReceiveFilterModel) getIntent().getSerializableExtra("FilterQuery");
        operationType = getIntent().getStringExtra("TRS_OPERATION_TYPE");
    }

    /**
     * Three fixed labels, copied into the CharSequence array the dialog builder takes; the loop
     * bound of 2 ties it to exactly three entries. The same list is passed to onPickerItemSelected
     * so the tapped index maps back to its label.
     */
    private void showEntityTypePicker(View v) {
        List options = Arrays.asList("\u0637\u0631\u0641 \u062d\u0633\u0627\u0628", "\u0635\u0646\u062f\u0648\u0642", "\u0628\u0627\u0646\u06a9");
        CharSequence[] items = new CharSequence[3];
        for (int i = 0; i <= 2; i++)
            items[i] = (CharSequence) options.get(i);
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.select_from))
                .setItems(items, (dialog1, which) -> onPickerItemSelected(options, v, dialog1, which))
                .show();
    }

    @Keep
    private void initTag() {
        setViewModelText(binding.documentCodeEdit, "codeSanad");
        setViewModelText(binding.fromEdit, "az");
        setViewModelText(binding.toEdit, "be");
        setViewModelText(binding.operationTypeEdit, "noeAmaliyat");
        setViewModelText(binding.priceMinEdit, "mablaghMin");
        setViewModelText(binding.priceMaxEdit, "mablaghMax");
        setViewModelText(binding.documentStatusEdit, "sanadStatus");
        setViewModelText(binding.descriptionEdit, "description");
        setViewModelText(binding.receivedChequeCodeEdit, "codeChequeDar");
        setViewModelText(binding.paidChequeCodeEdit, "codeChequePar");

        setViewModelText(binding.userNameEdit, "senderUserName");
        setViewModelText(binding.submitDateFromEdit, "submitDateAz");
        setViewModelText(binding.dateFromEdit, "sanadDateAz");
        setViewModelText(binding.dateToEdit, "sanadDateTa");
    }

    /**
     * Order matters: extras are read before applyOperationType and applyFilter use them, and
     * fields are registered in initTag before applyFilter fills them through setModelToViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FilterPayRecBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        applyOperationType();
        bindClickListeners();
        initTag();
        applyFilter(filterModel);
    }
}
