/*
 * Lets the user build a payment and receipt filter for treasury documents and hands it back to the
 * previous navigation destination. A PayReceiveFilterModel is read from the arguments, or created
 * fresh, and shown in the form. From then on, text watchers, enum pickers and server-loaded bank,
 * cash desk and customer lists all write into that one shared model. On submit the model is
 * normalized and stored under "TRS_FILTER_MODEL" in the previous back-stack entry's saved state
 * before the fragment pops itself. The back gesture stores it the same way, but without
 * normalizing it.
 */
package view.treasury.trsarticle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.binding.TreasuryFilterTrsArticleBinding;
import datepicker.DatePickerHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.helpers.TextHelper;
import models.BankModel;
import models.ItemModel;
import models.PayReceiveFilterModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FilterModel;
import models.treasury.BankReq;
import models.treasury.CashDeskModel;
import androidx.navigation.Navigation;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.TreasuryService;
import common.AppEnums;
import utils.AppHelper;
import utils.CalendarUtil;
import common.NumberFormatWatcher;
import view.treasury.TreasuryMainActivity;

/**
 * Hosts the filter form inside TreasuryMainActivity; onCreate must run before the view callbacks,
 * since all of them use the activity field it sets.
 */
public class TreasuryFilterTrsArticleFragment extends FilterTrsArticleHiltBase {
    /**
     * Set in onCreateView and used by every handler; the views it holds exist only while this
     * fragment's view does.
     */
    TreasuryFilterTrsArticleBinding binding;
    private TreasuryMainActivity activity;
    private final CalendarUtil filterHelper = new CalendarUtil();

    /**
     * The filter being edited. Watchers, pickers and the submit and back paths all work on this
     * one instance, and clearFields swaps it for a new one.
     */
    private PayReceiveFilterModel filterModel;
    /**
     * Taken from the "TRS_OPERATION_TYPE" argument and may be null.
     */
    private String operationType;
    @Inject
    TreasuryService treasuryService;
    @Inject
    GeneralApi customerService;

    /**
     * Emptying each text field fires its watcher, which writes "" into the current model. The
     * model is replaced only at the end, so those writes land on the discarded instance and the
     * new model starts empty.
     */
    private void clearFields() {
        binding.edtDocumentCode.setText("");
        binding.edtDateFrom.setText("");
        binding.edtDateTo.setText("");
        binding.edtSubmitDateFrom.setText("");
        binding.edtFrom.setText("");
        binding.edtTo.setText("");
        binding.edtOperationType.setText("");
        binding.edtPriceMin.setText("");
        binding.edtPriceMax.setText("");
        binding.edtDocumentStatus.setText("");
        binding.edtDescription.setText("");
        binding.edtReceivedChequeCode.setText("");
        binding.edtPaidChequeCode.setText("");
        binding.edtUserName.setText("");
        binding.edtDocumentStatus.setTag(null);
        binding.edtOperationType.setTag(null);
        // Must stay after the setText calls; if it came first, the watchers would put empty
        // strings into the new model.
        filterModel = new PayReceiveFilterModel();
    }

    private void showBankPicker(View view) {
        // Loads the bank accounts and, on success, opens a searchable list bound to the tapped
        // view; a pick goes to onBankSelected with that same view. A failed call shows nothing.
        treasuryService.getBankAccountList(new BankReq(false)).enqueue(new BaseApiCallback<List<BankModel>>(activity) {
            @Override
            public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                new FullModuleListFragment(response.body())
                        .setTitle(getString(R.string.bank_list))
                        .setTargetView(view)
                        .setSearchEnabled(true)
                        .setClickable(true)
                        .setPickListener(item -> onBankSelected((BankModel) item, view))
                        .show(activity.getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<BankModel>> call, Throwable throwable) {
            }
        });
    }

    private void showCashDeskPicker(View view) {
        // The condition "where 1=1" holds for every row, so no cash desk is filtered out; the
        // result is sorted by code, descending.
        FilterModel f = new FilterModel();
        f.setCondition("where 1=1");
        f.setSort("Code Desc");
        f.setPageNo(-1);
        treasuryService.getCashDeskList(f).enqueue(new BaseApiCallback<List<CashDeskModel>>(activity) {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                new FullModuleListFragment(response.body())
                        .setTitle(getString(R.string.chests))
                        .setTargetView(view)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setPickListener(item -> onCashDeskSelected((CashDeskModel) item, view))
                        .show(activity.getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable throwable) {
            }
        });
    }

