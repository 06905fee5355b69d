/*
 * Lets the user fill in one cheque pay-or-receive article and return it to the save-article
 * screen. onCreate gets the fragment-scoped view model and subscribes to its LiveData.
 * onViewCreated reads the article and operation type from the arguments, then builds the form and
 * wires clicks, and both steps read the article's operation type. Payment shows a cheque book and
 * picks the cheque number from a list, while receive shows cash desk and covenant bank fields and
 * lets the number be typed. Field taps ask the view model for a list, its LiveData opens a
 * searchable picker, and picks flow back through select calls whose selected LiveData refill the
 * fields. Saving validates, stores the tracking date, calls saveArticle, and the saved-article
 * LiveData writes the result back and pops.
 */
package view.treasury.trsarticle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import common.AppEnums.OperationType;
import common.NumberFormatWatcher;
import app.binding.FragmentTreasuryChequeTypeBinding;
import datepicker.DatePickerHelper;
import ui.MenuHelper;
import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.general.TafsiliModel;
import models.treasury.CashDeskModel;
import models.treasury.ChequeBookModel;
import models.treasury.CustomerMoainModel;
import androidx.navigation.Navigation;
import app.helpers.TextHelper;
import view.treasury.TreasuryMainActivity;
import viewmodel.treasury.TreasuryChequeTypeTrsViewModel;

public class TreasuryChequeTypeTrsFragment extends ChequeTypeTrsHiltBase {

    private FragmentTreasuryChequeTypeBinding binding;
    private TreasuryMainActivity activity;
    private TreasuryChequeTypeTrsViewModel viewModel;

    /**
     * Chooses by viewModel.operationType, taken from the TRS_OPERATION_TYPE argument rather than
     * from the article: Payment loads customer moains, any other value loads cash desks.
     */
    private void onTypeToggleClick(View v) {
        if (viewModel.operationType == OperationType.Payment.getValue())
            viewModel.loadCustomerMoains();
        else
            viewModel.loadCashDesks();
    }

    private void onAddClick(View v) {
        viewModel.loadChequeBooks();
    }

    private void onClearClick(View v) {
        viewModel.loadBanks();
    }

    private void onEnableSelectClick(View v) {
        viewModel.loadCostProjects(true);
    }

    private void onDisableSelectClick(View v) {
        viewModel.loadCostProjects(false);
    }

    private void onNextClick(View v) {
        viewModel.loadChequeTypes();
    }

    private void onPreviousClick(View v) {
        viewModel.loadChequeItems();
    }

    /**
     * Runs on the save text. The tracking date is copied from the date field only after validation
     * passes, and saveArticle's result arrives through getSavedArticle, which calls saveAndReturn.
     */
    private void onTrackingDateClick(View v) {
        if (!validateFields())
            return;

        viewModel.payReceiveArticle.setTrackingDate(TextHelper.getInstance().getEditTextValue(binding.edtDate));
        viewModel.saveArticle();

    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }


    private void onCustomerPicked(Object object) {
        viewModel.selectCustomer((CustomerMoainModel) object);
    }

