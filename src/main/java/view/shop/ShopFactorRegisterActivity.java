/*
 * Builds and submits a sale, purchase or pre-factor document (a factor) from one screen, for new
 * documents, edits and copies. readIntentExtras picks the mode from the launching intent.
 * loadInitialData then either fills the lookups for a new document or waits for the view model to
 * deliver the factor detail and its payments. Header lookups are chained through the remote
 * services: customer, then price list, then discount. The product basket lives in the shared
 * StaticManagerCloud.productPriceEditedModels list, is read after the product screen returns, and
 * is emptied by several header changes. Payment screens return treasury articles through
 * onActivityResult, and submitArticles turns them, the header and the basket into one insert or
 * update request.
 */
package view.shop;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.lifecycle.ViewModelProvider;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.ProductRegisterAdapter;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.ShopFactorRegisterBinding;

import datepicker.DatePickerHelper;
import date.DateUtil;

import app.database.SaleDocumentHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.ConvertUtils;
import helpers.ExceptionHandler;
import app.helpers.ReflectionMapper;
import app.helpers.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonConverter;

import models.ComboItem;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.ExportReportFileModel;
import models.general.ExportReportReqModel;
import models.general.FilterModel;
import models.report.ReportParamValueModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import models.shop.DiscountListModel;
import models.shop.DiscountListReq;
import models.shop.DocumentTypeCodeModel;
import models.shop.FactorPaymentModel;
import models.shop.GetProductPricesWithStockParamModel;
import models.shop.GetStoreParamModel;
import models.shop.PaymentPartDetailModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.SaleDocumentHeaderModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.ShoppingCenterModel;
import models.shop.ShoppingCenterReq;
import models.shop.StoreModel;
import models.shop.TrsDocumentArticleModel;
import models.treasury.CashDeskModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dialog.SelectionDialog;

import androidx.core.content.ContextCompat;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import app.service.TreasuryService;

import common.AppEnums;
import utils.CalendarUtil;
import helper.ToastHelper;

import view.definition.DefinitionCharacterEditActivity;
import view.definition.DefinitionCustomerListActivity;

import viewmodel.ShopReportFactorViewModel;

public class ShopFactorRegisterActivity extends ShopFactorRegisterActivityBase {
    /**
     * Detail delivered by the view model in edit and copy modes. updateFactor reads its factor
     * serial, so an update needs showDocumentDetail to have run first.
     */
    private SaleDocumentDetailModel documentDetail;
    /**
     * updateProductList builds a new adapter each time the basket is non-empty, so the adapter
     * carries the permission flags current at that call. Case 21 in onActivityResult only asks it
     * to redraw.
     */
    private ProductRegisterAdapter productAdapter;
    /**
     * Permission flags passed to the product screen and the adapter. canChangePrice and
     * canChangeDiscount are first set in setupViewsForMode and recomputed when a price list or
     * discount is picked. canChangeValueAdded is set to true only in the buy-factor branches.
     * isFirstTimeAddProduct is replaced by the value the product screen returns.
     */
    private boolean canChangePrice, isFirstTimeAddProduct = true, canChangeDiscount, canChangeValueAdded;
    private ShopReportFactorViewModel reportFactorViewModel;
    private ActivityResultLauncher<Intent> activityLauncher;
    private AppEnums.SaleSystem saleSystemParent;
    private AppEnums.DocumentType documentTypeParent;
    private String selectedDate;
    /**
     * The field that opened the customer list. The launcher callback receives only the result, so
     * onCustomerPicked uses this to know whether the customer, second customer or marketer field
     * gets the pick.
     */
    private View pendingCustomerView;
    /**
     * isExpanded is shared by toggleExpand and setExpandState, which drive two different panels,
     * so using one changes what the other's next click does. isUpdateMode and isEditFactor are set
     * only in readIntentExtras.
     */
    private boolean isExpanded = false, isUpdateMode = false, isEditFactor = false;
    /**
     * Customer type last computed by loadCustomers and sent to the customer list for non-marketer
     * picks. It stays null until loadCustomers has run.
     */
    private Integer customerType;
    private DiscountListModel selectedDiscount;
    /**
     * paymentParts holds the existing payments of an edited document and is handed to the
     * settlement screen. settlementPayments holds what the settlement screen returns and becomes
     * the document's payment parts on save.
     */
    private List<FactorPaymentModel> paymentParts = new ArrayList<>(), settlementPayments = new ArrayList<>();
    /**
     * Starts as an empty model so canChangePrice can be computed in setupViewsForMode before any
     * price list is picked.
     */
    private CustomerPriceModel customerPrice = new CustomerPriceModel();
    ShopService saleService;
    GeneralApi customerService;
    TreasuryService cashDeskService;
    private ShopFactorRegisterBinding binding;
    /**
     * Posted two seconds after a duplicate-number error. It swaps the number field's end icon for
     * a refresh button that reloads the document number, and turns the error display off. Any
     * later change to the number text switches the icon back to clear-text.
     */
    private final Runnable refreshErrorRunnable = new Runnable() {
        @Override
        public void run() {
            binding.layFactorNumber.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            binding.layFactorNumber.setEndIconDrawable(R.drawable.refresh);
            binding.layFactorNumber.setEndIconOnClickListener(view -> loadDocumentNumber());
            binding.layFactorNumber.setErrorEnabled(false);
        }
    };

    /**
     * The order of calls matters. The view model must exist before readIntentExtras writes the
     * factor detail into it. The mode flags that readIntentExtras sets then decide what
     * loadInitialData loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopFactorRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The current menu entry is recorded as a recent activity, with its caption and its JSON
        // form, only when a menu is selected.
        if (StaticManagerCloud.selectedMenu != null)
            setRecentActivity(this.getClass().getName(), StaticManagerCloud.selectedMenu.getCaption(), "Factor", new JsonConverter().toJson(StaticManagerCloud.selectedMenu));
        initViewModel();
        initTag();
        bindListeners();
        readIntentExtras();
        loadInitialData();
        updateTotals();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportFactorViewModel = null;
    }

    /**
     * Pairs each field with a model property name, once for its displayed text and once for its
     * tag. Lookup fields such as edtCustomer get both: the code goes in the tag and the name in
     * the text. edtFactorNumber and edtDeliveryAddress bind their text and their tag to the same
     * name.
     */
    @Keep
    private void initTag() {
        setViewModelText(binding.edtFactorSaveTime, "FactorTime");
        setViewModelText(binding.edtFactorDate, "FactorDatePersian");
        setViewModelTag(binding.edtCashDesk, "CashDeskCode");
        setViewModelTag(binding.edtCustomer, "CustomerCode");
        setViewModelText(binding.edtCustomer, "CustomerName");
        setViewModelTag(binding.edtSecondCustomer, "Customer2Code");
        setViewModelText(binding.edtSecondCustomer, "Customer2Name");
        setViewModelText(binding.edtCustomerDesc, "CustomerDesc");
        setViewModelText(binding.edtMobileNo, "CustomerMobile");
        setViewModelText(binding.edtTel, "EtcTel");
        setViewModelTag(binding.edtShoppingCenter, "ShoppingCenterCode");
        setViewModelText(binding.edtShoppingCenter, "ShoppingCenterName");
        setViewModelTag(binding.edtStore, "StoreCode");
        setViewModelText(binding.edtStore, "StoreName");
        setViewModelTag(binding.edtPriceList, "PriceListCode");
        setViewModelTag(binding.edtDiscount, "DiscountListCode");
        setViewModelTag(binding.edtFactorNumber, "FactorNumber");
        setViewModelText(binding.edtFactorNumber, "FactorNumber");
        setViewModelText(binding.edtDescription, "Summery");
        setViewModelTag(binding.edtMiddleMan, "MarketerCode");
        setViewModelTag(binding.edtDeliveryAddress, "ProductDeliveryAddress");
        setViewModelText(binding.edtDeliveryAddress, "ProductDeliveryAddress");
    }