    /**
     * Loads customers of every type, sorted by name, and lists them like the other pickers; unlike
     * them, a failure here is logged through TextHelper.
     */
    private void showCustomerPicker(View view) {
        CustomerReq customer = new CustomerReq();
        customer.setType(AppEnums.CustomerType.All.getValue());
        customer.setSort("Name");
        customerService.getCustomerList(customer).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                new FullModuleListFragment(response.body())
                        .setTitle(getString(R.string.characters))
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setTargetView(view)
                        .setPickListener(item -> onCustomerSelected((CustomerModel) item, view))
                        .show(activity.getSupportFragmentManager(), getClass().getName());
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable throwable) {
                TextHelper.getInstance().logError(throwable);
            }
        });
    }

    /**
     * The view tells which end is set: edtFrom fills the model's az, and any other view fills be.
     * The model gets the name, while the code goes only into the view's tag. Because of the cast,
     * view must be one of the TextInputEditText fields edtFrom or edtTo.
     */
    private void onCashDeskSelected(CashDeskModel item, View view) {
        if (view.getId() == binding.edtFrom.getId())
            filterModel.setAz(item.getName());
        else
            filterModel.setBe(item.getName());

        view.setTag(item.getCode());
        ((TextInputEditText) view).setText(item.getName());
    }

    /**
     * Same rule as onCashDeskSelected, applied to a customer pick.
     */
    private void onCustomerSelected(CustomerModel item, View view) {
        if (view.getId() == binding.edtFrom.getId())
            filterModel.setAz(item.getName());
        else
            filterModel.setBe(item.getName());

        view.setTag(item.getCode());
        ((TextInputEditText) view).setText(item.getName());
    }

    private void setupListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.imgClose.setOnClickListener(this::onBackClicked);
        binding.txtSaveFilter.setOnClickListener(this::onSubmitClicked);
        binding.txtDeleteFilter.setOnClickListener(this::onClearClicked);

        binding.edtOperationType.setOnClickListener(this::showOperationTypePicker);
        binding.edtDocumentStatus.setOnClickListener(this::showDocumentStatePicker);
        binding.edtFrom.setOnClickListener(this::showSourceTypeDialog);
        binding.edtTo.setOnClickListener(this::showSourceTypeDialog);

        // Each watcher copies the whole text into filterModel after every change, so the model
        // tracks the field with no separate save step; text set from code, as in clearFields and
        // bindFilterToViews, takes the same path.
        binding.edtDocumentCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModel.setCodeSanad(s.toString());
            }
        });
        TextInputEditText editText = binding.edtPriceMin;
        // Each price field gets two watchers: this formatting one, and a second one below that
        // stores the text in the model.
        binding.edtPriceMin.addTextChangedListener(new NumberFormatWatcher(editText));

        editText = binding.edtPriceMax;
        binding.edtPriceMax.addTextChangedListener(new NumberFormatWatcher(editText));
        binding.edtPriceMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored after TextHelper.toEnglishDigits; any commas remain until syncFilterModel
                // strips them.
                filterModel.setMablaghMin(TextHelper.getInstance().toEnglishDigits(s.toString()));
            }
        });
        binding.edtPriceMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModel.setMablaghMax(TextHelper.getInstance().toEnglishDigits(s.toString()));
            }
        });
        binding.edtReceivedChequeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModel.setCodeChequeDar(s.toString());
            }
        });
        binding.edtPaidChequeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModel.setCodeChequePar(s.toString());
            }
        });
        binding.edtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModel.setSenderUserName(s.toString());
            }
        });

        // The three date fields get no watchers, so their values reach the model only when
        // syncFilterModel reads the text at submit.
        DatePickerHelper.getInstance().attach(activity.getFragmentManager(), binding.edtDateFrom, null, false);
        DatePickerHelper.getInstance().attach(activity.getFragmentManager(), binding.edtDateTo, null, false);
        DatePickerHelper.getInstance().attach(activity.getFragmentManager(), binding.edtSubmitDateFrom, null, false);
    }

    /**
     * When the caller fixed an operation type, its text is put in the field and the field is
     * hidden so it cannot be changed here; only the view changes, not filterModel.
     */
    private void applyOperationTypeFilter() {
        if (operationType != null && !operationType.isEmpty()) {
            binding.edtOperationType.setText(operationType);
            binding.edtOperationType.setVisibility(View.GONE);
        }
    }

    @Keep
    private void initTag() {
        activity.setViewModelText(binding.edtDocumentCode, "codeSanad");
        activity.setViewModelText(binding.edtFrom, "az");
        activity.setViewModelText(binding.edtTo, "be");
        activity.setViewModelText(binding.edtOperationType, "noeAmaliyat");
        activity.setViewModelText(binding.edtPriceMin, "mablaghMin");
        activity.setViewModelText(binding.edtPriceMax, "mablaghMax");
        activity.setViewModelText(binding.edtDocumentStatus, "sanadStatus");
        activity.setViewModelText(binding.edtDescription, "description");
        activity.setViewModelText(binding.edtReceivedChequeCode, "codeChequeDar");
        activity.setViewModelText(binding.edtPaidChequeCode, "codeChequePar");
        activity.setViewModelText(binding.edtUserName, "senderUserName");
        activity.setViewModelText(binding.edtSubmitDateFrom, "submitDateAz");
        activity.setViewModelText(binding.edtDateFrom, "sanadDateAz");
        activity.setViewModelText(binding.edtDateTo, "sanadDateTa");
    }

    private void onHelpClicked(View v) {
        activity.getHelpList();
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

    /**
     * Normalizes the model, stores it in the previous back-stack entry's saved state, where that
     * destination can read it, then pops back. getPreviousBackStackEntry must not be null, so this
     * fragment has to be reached from another destination.
     */
    private void onSubmitClicked(View v) {
        AppHelper.hideKeyboard(activity);
        // Must come before the hand-off, so the stored model already has its commas stripped, its
        // empty strings turned to null and its dates read from the fields.
        syncFilterModel();
        Navigation.findNavController(binding.getRoot())
                .getPreviousBackStackEntry().getSavedStateHandle()
                .set("TRS_FILTER_MODEL", filterModel);

        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    private void onClearClicked(View v) {
        clearFields();
    }

    /**
     * The list holds only ItemModel objects built in showDocumentStatePicker, so the cast holds.
     */
    private void onDocumentStatePicked(Object o) {
        ItemModel item = (ItemModel) o;
        applyDocumentState(item);
    }

    private void onOperationTypePicked(Object o) {
        ItemModel item = (ItemModel) o;
        applyOperationType(item);
        binding.edtOperationType.setText(item.getName());
        binding.edtOperationType.setTag(item.getCode());
    }

    /**
     * which is the index of the tapped row in the same list the dialog was built from, so it maps
     * straight back to its label. The label then decides which server list to load for view. A
     * label that matches no case does nothing.
     */
    private void onSourceTypePicked(List<String> sourceTypes, View view, DialogInterface dialog, int which) {
        String selected = sourceTypes.get(which);
        switch (selected) {
            case "طرف حساب":
                showCustomerPicker(view);
                break;
            case "صندوق":
                showCashDeskPicker(view);
                break;
            case "بانک":
                showBankPicker(view);
                break;
        }
    }

    /**
     * Does nothing when given no model. Status "0" and "1" are shown as translated
     * labels, with the raw code kept in the tag. Any other value, such as a name stored by
     * applyDocumentState, is shown as stored.
     */
    private void bindFilterToViews(PayReceiveFilterModel filter) {

        if (filter != null) {
            // setupListeners has already run, so any text set on a watched field here or by
            // setModelToViews is copied back into filterModel by that field's watcher. The date,
            // operation type and status lines below run after the activity call, so those fields
            // end up with the model's values.
            activity.setModelToViews(filter);

            binding.edtDateFrom.setText(filter.getSanadDateAz());
            binding.edtDateTo.setText(filter.getSanadDateTa());
            binding.edtOperationType.setText(filter.getNoeAmaliyat());
            binding.edtDocumentStatus.setText(filter.getSanadStatus());
            binding.edtSubmitDateFrom.setText(filter.getSubmitDateAz());
            if (filter.getSanadStatus() != null) {
                if (filter.getSanadStatus().equals("0")) {
                    binding.edtDocumentStatus.setText(getString(R.string.unconfirmed));
                    binding.edtDocumentStatus.setTag(filter.getSanadStatus());
                } else if (filter.getSanadStatus().equals("1")) {
                    binding.edtDocumentStatus.setText(getString(R.string.confirmed));
                    binding.edtDocumentStatus.setTag(filter.getSanadStatus());
                }

            }
        }
    }

    /**
     * Builds one ItemModel per DocumentState constant, in enum order, using the constant's code as
     * code and its title as name. It then shows them as a searchable list whose pick goes to
     * onDocumentStatePicked.
     */
    private void showDocumentStatePicker(View v) {
        String title = getString(R.string.document_state);
        List<Object> items = new ArrayList<>();
        for (AppEnums.DocumentState type : AppEnums.DocumentState.values()) {
            ItemModel item = new ItemModel();
            item.setCode(type.getCode());
            item.setName(type.getTitle());
            items.add(item);
        }
        new FullModuleListFragment(items)
                .setTitle(title)
                .setTargetView(v)
                .setClickable(true)
                .setSearchEnabled(true)
                .setForceFab(false)
                .setPickListener(this::onDocumentStatePicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());
    }

    private void showOperationTypePicker(View v) {
        String title = getString(R.string.operation_type);
        // onOperationTypePicked casts every pick to ItemModel, so this raw list must hold
        // ItemModel objects.
        List items = AppEnums.getOperationTypes();
        new FullModuleListFragment(items)
                .setTitle(title)
                .setTargetView(v)
                .setSearchEnabled(true)
                .setClickable(true)
                .setForceFab(false)
                .setPickListener(this::onOperationTypePicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());
    }

    /**
     * filterModel is whatever the caller passed in under "FilterQuery", or a fresh instance when
     * the caller passed none.
     */
    private void readArguments() {
        // getArguments() must not be null here; a fragment created without arguments fails on this
        // line.
        filterModel = (PayReceiveFilterModel) getArguments().getSerializable("FilterQuery");
        if (filterModel == null)
            filterModel = new PayReceiveFilterModel();
        // When this is null or empty, applyOperationTypeFilter leaves the field visible and
        // editable.
        operationType = getArguments().getString("TRS_OPERATION_TYPE");
    }

    /**
     * The same list object is used for the dialog rows and passed on to onSourceTypePicked, so the
     * tapped index can be looked up. These labels must match the switch cases there character for
     * character.
     */
    private void showSourceTypeDialog(View view) {
        List<String> sourceTypes = Arrays.asList("طرف حساب", "صندوق", "بانک");

        new MaterialAlertDialogBuilder(activity)
                .setTitle(getString(R.string.select_from))
                .setItems(sourceTypes.toArray(new String[0]), (dialog, which) -> onSourceTypePicked(sourceTypes, view, dialog, which))
                .show();
    }

    /**
     * The model keeps the item's name, not its code; the code lives only in the view's tag.
     */
    private void applyDocumentState(ItemModel item) {
        filterModel.setSanadStatus(item.getName());
        binding.edtDocumentStatus.setTag(item.getCode());
        binding.edtDocumentStatus.setText(item.getName());
    }

    /**
     * Strips every comma from the code and the two amounts; for example, a minimum of "1,250,000"
     * becomes "1250000". A null value is left null.
     */
    private void syncFilterModel() {
        if (filterModel.getCodeSanad() != null)
            filterModel.setCodeSanad(filterModel.getCodeSanad().replace(",", ""));

        if (filterModel.getMablaghMin() != null)
            filterModel.setMablaghMin(filterModel.getMablaghMin().replace(",", ""));

        if (filterModel.getMablaghMax() != null)
            filterModel.setMablaghMax(filterModel.getMablaghMax().replace(",", ""));

        filterModel.setSanadDateAz(TextHelper.getInstance().getEditTextValue(binding.edtDateFrom));
        filterModel.setSanadDateTa(TextHelper.getInstance().getEditTextValue(binding.edtDateTo));
        filterModel.setSubmitDateAz(TextHelper.getInstance().getEditTextValue(binding.edtSubmitDateFrom));
        // A field left or made empty sets no condition and gets no chip.
        for (java.lang.reflect.Field field : filterModel.getClass().getDeclaredFields())
            try {
                // getDeclaredFields covers only fields declared on the model's own class, not
                // inherited ones, and setAccessible lets private ones be read and written. For
                // example, a cleared price field left mablaghMin as "", which becomes null here. A
                // field that still throws IllegalAccessException is skipped and keeps its value.
                field.setAccessible(true);
                if ("".equals(field.get(filterModel)))
                    field.set(filterModel, null);
            } catch (IllegalAccessException ignored) {
            }
    }

    /**
     * As in applyDocumentState, the model gets the item's name and the view's tag gets its code.
     */
    private void applyOperationType(ItemModel item) {
        filterModel.setNoeAmaliyat(item.getName());
        binding.edtOperationType.setText(item.getName());
        binding.edtOperationType.setTag(item.getCode());
    }

    /**
     * readArguments must run first, because every later step reads filterModel or operationType.
     * setupListeners runs before bindFilterToViews, so text loaded from the model passes through
     * the watchers back into that same model.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readArguments();
        initTag();
        applyOperationTypeFilter();
        setupListeners();
        bindFilterToViews(filterModel);
    }

    /**
     * Same rule as onCashDeskSelected, applied to a bank account pick.
     */
    public void onBankSelected(BankModel item, View view) {
        if (view.getId() == binding.edtFrom.getId())
            filterModel.setAz(item.getName());
        else
            filterModel.setBe(item.getName());

        view.setTag(item.getCode());
        ((TextInputEditText) view).setText(item.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TreasuryMainActivity) getActivity();

        // Registered with this fragment as owner, so it handles back only while the fragment is
        // started and is removed when the fragment is destroyed. It shows the bottom navigation
        // again and hands back filterModel as it stands, without calling syncFilterModel.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activity.binding.bottomNav.setVisibility(View.VISIBLE);
                Navigation.findNavController(binding.getRoot())
                        .getPreviousBackStackEntry().getSavedStateHandle()
                        .set("TRS_FILTER_MODEL", filterModel);
                Navigation.findNavController(binding.getRoot()).popBackStack();
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the framework attaches the returned root
        // itself.
        binding = TreasuryFilterTrsArticleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
