/*
 * Lets the user fill in one cash pay-or-receive article and hand it back to the save-article
 * screen. onCreate gets the fragment-scoped view model and subscribes to its LiveData before any
 * view exists. onCreateView inflates the binding, and onViewCreated loads the article from the
 * arguments, labels the form by operation type and wires the clicks. Lists emitted by the view
 * model open a searchable picker, each pick goes back through a select call, and the matching
 * selected LiveData rebinds the text field. Saving validates, calls applyPrice, and the emitted
 * article is written into the previous back-stack entry before popping.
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

import common.AppEnums.OperationType;
import common.NumberFormatWatcher;
import app.binding.TreasuryCashTypeTrsBinding;
import ui.MenuHelper;
import models.PayReceiveArticleViewModel;
import models.general.TafsiliModel;
import models.treasury.CashDeskModel;
import models.treasury.CustomerMoainModel;
import androidx.navigation.Navigation;
import app.helpers.TextHelper;
import view.treasury.TreasuryMainActivity;
import viewmodel.treasury.TreasuryCashTypeTrsViewModel;

public class TreasuryCashTypeTrsFragment extends CashTypeTrsHiltBase {

    private TreasuryCashTypeTrsBinding binding;
    private TreasuryMainActivity activity;
    private TreasuryCashTypeTrsViewModel viewModel;

    /**
     * Observers use the fragment as lifecycle owner, so LiveData delivers only once the fragment
     * is started, after onCreateView has assigned binding.
     */
    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        viewModel.getCustomerMoainsLive().observe(this, this::showCustomerPicker);
        viewModel.getCashDeskListLive().observe(this, this::showCashDeskPicker);
        viewModel.getCostCenterListLive().observe(this, this::showCostCenterPicker);
        viewModel.getProjectCenterListLive().observe(this, this::showProjectPicker);
        viewModel.getReceiveArticleLive().observe(this, this::bindFromArticle);
        viewModel.getPaymentArticleLive().observe(this, this::bindToArticle);
        viewModel.getSelectedCashDeskLive().observe(this, this::bindCashDesk);
        viewModel.getSelectedCustomerLive().observe(this, this::bindCustomer);
        viewModel.getSelectedCostCenterLive().observe(this, this::bindCostCenter);
        viewModel.getSelectedProjectLive().observe(this, this::bindProject);
        viewModel.getPriceArticleLive().observe(this, this::saveAndReturn);

    }

    private void loadArticleFromArguments() {
        // The view model keeps this instance, and later edits and saveAndReturn work on it.
        viewModel.article = (PayReceiveArticleViewModel) getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL");

        // A non-null price means an existing article is being edited, so it is published to the
        // article observers and customers are loaded with true; with a null price the form starts
        // empty.
        if (viewModel.article.getPrice() != null) {
            viewModel.publishArticle();
            viewModel.loadCustomers(true);
        }
    }


    /**
     * Customer, price and cash desk fields are always required; cost center and project are
     * checked only while their layouts are enabled, which bindCustomer and the article binders
     * decide.
     */
    private boolean validateFields() {
        List<EditText> fields = new ArrayList<>();
        fields.add(binding.thirdEditText);
        fields.add(binding.fourthEditText);
        fields.add(binding.firstEditText);
        if (binding.secondInputLayout.isEnabled())
            fields.add(binding.secondEditText);
        if (binding.fifthInputLayout.isEnabled())
            fields.add(binding.fifthEditText);


        return activity.checkField(fields, binding.scrollView);
    }

    private void setupListeners() {
        binding.fourthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is stored, including any formatting from the NumberFormatWatcher
                // added in setupViews, and it is not parsed here.
                viewModel.priceInput = s.toString();
            }
        });

        binding.firstIconImage.setOnClickListener(this::onBackClick);
        // Tapping the customer field reloads customers with false, unlike the true passed while
        // loading an existing article; the emitted list opens the customer picker.
        binding.thirdEditText.setOnClickListener(this::onClearCustomerClick);
        binding.firstTextView.setOnClickListener(this::onSaveClick);
    }

    private void setupViews() {
        binding.fourthEditText.addTextChangedListener(new NumberFormatWatcher(binding.fourthEditText));

        new MenuHelper((ViewGroup) binding.getRoot()).bind(getViewLifecycleOwner(), viewModel.getLoading());

        // Any operation type other than Receive is labelled as a payment. On Receive the customer
        // field is "from" and the cash desk field is "to"; otherwise the two swap.
        binding.thirdInputLayout.setHint(
                viewModel.article.getTrsOperationType() == OperationType.Receive.getValue() ?
                        getString(R.string.from) :
                        getString(R.string.to));
        binding.secondTextView.setText(
                viewModel.article.getTrsOperationType() == OperationType.Receive.getValue() ?
                        getString(R.string.receive_cash) :
                        getString(R.string.cash_pay));
        binding.firstInputLayout.setHint(
                viewModel.article.getTrsOperationType() == OperationType.Receive.getValue() ?
                        getString(R.string.to) :
                        getString(R.string.from));
    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }

    private void onClearCustomerClick(View v) {
        viewModel.loadCustomers(false);
    }

    /**
     * applyPrice does not return here; its result arrives through the price-article LiveData,
     * which calls saveAndReturn.
     */
    private void onSaveClick(View v) {
        if (!validateFields())
            return;

        viewModel.applyPrice();
    }

    private void showProjectPicker(List<TafsiliModel> models) {
        new FullModuleListFragment<TafsiliModel>(models)
                .setTitle(getString(R.string.project))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(model -> onProjectPicked(model))
                .show(activity.getSupportFragmentManager(), getClass().getName());

    }

    private void bindCashDesk(CashDeskModel model) {
        binding.firstEditText.setText(model.getName());

    }

    /**
     * The optional cost center and project inputs are enabled only when the chosen customer has
     * children of that kind, e.g. a project count of 0 disables the project field and drops it
     * from validation.
     */
    private void bindCustomer(CustomerMoainModel model) {
        binding.thirdEditText.setText(model.getName());
        binding.fifthInputLayout.setEnabled(model.getChildCountProject() > 0);
        binding.secondInputLayout.setEnabled(model.getChildCountCostCenter() > 0);
        // Earlier cost center and project text is cleared whenever the customer changes, so it
        // can't stay attached to a new customer.
        if (binding.fifthEditText.getText() != null)
            binding.fifthEditText.getText().clear();
        if (binding.secondEditText.getText() != null)
            binding.secondEditText.getText().clear();
    }

    private void bindCostCenter(TafsiliModel model) {
        binding.secondEditText.setText(model.getName());

    }

    private void bindProject(TafsiliModel model) {
        binding.fifthEditText.setText(model.getName());
    }

    /**
     * Tracking code and summary are read from their fields only at this point, since no watcher
     * copies them into the view model.
     */
    private void saveAndReturn(PayReceiveArticleViewModel articleViewModel) {
        articleViewModel.setTrackingCode(TextHelper.getInstance().getEditTextValue(binding.seventhEditText));
        articleViewModel.setSummery(TextHelper.getInstance().getEditTextValue(binding.sixthEditText));

        // The article goes into the save-article entry's SavedStateHandle under the same key used
        // for the arguments; Navigation throws if that destination is not on the back stack.
        Navigation.findNavController(binding.getRoot()).getBackStackEntry(R.id.treasurySaveArticleFragment)
                .getSavedStateHandle()
                .set("PAY_RECEIVE_ARTICLE_MODEL", articleViewModel);
        Navigation.findNavController(binding.getRoot()).popBackStack();
    }

    /**
     * Receive articles use the "from" cost center and project names. A null name disables that
     * input, so it is skipped by validateFields.
     */
    private void bindFromArticle(PayReceiveArticleViewModel model) {
        // The price is non-null here because loadArticleFromArguments publishes only when it is
        // set.
        binding.fourthEditText.setText(model.getPrice().toString());

        binding.secondInputLayout.setEnabled(model.getFromCostCenterName() != null);
        binding.fifthInputLayout.setEnabled(model.getFromProjectName() != null);

        binding.secondEditText.setText(model.getFromCostCenterName());
        binding.fifthEditText.setText(model.getFromProjectName());

        binding.seventhEditText.setText(model.getTrackingCode());
        binding.sixthEditText.setText(model.getSummery());
        binding.firstEditText.setText(model.getCashDeskName());
        binding.thirdEditText.setText(model.getCustomerName());
    }

    /**
     * Payment articles use the "to" cost center and project names, and enable each input only when
     * its name is present.
     */
    private void bindToArticle(PayReceiveArticleViewModel model) {
        binding.fourthEditText.setText(model.getPrice().toString());

        binding.secondInputLayout.setEnabled(model.getToCostCenterName() != null);
        binding.fifthInputLayout.setEnabled(model.getToProjectName() != null);

        binding.secondEditText.setText(model.getToCostCenterName());
        binding.fifthEditText.setText(model.getToProjectName());
        binding.firstEditText.setText(model.getCashDeskName());
        binding.thirdEditText.setText(model.getCustomerName());
        binding.sixthEditText.setText(model.getSummery());
        binding.seventhEditText.setText(model.getTrackingCode());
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
                .setTitle(getString(R.string.chests))
                .setSearchEnabled(true)
                .setClickable(true)
                .setPickListener(this::onCashDeskPicked)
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh start, or a restore where the view model lost its article, reads the arguments;
        // when the retained view model still holds an article, it is kept so in-progress edits
        // survive recreation.
        if (savedInstanceState == null || viewModel.article == null)
            loadArticleFromArguments();
        setupViews();
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TreasuryCashTypeTrsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Gives the layout's data-binding expressions the view model, and the lifecycle owner set
        // above lets them follow LiveData.
        binding.setViewModel(viewModel);
        activity.changeFont(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its article outlive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(TreasuryCashTypeTrsViewModel.class);
        // The host must be TreasuryMainActivity; the cast fails otherwise, and checkField,
        // changeFont and the fragment manager come from it.
        activity = (TreasuryMainActivity) getActivity();
        observeViewModel();
    }
}