    /**
     * registerForActivityResult has to be called before the activity starts, so it runs during
     * onCreate. Only the customer list uses this launcher. Every other screen here is opened with
     * startActivityForResult and answered in onActivityResult.
     */
    private void initViewModel() {
        reportFactorViewModel = new ViewModelProvider(this).get(ShopReportFactorViewModel.class);
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCustomerPicked);
    }

    /**
     * Handles the results of screens started with startActivityForResult. 5424 is the product
     * screen, 3564 POS payment, 5486 settlement, 1593 character edit, and 3654 or 35489 the done
     * screen. Most branches return early, so the updateTotals call at the end runs only for case
     * 21 and for a cancelled product screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5645 only shows the POS problem message, whatever the request code is.
        if (resultCode == 5645) ToastHelper.show(getBaseContext(), getString(R.string.pos_detect_problem_message));
        else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 21:
                        productAdapter.notifyDataSetChanged();
                        break;
                    case 3654:
                    case 35489:
                        // IS_NEW_FACTOR true starts a fresh document on this same screen.
                        // Otherwise the caller receives RESULT_OK and the screen finishes.
                        // loadInitialData runs after either branch.
                        if ((data != null && data.getExtras().getBoolean("IS_NEW_FACTOR"))) {
                            resetForm();
                            binding.txtChangeHeader.setVisibility(View.GONE);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                        loadInitialData();
                        return;
                    case 5424:
                        updateProductList();
                        updateTotals();
                        // A non-empty basket collapses the header detail panel, and an empty one
                        // shows it.
                        setExpandState(binding.imgMoreDetail, StaticManagerCloud.productPriceEditedModels.size() <= 0);
                        isFirstTimeAddProduct = data.getExtras().getBoolean("IS_FIRST_TIME_ADD_PRODUCT");
                        // Header inputs stay enabled only in a counter sale with an empty basket.
                        // Any other case locks them and shows the change-header button.
                        setInputsEnabled((saleSystemParent.equals(AppEnums.SaleSystem.SaleStore) && StaticManagerCloud.productPriceEditedModels.size() <= 0));
                        // The product screen can ask for payment straight away through
                        // barcodeStatus. Cash is submitted at once, while POS and cheque open
                        // their screens. Any other value leaves the form as it is.
                        int barcodeStatus = data.getExtras().getInt("barcodeStatus");
                        if (barcodeStatus == AppEnums.BarcodeType.CashBarcode.getValue()) addCashPayment();
                        else if (barcodeStatus == AppEnums.BarcodeType.PosBarcode.getValue()) openPosPayment();
                        else if (barcodeStatus == AppEnums.BarcodeType.ChequeBarcode.getValue()) openSettlement();
                        return;
                    case 3564:
                        // The POS screen returns ready treasury articles, which are submitted
                        // together with the current header and basket.
                        submitArticles((List) data.getSerializableExtra("trsDocumentArticleModel"));
                        return;
                    case 5486:
                        // The settlement screen returns both treasury articles and payment parts.
                        // settlementPayments must be stored before submitArticles, because
                        // buildSaleDocument reads it.
                        List articles = (List) data.getExtras().getSerializable("POS_LIST");
                        settlementPayments = (List) data.getExtras().getSerializable("SETTLEMENT_PAYMENT_PART");
                        submitArticles(articles);
                        return;
                    case 1593:
                        // After the character edit screen returns, the customer picker opens again
                        // on a freshly loaded list.
                        loadCustomers(binding.edtCustomer, false, false, false);
                        return;
                    case 2347:
                        // A picked item other than code 3 fills and locks the customer and phone
                        // fields. Code 3 leaves the form unchanged.
                        ComboItem item = (ComboItem) data.getSerializableExtra("ITEM");
                        if (item.getCode() != 3L) {
                            binding.edtCustomer.setText(item.getName());
                            binding.edtCustomer.setTag(item.getCode());
                            binding.edtTel.setText(item.getMobileNo());
                            binding.edtTel.setEnabled(false);
                            binding.edtCustomer.setEnabled(false);
                        }
                        return;
                    default:
                        return;
                }
            } else {
                // Any non-OK result other than a cancelled product screen is ignored. The
                // cancelled product screen still rebuilds the list and falls through to
                // updateTotals.
                if (resultCode != RESULT_CANCELED || requestCode != 5424) return;
                updateProductList();
            }
            updateTotals();
        }
    }

    /**
     * Wires each click and focus handler once. The factor date field gets the date picker helper
     * instead of a click listener.
     */
    private void bindListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClick);
        binding.linAddProduct.setOnClickListener(this::onAddProductClick);
        binding.txtCashPayment.setOnClickListener(this::onCashPaymentClick);
        binding.edtCashDesk.setOnClickListener(this::onCashDeskClick);
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtFactorDate, null, false);
        binding.imgBack.setOnClickListener(this::onCloseClick);
        binding.txtPosPayment.setOnClickListener(this::onPosClick);
        binding.txtRegistrationSettlement.setOnClickListener(this::onChequeClick);
        binding.txtRegisterPreFactor.setOnClickListener(this::onSaveClick);
        binding.edtDiscount.setOnClickListener(this::onDiscountListClick);
        binding.edtCustomer.setOnClickListener(this::onCustomerClick);
        binding.edtSecondCustomer.setOnClickListener(this::onCustomer2Click);
        binding.edtMiddleMan.setOnClickListener(this::onMarketerClick);
        binding.edtPriceList.setOnClickListener(this::onPriceListClick);
        binding.edtShoppingCenter.setOnClickListener(this::loadShoppingCenters);
        binding.edtStore.setOnClickListener(this::onStoreClick);
        binding.imgMoreDetails.setOnClickListener(this::toggleExpand);
        binding.txtChangeHeader.setOnClickListener(this::onDeleteProductClick);
        binding.edtDiscount.setOnFocusChangeListener(this::onPriceFocusChanged);
        binding.imgMoreDetail.setOnClickListener(this::onExpandArrowClick);
        // Any change to the number, whether typed or set by loadDocumentNumber, turns the end icon
        // back to clear-text. This replaces the refresh icon shown after a duplicate-number error.
        binding.edtFactorNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { binding.layFactorNumber.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT); }
        });
    }

    private void onHelpClick(View view) { getHelpList(); }

    private void onAddProductClick(View view) { openProductPrices(); }

    /**
     * Counter sales skip validation before a payment. Other systems first need the required header
     * fields and a non-empty basket. The POS and cheque buttons follow the same rule.
     */
    private void onCashPaymentClick(View view) {
        if (saleSystemParent.equals(AppEnums.SaleSystem.SaleStore) || validateForm(false)) addCashPayment();
    }

    private void onCashDeskClick(View view) { loadCashDesks(view, false); }

    private void onCloseClick(View view) { onBackPressed(); }

    private void onPosClick(View view) {
        if (saleSystemParent.equals(AppEnums.SaleSystem.SaleStore) || validateForm(false)) openPosPayment();
    }

    private void onChequeClick(View view) {
        if (saleSystemParent.equals(AppEnums.SaleSystem.SaleStore) || validateForm(false)) openSettlement();
    }

    /**
     * Saving without a payment submits an empty article list. The document then carries only its
     * header, its basket and any stored settlement payments.
     */
    private void onSaveClick(View view) {
        if (validateForm(false)) submitArticles(new ArrayList<>());
    }

    private void onDiscountListClick(View view) { loadDiscounts(view, false); }

    /**
     * The customer and second customer fields both use the current customerType. Only the marketer
     * field asks for marketers.
     */
    private void onCustomerClick(View view) { openCustomerList(view, false); }

    private void onCustomer2Click(View view) { openCustomerList(view, false); }

    private void onMarketerClick(View view) { openCustomerList(view, true); }

    private void onPriceListClick(View view) { loadCustomerPrices(view, false); }

    private void onStoreClick(View view) { loadStores(view, false); }

    /**
     * Flips isExpanded. A true value hides linMoreDetails and shows the down arrow; a false value
     * shows the panel with the up arrow.
     */
    private void toggleExpand(View view) {
        isExpanded = !isExpanded;
        binding.imgMoreDetails.setImageDrawable(ContextCompat.getDrawable(this, isExpanded ? R.drawable.arrow_down : R.drawable.arrow_up));
        binding.linMoreDetails.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
    }

    /**
     * Offers to empty the basket. Only the confirm button acts.
     */
    private void onDeleteProductClick(View view) {
        new MaterialAlertDialogBuilder(this).setTitle(R.string.delete_product).setMessage(R.string.confirm_basket_product_delete_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, this::onDeleteConfirmed).create().show();
    }

    /**
     * Emptying the basket also unlocks the header inputs, which setInputsEnabled locks while
     * products exist outside a counter sale.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        StaticManagerCloud.productPriceEditedModels.clear();
        setInputsEnabled(true);
        updateTotals();
    }

    /**
     * Only the discount field gets this listener. When it loses focus, its text is reformatted
     * with formatNumber.
     */
    private void onPriceFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            TextInputEditText editText = (TextInputEditText) view;
            editText.setText(ConvertUtils.getInstance().formatNumber(getText(editText)));
        }
    }

    /**
     * Passing isExpanded makes each click toggle the header panel. setExpandState stores the
     * opposite value, so after setExpandState(v, true) isExpanded is false, and the next click
     * passes false and hides the panel.
     */
    private void onExpandArrowClick(View view) { setExpandState(view, isExpanded); }

    /**
     * Confirming the exit drops both the source and edited product lists before finishing, so the
     * next factor starts with an empty basket.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        StaticManagerCloud.productPriceSourceModels.clear();
        StaticManagerCloud.productPriceEditedModels.clear();
        finish();
    }

    private static void onExitCancelled(DialogInterface dialog, int which) {}

    /**
     * Remembers the target field before launching, because the result comes back to
     * onCustomerPicked through activityLauncher. customerType is still null here if loadCustomers
     * has not run yet.
     */
    private void openCustomerList(View view, Boolean isMarketer) {
        pendingCustomerView = view;
        Intent intent = new Intent(this, DefinitionCustomerListActivity.class);
        if (isMarketer) intent.putExtra("customerType", AppEnums.CustomerType.Marketer.getValue());
        else intent.putExtra("customerType", customerType);
        intent.putExtra("fromFactorRegister", true);
        activityLauncher.launch(intent);
    }

    /**
     * A result without data, such as a cancelled pick, leaves the field unchanged. Otherwise the
     * selectedCustomer extra is applied to the field remembered in pendingCustomerView.
     */
    private void onCustomerPicked(ActivityResult result) {
        if (result.getData() != null) {
            CustomerModel model = (CustomerModel) result.getData().getSerializableExtra("selectedCustomer");
            applyCustomer(pendingCustomerView, model);
        }
    }

    /**
     * Edit and copy modes wait for the view model's LiveData and set up the views when the detail
     * arrives. A new document sets up the views at once and loads the number, cash desk, default
     * customer and store from the services. This also runs again after the done screen returns.
     */
    private void loadInitialData() {
        if (isUpdateMode || isEditFactor) {
            // The observers are tied to this activity's lifecycle. Each new detail value runs
            // showDocumentDetail again.
            reportFactorViewModel.getFactorDetailLive().observe(this, this::showDocumentDetail);
            reportFactorViewModel.getFactorPayments().observe(this, this::setPaymentParts);
        } else {
            setupViewsForMode();
            loadDocumentNumber();
            loadCashDesks(binding.edtCashDesk, true);
            loadCustomers(binding.edtCustomer, true, true, false);
            loadStores(binding.edtStore, true);
        }
    }

    /**
     * setupViewsForMode must run here, because it is what sets saleSystemParent and
     * documentTypeParent in edit modes, and updateProductList and validateForm read them. After
     * the header is filled, a copy (isEditFactor) reloads customer, cash desk, store and price
     * list, while an edit (isUpdateMode) reloads only price list and cash desk.
     */
    private void showDocumentDetail(SaleDocumentDetailModel documentDetail) {
        this.documentDetail = documentDetail;
        setupViewsForMode();
        setModelToView(documentDetail);
        updateProductList();
        updateTotals();
        if (isEditFactor) {
            // In combo mode this puts customer code 3 into the customer field when the list
            // contains it. It then loads price lists unless this is a counter sale.
            loadCustomers(binding.edtCustomer, false, true, false);
            loadCashDesks(binding.edtCashDesk, true);
            loadStores(binding.edtStore, true);
            loadCustomerPrices(binding.edtPriceList, true);
        } else if (isUpdateMode) {
            loadCustomerPrices(binding.edtPriceList, true);
            loadCashDesks(binding.edtCashDesk, true);
        }
    }

    /**
     * Keeps the payments of the loaded document so openSettlement can pass them on.
     */
    private void setPaymentParts(List paymentParts) { this.paymentParts = paymentParts; }

    private void readIntentExtras() {
        DateUtil dateUtil = new DateUtil();
        // With DOCUMENT_DETAIL_MODEL present, exactly one of isUpdateMode and isEditFactor becomes
        // true. EDIT_FACTOR true (an edit) means update mode; without it (a copy, COPY_FACTOR) the
        // document loads as a copy with a new number (withPrices is sent as IsCopy) and is inserted.
        if (getIntent().getSerializableExtra("DOCUMENT_DETAIL_MODEL") != null) {
            reportFactorViewModel.factorDetail = (SaleDocumentDetailModel) getIntent().getExtras().getSerializable("DOCUMENT_DETAIL_MODEL");
            reportFactorViewModel.withPrices = !getIntent().getBooleanExtra("EDIT_FACTOR", false);
            isUpdateMode = !reportFactorViewModel.withPrices;
            isEditFactor = reportFactorViewModel.withPrices;
            reportFactorViewModel.loadFactor();
        }
        // A SELECTED_DATE extra replaces today's date from DateUtil.
        selectedDate = getIntent().getStringExtra("SELECTED_DATE") != null ? getIntent().getStringExtra("SELECTED_DATE") : dateUtil.getToday();
        binding.edtFactorDate.setText(selectedDate);
    }

    /**
     * Reads the sale system and document type from the selected menu into saleSystemParent and
     * documentTypeParent, which most other methods depend on. It then shows, hides and relabels
     * fields for that combination. Price list and discount start disabled, and the customer and
     * price list lookups enable them.
     */
    private void setupViewsForMode() {
        binding.layPriceList.setEnabled(false);
        binding.layDiscount.setEnabled(false);
        binding.edtFactorSaveTime.setText(new CalendarUtil().getCurrentTime());
        binding.edtPriceList.setEnabled(false);
        binding.edtDiscount.setEnabled(false);
        binding.registerRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.txtDiscountCurrencyName.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        binding.txtTotalCurrencyName.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        binding.txtTotalTaxCurrencyName.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        saleSystemParent = StaticManagerCloud.selectedMenu.getSaleSystemParent();
        documentTypeParent = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
        binding.cardPrice.setVisibility(View.GONE);
        if (StaticManagerCloud.productPriceSourceModels.size() > 0 && !saleSystemParent.equals(AppEnums.DocumentType.PreFactor))
            binding.linRegisterFactor.setVisibility(View.VISIBLE);
        updateTotals();
        // canChangeDiscount is true when no discount is picked, the user is an admin, or the
        // discount is not required. canChangePrice is true unless the price list is required and
        // the user is not an admin. A counter sale later forces canChangePrice to false.
        canChangeDiscount = selectedDiscount == null || StaticManagerCloud.loginInfoModel.isAdminUser() || !selectedDiscount.isRequire();
        canChangePrice = !customerPrice.isRequire() || StaticManagerCloud.loginInfoModel.isAdminUser();
        setExpandState(binding.imgMoreDetail, StaticManagerCloud.productPriceEditedModels.size() <= 0);
        // Business and Invoicing adjust labels per document type: provider hints for buy factors,
        // and only the pre-factor save button for pre-factors. A SaleStore counter sale hides most
        // header fields and opens the product screen at once.
        switch (saleSystemParent) {
            case Business:
                switch (documentTypeParent) {
                    case PreFactor:
                        if (StaticManagerCloud.productPriceSourceModels.size() > 0)
                            binding.txtRegisterPreFactor.setVisibility(View.VISIBLE);
                        binding.linRegisterFactor.setVisibility(View.GONE);
                        binding.layCashDesk.setVisibility(View.GONE);
                        break;
                    case BuyFactor:
                        binding.txtPosPayment.setText(getString(R.string.withdraw_bank_account));
                        binding.layCustomer.setHint(getString(R.string.provider));
                        binding.laySecondCustomer.setVisibility(View.GONE);
                        binding.layShoppingCenter.setHint(getResources().getString(R.string.buy_center));
                        binding.layCustomerDesc.setHint(getString(R.string.provider_title));
                        binding.layPriceList.setVisibility(View.GONE);
                        binding.layDiscount.setVisibility(View.GONE);
                        canChangeValueAdded = true;
                        break;
                }
                break;
            case Invoicing:
                binding.cardStore.setVisibility(View.GONE);
                binding.laySecondCustomer.setVisibility(View.GONE);
                binding.layCashDesk.setVisibility(View.GONE);
                switch (documentTypeParent) {
                    case PreFactor:
                        if (StaticManagerCloud.productPriceSourceModels.size() > 0)
                            binding.txtRegisterPreFactor.setVisibility(View.VISIBLE);
                        binding.linRegisterFactor.setVisibility(View.GONE);
                        binding.layCashDesk.setVisibility(View.GONE);
                        break;
                    case BuyFactor:
                        binding.layCustomer.setHint(getString(R.string.provider));
                        binding.layShoppingCenter.setHint(getResources().getString(R.string.buy_center));
                        binding.laySecondCustomer.setVisibility(View.GONE);
                        binding.layCustomerDesc.setHint(getString(R.string.provider_title));
                        binding.txtPosPayment.setText(getString(R.string.withdraw_bank_account));
                        canChangeValueAdded = true;
                        break;
                    case SaleFactor:
                        binding.laySecondCustomer.setVisibility(View.GONE);
                        break;
                }
                break;
            case SaleStore:
                binding.layCustomerDesc.setHint(getString(R.string.customer_name));
                binding.layCustomer.setVisibility(View.GONE);
                binding.laySecondCustomer.setVisibility(View.GONE);
                binding.cardTime.setVisibility(View.GONE);
                binding.cardStore.setVisibility(View.GONE);
                binding.edtFactorDate.setVisibility(View.GONE);
                binding.layMiddleMan.setVisibility(View.GONE);
                canChangePrice = false;
                // A counter sale goes straight to product selection. validateForm(true) skips the
                // field checks for SaleStore, so the product screen opens even without a customer.
                openProductPrices();
                break;
        }
        // Rebuilds the basket view with the flags set above, then colours the title bar, status
        // bar and save button by document type.
        updateProductList();
        binding.txtTitle.setText(StaticManagerCloud.selectedMenu.getDocumentTypeParent().title);
        binding.appBar.setBackgroundResource(documentTypeParent.getColorRes());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(documentTypeParent.getStatusBarColor()));
        ViewHelper.getInstance().setBackgroundTint(binding.txtRegisterPreFactor, StaticManagerCloud.selectedMenu.getDocumentTypeParent().getColorRes());
    }

    /**
     * Creates a new adapter over the basket on each non-empty call, so flag changes reach the rows
     * only through this method. A non-empty basket shows the totals card and either the pre-factor
     * save button or the payment row, and leaves bottom room for them. An empty basket hides the
     * totals card and the payment row.
     */
    private void updateProductList() {
        if (!StaticManagerCloud.productPriceEditedModels.isEmpty()) {
            binding.cardPrice.setVisibility(View.VISIBLE);
            if (documentTypeParent.equals(AppEnums.DocumentType.PreFactor)) binding.txtRegisterPreFactor.setVisibility(View.VISIBLE);
            else binding.linRegisterFactor.setVisibility(View.VISIBLE);
            // The cast requires mainScroll's layout params to be RelativeLayout params. setMargins
            // takes pixels, so the bottom gap is 68 pixels.
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) binding.mainScroll.getLayoutParams();
            params.setMargins(0, 0, 0, 68);
            binding.mainScroll.setLayoutParams(params);
            productAdapter = new ProductRegisterAdapter(canChangePrice, canChangeDiscount, canChangeValueAdded);
            binding.registerRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
            binding.registerRecycler.setNestedScrollingEnabled(true);
            binding.registerRecycler.setAdapter(productAdapter);
        } else {
            binding.registerRecycler.removeAllViews();
            binding.cardPrice.setVisibility(View.GONE);
            binding.linRegisterFactor.setVisibility(View.GONE);
        }
    }

    /**
     * Loads page 1 of stores. In combo mode it fills the field: Invoicing prefers the shop-type
     * store, and other systems take the first. Otherwise it opens a searchable picker whose pick
     * empties the basket. A null body does nothing, and a failure is silent.
     */
    private void loadStores(View view, boolean isComboBox) {
        GetStoreParamModel model = new GetStoreParamModel();
        model.setPageNo(1);
        model.setCreditType(0);
        saleService.getStoreList(model).enqueue(new Callback<List<StoreModel>>() {
            @Override
            public void onResponse(Call<List<StoreModel>> call, Response<List<StoreModel>> response) {
                List<StoreModel> storeList = response.body();
                if (storeList == null) return;
                if (isComboBox){
                  if(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Invoicing))
                      loadStoreList(view,storeList);
                  else
                     setFirstListToCombo(view, storeList);}
                else {
                  new FullModuleListFragment<>(storeList).setTitle(getString(R.string.store_list)).setTargetView(view).setSearchEnabled(true).setClickable(true).setPickListener(ShopFactorRegisterActivity.this::onStoreSelected).show(getSupportFragmentManager(), this.getClass().getName());
                }
            }

            @Override
            public void onFailure(Call<List<StoreModel>> call, Throwable t) {
            }
        });
    }

    // Prefers the shop-type store; falls back to the first store in the list
    public void loadStoreList(View view, List<StoreModel> StoreList){
        boolean canReturn = false;
        for (StoreModel storeModel : StoreList) {
            if (storeModel.getStoreType().equals(AppEnums.CashDeskTypeItem.shop)) {
                ((EditText) view).setText(storeModel.getName());
                view.setTag(storeModel.getCode());
                canReturn = true;
                break;
            }
        }
        // When no store is shop-type, or the list is empty, the list is passed to
        // setFirstListToCombo.
        if (!canReturn) setFirstListToCombo(view, StoreList);
    }

    /**
     * Picking a store empties the shared basket.
     */
    private void onStoreSelected(Object item) {
        StaticManagerCloud.productPriceEditedModels.clear();
    }

    /**
     * Requests all cash desks (condition where 1=1), sorted by Code descending. Combo mode fills
     * the field: Invoicing prefers the shop-type desk, and other systems take the first. Otherwise
     * a searchable picker opens. Errors are ignored.
     */
    private void loadCashDesks(View v, boolean isComboBox) {
        FilterModel filterModel = new FilterModel();
        filterModel.setCondition("where 1=1");
        filterModel.setSort("Code Desc");
        filterModel.setPageNo(-1);
        cashDeskService.getCashDeskList(filterModel).enqueue(new BaseApiCallback<List<CashDeskModel>>() {
            @Override
            public void onSuccess(Call<List<CashDeskModel>> call, Response<List<CashDeskModel>> response) {
                List<CashDeskModel> cashDesks = response.body();
                if (isComboBox){
                  if(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.Invoicing))
                      selectShopCashDesk(v,cashDesks);
                  else
                      setFirstListToCombo(v, cashDesks);}
                else
                    new FullModuleListFragment<>(cashDesks).setTitle(getString(R.string.cash_desk_list)).setTargetView(v).setSearchEnabled(true).setClickable(true).setPickListener(ShopFactorRegisterActivity.this::onCashDeskSelected).setForceFab(false).show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(Call<List<CashDeskModel>> call, Throwable t) {
            }
        });
    }

    // Prefers the shop-type cash desk; falls back to the first cash desk in the list
    private void selectShopCashDesk(View v ,List<CashDeskModel> cashDesks){
        boolean canReturn=false;
        for (CashDeskModel cashDesk :cashDesks) {
            if (cashDesk.getCashDeskType().equals(AppEnums.CashDeskTypeItem.shop)) {
                ((EditText) v).setText(cashDesk.getName());
                v.setTag(cashDesk.getCode());
                canReturn=true;
                break;
            }
        }
        // When no cash desk is shop-type, the list is passed to setFirstListToCombo.
        if(!canReturn)setFirstListToCombo(v,cashDesks);
    }

    /**
     * Sets customerType for the whole screen: suppliers for buy factors, otherwise marketers when
     * asked, otherwise customers. Combo mode fills customer code 3 and chains into the price
     * lists. Picker mode opens a searchable list titled by type. Errors go to ExceptionHandler.
     */
    private void loadCustomers(View view, boolean fillCustomer, boolean isComboBox, boolean isMarketer) {
        CustomerReq customerReq = new CustomerReq();
        customerType = (SaleDocumentHelper.isBuyFactor() ? AppEnums.CustomerType.Supplier : isMarketer ? AppEnums.CustomerType.Marketer : AppEnums.CustomerType.Customer).getValue();
        customerReq.setType(customerType);
        customerReq.setSort("Name");
        customerService.getCustomerList(customerReq).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> customers = response.body();
                if (isComboBox) {
                    // Code 3 is the default customer
                    for (CustomerModel customer : customers) {
                        if (customer.getCode() != 3L) continue;
                        ((EditText) view).setText(customer.getName());
                        view.setTag(customer.getCode());
                        binding.layCustomerDesc.setEnabled(true);
                        binding.layPriceList.setEnabled(true);
                        resetView(binding.edtCustomerDesc);
                        break;
                    }
                    // The price list load runs even when code 3 is missing from the list.
                    // loadCustomerPrices itself does nothing while the customer field has no tag.
                    if (!saleSystemParent.equals(AppEnums.SaleSystem.SaleStore))
                        loadCustomerPrices(binding.edtPriceList, true);
                    return;
                }
                // For buy factors the title uses Supplier when fillCustomer is true and Marketer
                // when it is false; all other documents use Customer.
                AppEnums.CustomerType titleType = SaleDocumentHelper.isBuyFactor() ? (fillCustomer ? AppEnums.CustomerType.Supplier : AppEnums.CustomerType.Marketer) : AppEnums.CustomerType.Customer;
                String title = getString(R.string.list) + " " + titleType.title;
                // setIncludeUnselected is on only when not filling the customer. The clear action
                // opens the character edit screen under 1593, whose result reopens this picker.
                new FullModuleListFragment<>(customers).setTitle(title).setTargetView(view).setSearchEnabled(true).setIncludeUnselected(!fillCustomer).setPickListener(item -> onCustomerSelected(fillCustomer, view, item)).setClearListener(ShopFactorRegisterActivity.this::openCharacterEdit).show(getSupportFragmentManager(), "ShopFactorRegisterActivity");
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
                ExceptionHandler.getInstance().handle(t);
            }
        });
    }

    /**
     * With fillCustomer, the picked code goes into the field tag, and the price list is enabled
     * when the tag is set and not "-1". Customer 3 keeps the description editable. Any other
     * customer copies its name, phones and address and locks the description. Without
     * fillCustomer, price lists load only if none is chosen yet.
     */
    private void onCustomerSelected(boolean fillCustomer, View targetView, Object item) {
        CustomerModel pickItem = ReflectionMapper.getInstance().convertObject(item, CustomerModel.class);
        if (fillCustomer) {
            targetView.setTag(pickItem.getCode());
            boolean isEnable = targetView.getTag() != null && targetView.getTag() != "-1";
            binding.layPriceList.setEnabled(isEnable);
            if (isEnable && pickItem.getCode() == 3) binding.layCustomerDesc.setEnabled(true);
            else {
                binding.edtCustomerDesc.setText(pickItem.getName());
                binding.layCustomerDesc.setEnabled(false);
                fillCustomerInfo((TextInputEditText) targetView, pickItem);
                binding.edtDeliveryAddress.setText(pickItem.getAddress());
            }
        } else if (binding.edtPriceList.getTag() == null) {
            loadCustomerPrices(binding.edtPriceList, true);
        }
    }

    private void openCharacterEdit() {
        Intent intent = new Intent(this, DefinitionCharacterEditActivity.class);
        startActivityForResult(intent, 1593);
    }

    /**
     * Asks the service for a number by the menu's document type code and writes the returned value
     * into the number field as text. A failure leaves the field as it is.
     */
    private void loadDocumentNumber() {
        saleService.getMaxFactorNumber(new DocumentTypeCodeModel(StaticManagerCloud.selectedMenu.getDocumentTypeCode())).enqueue(new BaseApiCallback<Long>() {
            @Override
            public void onError(Call<Long> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<Long> call, Response<Long> response) {
                String factorNo = response.body().toString();
                binding.edtFactorNumber.setText(factorNo);
            }
        });
    }

    /**
     * Outside update mode, a new cash desk empties the basket. In update mode the basket is kept.
     */
    private void onCashDeskSelected(Object source) {
        if (!isUpdateMode) {
            StaticManagerCloud.productPriceEditedModels.clear();
        }
    }

    /**
     * A customer pick with code 3 keeps the description editable. Any other customer copies its
     * name into the description and locks it. The price list is reloaded for every customer pick.
     */
    private void applyCustomer(View targetView, CustomerModel pickItem) {
        // The tag is set on the target field first, because the enable check below reads it back.
        targetView.setTag(pickItem.getCode());
        // Only the main customer field drives the price list, the description and the contact
        // info. The second customer and marketer fields just receive the name.
        boolean isCustomer = targetView.getId() == R.id.edt_customer;
        boolean isEnable = targetView.getTag() != null && targetView.getTag() != "-1";
        if (isCustomer) binding.layPriceList.setEnabled(isEnable);
        if (isCustomer && isEnable && pickItem.getCode() == 3) binding.layCustomerDesc.setEnabled(true);
        else {
            ((EditText) targetView).setText(pickItem.getName());
            ((TextInputEditText) targetView).setText(pickItem.getName());
            if (isCustomer) {
                binding.layCustomerDesc.setEnabled(false);
                binding.edtCustomerDesc.setText(pickItem.getName());
            }
            fillCustomerInfo((TextInputEditText) targetView, pickItem);
        }
        if (isCustomer) loadCustomerPrices(binding.edtPriceList, true);
    }

    /**
     * Acts only on the main customer field. When both phone numbers exist, they are copied as
     * given. Otherwise each one passes through emptyIfNull, so a missing or blank value clears its
     * field. The address is copied in both cases.
     */
    @SuppressLint("SetTextI18n")
    private void fillCustomerInfo(TextInputEditText targetView, CustomerModel pickItem) {
        if (targetView.getId() == R.id.edt_customer) {
            if (pickItem.getMobileNo() != null && pickItem.getTel() != null) {
                binding.edtTel.setText(pickItem.getTel());
                binding.edtMobileNo.setText(pickItem.getMobileNo());
            } else {
                binding.edtTel.setText(emptyIfNull(pickItem.getTel()));
                binding.edtMobileNo.setText(emptyIfNull(pickItem.getMobileNo()));
            }
            binding.edtDeliveryAddress.setText(pickItem.getAddress());
        }
    }

    /**
     * Returns "" for null or whitespace-only input and the value unchanged otherwise. For example,
     * "  " gives "" while " 12 " stays " 12 ".
     */
    private String emptyIfNull(String value) {
        return (value == null || value.trim().isEmpty()) ? "" : value;
    }

    /**
     * checkProducts true skips the empty-basket check, which openProductPrices needs because the
     * basket is empty before the first product. Counter sales skip the field checks. The required
     * fields are cash desk (except pre-factors), customer, store, save time, and price list
     * (except buy factors), checked by checkField together with mainScroll.
     */
    private boolean validateForm(boolean checkProducts) {
        boolean isValid = true;
        if (!saleSystemParent.equals(AppEnums.SaleSystem.SaleStore)) {
            List<EditText> editTexts = new ArrayList<>();
            if (!documentTypeParent.equals(AppEnums.DocumentType.PreFactor))
                editTexts.add(binding.edtCashDesk);
            editTexts.add(binding.edtCustomer);
            editTexts.add(binding.edtStore);
            editTexts.add(binding.edtFactorSaveTime);
            if (!SaleDocumentHelper.isBuyFactor())
                editTexts.add(binding.edtPriceList);
            isValid = checkField(editTexts, binding.mainScroll);
        }
        // The empty-basket dialog appears only after the fields pass, so one problem is reported
        // at a time.
        if (!checkProducts && isValid && StaticManagerCloud.productPriceEditedModels.size() == 0) {
            new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.error)).setMessage(R.string.import_product_error ).create().show();
            isValid = false;
        }
        return isValid;
    }

    private void exportFactorReport(ExportReportReqModel reportReqModel) {
        // Shows the saved factor as a PDF built from the report layout named sell_factor.
        getExportReport(reportReqModel, new ExportReportFileModel(AppEnums.FileFormat.Pdf, "sell_factor", AppEnums.PrintAction.Show));
    }

    /**
     * expanded true shows the header detail with an up arrow and stores isExpanded as false;
     * expanded false hides it with a down arrow. Callers pass an empty-basket test, so adding
     * products collapses the header.
     */
    private void setExpandState(View view, boolean expanded) {
        isExpanded = !expanded;
        binding.imgMoreDetail.setImageDrawable(ContextCompat.getDrawable(this, expanded ?R.drawable.arrow_up : R.drawable.arrow_down));
        binding.linHeaderDetail.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing until the customer field has a tag, whose text must parse as a long. Combo mode
     * fills the first price list, then loads discounts and enables the discount field. Otherwise a
     * selection dialog opens, and its pick goes to onPriceListSelected.
     */
    private void loadCustomerPrices(View view, boolean isComboBox) {
        if (binding.edtCustomer.getTag() != null) {
            CustomerPriceListReqModel customerPriceListReqModel = new CustomerPriceListReqModel();
            customerPriceListReqModel.setCustomerCode(Long.parseLong(binding.edtCustomer.getTag().toString()));
            customerService.getCustomerPriceList(customerPriceListReqModel).enqueue(new BaseApiCallback<List<CustomerPriceModel>>(this) {
                @Override
                public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                    List<CustomerPriceModel> priceList = response.body();
                    if (isComboBox) {
                        setFirstListToCombo(view, priceList);
                        loadDiscounts(binding.edtDiscount, true);
                        binding.layDiscount.setEnabled(true);
                    } else {
                        SelectionDialog.getInstance().show(ShopFactorRegisterActivity.this, priceList, view, getResources().getString(R.string.price_list), ShopFactorRegisterActivity.this::onPriceListSelected);
                    }
                }

                @Override
                public void onError(Call<List<CustomerPriceModel>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * A new price list empties the basket and recomputes canChangePrice. It is false in a counter
     * sale; otherwise it is true when the list is not required or the user is an admin. For
     * example, a required list with a non-admin user in Invoicing gives false.
     */
    private void onPriceListSelected(Object source) {
        StaticManagerCloud.productPriceEditedModels.clear();
        customerPrice = (CustomerPriceModel) source;
        canChangePrice = !AppEnums.SaleSystem.SaleStore.equals(saleSystemParent) && (!customerPrice.isRequire() || StaticManagerCloud.loginInfoModel.isAdminUser());
        binding.layDiscount.setEnabled(true);
    }

    /**
     * Reads the price list code from its field tag, which must be set and numeric, and the date
     * from the factor date field. Combo mode fills the first discount. Otherwise a selection
     * dialog's pick goes to onDiscountSelected.
     */
    private void loadDiscounts(View view, boolean isComboBox) {
        DiscountListReq discountListReq = new DiscountListReq();
        discountListReq.setPriceListCode(Long.parseLong(binding.edtPriceList.getTag().toString()));
        discountListReq.setDate(Objects.requireNonNull(binding.edtFactorDate.getText()).toString());
        saleService.getDiscountList(discountListReq).enqueue(new BaseApiCallback<List<DiscountListModel>>() {
            @Override
            public void onSuccess(Call<List<DiscountListModel>> call, Response<List<DiscountListModel>> response) {
                List<DiscountListModel> discountListModels = response.body();
                if (isComboBox) setFirstListToCombo(view, discountListModels);
                else
                    SelectionDialog.getInstance().show(ShopFactorRegisterActivity.this, discountListModels, view, getResources().getString(R.string.discount_list), ShopFactorRegisterActivity.this::onDiscountSelected);
            }

            @Override
            public void onError(Call<List<DiscountListModel>> call, Throwable t) {
            }
        });
    }

    /**
     * A discount pick empties the basket. canChangeDiscount is then true for a null pick, for an
     * admin user, or for a discount that is not required.
     */
    private void onDiscountSelected(Object source) {
        StaticManagerCloud.productPriceEditedModels.clear();
        selectedDiscount = (DiscountListModel) source;
        canChangeDiscount = selectedDiscount == null || StaticManagerCloud.loginInfoModel.isAdminUser() || !selectedDiscount.isRequire();
    }

    /**
     * Loads shopping centers for the buy or sale state, matching the document type. They are shown
     * only as a picker with an unselected entry, and a pick empties the basket.
     */
    private void loadShoppingCenters(View view) {
        ShoppingCenterReq centerReq = new ShoppingCenterReq();
        centerReq.setState((SaleDocumentHelper.isBuyFactor() ? AppEnums.StateType.Buy : AppEnums.StateType.Sale).getValue());
        centerReq.setPageNo(-1);
        saleService.getShoppingCenterList(centerReq).enqueue(new BaseApiCallback<List<ShoppingCenterModel>>() {
            @Override
            public void onSuccess(Call<List<ShoppingCenterModel>> call, Response<List<ShoppingCenterModel>> response) {
                List<ShoppingCenterModel> shoppingCenters = response.body();
                new FullModuleListFragment<>(shoppingCenters).setTitle(getString(SaleDocumentHelper.isBuyFactor() ? R.string.buy_center_list : R.string.shopping_center_list)).setTargetView(view).setSearchEnabled(true).setPickListener(ShopFactorRegisterActivity.this::onShoppingCenterSelected).setIncludeUnselected(true).show(getSupportFragmentManager(), "ShopFactorRegisterActivity");
            }

            @Override
            public void onError(Call<List<ShoppingCenterModel>> call, Throwable t) {
            }
        });
    }

    private void onShoppingCenterSelected(Object source) {
        StaticManagerCloud.productPriceEditedModels.clear();
    }

    /**
     * Builds the header from the views with setViewToModel. A counter sale then takes store, POS
     * system and document type from the open POS session; other systems take document type and
     * sale system from the menu. The basket becomes the sale articles via SaleDocumentHelper.
     * Payment parts are attached only when the settlement screen returned some.
     */
    private SaleDocumentModel buildSaleDocument(List<TrsDocumentArticleModel> articles) {
        SaleDocumentHeaderModel headerModel = setViewToModel(SaleDocumentHeaderModel.class);
        if (saleSystemParent.equals(AppEnums.SaleSystem.SaleStore)) {
            headerModel.setStoreCode(StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar());
            headerModel.setPosSystemCode(StaticManagerCloud.posOpenCloseInfoModel.getCode());
            headerModel.setDocumentType(StaticManagerCloud.posOpenCloseInfoModel.getCodeSanadSale());
        } else {
            headerModel.setDocumentType(StaticManagerCloud.selectedMenu.getDocumentTypeCode());
            headerModel.setSaleSystemCode(StaticManagerCloud.selectedMenu.getSaleSystemCode());
        }
        SaleDocumentModel model = new SaleDocumentModel();
        model.setTrsArtikles(articles);
        model.setHeader(headerModel);
        model.setRoundValue(-1L);
        if (settlementPayments.size() > 0) model.setPaymentPartList(buildPaymentParts(settlementPayments));
        model.setArtikles(SaleDocumentHelper.toSaleArticles());
        return model;
    }

    /**
     * Copies only the amount and tracking date of each payment into a new FactorPaymentModel, so
     * other fields of the returned payments are not sent. An empty input gives an empty list.
     */
    private List<PaymentPartDetailModel> buildPaymentParts(List<FactorPaymentModel> payments) {
        List<PaymentPartDetailModel> partList = new ArrayList<>();
        for (FactorPaymentModel payment : payments) {
            PaymentPartDetailModel modelPost = new FactorPaymentModel();
            modelPost.setAmount(payment.getAmount());
            modelPost.setTrackingDateLocal(payment.getTrackingDateLocal());
            partList.add(modelPost);
        }
        return partList;
    }

    /**
     * Sends the remaining balance and the total to the POS screen. Its articles come back under
     * request 3564.
     */
    private void openPosPayment() {
        Intent intent = new Intent(this, ShopFactorPosPayment.class);
        intent.putExtra("SETTLEMENT_REMAIN_PRICE", SaleDocumentHelper.getRemainingBalance());
        intent.putExtra("SETTLEMENT_TOTAL_PRICE", SaleDocumentHelper.getTotalPrice());
        intent.putExtra("fromSettlement", false);
        startActivityForResult(intent, 3564);
    }

    /**
     * A counter sale sends a null cash desk; other systems parse the cash desk tag. The existing
     * payment parts and the update flag go along, and the result comes back under 5486.
     */
    private void openSettlement() {
        Long cashDeskCode = null;
        if (!saleSystemParent.equals(AppEnums.SaleSystem.SaleStore))
            cashDeskCode = Long.parseLong(binding.edtCashDesk.getTag().toString());
        Intent intent = new Intent(this, ShopSettlementActivity.class);
        intent.putExtra("cashDesk", cashDeskCode);
        intent.putExtra("SETTLEMENT_TOTAL_PRICE", SaleDocumentHelper.getTotalPrice());
        intent.putExtra("SETTLEMENT_REMAIN_PRICE", SaleDocumentHelper.getRemainingBalance());
        intent.putExtra("SETTLEMENT_PAYMENT_PART", (Serializable) paymentParts);
        intent.putExtra("IsUpdateMode", isUpdateMode);
        startActivityForResult(intent, 5486);
    }

    /**
     * Pays the remaining balance in cash, or the full total when the remaining balance is zero or
     * less. For example, total 1000 with remaining 400 gives a 400 article, and remaining 0 gives
     * 1000. The single article is submitted at once.
     */
    private void addCashPayment() {
        Long cashDeskCode = null;
        if (!saleSystemParent.equals(AppEnums.SaleSystem.SaleStore))
            cashDeskCode = Long.parseLong(binding.edtCashDesk.getTag().toString());
        List<TrsDocumentArticleModel> payments = new ArrayList<>();
        long totalPrice = SaleDocumentHelper.getRemainingBalance() > 0 ? SaleDocumentHelper.getRemainingBalance() : SaleDocumentHelper.getTotalPrice();
        payments.add(SaleDocumentHelper.createTrsArticle(null, null, AppEnums.PaymentType.Cash, totalPrice, cashDeskCode));
        submitArticles(payments);
    }

    /**
     * InSt carries the saved document code as a text parameter, and salmali carries the current
     * year as a combo parameter.
     */
    private List<ReportParamValueModel> buildReportParams(ShopSaveResultModel result) {
        List<ReportParamValueModel> paramList = new ArrayList<>();
        ReportParamValueModel param1 = new ReportParamValueModel();
        param1.setName("InSt");
        param1.setValue(String.valueOf(result.getCode()));
        param1.setCtrlType(AppEnums.CtrlType.Text.getValue());
        paramList.add(param1);
        ReportParamValueModel param2 = new ReportParamValueModel();
        param2.setName("salmali");
        param2.setValue(String.valueOf(result.getCurrentYear()));
        param2.setCtrlType(AppEnums.CtrlType.Combo.getValue());
        paramList.add(param2);
        return paramList;
    }

    /**
     * Runs after both inserts and updates. It clears the source product list and raises
     * needUpdateFactor. It then either prints the report or opens the done screen, whose result
     * decides between a new factor and closing.
     */
    private void onFactorSaved(ShopSaveResultModel result) {
        StaticManagerCloud.productPriceSourceModels.clear();
        Toast.makeText(this, getString(R.string.factor_saved_successfully), Toast.LENGTH_LONG).show();
        StaticManagerCloud.needUpdateFactor = true;
        ExportReportReqModel reportReqModel = new ExportReportReqModel("11446", buildReportParams(result));
        if (result.getPrint()) exportFactorReport(reportReqModel);
        else {
            Intent intent = new Intent(this, ShopFactorDone.class);
            intent.putExtra("SHOP_SAVE_RESULT_MODEL", result);
            intent.putExtra("PREVIOUS_CLASS", this.getClass().getName());
            startActivityForResult(intent, result.getPrint() ? 35489 : 3654);
        }
    }

    /**
     * One fixed server message is shown on the factor number field, which takes focus, and two
     * seconds later refreshErrorRunnable offers a refresh. Any other message becomes a long toast.
     */
    private void showSaveError(String message) {
        if (message.equals("شماره سند تکراری می باشد")) {
            binding.layFactorNumber.setErrorEnabled(true);
            binding.layFactorNumber.setError(message);
            binding.layFactorNumber.requestFocus();
            new Handler().postDelayed(refreshErrorRunnable, 2000);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Update mode sends an update. New documents and copies are inserted.
     */
    private void submitArticles(List<TrsDocumentArticleModel> articles) {
        if (isUpdateMode) updateFactor(articles);
        else insertFactor(articles);
    }

    private void insertFactor(List<TrsDocumentArticleModel> articles) {
        SaleDocumentModel model = buildSaleDocument(articles);
        saleService.insertFactor(model).enqueue(new BaseApiCallback<ShopSaveResultModel>(this) {
            @Override
            public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> response) {
                ShopSaveResultModel result = response.body();
                onFactorSaved(result);
            }

            @Override
            public void onError(Call<ShopSaveResultModel> call, Throwable t) {
                // A null error message becomes an empty string, because showSaveError calls equals
                // on it.
                showSaveError(t.getMessage() != null ? t.getMessage() : "");
            }
        });
    }

    private void updateFactor(List<TrsDocumentArticleModel> articles) {
        SaleDocumentModel model = buildSaleDocument(articles);
        // Carries over the loaded document's factor serial. documentDetail must already have been
        // set by showDocumentDetail.
        model.getHeader().setFactorSerial(documentDetail.getFactorSerial());
        saleService.updateFactor(model).enqueue(new BaseApiCallback<ShopSaveResultModel>() {
            @Override
            public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> response) {
                ShopSaveResultModel result = response.body();
                onFactorSaved(result);
            }

            @Override
            public void onError(Call<ShopSaveResultModel> call, Throwable t) {
                showSaveError(t.getMessage() != null ? t.getMessage() : "");
            }
        });
    }

    /**
     * Validates the header without the basket check, builds the price request from the views, and
     * opens the product screen under 5424. The request carries the permission flags, the date, the
     * store code and the customer code.
     */
    private void openProductPrices() {
        if (validateForm(true)) {
            Intent intent = new Intent(this, ShopProductPriceActivity.class);
            GetProductPricesWithStockParamModel productPriceReqModel = setViewToModel(GetProductPricesWithStockParamModel.class);
            productPriceReqModel.setDate(binding.edtFactorDate.getText().toString());
            // The store code is optional and passed as null when unset. Before the customer tag is
            // set (a counter sale opens the catalogue at once) the default customer 3 is passed.
            intent.putExtra("STORE_CODE", binding.edtStore.getTag() == null ? null : Long.parseLong(binding.edtStore.getTag().toString()));
            intent.putExtra("PRODUCT_PRICE_REQ_MODEL", productPriceReqModel);
            intent.putExtra("CAN_CHANGE_PRICE", canChangePrice);
            intent.putExtra("IS_FIRST_TIME_ADD_PRODUCT", isFirstTimeAddProduct);
            intent.putExtra("CAN_CHANGE_DISCOUNT", canChangeDiscount);
            intent.putExtra("CAN_CHANGE_VALUE_ADDED", canChangeValueAdded);
            intent.putExtra("SELECTED_SALE_SYSTEM_TYPE_PARENT", documentTypeParent);
            intent.putExtra("FACTOR_REGISTER_CUSTOMER_CODE", binding.edtCustomer.getTag() == null ? 3L : Long.parseLong(binding.edtCustomer.getTag().toString()));
            startActivityForResult(intent, 5424);
        }
    }

    /**
     * Clears each header field and the settlement payments, and re-enables the header layouts. The
     * product title is set after updateTotals, so it shows the plain text whatever the basket
     * count. loadInitialData, which onActivityResult runs next, refills the number and the
     * defaults.
     */
    private void resetForm() {
        resetView(binding.edtSecondCustomer);
        resetView(binding.edtCustomerDesc);
        resetView(binding.edtPriceList);
        resetView(binding.edtDiscount);
        resetView(binding.edtStore);
        resetView(binding.edtShoppingCenter);
        resetView(binding.edtTel);
        resetView(binding.edtDescription);
        resetView(binding.edtCustomer);
        resetView(binding.edtFactorNumber);
        resetView(binding.edtCashDesk);
        resetView(binding.edtDeliveryAddress);
        resetView(binding.edtMobileNo);
        resetView(binding.edtMiddleMan);
        settlementPayments = new ArrayList<>();
        binding.laySecondCustomer.setEnabled(true);
        binding.layShoppingCenter.setEnabled(true);
        binding.layCustomer.setEnabled(true);
        binding.layStore.setEnabled(true);
        updateProductList();
        updateTotals();
        binding.txtAddProductTitle.setText(R.string.invoice_item);
    }

    /**
     * Enables or disables the header lookups together. The change-header button shows whenever
     * inputs are disabled, and in counter sales even when they are enabled.
     */
    private void setInputsEnabled(boolean enabled) {
        binding.layCustomer.setEnabled(enabled);
        binding.laySecondCustomer.setEnabled(enabled);
        binding.edtMiddleMan.setEnabled(enabled);
        binding.layPriceList.setEnabled(enabled);
        binding.layDiscount.setEnabled(enabled);
        binding.layStore.setEnabled(enabled);
        binding.layShoppingCenter.setEnabled(enabled);
        updateTotals();
        binding.txtChangeHeader.setVisibility(enabled && !saleSystemParent.equals(AppEnums.SaleSystem.SaleStore)? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes the totals from SaleDocumentHelper. The product title adds the basket count; with
     * three items it reads the invoice item text, a space, then "(" 3 and the item label ")".
     * Update mode hides the cash and POS buttons and the cash desk. A negative remaining balance
     * leaves the remaining row as it was.
     */
    public void updateTotals() {
        binding.txtShowTotalDiscount.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalDiscount()));
        binding.txtTotalTax.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalTaxToll()));
        binding.txtTotalPrice.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalPrice()));
        String invoiceItem = StaticManagerCloud.productPriceEditedModels != null && StaticManagerCloud.productPriceEditedModels.size() > 0 ? getString(R.string.invoice_item) + getString(R.string.space) + "(" + StaticManagerCloud.productPriceEditedModels.size() + getString(R.string.item) + ")" : getString(R.string.invoice_item);
        binding.txtAddProductTitle.setText(invoiceItem);
        long remainPrice = SaleDocumentHelper.getRemainingBalance();
        if (isUpdateMode) {
            binding.txtCashPayment.setVisibility(View.GONE);
            binding.txtPosPayment.setVisibility(View.GONE);
            binding.layCashDesk.setVisibility(View.GONE);
        }
        if (remainPrice >= 0) {
            binding.linRemainPrice.setVisibility(View.VISIBLE);
            binding.txtRemainPrice.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
            binding.txtRemainPriceCurrency.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only while the source product list has items. Otherwise the screen
        // closes at once.
        if (StaticManagerCloud.productPriceSourceModels.size() > 0) {
            new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.confirm_delete_shopping_list_product_title)).setMessage(getString(R.string.confirm_delete_shopping_list_product_message)).setPositiveButton(getString(R.string.confirm), this::onExitConfirmed).setNegativeButton(getString(R.string.cancel), ShopFactorRegisterActivity::onExitCancelled).show();
        } else finish();
    }
}
