/*
 * Edits one income-type line of a treasury pay/receive document. It covers the price, the summary,
 * the income type, the target account, and the top and bottom detail, cost center and project
 * fields. Tapping a pick field asks the ViewModel to load data, and a searchable
 * FullModuleListFragment opens when the matching LiveData emits; each pick goes back to the
 * ViewModel, which holds the working article. A valid submit finalizes the article, which is then
 * handed to the save-article screen through that screen's back stack SavedStateHandle.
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

import java.util.ArrayList;
import java.util.List;

import app.binding.TreasuryIncomeTypeTrsBinding;

import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectModel;
import models.general.TafsiliModel;
import models.treasury.CostIncomeTypeModel;
import models.treasury.trs_model.CostTypeParameterUiState;

import androidx.navigation.Navigation;

import ui.MenuHelper;

import common.NumberFormatWatcher;

import view.treasury.TreasuryMainActivity;

import viewmodel.treasury.TreasuryIncomeTypeTrsViewModel;

public class TreasuryIncomeTypeTrsFragment extends IncomeTypeTrsHiltBase {

    private TreasuryIncomeTypeTrsBinding binding;
    private TreasuryIncomeTypeTrsViewModel viewModel;

    private TreasuryMainActivity activity;

    /**
     * Copies every price edit into viewModel.priceText, so the value used later is held by the
     * ViewModel rather than read back from the EditText. Only afterTextChanged does any work.
     * Being static, the class reaches the fragment through the reference passed to its
     * constructor.
     */
    private static final class PriceTextWatcher implements TextWatcher {
        private final TreasuryIncomeTypeTrsFragment instance;

        public PriceTextWatcher(TreasuryIncomeTypeTrsFragment methodReferenceReceiver) {
            instance = methodReferenceReceiver;
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            instance.viewModel.priceText = editable.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    }

    /**
     * Same pattern as PriceTextWatcher, feeding viewModel.summary from the summary field on every
     * edit.
     */
    private static final class SummaryTextWatcher implements TextWatcher {
        private final TreasuryIncomeTypeTrsFragment instance;

        public SummaryTextWatcher(TreasuryIncomeTypeTrsFragment methodReferenceReceiver) {
            instance = methodReferenceReceiver;
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            instance.viewModel.summary = editable.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }

    /**
     * Only requests the income types; the dialog opens later, when getIncomeTypes emits into
     * showIncomeTypeDialog.
     */
    private void onIncomeNameClicked(View view) {
        viewModel.loadIncomeTypes();
    }

    /**
     * The pick listener delivers a plain Object, so this cast relies on the dialog having been
     * built from CostIncomeTypeModel items, as showIncomeTypeDialog does.
     */
    private void onCostIncomeTypeSelected(Object item) {
        viewModel.selectIncomeType((CostIncomeTypeModel) item);
    }

    /**
     * setTargetView ties the dialog to edtIncomeType, while the pick itself is routed to the
     * ViewModel through onCostIncomeTypeSelected.
     */
    private void showIncomeTypeDialog(List<CostIncomeTypeModel> CostTanzimSandogh) {
        new FullModuleListFragment<CostIncomeTypeModel>(CostTanzimSandogh)
                .setTitle(getString(R.string.income_types))
                .setSearchEnabled(true)
                .setTargetView(binding.edtIncomeType)
                .setClickable(true)
                .setPickListener(this::onCostIncomeTypeSelected)
                .show(activity.getSupportFragmentManager(), getClass().toString());
    }

    private void onAccountClicked(View view) {
        viewModel.loadCashDesks();
    }

    /**
     * The cast to ItemModel matches the cash-desk list that showAccountDialog passes to the
     * dialog.
     */
    private void onAccountSelected(Object item) {
        viewModel.selectCashDesk((ItemModel) item);
    }

    private void showAccountDialog(List<ItemModel> cashDesks) {
        new FullModuleListFragment<ItemModel>(cashDesks)
                .setTitle(getString(R.string.accounts))
                .setTargetView(binding.edtTo)
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onAccountSelected)
                .show(activity.getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Enables each top picker whose source list is non-empty and never disables one, so a layout
     * enabled by an earlier emission stays enabled until populateFields sets it again. Example:
     * cost centers [a], projects [], tafsil [b, c] enables only the top cost center and detail
     * layouts.
     */
    private void setFromFieldsEnabled(CostProjectModel model) {
        if (model.getCostCenter().size() > 0) {
            binding.layTopCostCenter.setEnabled(true);
        }
        if (model.getProjectCenter().size() > 0) {
            binding.layTopProject.setEnabled(true);
        }
        if (model.getTafsil().size() > 0) {
            binding.layTopDl.setEnabled(true);
        }
    }

    /**
     * Mirror of setFromFieldsEnabled for the bottom layouts, with the same enable-only rule.
     */
    private void setToFieldsEnabled(CostProjectModel model) {
        if (model.getCostCenter().size() > 0) {
            binding.layBottomCostCenter.setEnabled(true);
        }
        if (model.getProjectCenter().size() > 0) {
            binding.layBottomProject.setEnabled(true);
        }
        if (model.getTafsil().size() > 0) {
            binding.layBottomDl.setEnabled(true);
        }
    }

    /**
     * The boolean picks the side: true loads data for the top fields and false for the bottom
     * ones. The project and detail loaders below follow the same rule.
     */
    private void onFromCostCenterClicked(View view) {
        viewModel.loadCostCenters(true);
    }

    private void onToCostCenterClicked(View view) {
        viewModel.loadCostCenters(false);
    }

    private void onFromProjectClicked(View view) {
        viewModel.loadProjects(true);
    }

    private void onToProjectClicked(View view) {
        viewModel.loadProjects(false);
    }

    private void onFromDlClicked(View view) {
        viewModel.loadTafsils(true);
    }

    private void onToDlClicked(View view) {
        viewModel.loadTafsils(false);
    }

    /**
     * Nothing is finalized while a required field is empty; isFormValid decides which fields are
     * required.
     */
    private void onSubmitClicked(View view) {
        if (isFormValid()) {
            viewModel.finalizeArticle();
        }
    }

    /**
     * Each LiveData is bound with the fragment itself as owner, because this runs from onCreate
     * before any view exists. As written, getToProject drives setFromFieldsEnabled and
     * getFromProject drives setToFieldsEnabled. The paired cost-center, project and detail streams
     * each open a dialog aimed at one side.
     */
    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        viewModel.getIncomeTypes().observe(this, this::showIncomeTypeDialog);
        viewModel.getCashDesks().observe(this, this::showAccountDialog);
        viewModel.getToProject().observe(this, this::setFromFieldsEnabled);
        viewModel.getFromProject().observe(this, this::setToFieldsEnabled);
        viewModel.getToCostCenters().observe(this, this::showCostCenterDialog);
        viewModel.getFromCostCenters().observe(this, this::showCostCenterDialogFromCostCenter);
        viewModel.getToProjects().observe(this, this::showProjectDialog);
        viewModel.getFromProjects().observe(this, this::showProjectDialogFromCostCenter);
        viewModel.getFromTafsils().observe(this, this::showDlDialog);
        viewModel.getToTafsils().observe(this, this::showToDlDialog);
        viewModel.getArticleResult().observe(this, this::openSaveArticle);
        viewModel.getUpdatedArticle().observe(this, this::populateFields);
    }

    /**
     * Each dialog opener builds a CostTypeParameterUiState that travels with the pick to
     * applyTafsili: type 0 goes with the cost center title, 1 with project and 2 with DL. Here the
     * bottom field is the target, so a pick from this list reaches applyTafsili with type 0 and
     * fromCostCenter false.
     */
    private void showCostCenterDialog(List<TafsiliModel> CostTanzimSandogh) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromCostCenter(Boolean.FALSE);
        arg.setType(0);
        showSelectionDialog(arg, CostTanzimSandogh, getString(R.string.cost_center), binding.edtBottomCostCenter);
    }

    /**
     * Top-side variant of the cost center dialog: fromCostCenter is true and edtTopCostCenter is
     * the target.
     */
    private void showCostCenterDialogFromCostCenter(List<TafsiliModel> CostTanzimSandogh) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromCostCenter(Boolean.TRUE);
        arg.setType(0);
        showSelectionDialog(arg, CostTanzimSandogh, getString(R.string.cost_center), binding.edtTopCostCenter);
    }

    /**
     * Projects also use the fromCostCenter flag to mark the side, together with type 1.
     */
    private void showProjectDialog(List<TafsiliModel> CostTanzimSandogh) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromCostCenter(Boolean.FALSE);
        arg.setType(1);
        showSelectionDialog(arg, CostTanzimSandogh, getString(R.string.project), binding.edtBottomProject);
    }

    private void showProjectDialogFromCostCenter(List<TafsiliModel> CostTanzimSandogh) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromCostCenter(Boolean.TRUE);
        arg.setType(1);
        showSelectionDialog(arg, CostTanzimSandogh, getString(R.string.project), binding.edtTopProject);
    }

    /**
     * Detail lists mark the side with fromDl instead, and true pairs with the top field.
     */
    private void showDlDialog(List<TafsiliModel> Dl) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromDl(Boolean.TRUE);
        arg.setType(2);
        showSelectionDialog(arg, Dl, getString(R.string.DL), binding.edtTopDl);
    }

    private void showToDlDialog(List<TafsiliModel> Dl) {
        CostTypeParameterUiState arg = new CostTypeParameterUiState();
        arg.setFromDl(Boolean.FALSE);
        arg.setType(2);
        showSelectionDialog(arg, Dl, getString(R.string.DL), binding.edtBottomDl);
    }

    /**
     * Writes the finished article into the SavedStateHandle of the save-article back stack entry,
     * under the key that screen observes, then pops this screen. The value is set before popping
     * so that it is already waiting when the save screen comes back.
     */
    private void openSaveArticle(PayReceiveArticleViewModel res) {
        Navigation.findNavController(binding.getRoot())
                .getBackStackEntry(R.id.treasurySaveArticleFragment)
                .getSavedStateHandle()
                .set("PAY_RECEIVE_ARTICLE_MODEL", res);
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    /**
     * Fills every field from the article and sets each detail layout's enabled state from whether
     * its name is present. A null name disables that picker, which also drops its field from
     * isFormValid.
     */
    private void populateFields(PayReceiveArticleViewModel r) {
        binding.edtIncomeType.setText(r.getCostIncomeName());
        binding.edtPrice.setText(r.getPrice().toString());
        binding.edtTopDl.setText(r.getFromTafsilName());
        binding.edtTopCostCenter.setText(r.getFromCostCenterName());
        binding.edtTopProject.setText(r.getFromProjectName());
        binding.edtSummery.setText(r.getSummery());

        binding.edtTo.setText(r.getToMoainName());
        binding.edtBottomDl.setText(r.getToTafsilName());
        binding.edtBottomCostCenter.setText(r.getToCostCenterName());
        binding.edtBottomProject.setText(r.getToProjectName());

        binding.layTopDl.setEnabled(r.getFromTafsilName() != null);
        binding.layTopCostCenter.setEnabled(r.getFromCostCenterName() != null);
        binding.layTopProject.setEnabled(r.getFromProjectName() != null);

        binding.layBottomDl.setEnabled(r.getToTafsilName() != null);
        binding.layBottomCostCenter.setEnabled(r.getToCostCenterName() != null);
        binding.layBottomProject.setEnabled(r.getToProjectName() != null);
    }

    /**
     * The article argument is read unconditionally. publishArticle runs only when the article
     * already carries a price; an article without one leaves the fields as the layout defines
     * them.
     */
    private void readArguments() {
        viewModel.article = (PayReceiveArticleViewModel) getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL");
        if (viewModel.article.getPrice() != null) {
            viewModel.publishArticle();
        }
    }

    /**
     * Price, income type and target account are always checked, and each detail, project and
     * cost-center field is added only while its layout is enabled. Example: with only layTopDl and
     * layBottomProject enabled, the list holds five fields. activity.checkField returns the
     * verdict and also receives mainScroll.
     */
    private boolean isFormValid() {
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.edtPrice);
        fields.add(binding.edtIncomeType);
        fields.add(binding.edtTo);

        if (binding.layBottomDl.isEnabled()) {
            fields.add(binding.edtBottomDl);
        }
        if (binding.layBottomProject.isEnabled()) {
            fields.add(binding.edtBottomProject);
        }
        if (binding.layBottomCostCenter.isEnabled()) {
            fields.add(binding.edtBottomCostCenter);
        }
        if (binding.layTopDl.isEnabled()) {
            fields.add(binding.edtTopDl);
        }
        if (binding.layTopProject.isEnabled()) {
            fields.add(binding.edtTopProject);
        }
        if (binding.layTopCostCenter.isEnabled()) {
            fields.add(binding.edtTopCostCenter);
        }

        return activity.checkField(fields, binding.mainScroll);
    }

    /**
     * Shared opener for the cost-center, project and detail dialogs. The raw List lets one method
     * accept any item type, and the lambda captures arg so that each pick reports which field and
     * side it belongs to.
     */
    private void showSelectionDialog(CostTypeParameterUiState arg, List items, String title, View targetView) {
        new FullModuleListFragment<>(items)
                .setTitle(title)
                .setClickable(true)
                .setSearchEnabled(true)
                .setTargetView(targetView)
                .setPickListener(item -> onDialogItemSelected(arg, item))
                .show(activity.getSupportFragmentManager(), getClass().getName());
    }

    private void onDialogItemSelected(CostTypeParameterUiState arg, Object selectedItem) {
        viewModel.applyTafsili(selectedItem, arg);
    }

    /**
     * The number-format watcher is added before PriceTextWatcher, so it is notified of each edit
     * first.
     */
    private void setupListeners() {

        NumberFormatWatcher nwater = new NumberFormatWatcher(binding.edtPrice);

        binding.edtPrice.addTextChangedListener(nwater);

        binding.edtPrice.addTextChangedListener(new PriceTextWatcher(this));
        binding.edtSummery.addTextChangedListener(new SummaryTextWatcher(this));

        binding.edtIncomeType.setOnClickListener(this::onIncomeNameClicked);
        binding.edtTo.setOnClickListener(this::onAccountClicked);

        binding.edtTopCostCenter.setOnClickListener(this::onFromCostCenterClicked);
        binding.edtBottomCostCenter.setOnClickListener(this::onToCostCenterClicked);

        binding.edtTopProject.setOnClickListener(this::onFromProjectClicked);
        binding.edtBottomProject.setOnClickListener(this::onToProjectClicked);

        binding.edtTopDl.setOnClickListener(this::onFromDlClicked);
        binding.edtBottomDl.setOnClickListener(this::onToDlClicked);

        binding.txtRegister.setOnClickListener(this::onSubmitClicked);
        binding.imgBack.setOnClickListener(this::goBack);
    }

    /**
     * Binds the MenuHelper to the loading LiveData under the view lifecycle, so its observation
     * ends when the view is destroyed.
     */
    private void setupDropdown() {
        MenuHelper menuHelper = new MenuHelper(binding.getRoot());
        menuHelper.bind(getViewLifecycleOwner(), viewModel.getLoading());
    }

    /**
     * readArguments runs after super and relies on viewModel and activity having been set in
     * onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.changeFont(binding.getRoot());

        readArguments();

        setupDropdown();

        setupListeners();
    }

    /**
     * viewModel must exist before observeViewModel subscribes to it. The cast means the host
     * activity has to be a TreasuryMainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TreasuryIncomeTypeTrsViewModel.class);
        activity = (TreasuryMainActivity) getActivity();

        observeViewModel();
    }

    /**
     * binding is assigned here and used by every later view call, including the observers
     * registered earlier in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TreasuryIncomeTypeTrsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
