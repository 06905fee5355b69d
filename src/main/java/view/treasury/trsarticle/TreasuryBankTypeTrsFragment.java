/*
 * Edits one pay/receive article. It reads the article from its arguments, shows its values, and
 * lets the user pick a customer, bank, cost center and project from searchable list dialogs. On
 * save it hands the updated article back to the treasurySaveArticleFragment back-stack entry. The
 * view model's LiveData drives both the picker dialogs and the field updates, while the price and
 * commission inputs are copied into the view model as the user types. onCreate builds the view
 * model and its observers, onCreateView binds the layout, and onViewCreated reads the arguments
 * and sets up the views.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.TreasuryBankTypeTrsBinding;
import app.helpers.TextHelper;
import models.BankModel;
import models.PayReceiveArticleViewModel;
import models.general.TafsiliModel;
import models.treasury.CustomerMoainModel;
import androidx.navigation.Navigation;
import ui.MenuHelper;
import common.AppEnums;
import common.NumberFormatWatcher;
import view.treasury.TreasuryMainActivity;
import viewmodel.treasury.TreasuryBankTypeTrsViewModel;

public class TreasuryBankTypeTrsFragment extends BankTypeTrsHiltBase {
   /**
    * Set in onCreateView, so every method that touches views may run only after that point.
    */
   private TreasuryBankTypeTrsBinding binding;
   private TreasuryMainActivity mainActivity;
   /**
    * Created in onCreate. It holds the edited article in its article field, plus the typed price
    * and commission strings.
    */
   private TreasuryBankTypeTrsViewModel viewModel;

   /**
    * Collects the required inputs: titleInput, descriptionInput and nameInput always; codeInput
    * only for Payment; shortNameInput only while descriptionLayout is enabled; amountInput only
    * while noteLayout is enabled. For example, a Receive article whose customer has projects but
    * no cost centers checks title, description, name and amount.
    */
   private boolean validateFields() {
      List<EditText> fields = new ArrayList<>();
      fields.add(this.binding.titleInput);
      fields.add(this.binding.descriptionInput);
      fields.add(this.binding.nameInput);
      if (this.viewModel.article.getTrsOperationType() == AppEnums.OperationType.Payment.getValue()) {
         fields.add(this.binding.codeInput);
      }

      if (this.binding.descriptionLayout.isEnabled()) {
         fields.add(this.binding.shortNameInput);
      }

      if (this.binding.noteLayout.isEnabled()) {
         fields.add(this.binding.amountInput);
      }

      // Returns checkField's verdict, and onSaveClicked publishes only when it is true.
      return this.mainActivity.checkField(fields, this.binding.scrollView);
   }

   private void setupListeners() {
      // Mirrors descriptionInput into priceInput and codeInput into commissionInput after every
      // edit.
      this.binding.descriptionInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            TreasuryBankTypeTrsFragment.this.viewModel.priceInput = editable.toString();
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
      this.binding.codeInput.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            TreasuryBankTypeTrsFragment.this.viewModel.commissionInput = editable.toString();
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
      TreasuryBankTypeTrsFragment fragment = this;
      this.binding.backImage.setOnClickListener(view -> fragment.onBackClicked(view));
      // Tapping pageTitle runs the save path.
      this.binding.pageTitle.setOnClickListener(view -> fragment.onSaveClicked(view));
   }

   private void setupViews() {
      // The price and commission inputs each get a NumberFormatWatcher.
      TextInputEditText priceInput = this.binding.descriptionInput;
      priceInput.addTextChangedListener(new NumberFormatWatcher(priceInput));
      TextInputEditText commissionInput = this.binding.codeInput;
      commissionInput.addTextChangedListener(new NumberFormatWatcher(commissionInput));
      (new MenuHelper((ViewGroup)this.binding.getRoot())).bind(this.getViewLifecycleOwner(), this.viewModel.getLoading());
      TextInputLayout amountLayout = this.binding.amountLayout;
      CharSequence amountHint;
      // The two hints swap with the operation type. A Receive article gets "from" on amountLayout
      // and "to" on nameLayout, and any other type gets the reverse.
      if (this.viewModel.article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
         amountHint = this.getString(com.gheyas.cloud.R.string.from);
      } else {
         amountHint = this.getString(com.gheyas.cloud.R.string.to);
      }

      amountLayout.setHint(amountHint);
      TextInputLayout nameLayout = this.binding.nameLayout;
      CharSequence nameHint;
      if (this.viewModel.article.getTrsOperationType() == AppEnums.OperationType.Receive.getValue()) {
         nameHint = this.getString(com.gheyas.cloud.R.string.to);
      } else {
         nameHint = this.getString(com.gheyas.cloud.R.string.from);
      }

      nameLayout.setHint(nameHint);
   }

   private void onBackClicked(View view) {
      this.mainActivity.onBackPressed();
   }

   private void onSaveClicked(View view) {
      // Does nothing when validation fails. Otherwise, whatever publishPriceArticle emits reaches
      // saveArticle through the getPriceArticleLive observer.
      if (this.validateFields()) {
         this.viewModel.publishPriceArticle();
      }

   }

   private void setBankData(BankModel model) {
      this.binding.nameInput.setText(model.getName());
   }

   private void setCustomerData(CustomerMoainModel model) {
      this.binding.titleInput.setText(model.getName());
      boolean enabled;
      // A project count above 0 enables noteLayout, and a cost-center count above 0 enables
      // descriptionLayout. A count of 0 disables the layout, which also drops its field from
      // validateFields.
      if (model.getChildCountProject() > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.binding.noteLayout.setEnabled(enabled);
      if (model.getChildCountCostCenter() > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.binding.descriptionLayout.setEnabled(enabled);
   }

   private void setFromCostCenterData(TafsiliModel model) {
      this.binding.shortNameInput.setText(model.getName());
   }

   private void setFromProjectData(TafsiliModel model) {
      this.binding.amountInput.setText(model.getName());
   }

   /**
    * Copies the tracking code and summary from the inputs into the model, stores the model under
    * PAY_RECEIVE_ARTICLE_MODEL in the saved state of the treasurySaveArticleFragment back-stack
    * entry, and only then pops this screen. getBackStackEntry throws IllegalArgumentException when
    * that destination is not on the back stack.
    */
   private void saveArticle(PayReceiveArticleViewModel model) {
      model.setTrackingCode(TextHelper.getInstance().getEditTextValue(this.binding.accountInput));
      model.setSummery(TextHelper.getInstance().getEditTextValue(this.binding.noteInput));
      Navigation.findNavController(this.binding.getRoot()).getBackStackEntry(com.gheyas.cloud.R.id.treasurySaveArticleFragment).getSavedStateHandle().set("PAY_RECEIVE_ARTICLE_MODEL", model);
      Navigation.findNavController(this.binding.getRoot()).popBackStack();
   }

   /**
    * Fills the inputs for a Receive article with the from-side cost center and project, and leaves
    * the commission out. getPrice must be non-null, or toString throws.
    */
   private void showReceiveArticle(PayReceiveArticleViewModel model) {
      this.binding.descriptionInput.setText(model.getPrice().toString());
      this.binding.titleInput.setText(model.getCustomerName());
      this.binding.nameInput.setText(model.getCashDeskName());
      this.binding.noteInput.setText(model.getSummery());
      this.binding.accountInput.setText(model.getTrackingCode());
      this.binding.shortNameInput.setText(model.getFromCostCenterName());
      this.binding.amountInput.setText(model.getFromProjectName());
   }

   /**
    * Fills the inputs for a Payment article: it adds the commission and uses the to-side project
    * and cost center. Both getPrice and getCommission must be non-null.
    */
   private void showPayArticle(PayReceiveArticleViewModel model) {
      this.binding.descriptionInput.setText(model.getPrice().toString());
      this.binding.codeInput.setText(model.getCommission().toString());
      this.binding.titleInput.setText(model.getCustomerName());
      this.binding.nameInput.setText(model.getCashDeskName());
      this.binding.noteInput.setText(model.getSummery());
      this.binding.accountInput.setText(model.getTrackingCode());
      this.binding.amountInput.setText(model.getToProjectName());
      this.binding.shortNameInput.setText(model.getToCostCenterName());
   }

   private void onCustomerSelected(Object item) {
      // The cast assumes the picked item is a CustomerMoainModel. Any other item type throws
      // ClassCastException.
      this.viewModel.selectCustomer((CustomerMoainModel)item);
   }

   /**
    * Each emission of the customer list opens a new searchable picker dialog, and the picked item
    * is handed to the view model's selectCustomer.
    */
   private void showCustomerList(List list) {
      TreasuryBankTypeTrsFragment fragment = this;
      (new FullModuleListFragment<>(list)).setTitle(this.getString(com.gheyas.cloud.R.string.characters)).setSearchEnabled(true).setClickable(true)
         .setPickListener(item -> fragment.onCustomerSelected(item)).show(this.mainActivity.getSupportFragmentManager(), this.getClass().getName());
   }

   private void onBankSelected(Object item) {
      this.viewModel.selectBank((BankModel)item);
   }

   private void showBankList(List list) {
      TreasuryBankTypeTrsFragment fragment = this;
      (new FullModuleListFragment<>(list)).setTitle(this.getString(com.gheyas.cloud.R.string.banks)).setSearchEnabled(true).setClickable(true)
         .setPickListener(item -> fragment.onBankSelected(item)).show(this.mainActivity.getSupportFragmentManager(), this.getClass().getName());
   }

   private void onCostCenterSelected(Object item) {
      this.viewModel.selectCostCenter((TafsiliModel)item);
   }

   private void showCostCenterList(List list) {
      TreasuryBankTypeTrsFragment fragment = this;
      (new FullModuleListFragment<>(list)).setTitle(this.getString(com.gheyas.cloud.R.string.cost_center)).setSearchEnabled(true).setClickable(true)
         .setPickListener(item -> fragment.onCostCenterSelected(item)).show(this.mainActivity.getSupportFragmentManager(), this.getClass().getName());
   }

   private void onProjectSelected(Object item) {
      this.viewModel.selectProject((TafsiliModel)item);
   }

   private void showProjectList(List list) {
      TreasuryBankTypeTrsFragment fragment = this;
      (new FullModuleListFragment<>(list)).setTitle(this.getString(com.gheyas.cloud.R.string.project)).setSearchEnabled(true).setClickable(true)
         .setPickListener(item -> fragment.onProjectSelected(item)).show(this.mainActivity.getSupportFragmentManager(), this.getClass().getName());
   }

   /**
    * Observers use the fragment itself as the lifecycle owner. LiveData therefore delivers only
    * while the fragment is started, and by then onCreateView has set binding.
    */
   @SuppressLint({"SetTextI18n"})
   private void observeViewModel() {
      TreasuryBankTypeTrsFragment fragment = this;
      this.viewModel.getCustomerMoainsLive().observe(this, list -> fragment.showCustomerList(list));
      this.viewModel.getBankListLive().observe(this, list -> fragment.showBankList(list));
      this.viewModel.getCostCenterListLive().observe(this, list -> fragment.showCostCenterList(list));
      this.viewModel.getProjectCenterListLive().observe(this, list -> fragment.showProjectList(list));
      this.viewModel.getSelectedBankLive().observe(this, model -> fragment.setBankData(model));
      this.viewModel.getSelectedCustomerLive().observe(this, model -> fragment.setCustomerData(model));
      this.viewModel.getSelectedCostCenterLive().observe(this, model -> fragment.setFromCostCenterData(model));
      this.viewModel.getSelectedProjectLive().observe(this, model -> fragment.setFromProjectData(model));
      this.viewModel.getPriceArticleLive().observe(this, model -> fragment.saveArticle(model));
      this.viewModel.getReceiveArticleLive().observe(this, model -> fragment.showReceiveArticle(model));
      this.viewModel.getPaymentArticleLive().observe(this, model -> fragment.showPayArticle(model));
   }

   private void readArguments() {
      // Requires arguments that hold a PAY_RECEIVE_ARTICLE_MODEL entry; a missing bundle or entry
      // ends in a NullPointerException. Only an article that already has a price is published for
      // display.
      this.viewModel.article = (PayReceiveArticleViewModel)this.getArguments().getSerializable("PAY_RECEIVE_ARTICLE_MODEL");
      if (this.viewModel.article.getPrice() != null) {
         this.viewModel.publishArticle();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Arguments are read first because setupViews and validateFields depend on the article's
      // operation type.
      this.readArguments();
      this.setupViews();
      this.setupListeners();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.viewModel = new ViewModelProvider(this).get(TreasuryBankTypeTrsViewModel.class);
      // Throws ClassCastException unless getActivity() returns a TreasuryMainActivity. The fragment relies
      // on that activity's checkField and changeFont.
      this.mainActivity = (TreasuryMainActivity)this.getActivity();
      this.observeViewModel();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      // Relies on onCreate having already set viewModel and mainActivity.
      this.binding = TreasuryBankTypeTrsBinding.inflate(inflater, container, false);
      this.binding.setLifecycleOwner(this);
      this.binding.setViewModel(this.viewModel);
      this.mainActivity.changeFont(this.binding.getRoot());
      return this.binding.getRoot();
   }
}
