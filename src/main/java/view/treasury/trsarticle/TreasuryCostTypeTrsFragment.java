/*
 * Drives the screen for entering one cost-type line of a treasury pay/receive article: a cost
 * type, a source account, price, commission, summary, and optional top and bottom detail, project
 * and cost-center values. A click on a field asks the view model to load a list. The view model
 * publishes that list through LiveData, observed from onCreate, and each emission opens a
 * searchable FullModuleListFragment whose pick is passed back to the view model. Cost-project
 * results switch on optional layouts, and validation checks only the layouts that are enabled. On
 * save, the published article is written into the save screen's back stack entry and the fragment
 * pops back to it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import app.binding.FragmentTreasuryCostTypeBinding;

import java.util.ArrayList;
import java.util.List;

import ui.MenuHelper;

import models.ItemModel;
import models.PayReceiveArticleViewModel;
import models.accounting.CostProjectModel;
import models.treasury.CostIncomeTypeModel;
import models.treasury.trs_model.CostTypeParameterUiState;

import androidx.navigation.Navigation;

import view.treasury.TreasuryMainActivity;

import viewmodel.treasury.TreasuryCostTypeTrsViewModel;

import common.NumberFormatWatcher;

public class TreasuryCostTypeTrsFragment extends CostTypeTrsHiltBase {

    /**
     * Inflated in onCreateView, so it is null until then; every observer callback that touches it
     * relies on LiveData delivering only after the view exists.
     */
    private FragmentTreasuryCostTypeBinding binding;
    /**
     * Cast from getActivity() in onCreate and used for field checking, fonts, the fragment manager
     * and back navigation.
     */
    private TreasuryMainActivity activity;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes along with the fragment instance.
     */
    private TreasuryCostTypeTrsViewModel viewModel;

    /**
     * Common pick callback for the detail, project and cost-center pickers; the parameter type
     * built by the caller tells the view model which field the picked object belongs to.
     */
    private void onParameterPicked(CostTypeParameterUiState parameterType, Object parameter) {
        viewModel.applySelection(parameter, parameterType);
    }

    /**
     * Opens a titled, searchable list bound to the given target field; the picked object is routed
     * through onParameterPicked together with the parameterType captured here.
     */
    private void showParameterPicker(CostTypeParameterUiState parameterType, List<?> parameters, String label, View view) {
        new FullModuleListFragment(parameters)
                .setTitle(label).setClickable(true).setSearchEnabled(true).setTargetView(view)
                .setPickListener(parameter -> onParameterPicked(parameterType, parameter))
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        // Observers use the fragment as lifecycle owner because this runs from onCreate, before
        // any view lifecycle exists; they are active only once the fragment is started, which is
        // after onViewCreated has run.
        viewModel.getCostIncomeTypes().observe(this, this::showCostIncomeTypeList);
        viewModel.getItems().observe(this, this::showCashDeskList);
        viewModel.getToCostCenters().observe(this, this::showToCostCenterList);
        viewModel.getFromCostCenters().observe(this, this::showFromCostCenterList);
        viewModel.getToProjects().observe(this, this::showToProjectList);
        viewModel.getFromProjects().observe(this, this::showFromProjectList);
        viewModel.getFromTafsils().observe(this, this::showFromTafsilList);
        viewModel.getToTafsils().observe(this, this::showToTafsilList);
        // The from cost-project result enables the top layouts and the to result enables the
        // bottom layouts, as wired here.
        viewModel.getFromCostProject().observe(this, this::enableToFields);
        viewModel.getToCostProject().observe(this, this::enableFromFields);
        viewModel.getSavedArticle().observe(this, this::openSaveArticle);
        // Fills the form when an article passed in through the arguments is confirmed by the view
        // model.
        viewModel.getConfirmedArticle().observe(this, this::bindArticle);
    }

    /**
     * Passes true, while the bottom detail field's handler passes false to the same loader.
     */
    private void onToTafsilClick(View v) {
        viewModel.loadToTafsils(true);
    }

    private void onFromTafsilClick(View v) {
        viewModel.loadToTafsils(false);
    }




    private void onSaveClick(View v) {
        if (validateFields()) {
            viewModel.saveArticle();
        }
    }

    /**
     * Price, commission, cost type and the source account are always checked; each optional field
     * is added only while its layout is enabled, so a disabled field is never required. For
     * example, with only layTopDl enabled, five fields are checked.
     */
    private boolean validateFields() {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(binding.edtPrice);
        editTexts.add(binding.edtCommission);
        editTexts.add(binding.edtCostType);
        editTexts.add(binding.edtFrom);
        if (binding.layBottomDl.isEnabled()) {
            editTexts.add(binding.edtBottomDl);
        }
        if (binding.layBottomProject.isEnabled()) {
            editTexts.add(binding.edtBottomProject);
        }
        if (binding.layBottomCostCenter.isEnabled()) {
            editTexts.add(binding.edtBottomCostCenter);
        }
        if (binding.layTopDl.isEnabled()) {
            editTexts.add(binding.edtTopDl);
        }
        if (binding.layTopProject.isEnabled()) {
            editTexts.add(binding.edtTopProject);
        }
        if (binding.layTopCostCenter.isEnabled()) {
            editTexts.add(binding.edtTopCostCenter);
        }

        // The boolean returned by checkField alone decides whether onSaveClick saves; the scroll
        // view is passed along with the fields.
        return activity.checkField(editTexts, binding.mainScroll);
    }

    // Hands the article to the save screen's back stack entry and returns to it.
    private void openSaveArticle(PayReceiveArticleViewModel article) {
        // The key has to match the one the save screen reads, and getBackStackEntry throws
        // IllegalArgumentException if that destination is not on the back stack.
        Navigation.findNavController(binding.getRoot()).getBackStackEntry(R.id.treasurySaveArticleFragment).getSavedStateHandle().set("PAY_RECEIVE_ARTICLE_MODEL", article);
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    /**
     * price and commission are converted with toString, so a null value in either throws
     * NullPointerException here.
     */
    private void bindArticle(PayReceiveArticleViewModel article) {
        binding.edtCostType.setText(article.getCostIncomeName());
        binding.edtPrice.setText(article.getPrice().toString());
        binding.edtCommission.setText(article.getCommission().toString());
        binding.edtTopDl.setText(article.getToTafsilName());
        binding.edtTopCostCenter.setText(article.getToCostCenterName());
        binding.edtTopProject.setText(article.getToProjectName());
        binding.edtSummery.setText(article.getSummery());
        binding.edtFrom.setText(article.getCashDeskName());
        binding.edtBottomDl.setText(article.getFromTafsilName());
        binding.edtBottomCostCenter.setText(article.getFromCostCenterName());
        binding.edtBottomProject.setText(article.getFromProjectName());
        // Each optional layout is enabled or disabled by whether its name is null, so an empty
        // string still enables it. An article with only a top detail name leaves layTopDl enabled
        // and disables the other five layouts.
        binding.layTopDl.setEnabled(article.getToTafsilName() != null);
        binding.layTopCostCenter.setEnabled(article.getToCostCenterName() != null);
        binding.layTopProject.setEnabled(article.getToProjectName() != null);
        binding.layBottomDl.setEnabled(article.getFromTafsilName() != null);
        binding.layBottomCostCenter.setEnabled(article.getFromCostCenterName() != null);
        binding.layBottomProject.setEnabled(article.getFromProjectName() != null);
    }

    /**
     * Only ever enables layouts. A later result with empty lists leaves layouts that were enabled
     * earlier unchanged.
     */
    private void enableToFields(CostProjectModel costProjectModel) {
        if (costProjectModel.getCostCenter().size() > 0) {
            binding.layTopCostCenter.setEnabled(true);
        }
        if (costProjectModel.getProjectCenter().size() > 0) {
            binding.layTopProject.setEnabled(true);
        }
        if (costProjectModel.getTafsil().size() > 0) {
            binding.layTopDl.setEnabled(true);
        }
    }

    private void enableFromFields(CostProjectModel costProjectModel) {
        if (costProjectModel.getCostCenter().size() > 0) {
            binding.layBottomCostCenter.setEnabled(true);
        }
        if (costProjectModel.getProjectCenter().size() > 0) {
            binding.layBottomProject.setEnabled(true);
        }
        if (costProjectModel.getTafsil().size() > 0) {
            binding.layBottomDl.setEnabled(true);
        }
    }

    private void showFromTafsilList(List<?> tafsilModels) {
        // Detail pickers use type 2 and set the from-detail flag; project pickers use type 1 and
        // cost-center pickers type 0, and both of those set the from-cost-center flag instead. The
        // flag is true for the bottom fields and false for the top ones.
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromDl(true);
        modelParameterType.setType(2);
        showParameterPicker(modelParameterType , tafsilModels, getString(R.string.DL), binding.edtBottomDl);
    }

    private void showToTafsilList(List<?> tafsilModels) {
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromDl(false);
        modelParameterType.setType(2);
        showParameterPicker(modelParameterType , tafsilModels, getString(R.string.DL), binding.edtTopDl);
    }

    private void showFromProjectList(List<?> projectModels) {
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromCostCenter(true);
        modelParameterType.setType(1);
        showParameterPicker(modelParameterType , projectModels, getString(R.string.project), binding.edtBottomProject);
    }

    private void showToProjectList(List<?> projectModels) {
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromCostCenter(false);
        modelParameterType.setType(1);
        showParameterPicker(modelParameterType , projectModels, getString(R.string.project), binding.edtTopProject);
    }

    private void showFromCostCenterList(List<?> costCenters) {
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromCostCenter(true);
        modelParameterType.setType(0);
        showParameterPicker(modelParameterType , costCenters, getString(R.string.cost_center), binding.edtBottomCostCenter);
    }

    private void showToCostCenterList(List<?> costCenters) {
        CostTypeParameterUiState modelParameterType = new CostTypeParameterUiState();
        modelParameterType.setFromCostCenter(false);
        modelParameterType.setType(0);
        showParameterPicker(modelParameterType , costCenters, getString(R.string.cost_center), binding.edtTopCostCenter);
    }

    /**
     * Source-account picker bound to edtFrom; unlike the generic picker, its pick goes to
     * selectCashDesk.
     */
    private void showCashDeskList(List<ItemModel> cashDesks) {
        new FullModuleListFragment(cashDesks)
                .setTitle(getString(R.string.accounts)).setTargetView(binding.edtFrom).setSearchEnabled(true).setClickable(true)
                .setPickListener(item -> selectItem(item))
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void selectItem(Object item) {
        // The cast assumes the list shown was the ItemModel list from showCashDeskList.
        viewModel.selectCashDesk((ItemModel) item);
    }

    private void showCostIncomeTypeList(List<CostIncomeTypeModel> costIncomeTypes) {
        new FullModuleListFragment(costIncomeTypes)
                .setTitle(getString(R.string.cost_types)).setSearchEnabled(true).setTargetView(binding.edtCostType)
                .setClickable(true)
                .setPickListener(this::selectCostIncomeType)
                .show(activity.getSupportFragmentManager(), getClass().toString());

    }

    private void selectCostIncomeType(Object model) {
        // The cast assumes the picked object came from the CostIncomeTypeModel list shown by
        // showCostIncomeTypeList.
        viewModel.selectCostIncomeType((CostIncomeTypeModel) model);
    }

    private void onCostIncomeClick(View view) {
        viewModel.loadCostIncomeTypes();
    }

    private void onCashDeskClick(View view) {
        viewModel.loadItems();
    }

    /**
     * Requires arguments that hold a PayReceiveArticleViewModel under this key; missing arguments
     * or a missing article throw NullPointerException.
     */
    private void readArguments() {
        viewModel.payReceiveArticle = (PayReceiveArticleViewModel) getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL");
        // A price already present triggers confirmArticle. The form itself is filled only when the
        // confirmed-article observer fires, through bindArticle.
        if (viewModel.payReceiveArticle.getPrice() != null) {
            viewModel.confirmArticle();
        }
    }

    private void setupMenu() {
        MenuHelper menuHelper = new MenuHelper(binding.getRoot());
        // Bound to the view lifecycle so the loading state stops updating the menu when the view
        // is destroyed.
        menuHelper.bind(getViewLifecycleOwner(), viewModel.getLoadingState());
    }

    private void setupListeners() {
        // The formatting watchers are attached before the watchers that copy text into the view
        // model, so the formatters run first on each change.
        NumberFormatWatcher formatWatcher1 = new NumberFormatWatcher(binding.edtPrice);
        binding.edtPrice.addTextChangedListener(formatWatcher1);
        NumberFormatWatcher formatWatcher2 = new NumberFormatWatcher(binding.edtCommission);
        binding.edtCommission.addTextChangedListener(formatWatcher2);
        // Set before the copying watcher is attached, so this initial zero does not reach
        // viewModel.commission. A confirmed article delivered after start overwrites the field,
        // and that change is copied.
        binding.edtCommission.setText("0");

        binding.edtPrice.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Stores the field text as shown, not a parsed number.
            public void afterTextChanged(Editable s) {
                viewModel.price = s.toString();
            }
        });

        binding.edtCommission.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                viewModel.commission = s.toString();
            }
        });
        binding.edtSummery.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The summary field has no formatter, so its raw text is stored.
                viewModel.summary = s.toString();
            }
        });
        binding.edtCostType.setOnClickListener(this::onCostIncomeClick);
        binding.edtFrom.setOnClickListener(this::onCashDeskClick);
        binding.edtTopCostCenter.setOnClickListener(this::onToCostCenterClick);
        binding.edtBottomCostCenter.setOnClickListener(this::onFromCostCenterClick);
        binding.edtTopProject.setOnClickListener(this::onToProjectClick);
        binding.edtBottomProject.setOnClickListener(this::onFromProjectClick);
        // Both detail fields call the same loader and differ only in the flag they pass.
        binding.edtTopDl.setOnClickListener(this::onToTafsilClick);
        binding.edtBottomDl.setOnClickListener(this::onFromTafsilClick);
        // Saving goes through validateFields first; see onSaveClick.
        binding.txtRegister.setOnClickListener(this::onSaveClick);
        binding.imgBack.setOnClickListener(this::goBack);
    }

    private void onToCostCenterClick(View view) {
        viewModel.loadCostCenters(true);
    }

    private void onFromCostCenterClick(View view) {
        viewModel.loadCostCenters(false);
    }

    private void onToProjectClick(View view) {
        viewModel.loadProjects(true);
    }

    private void onFromProjectClick(View view) {
        viewModel.loadProjects(false);
    }

    private void goBack(View view) {
        // Uses the activity's back handling instead of popping the navigation controller directly,
        // so no article is passed back.
        activity.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // readArguments runs before setupListeners. The confirmed article, if any, is delivered
        // only once the fragment starts, after the listeners exist, so its values also reach the
        // view model through the text watchers.
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        setupMenu();
        setupListeners();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This has to run before onCreateView because changeFont there uses the activity set here.
        viewModel = new ViewModelProvider(this).get(TreasuryCostTypeTrsViewModel.class);
        // The cast fails with ClassCastException unless getActivity() returns a TreasuryMainActivity, which
        // is needed for checkField, changeFont and the fragment manager.
        activity = (TreasuryMainActivity) getActivity();
        // Registered once per fragment instance, not per view.
        observeViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTreasuryCostTypeBinding.inflate(inflater, container, false);
        // Relies on activity having been set in onCreate, which always runs before this.
        activity.changeFont(binding.getRoot());
        return binding.getRoot();
    }
}
