/*
 * Runs the tablet counter-sale screen: a product grid filtered by category tabs or search, a
 * basket held in StaticManagerCloud.productPriceEditedModels, held ("waiting") factors kept in a
 * list field, and payment by cash, POS or settlement that saves the sale through
 * ShopService.insertFactor. onCreate finds the views, binds the click handlers and fills the
 * totals, then loads the products; the load callback builds both adapters. Every path that changes
 * the basket follows the same order: change the shared list, call
 * shoppingAdapter.notifyDataSetChanged, then updateTotals. The customer, POS, settlement and
 * exit-confirm screens are started for a result and handled in onActivityResult by request code.
 */
package view.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductPriceAdapter;
import app.adapters.ShoppingListAdapter;
import app.adapters.WaitingFactorAdapter;

import base.BaseActivity;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import common.AppEnums;
import utils.CalendarUtil;
import helper.ToastHelper;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import app.database.HelperInjector;
import app.database.SaleDocumentHelper;
import date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import models.ComboItem;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.shop.LocalProductGroupViewModel;
import models.shop.ProductPriceModel;
import models.shop.SaleDocumentHeaderModel;
import models.shop.SaleDocumentModel;
import models.shop.ShopSaveResultModel;
import models.shop.TrsDocumentArticleModel;
import models.shop.SettlementBankDetailsModel;
import models.shop.WaitingFactorModel;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import app.helpers.ConvertUtils;
import app.helpers.TextHelper;

import view.general.Confirm;

import retrofit2.Call;
import retrofit2.Response;

public class ShopFactorRegisterTabletActivity extends ShopFactorRegisterTabletActivityBase {

    /**
     * Mirrors whether the toggle last asked to show the soft keyboard; the search box re-applies
     * this state on each click and each text change.
     */
    private boolean keyboardVisible = false;
    GeneralApi customerApi;
    ShopService apiService;

    private RecyclerView productRecycler;
    private RecyclerView shoppingListRecycler;
    private ShoppingListAdapter shoppingAdapter;
    private ProductPriceAdapter productAdapter;
    private LinearLayout shoppingDeleteLinear;
    private AppCompatImageView toolbarBackImg;
    private LinearLayout waitingBtnLinear;
    private LinearLayout waitingListLinear;
    private AppCompatImageView waitingCloseImg;
    private MaterialTextView saveWaitingView;
    private RecyclerView waitingRecycler;
    private MaterialTextView waitingFactorCodeView;
    private TextInputEditText waitingFactorDescTxt;
    private LinearLayout fullProductLinear;
    /**
     * Index into waitingFactors of the held factor picked on the waiting list screen; it is set
     * from the SELECTED_NUMBER extra just before restoreWaitingFactor reads it.
     */
    private int selectedWaitingIndex;
    private CardView mainCardView;
    private LinearLayout factorDescBtnLinear;
    private MaterialTextView totalPriceView, productsCountView;
    private MaterialTextView cashView, posPayView, settlementView, changeView;
    /**
     * factorAmount is the total stored with the last held factor; cashPay is the cash part
     * returned by the settlement screen and is read only when cashPaid is true.
     */
    private long factorAmount, cashPay;

    private AppCompatImageView detailsImg;
    private TabLayout categoryTabLayout;