    private void showCustomerPicker(List<CustomerMoainModel> models) {
        new FullModuleListFragment<CustomerMoainModel>(models)
                .setTitle(getString(R.string.characters))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onCustomerPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void onCashDeskPicked(Object object) {
        viewModel.selectCashDesk((CashDeskModel) object);
    }

    private void showCashDeskPicker(List<CashDeskModel> models) {
        new FullModuleListFragment<CashDeskModel>(models)
                .setTitle(getString(R.string.cash_desks))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onCashDeskPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void onChequeBookPicked(Object object) {
        viewModel.selectChequeBook((ChequeBookModel) object);
    }

    private void showChequeBookPicker(List<ChequeBookModel> models) {
        new FullModuleListFragment<ChequeBookModel>(models)
                .setTitle(getString(R.string.cheque_books))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onChequeBookPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    /**
     * The picked bank is passed to selectChequeType; the getSelectedChequeType observer is
     * bindBank, which puts the name in the covenant bank field.
     */
    private void onBankPicked(Object object) {
        viewModel.selectChequeType((ItemModel) object);
    }

    private void showBankPicker(List<ItemModel> models) {

        new FullModuleListFragment<ItemModel>(models)
                .setTitle(getString(R.string.bank_list))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onBankPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void onCostCenterPicked(Object object) {
        viewModel.selectCostCenter((TafsiliModel) object);
    }

    private void showCostCenterPicker(List<TafsiliModel> models) {
        new FullModuleListFragment<TafsiliModel>(models)
                .setTitle(getString(R.string.cost_center))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onCostCenterPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void onProjectPicked(Object object) {
        viewModel.selectProject((TafsiliModel) object);
    }

    private void showProjectPicker(List<TafsiliModel> models) {
        new FullModuleListFragment<TafsiliModel>(models)
                .setTitle(getString(R.string.project))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onProjectPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    /**
     * Writes the code and name straight into the article with no LiveData round trip;
     * edtChequeType is given to the picker as its target view.
     */
    private void onChequeTypePicked(Object object) {
        viewModel.payReceiveArticle.setChequeType(((ItemModel) object).getCode());
        viewModel.payReceiveArticle.setV_ChequeTypeName(((ItemModel) object).getName());
    }

    private void showChequeTypePicker(List<ItemModel> models) {
        new FullModuleListFragment<ItemModel>(models)
                .setTitle(getString(R.string.cheque_type))
                .setSearchEnabled(true)
                .setClickable(true)
                .setTargetView(binding.edtChequeType)
                .setPickListener(this::onChequeTypePicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void onItemPicked(Object o) {
        viewModel.selectTrackingCode((ItemModel) o);

    }

    /**
     * The picker title is the article's cheque book name. edtChequeNum is the target view, and the
     * pick goes to selectTrackingCode.
     */
    private void showItemPicker(List<ItemModel> models) {
        new FullModuleListFragment<ItemModel>(models)
                .setTitle(viewModel.payReceiveArticle.getChequeBookName())
                .setSearchEnabled(true)
                .setClickable(true)
                .setTargetView(binding.edtChequeNum)
                .setPickListener(this::onItemPicked)
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    /**
     * Enables cost center and project only when the customer has children of that kind, which also
     * decides whether validateFields checks them.
     */
    private void bindCustomer(CustomerMoainModel model) {
        binding.edtCustomer.setText(model.getName());
        binding.layCostCenter.setEnabled(model.getChildCountCostCenter() > 0);
        binding.layProject.setEnabled(model.getChildCountProject() > 0);

    }

    private void bindCashDesk(CashDeskModel cashDeskModel) {
        binding.edtCashDesk.setText(cashDeskModel.getName());
    }

    private void bindChequeBook(ChequeBookModel chequeBookModel) {
        binding.edtChequeBook.setText(chequeBookModel.getName());

    }

    private void bindBank(ItemModel itemModel) {
        binding.edtCovenantBank.setText(itemModel.getName());
    }

    private void bindCostCenter(TafsiliModel tafsiliModel) {
        binding.edtCostCenter.setText(tafsiliModel.getName());
    }

    private void bindProject(TafsiliModel tafsiliModel) {
        binding.edtProject.setText(tafsiliModel.getName());
    }

    /**
     * Receive articles use the "from" cost center and project names. The covenant bank field shows
     * the article's cheque book name, and each optional input is enabled only when its name is
     * present.
     */
    private void bindFromArticle(PayReceiveArticleViewModel payReceiveArticleViewModel) {
        binding.edtPrice.setText(payReceiveArticleViewModel.getPrice().toString());

        binding.edtPrice.setText(payReceiveArticleViewModel.getPrice().toString());
        binding.edtCustomer.setText(payReceiveArticleViewModel.getCustomerName());
        binding.edtCashDesk.setText(payReceiveArticleViewModel.getCashDeskName());
        binding.edtCovenantBank.setText(payReceiveArticleViewModel.getChequeBookName());
        binding.edtChequeNum.setText(payReceiveArticleViewModel.getTrackingCode());
        binding.edtChequeType.setText(payReceiveArticleViewModel.getV_ChequeTypeName());
        binding.edtDate.setText(payReceiveArticleViewModel.getTrackingDate());
        binding.edtCostCenter.setText(payReceiveArticleViewModel.getFromCostCenterName());
        binding.edtProject.setText(payReceiveArticleViewModel.getFromProjectName());
        binding.edtSummery.setText(payReceiveArticleViewModel.getSummery());
        binding.layCostCenter.setEnabled(payReceiveArticleViewModel.getFromCostCenterName() != null);
        binding.layProject.setEnabled(payReceiveArticleViewModel.getFromProjectName() != null);

    }

    /**
     * Payment articles use the "to" names and fill the cheque book field, while the cash desk and
     * covenant bank fields are hidden for payments.
     */
    private void bindToArticle(PayReceiveArticleViewModel payReceiveArticleViewModel) {
        binding.edtPrice.setText(payReceiveArticleViewModel.getPrice().toString());
        binding.edtCustomer.setText(payReceiveArticleViewModel.getCustomerName());
        binding.edtChequeBook.setText(payReceiveArticleViewModel.getChequeBookName());
        binding.edtChequeNum.setText(payReceiveArticleViewModel.getTrackingCode());
        binding.edtChequeType.setText(payReceiveArticleViewModel.getV_ChequeTypeName());
        binding.edtDate.setText(payReceiveArticleViewModel.getTrackingDate());
        binding.edtCostCenter.setText(payReceiveArticleViewModel.getToCostCenterName());
        binding.edtProject.setText(payReceiveArticleViewModel.getToProjectName());
        binding.edtSummery.setText(payReceiveArticleViewModel.getSummery());
        binding.layCostCenter.setEnabled(payReceiveArticleViewModel.getToCostCenterName() != null);
        binding.layProject.setEnabled(payReceiveArticleViewModel.getToProjectName() != null);

    }

    /**
     * Only the summary is copied from its field here; price and cheque number reach the view model
     * through the text watchers, and the tracking date is set on save.
     */
    private void saveAndReturn(PayReceiveArticleViewModel articleViewModel) {
        articleViewModel.setSummery(TextHelper.getInstance().getEditTextValue(binding.edtSummery));

        // The article goes into the save-article entry's SavedStateHandle under the key used for
        // the arguments; Navigation throws if that destination is not on the back stack.
        Navigation.findNavController(binding.getRoot()).getBackStackEntry(R.id.treasurySaveArticleFragment)
                .getSavedStateHandle()
                .set("PAY_RECEIVE_ARTICLE_MODEL", articleViewModel);
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        viewModel.getCustomerMoains().observe(this, this::showCustomerPicker);
        viewModel.getCashDesks().observe(this, this::showCashDeskPicker);
        viewModel.getChequeBooks().observe(this, this::showChequeBookPicker);
        viewModel.getBanks().observe(this, this::showBankPicker);
        viewModel.getCostCenters().observe(this, this::showCostCenterPicker);
        viewModel.getProjects().observe(this, this::showProjectPicker);
        viewModel.getChequeTypes().observe(this, this::showChequeTypePicker);
        viewModel.getChequeItems().observe(this, this::showItemPicker);
        viewModel.getSelectedCustomer().observe(this, this::bindCustomer);
        viewModel.getSelectedCashDesk().observe(this, this::bindCashDesk);
        viewModel.getSelectedChequeBook().observe(this, this::bindChequeBook);
        viewModel.getSelectedChequeType().observe(this, this::bindBank);
        viewModel.getSelectedCostCenter().observe(this, this::bindCostCenter);
        viewModel.getSelectedProject().observe(this, this::bindProject);
        viewModel.getReceiveArticle().observe(this, this::bindFromArticle);
        viewModel.getPaymentArticle().observe(this, this::bindToArticle);
        viewModel.getSavedArticle().observe(this, this::saveAndReturn);

    }

    /**
     * Runs on every view creation, so the arguments are reread each time; TRS_OPERATION_TYPE falls
     * back to -1 when it is absent.
     */
    private void loadArticleFromArguments() {
        viewModel.payReceiveArticle = (PayReceiveArticleViewModel) getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL");
        viewModel.operationType = getArguments().getInt("TRS_OPERATION_TYPE", -1);

        // A non-null price marks an existing article, which is published so the receive or payment
        // binder can fill the form; a null price leaves it empty.
        if (viewModel.payReceiveArticle.getPrice() != null) {
            viewModel.publishArticle();
        }
    }


    /**
     * Date, price and cheque number are always required. The cheque book is required only for
     * payments, and project or cost center only while their layouts are enabled.
     */
    private boolean validateFields() {
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.edtDate); // tracking date
        fields.add(binding.edtPrice); // amount
        if (viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue())
            fields.add(binding.edtChequeBook); // cheque book

        fields.add(binding.edtChequeNum); // cheque number

        if (binding.layProject.isEnabled())
            fields.add(binding.edtProject);

        if (binding.layCostCenter.isEnabled())
            fields.add(binding.edtCostCenter);

        return activity.checkField(fields, binding.mainScroll);
    }

    private void setupListeners() {
        // The formatting watcher is added before the copying watcher, so both run on each edit of
        // the price field.
        binding.edtPrice.addTextChangedListener(new NumberFormatWatcher(binding.edtPrice));

        binding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.price = s.toString();
            }
        });


        binding.edtChequeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the typed or picked cheque number in the view model, since saveAndReturn
                // does not read this field.
                viewModel.trackingCode = s.toString();
            }
        });


        binding.edtCustomer.setOnClickListener(this::onCustomerClick);
        binding.edtCashDesk.setOnClickListener(this::onTypeToggleClick);
        binding.edtChequeBook.setOnClickListener(this::onAddClick);
        binding.edtCovenantBank.setOnClickListener(this::onClearClick);
        binding.edtCostCenter.setOnClickListener(this::onEnableSelectClick);
        binding.edtProject.setOnClickListener(this::onDisableSelectClick);
        binding.edtChequeType.setOnClickListener(this::onNextClick);

        // For payments the cheque number is picked from the cheque-book items, because setupViews
        // makes the field non-focusable in that case.
        if (viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue()) {
            binding.edtChequeNum.setOnClickListener(this::onPreviousClick);
        }

        // The date field gets a date picker from DatePickerHelper, attached through the activity's
        // fragment manager.
        DatePickerHelper.getInstance().attach(activity.getFragmentManager(), binding.edtDate, null, false);
        binding.txtSave.setOnClickListener(this::onTrackingDateClick);

        binding.imgClose.setOnClickListener(this::onBackClick);
    }

    private void onCustomerClick(View v) {
        viewModel.loadCustomerMoains();
    }

    /**
     * Every branch below reads the operation type from the loaded article, so
     * loadArticleFromArguments must run first.
     */
    private void setupViews() {
        new MenuHelper(binding.getRoot())
                .bind(getViewLifecycleOwner(), viewModel.getLoadingState());

        // Payments turn the cheque number into a read-only dropdown: no focus, no cursor, and a
        // drop-down end icon.
        if (viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue()) {
            binding.edtChequeNum.setFocusable(false);
            binding.edtChequeNum.setFocusableInTouchMode(false);
            binding.edtChequeNum.setCursorVisible(false);
            binding.layChequeNum.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            binding.layChequeNum.setEndIconDrawable(R.drawable.arrow_drop_down);
        }

        binding.txtTitle.setText(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        getString(R.string.cheque_payment) :
                        getString(R.string.cheque_receive));
        // Payment labels the customer as "to" and receive labels it as "from".
        binding.layCustomer.setHint(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        getString(R.string.to) :
                        getString(R.string.from));

        // Payments hide the cash desk and covenant bank and show the cheque book, and receives do
        // the opposite, which matches the cheque book check in validateFields.
        binding.layCashDesk.setVisibility(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        View.GONE :
                        View.VISIBLE);
        binding.layCovenantBank.setVisibility(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        View.GONE :
                        View.VISIBLE);
        // Receives get a clear-text icon on the typeable cheque number, while payments keep the
        // custom drop-down icon.
        binding.layChequeNum.setEndIconMode(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        TextInputLayout.END_ICON_CUSTOM :
                        TextInputLayout.END_ICON_CLEAR_TEXT);
        binding.layChequeBook.setVisibility(
                viewModel.payReceiveArticle.getTrsOperationType() == OperationType.Payment.getValue() ?
                        View.VISIBLE :
                        View.GONE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.changeFont(binding.getRoot());
        // The order matters: the argument load sets payReceiveArticle, which setupViews and
        // setupListeners both read.
        loadArticleFromArguments();
        setupViews();
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTreasuryChequeTypeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(TreasuryChequeTypeTrsViewModel.class);
        // The host must be TreasuryMainActivity; the cast fails otherwise, and checkField,
        // changeFont and the fragment managers come from it.
        activity = (TreasuryMainActivity) getActivity();
        observeViewModel();
    }
}