    private AppCompatImageView keyboardToggleImg;
    private TextInputEditText searchTxt;
    private TextInputEditText customerTxt;
    private View goneFactorDescView;
    private TextInputEditText customerPhoneTxt;
    /**
     * Product grid columns, cycled 3, 4, 1, 2, 3 by the change-view button; getColumnWidth also
     * divides the recycler width by it.
     */
    private int columnCount = 3;
    /**
     * Held factors, each holding a copy of a basket; showWaitingList hands this same list to its
     * adapter, and setWaitingVisible numbers the next one as size + 1.
     */
    private ArrayList<WaitingFactorModel> waitingFactors = new ArrayList<>();
    /**
     * Set only from the settlement result; setPaymentInfo reads both lists only when cashPaid is
     * true.
     */
    private List<SettlementBankDetailsModel> chequeList;
    private List<SettlementBankDetailsModel> posList;
    /**
     * Request codes for startActivityForResult; onActivityResult matches results against these and
     * against a few literal codes.
     */
    private int requestCustomer = 2347, requestSettlement = 23548, requestPos = 3564, requestExit = 23545, requestRefresh
            = 54564, requestCodeExtra = 2194;
    /**
     * Filled by readCustomerFields from the two customer boxes just before a payment is saved;
     * customerId stays null when the name box is empty.
     */
    private String customerName, customerId, customerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs. findViews must come before bindListeners and updateTotals, which use the
        // found views; loadSaleData builds the adapters only when its callback calls refreshLists.
        setContentView(R.layout.shop_register_factor_trade_tablet);
        super.onCreate(savedInstanceState);
        findViews();
        bindListeners();
        updateTotals();
        loadSaleData();
        setupGroupTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on here, so cancelling the exit Confirm leaves the
        // screen as it is; the one other code handled, 5645 from the POS screen, shows a
        // detection-problem toast.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == requestCustomer) {
                ComboItem customerComboItem = (ComboItem) data
                        .getSerializableExtra("ITEM");
                // A picked item with code 3 is not written into the boxes, so they keep their
                // contents and stay editable. Otherwise the name, its code in the tag and the
                // mobile number are shown, and both boxes are locked until onCustomerClick clears
                // them.
                if (customerComboItem.getCode() != 3) {
                    customerTxt.setText(customerComboItem.getName());
                    customerTxt.setTag(customerComboItem.getCode());

                    customerPhoneTxt.setText(customerComboItem.getMobileNo());
                    customerPhoneTxt.setEnabled(false);
                    customerTxt.setEnabled(false);
                }
            }
            // The literal codes 2847 and 36556 only redraw the basket and recompute the totals,
            // 36556 after emptying the basket; 45879 carries the chosen held factor's index.
            if (requestCode == 2847) {
                shoppingAdapter.notifyDataSetChanged();
                updateTotals();
            }
            if (requestCode == 45879) {
                selectedWaitingIndex = data.getExtras().getInt("SELECTED_NUMBER");
                restoreWaitingFactor();
            }
            if (requestCode == 36556) {
                StaticManagerCloud.productPriceEditedModels.clear();
                shoppingAdapter.notifyDataSetChanged();
                updateTotals();
            }
            if (requestCode == requestSettlement) {
                // The settlement screen returns the cash part plus the POS and cheque lines;
                // setPaymentInfo with cashPaid true turns them into payment lines and saves the
                // sale.
                cashPay = data.getExtras().getLong("CashPay");
                posList = (List<SettlementBankDetailsModel>)data.getExtras().getSerializable("POS_LIST");
                chequeList = (List<SettlementBankDetailsModel>)data.getExtras().getSerializable("CHEQUE_LIST");
                setPaymentInfo("","","",true);
            }
            if (requestCode == requestPos) {
                // The POS screen returns the bank name, a long bank code and a tracking code; the
                // code is passed on as a string and parsed back with Long.valueOf in
                // setPaymentInfo.
                setPaymentInfo(data.getExtras().getString("bankName"),String.valueOf(data.getExtras().getLong("bankCode")),data.getExtras().getString("trackingCode"),false);
            }
            if (requestCode == requestExit) {
                // A confirmed exit empties the shared basket, then closes the screen.
                StaticManagerCloud.productPriceEditedModels.clear();
                finish();
            }
            if (requestCode == requestRefresh) {
                // Redraws both lists without rebuilding their adapters.
                shoppingAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 5645) {
            if (requestCode == requestPos)
                ToastHelper.show(this, getString(R.string.pos_detect_problem_message));
        }
    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly: it asks for confirmation, and only a RESULT_OK
        // under requestExit clears the basket and finishes.
        Intent intent = new Intent(ShopFactorRegisterTabletActivity.this, Confirm.class);
        intent.putExtra("title", getString(R.string.confirm_delete_shopping_list_product_title));
        intent.putExtra("message", getString(R.string.confirm_delete_shopping_list_product_message));
        startActivityForResult(intent, requestExit);
    }

    private void loadSaleData() {
        // The helper gets its dependencies through HelperInjector with this screen's ShopService;
        // loadProductList receives refreshLists as its completion callback.
        SaleDocumentHelper saleDocumentHelper = new SaleDocumentHelper();
        HelperInjector.inject(saleDocumentHelper, apiService);
        saleDocumentHelper.loadProductList(this, AppEnums.DocumentType.SaleFactor, null,
                this::refreshLists);

    }

    /**
     * Width given to each product cell, e.g. 900 px / 3 columns = 300 px, once the recycler is laid
     * out (showProducts waits for that).
     */
    private int getColumnWidth() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) productRecycler.getContext()).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int noOfColumns = productRecycler.getWidth() / columnCount;
        return noOfColumns;
    }

    private void bindListeners() {

        customerTxt.setOnClickListener(this::onCustomerClick);
        shoppingDeleteLinear.setOnClickListener(this::onDeleteAllClick);
        toolbarBackImg.setOnClickListener(this::onToolbarBackClick);
        waitingBtnLinear.setOnClickListener(this::onWaitingButtonClick);
        waitingCloseImg.setOnClickListener(this::onWaitingCloseClick);
        saveWaitingView.setOnClickListener(this::onSaveWaitingClick);
        goneFactorDescView.setOnClickListener(this::onHideCardClick);
        factorDescBtnLinear.setOnClickListener(this::onShowCardClick);
        cashView.setOnClickListener(this::onCashButtonClick);
        settlementView.setOnClickListener(this::onSettlementClick);
        posPayView.setOnClickListener(this::onPosPayClick);
        changeView.setOnClickListener(this::onChangeViewClick);
        detailsImg.setOnClickListener(this::onDetailsClick);
        // Only afterTextChanged is used, so the handler sees the whole text after each edit,
        // including a scanner's trailing newline.
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ShopFactorRegisterTabletActivity.this.onSearchTextChanged(editable);
            }
        });
        keyboardToggleImg.setOnClickListener(this::onKeyboardToggleClick);
        searchTxt.setOnClickListener(this::onSearchClick);

    }

    private void findViews() {
        customerTxt = findViewById(R.id.shop_register_customer_txt);
        customerPhoneTxt = findViewById(R.id.shop_register_factor_tablet_customer_phone_text);
        productRecycler = findViewById(R.id.shop_factor_register_product_tablet_recycler);
        changeView = findViewById(R.id.shop_register_factor_tablet_change_view);
        shoppingListRecycler = findViewById(R.id.shop_register_factor_tablet_shopping_list_recycler);
        shoppingDeleteLinear = findViewById(R.id.shop_register_factor_tablet_shopping_delete_linear);
        toolbarBackImg = findViewById(R.id.shop_register_factor_tablet_shopping_toolbar_back_image);
        waitingBtnLinear = findViewById(R.id.shop_register_factor_tablet_shopping_waiting_btn_linear);
        waitingListLinear = findViewById(R.id.shop_register_factor_tablet_shopping_waiting_list_linear);
        waitingCloseImg = findViewById(R.id.shop_register_factor_tablet_shopping_waiting_close_img);
        saveWaitingView = findViewById(R.id.shop_register_factor_tablet_shopping_save_waiting_view);
        waitingRecycler = findViewById(R.id.shop_factor_register_waiting_tablet_recycler);
        waitingFactorCodeView = findViewById(R.id.shop_register_factor_tablet_waiting_factor_code_view);
        waitingFactorDescTxt = findViewById(R.id.shop_register_factor_tablet_waiting_factor_desc_txt);
        fullProductLinear = findViewById(R.id.shop_register_factor_full_product_linear);
        mainCardView = findViewById(R.id.shop_register_factor_tablet_main_cardview);
        goneFactorDescView = findViewById(R.id.shop_register_factor_tablet_gone_factor_desc_view);
        factorDescBtnLinear = findViewById(R.id.shop_register_factor_tablet_factor_desc_btn_linear);
        totalPriceView = findViewById(R.id.shop_register_factor_tablet_total_price_view);
        productsCountView = findViewById(R.id.shop_register_factor_products_count_view);
        cashView = findViewById(R.id.shop_register_factor_tablet_cash_view);
        posPayView = findViewById(R.id.shop_register_factor_tablet_pos_pay_view);
        settlementView = findViewById(R.id.shop_register_factor_tablet_settlement_view);
        detailsImg = findViewById(R.id.shop_factor_register_details_img);
        categoryTabLayout = findViewById(R.id.shop_products_category_tablet_tablayout);
        keyboardToggleImg = findViewById(R.id.product_toolbar_keyboard_tablet_img);
        searchTxt = findViewById(R.id.product_search_tablet_txt);
    }

    private void refreshLists() {
        // Shows the whole source product list, not the selected tab's subset, and rebuilds the
        // basket adapter; this is the first point at which shoppingAdapter exists.
        showProducts(StaticManagerCloud.productPriceSourceModels);
        showShoppingList();
    }

    //region helpers
    public void notifyShoppingChanged() {
        // Null-checked because the basket adapter only exists once the product list has loaded.
        if (shoppingAdapter != null) shoppingAdapter.notifyDataSetChanged();
    }

    private void payCash() {
        // Cash sale: records the customer and saves one cash line for the full total (bankName
        // null, cashPaid false).
        readCustomerFields();
        setPaymentInfo(null, null, null, false);
    }

    public void updateTotals() {

        // The count is the number of lines in the basket, e.g. 4 lines gives the invoice_item
        // label followed by the formatted 4; the total comes from
        // SaleDocumentHelper.getTotalPrice.
        String count = ConvertUtils.getInstance().formatNumber(String.valueOf(StaticManagerCloud.productPriceEditedModels.size()));
        totalPriceView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(SaleDocumentHelper.getTotalPrice())));
        productsCountView.setText(String.format("%s%s",
                getString(R.string.invoice_item), count));
    }

    public void setWaitingVisible(boolean visible) {
        // Showing the held list hides the product panel, and hiding it brings the panel back; the
        // header numbers the factor about to be held, e.g. with 2 held factors it shows 3.
        if (visible) {
            waitingListLinear.setVisibility(View.VISIBLE);
            fullProductLinear.setVisibility(View.GONE);
            waitingFactorCodeView.setText(getString(2132017885) + " " + (waitingFactors.size() + 1));
        } else {
            waitingListLinear.setVisibility(View.GONE);
            fullProductLinear.setVisibility(View.VISIBLE);
        }
    }

    private void onCustomerClick(View view) {
        // The box is disabled once a customer has been picked. While it is enabled, a click opens
        // the picker; while it is disabled, a click clears the name, phone and tag and unlocks
        // both boxes.
        if (customerTxt.isEnabled())
            showCustomerPicker();
        else {
            customerPhoneTxt.setEnabled(true);
            customerTxt.setEnabled(true);
            customerTxt.setTag(null);
            customerTxt.setText("");
            customerPhoneTxt.setText("");
        }
    }

    private void onDeleteAllClick(View view) {
        deleteAllProducts();
    }

    private void onPosPayClick(View view) {
        openPosSelect();
    }



    private void onChangeViewClick(View view) {
        // Cycles the grid through 1 to 4 columns, e.g. 4 wraps to 1, and rebuilds it from the full
        // source list, which drops any tab or search filter on screen.
        if (columnCount < 4)
            columnCount++;
        else columnCount = 1;
        showProducts(StaticManagerCloud.productPriceSourceModels);
    }

    private void onDetailsClick(View view) {
        Intent shopFactorIntent = new Intent(ShopFactorRegisterTabletActivity.this, ShopFactorRegisterDetailsTabletModuleActivity.class);
        startActivity(shopFactorIntent);
    }

    private void onKeyboardToggleClick(View view) {
        boolean keyboardStatus;
        // Flips the stored state and the icon together, then applies the new state to the soft
        // keyboard.
        if (keyboardVisible) {
            keyboardStatus = false;
            keyboardVisible = false;
            keyboardToggleImg.setImageDrawable(getResources().getDrawable(R.drawable.keyboard));
        } else {
            keyboardStatus = true;
            keyboardVisible = true;
            keyboardToggleImg.setImageDrawable(getResources().getDrawable(R.drawable.keyboard_hide));

        }
        BaseActivity.keyboardStatus(ShopFactorRegisterTabletActivity.this, keyboardStatus);

    }

    private void onSearchClick(View view) {
        // Re-applies the stored keyboard state instead of toggling it.
        BaseActivity.keyboardStatus(ShopFactorRegisterTabletActivity.this, keyboardVisible);
    }

    private void onToolbarBackClick(View view) {
        onBackPressed();
    }

    private void onWaitingButtonClick(View view) {
        // The adapter is rebuilt first, so the list shows the current held factors when the panel
        // appears.
        showWaitingList();
        setWaitingVisible(true);
    }

    private void onWaitingCloseClick(View view) {
        setWaitingVisible(false);
    }

    private void onSaveWaitingClick(View view) {
        saveWaitingFactor();
    }

    private void onHideCardClick(View view) {
        mainCardView.setVisibility(View.GONE);
    }

    private void onShowCardClick(View view) {
        mainCardView.setVisibility(View.VISIBLE);
    }


    private void onCashButtonClick(View view) {
        payCash();
    }

    private void onSettlementClick(View view) {
        openSettlement();
    }

    private void onSearchTextChanged(Editable editable) {
        BaseActivity.keyboardStatus(ShopFactorRegisterTabletActivity.this, keyboardVisible);

        // a scanner input ends with a newline; special barcodes start a payment
        if (editable.toString().contains("\n")) {
            // The length check counts the newline, so input of at most 3 characters that contains
            // a newline is ignored and not searched. An unrecognised barcode returns and leaves
            // the text in the box. A recognised one runs its payment and then clears the box,
            // which fires this watcher again with empty text and so re-selects the current tab.
            if (editable.toString().length() > 3) {
                String replace = editable.toString().replace("\n", "");
                if (replace.equals(String.valueOf(AppEnums.BarcodeType.CashBarcode.getValue()))) {
                    payCash();
                } else if (replace.equals(String.valueOf(AppEnums.BarcodeType.PosBarcode.getValue()))) {
                    openPosSelect();
                } else if (replace.equals(String.valueOf(AppEnums.BarcodeType.ChequeBarcode.getValue()))) {
                    openSettlement();
                } else {
                    return;
                }
                searchTxt.getText().clear();
            }

        } else filterProducts(editable);
    }

    /**
     * The basket as deleteAllProducts copied it comes back, in a list of its own.
     */
    private void onUndoDeleteClick(List<ProductPriceModel> basket, View view) {
        // Undo replaces the whole basket, so any lines added between the delete and the undo are
        // dropped.
        StaticManagerCloud.productPriceEditedModels = new ArrayList<>(basket);
        shoppingAdapter.notifyDataSetChanged();
        updateTotals();
    }

    //endregion

    //region private methods
    private void openPosSelect() {
        Intent posSelect = new Intent(ShopFactorRegisterTabletActivity.this, ShopBankPosSelectActivity.class);
        // Sends the raw total; ShopBankPosSelectActivity reads it with getLong.
        posSelect.putExtra("totalPrice", SaleDocumentHelper.getTotalPrice());
        // The answer comes back in onActivityResult under requestPos.
        startActivityForResult(posSelect, requestPos);

    }

    private void showCustomerPicker() {
        // Asks for customer-type records sorted by Name and, on success, shows them in a
        // searchable FullModuleListFragment bound to customerTxt; a failed call is only logged.
        CustomerReq customerReq = new CustomerReq();
        customerReq.setType(AppEnums.CustomerType.Customer.getCode());
        customerReq.setSort("Name");

        customerApi.getCustomerList(customerReq).enqueue(
                new BaseApiCallback<List<CustomerModel>>(this) {
                    @Override
                    public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> r) {
                        List<CustomerModel> items = r.body();
                        FullModuleListFragment fullModuleListFragment = new FullModuleListFragment<>(items);
                        fullModuleListFragment.setTitle(getString(R.string.list) + AppEnums.CustomerType.Customer.getTitle())
                                .setTargetView(customerTxt)
                                .setSearchEnabled(true)
                                .setClickable(true)
                                .show(getSupportFragmentManager(), this.getClass().getName());
                    }

                    @Override
                    public void onError(Call<List<CustomerModel>> call, Throwable t) {
                        TextHelper.getInstance().logError(t);
                    }
                }
        );
    }

    /**
     * Creates a new adapter on every call, so the column width and column count are read fresh
     * each time; before the grid's first layout it waits for that.
     */
    private void showProducts(List<ProductPriceModel> productPrices) {
        // A zero width means the recycler has not been laid out yet, and getColumnWidth would then
        // give cells of width 0.
        if (productRecycler.getWidth() == 0) {
            productRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                    // Removing the listener first makes the deferred rebuild happen once, not on
                    // every later layout change.
                    productRecycler.removeOnLayoutChangeListener(this);
                    // after this layout pass, so that the adapter's own layout request is not lost
                    productRecycler.post(() -> showProducts(productPrices));
                }
            });
            return;
        }
        productAdapter = new ProductPriceAdapter(this, getColumnWidth(), productPrices);
        // Each call sets a new layout manager with columnCount spans, so a changed column count
        // takes effect here.
        productRecycler.setLayoutManager(new RtlGridLayoutManager(this, columnCount));
        productRecycler.setAdapter(productAdapter);
    }

    private void showShoppingList() {
        // One-column list; the basket handlers in this class notify this adapter after changing
        // StaticManagerCloud.productPriceEditedModels.
        shoppingAdapter = new ShoppingListAdapter(this);
        shoppingListRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        shoppingListRecycler.setAdapter(shoppingAdapter);
    }

    private void showWaitingList() {
       // Wraps the waitingFactors list itself; factors held later appear when the list is rebuilt,
       // as onWaitingButtonClick does.
       WaitingFactorAdapter waitingFactorAdapter = new WaitingFactorAdapter(this, waitingFactors);
        waitingRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        waitingRecycler.setAdapter(waitingFactorAdapter);
    }

    /**
     * A copy of the held factor's lines replaces the cart, and the held factor stays in
     * waitingFactors.
     */
    private void restoreWaitingFactor() {
        StaticManagerCloud.productPriceEditedModels = cloneProductPrices(waitingFactors.get(selectedWaitingIndex).getProductPrices());
        shoppingAdapter.notifyDataSetChanged();
        updateTotals();

    }

    private void filterProducts(Editable editable) {
        // An empty search re-selects the current tab to reload that category's products.
        if (editable.toString().equals("")) {
            keyboardToggleImg.setVisibility(View.VISIBLE);
            // Calling select() on the tab that is already selected fires onTabReselected, which
            // setupGroupTabs routes to the same filtering as a fresh selection.
            categoryTabLayout.getTabAt(categoryTabLayout.getSelectedTabPosition()).select();
        } else {
            keyboardToggleImg.setVisibility(View.GONE);
            // A non-empty search hides the keyboard toggle and shows the helper's matches for the
            // typed text.
            SaleDocumentHelper saleDocumentHelper = new SaleDocumentHelper();
            showProducts(saleDocumentHelper.searchProducts(editable));
        }
    }

    /**
     * The category tabs, as the phone catalogue's: all products, then one tab per product group
     * (added once the groups have loaded), each showing its group's products.
     */
    private void setupGroupTabs() {
        // groups is shared by the tab listener and the load callback. Groups are appended in the
        // same order as their tabs are added, so tab n (n ≥ 1) maps to groups.get(n - 1).
        List<LocalProductGroupViewModel> groups = new ArrayList<>();
        categoryTabLayout.addTab(categoryTabLayout.newTab().setText(R.string.all));
        categoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting and reselecting do the same filtering, so re-selecting the current
                // tab, as filterProducts does, reloads it.
                onTabReselected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                List<ProductPriceModel> shown = new ArrayList<>();
                // Tab 0 keeps every source product. Any other tab keeps a product when its group
                // lists an item with the same code, e.g. tab 2 checks groups.get(1). The filter
                // walks the source list, so products keep that list's order.
                for (ProductPriceModel price : StaticManagerCloud.productPriceSourceModels)
                    if (tab.getPosition() == 0 || groups.get(tab.getPosition() - 1).getProducts().stream()
                            .anyMatch(item -> item.getCode().longValue() == price.getCode()))
                        shown.add(price);
                showProducts(shown);
            }
        });
        apiService.getLocalProductGroupList().enqueue(new BaseApiCallback<List<LocalProductGroupViewModel>>(this) {
            @Override
            public void onSuccess(Call<List<LocalProductGroupViewModel>> call, Response<List<LocalProductGroupViewModel>> r) {
                // Group tabs appear only after the group list arrives; until then only the
                // all-products tab exists, and a failed call is just logged.
                for (LocalProductGroupViewModel group : r.body()) {
                    groups.add(group);
                    categoryTabLayout.addTab(categoryTabLayout.newTab().setText(group.getGroupName()));
                }
            }

            @Override
            public void onError(Call<List<LocalProductGroupViewModel>> call, Throwable t) {
                TextHelper.getInstance().logError(t);
            }
        });
    }

    private void readCustomerFields() {
        // An empty name means no customer and a null id; otherwise the id is the tag set when a
        // customer was picked.
        customerId = customerTxt.getText().toString().equals("") ? null : customerTxt.getTag().toString();
        customerName = customerTxt.getText().toString();
        customerPhone = customerPhoneTxt.getText().toString();
    }

    private void openSettlement() {
        Intent settlement = new Intent(ShopFactorRegisterTabletActivity.this, ShopSettlementTabletActivity.class);
        // Only the customer name is passed; the payment breakdown comes back in onActivityResult
        // under requestSettlement.
        settlement.putExtra("CustomerName",customerTxt.getText().toString());
        startActivityForResult(settlement, requestSettlement);
    }

    /**
     * Saves the sale as the phone's counter sale does (ShopFactorRegisterActivity.insertFactor):
     * the open desk's store, session and document type, the basket's lines and the payment lines
     * of the cash (no bank), the POS (its bank and tracking code) or the settlement (cashPaid);
     * then the next sale starts with an empty basket.
     */
    private void  setPaymentInfo(String bankName, String bankCode, String trackingCode, boolean cashPaid) {
        readCustomerFields();
        List<TrsDocumentArticleModel> payments = new ArrayList<>();
        // On the cash and POS paths, one line carries the whole total: Cash with no bank when
        // bankName is null, otherwise Bank with the parsed bank code and tracking code. On the
        // settlement path, a cash line is added only for a positive cashPay, e.g. 0 cash with one
        // POS line gives just the Bank line.
        if (!cashPaid)
            payments.add(SaleDocumentHelper.createTrsArticle(bankName == null ? null : Long.valueOf(bankCode), trackingCode,
                    bankName == null ? AppEnums.PaymentType.Cash : AppEnums.PaymentType.Bank, SaleDocumentHelper.getTotalPrice(), null));
        else if (cashPay > 0)
            payments.add(SaleDocumentHelper.createTrsArticle(null, null, AppEnums.PaymentType.Cash, cashPay, null));
        // cashPaid is part of each loop condition, so posList and chequeList, which only the
        // settlement result sets, are read on the settlement path alone. POS lines become Bank
        // payments, and cheque lines become Cheque payments with their bank name and due date.
        for (int p = 0; cashPaid && p < posList.size(); p++)
            payments.add(SaleDocumentHelper.createTrsArticle(Long.valueOf(posList.get(p).getBankCode()), posList.get(p).getTrackingCode(),
                    AppEnums.PaymentType.Bank, ConvertUtils.getInstance().parseCommaLong(posList.get(p).getAmount()), null));
        for (int c = 0; cashPaid && c < chequeList.size(); c++) {
            TrsDocumentArticleModel cheque = SaleDocumentHelper.createTrsArticle(null, chequeList.get(c).getTrackingCode(),
                    AppEnums.PaymentType.Cheque, ConvertUtils.getInstance().parseCommaLong(chequeList.get(c).getAmount()), null);
            cheque.setChequeBankName(chequeList.get(c).getBankCheque());
            cheque.setTrackingDate(chequeList.get(c).getDueDate());
            payments.add(cheque);
        }
        SaleDocumentHeaderModel header = new SaleDocumentHeaderModel();
        // Store, session and document type are read from StaticManagerCloud.posOpenCloseInfoModel,
        // so the open desk's info must be loaded before any sale is saved.
        header.setStoreCode(StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar());
        header.setPosSystemCode(StaticManagerCloud.posOpenCloseInfoModel.getCode());
        header.setDocumentType(StaticManagerCloud.posOpenCloseInfoModel.getCodeSanadSale());
        header.setFactorDatePersian(new DateUtil().getToday());
        header.setFactorTime(new CalendarUtil().getCurrentTime());
        // code 3 is the default customer, as on the phone
        header.setCustomerCode(customerId == null ? 3L : Long.parseLong(customerId));
        SaleDocumentModel model = new SaleDocumentModel();
        model.setHeader(header);
        model.setTrsArtikles(payments);
        // Sale lines are built from the basket as it is when the save is sent. The basket is
        // emptied only in onSuccess, so a failed save keeps it for another try.
        model.setArtikles(SaleDocumentHelper.toSaleArticles());
        model.setRoundValue(-1L);
        apiService.insertFactor(model).enqueue(new BaseApiCallback<ShopSaveResultModel>(this) {
            @Override
            public void onSuccess(Call<ShopSaveResultModel> call, Response<ShopSaveResultModel> response) {
                ToastHelper.show(ShopFactorRegisterTabletActivity.this, getString(R.string.factor_saved_successfully));
                StaticManagerCloud.needUpdateFactor = true;
                StaticManagerCloud.productPriceEditedModels.clear();
                // a picked customer is cleared and unlocked
                if (!customerTxt.isEnabled())
                    onCustomerClick(customerTxt);
                shoppingAdapter.notifyDataSetChanged();
                updateTotals();
            }

            @Override
            public void onError(Call<ShopSaveResultModel> call, Throwable t) {
                // A failure keeps the basket and the customer and shows the error text, or an
                // empty toast when there is none.
                ToastHelper.show(ShopFactorRegisterTabletActivity.this, t.getMessage() != null ? t.getMessage() : "");
            }
        });
    }

    /**
     * The basket is copied before it is emptied. The snackbar's undo action can then put it back
     * while it is shown, for 5000 ms.
     */
    private void deleteAllProducts() {

        final List<ProductPriceModel> basket = new ArrayList<>(StaticManagerCloud.productPriceEditedModels);
        Snackbar snackBar = Snackbar.make(
                shoppingDeleteLinear, getString(R.string.all_products_delete),
                5000);
        ViewCompat.setImportantForAccessibility(snackBar.getView(),
                1);
        StaticManagerCloud.productPriceEditedModels.clear();
        shoppingAdapter.notifyDataSetChanged();
        updateTotals();

        // The action is set after the clear and captures the copy, not the shared list, which the
        // clear has emptied.
        snackBar.setAction(getString(R.string.undo),
                view -> onUndoDeleteClick(basket, view));
        snackBar.setActionTextColor(this.getResources().getColor(
                R.color.snack_action));
        snackBar.show();

    }

    private void saveWaitingFactor() {
        // The held factor gets its own copy, so clearing the shared basket below leaves it intact.
        List<ProductPriceModel> waitingProductPrices = cloneProductPrices(StaticManagerCloud.productPriceEditedModels);
        WaitingFactorModel waitingFactorModel = new WaitingFactorModel();
        CalendarUtil calendarUtil = new CalendarUtil();


        // The total is taken while the basket still has its lines; if the copy failed,
        // factorAmount keeps the value from the previous hold.
        if (waitingProductPrices != null)
            factorAmount = SaleDocumentHelper.getTotalPrice();
        waitingFactorModel.setFactorAmount(factorAmount);
        waitingFactorModel.setProductPrices(waitingProductPrices);
        waitingFactorModel.setFactorDesc(waitingFactorDescTxt.getText().toString());
        waitingFactorModel.setFactorTime(calendarUtil.getCurrentTime());
        waitingFactors.add(waitingFactorModel);
        StaticManagerCloud.productPriceEditedModels.clear();
        setWaitingVisible(false);
        shoppingAdapter.notifyDataSetChanged();
        updateTotals();


    }

    /**
     * Copies each line with clone() into a new list, in the same order. Any exception, including
     * one from a null input list, makes it return null rather than a partial copy.
     */
    public static List<ProductPriceModel> cloneProductPrices(List<ProductPriceModel> productPrices) {
        try {

            List<ProductPriceModel> clonedProductPrices = new ArrayList<>();

            for (ProductPriceModel p : productPrices)
                clonedProductPrices.add((ProductPriceModel) p.clone());


            return clonedProductPrices;
        } catch (Exception ex) {
            return null;
        }


    }
//endregion

}
