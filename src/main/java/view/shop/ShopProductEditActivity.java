/*
 * Edits one product line of a shop sale or purchase document: count, unit, unit price, discount
 * and tax. The edited line can then be stored in, or removed from, the shared edited-lines list in
 * StaticManagerCloud. onCreate finds the selected line by id, first among edited lines and then
 * among source lines, and keeps a clone in currentPrice. It then requests product detail; that
 * reply fills the last-price and stock fields and calls bindPriceModel to show the line. Watchers
 * on the main fields call recalculatePrice, which copies field values into currentPrice, lets
 * SaleDocumentHelper.calculatePrice derive the amounts and writes them back, with updatingText
 * guarding against re-entry. A full-screen dialog shows either a discount calculator working on
 * editingPrice or a panel of last prices per customer.
 */
package view.shop;

import app.adapters.StoreStockAdapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import com.squareup.picasso.Callback;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import common.AppEnums;
import common.NumberFormatWatcher;
import helper.ToastHelper;

import app.binding.CalculateProductPriceDiscountBinding;
import app.binding.ShopProductEditBinding;
import app.binding.ShopProductEditLastPriceSelectionBinding;

import app.database.SaleDocumentHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import retrofit2.Call;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

import transformations.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.MenuModel;
import models.shop.GetProductShopDetailParamModel;
import models.shop.ProductByPropertyParamModel;
import models.shop.ProductPriceModel;
import models.shop.ProductShopDetailModel;
import models.shop.ProductStockGrpStore;
import models.shop.ProductUnitPriceModel;

/**
 * The two dialog bindings are inflated once in onCreate. Each showPriceDialog call wraps one of
 * them in a newly built dialog.
 */
public class ShopProductEditActivity extends ShopProductEditActivityBase {

    /**
     * Both are replaced on every showPriceDialog call, so the cancel and confirm handlers always
     * close the dialog that was shown most recently.
     */
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    ShopProductEditBinding binding;
    /**
     * Used for the product detail, store stock and last-price requests.
     */
    ShopService productApi;
    /**
     * Used for the single-customer lookup and the customer list behind the pickers.
     */
    GeneralApi customerApi;

    ShopProductEditLastPriceSelectionBinding customerDialogBinding;
    CalculateProductPriceDiscountBinding priceDialogBinding;

    /**
     * The clone made in readIntentExtras. It goes into the shared edited list only in onSaveClick.
     */
    private ProductPriceModel currentPrice;
    /**
     * Unit price of the product's last purchase, taken from the detail reply. It stays 0 until
     * that reply arrives, and every profit figure subtracts lastPriceIn times count.
     */
    private long lastPriceIn;
    /**
     * Filled by the loadCustomerNames reply. loadLastPriceOut reads its last purchase and last
     * sale customer codes, so it needs that reply to have arrived first.
     */
    private ProductShopDetailModel lastDetail;
    /**
     * Set by loadCustomerName or by a pick in pickCustomer. showLastPrices shows an empty text
     * while the name is null.
     */
    private String saleCustomerName;
    private String purchaseCustomerName;
    /**
     * Starts true. onToggleExpandClick flips it, and true means the store list is hidden and
     * arrow_down is shown.
     */
    private boolean expanded = true;
    /**
     * Parent document type of the selected menu. It chooses the app bar and status bar colours and
     * the last-price labels, and it hides the last-price row for BuyFactor.
     */
    private AppEnums.DocumentType documentType;
    /**
     * True while code itself writes the fields. The count, price and discount watchers return at
     * once while it is set, but the tax watcher does its work only while it is set.
     */
    private boolean updatingText = false;
    /**
     * The three permission flags come from the intent and default to false. They lock the price
     * field and enable the discount and tax fields.
     */
    private boolean canChangePrice;
    private boolean canChangeDiscount;
    private boolean canChangeValueAdded;
    /**
     * Bundle.getLong gives 0 when the extra is missing. loadProductShopDetail uses this value
     * unless the sale system is SaleStore.
     */
    private Long storeCode;
    /**
     * Falls back to 3 when the intent has no customer code. loadCustomerNames sends it with the
     * detail request.
     */
    private Long customerCode;
    /**
     * Precondition: SELECTED_MODEL_CODE must equal the id of an entry in one of the two shared
     * lists. The result is dereferenced without a null check.
     */
    private void readIntentExtras() {
        canChangePrice = getIntent().getExtras().getBoolean("CAN_CHANGE_PRICE", false);
        canChangeDiscount = getIntent().getExtras().getBoolean("CAN_CHANGE_DISCOUNT", false);
        canChangeValueAdded = getIntent().getExtras().getBoolean("CAN_CHANGE_VALUE_ADDED", false);
        storeCode = getIntent().getExtras().getLong("STORE_CODE");
        customerCode = getIntent().getLongExtra("FACTOR_REGISTER_CUSTOMER_CODE", 3);

        String selectedCode = getIntent().getExtras().getString("SELECTED_MODEL_CODE");

        // The edited list is searched first, so a line already edited in this document reopens
        // with its earlier values. Otherwise the source list entry is used.
        ProductPriceModel model = StaticManagerCloud.productPriceEditedModels
                .stream()
                .filter(x -> matchesModelCode(selectedCode, x))
                .findFirst()
                .orElse(null);
        if (model == null) {
            model = StaticManagerCloud.productPriceSourceModels
                    .stream()
                    .filter(x -> matchesSourceModelCode(selectedCode, x))
                    .findFirst()
                    .orElse(null);
        }

        // If the clone throws CloneNotSupportedException, the stack trace is printed and
        // currentPrice stays null. Every later step reads currentPrice.
        try {
            currentPrice = (ProductPriceModel) model.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        documentType = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
    }
    /**
     * Built with the looper of the thread that creates the activity, the main thread. It delays
     * the discount dialog's recalculation until one second after typing stops.
     */
    private final Handler handler = new Handler();
    /**
     * The price dialog's mode. The discount watcher reads input as a percentage of the sum when
     * this is true, and as an amount otherwise.
     */
    private boolean percentDiscount = false;
    private long discountValue = 0;
    private double discountPercent = 0;
    /**
     * Each price dialog watcher clears the other watcher's flag while it is working. This keeps
     * the result written into the sibling field from starting the opposite calculation; the
     * delayed tasks and showTotals set the flags back.
     */
    private boolean discountTextEnabled = true;
    private boolean amountTextEnabled = true;
    /**
     * Posted by the discount watcher after editingPrice already holds the new discount. It derives
     * the totals and writes the after-discount amount, then reopens the amount watcher.
     */
    private final Runnable applyDiscountTask = new Runnable() {
        @Override
        public void run() {

            editingPrice = SaleDocumentHelper.calculatePrice(editingPrice);

            showTotals(false);

            amountTextEnabled = true;
        }
    };

    /**
     * Counterpart posted by the after-discount watcher. It recomputes editingPrice from the
     * discount that watcher derived, then reopens the discount watcher.
     */
    private final Runnable applyAmountTask = new Runnable() {
        @Override
        public void run() {

            editingPrice = SaleDocumentHelper.calculatePrice(editingPrice);

            showTotals(false);

            discountTextEnabled = true;
        }
    };

    /**
     * Only percent mode allows a decimal point. The method also colours the chosen mode button and
     * sets the flag the discount watcher reads; text already in the field is not converted.
     */
    private void setDiscountMode(boolean percent) {


        if (percent) {
            priceDialogBinding.discountPriceAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            priceDialogBinding.discountTypeAmountText.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            priceDialogBinding.discountTypeAmountText.setTextColor(getResources().getColor(R.color.black));

            priceDialogBinding.discountTypePercentText.setBackground(ContextCompat.getDrawable(this, R.drawable.discount_btn_background));
            priceDialogBinding.discountTypePercentText.setTextColor(getResources().getColor(R.color.white));


            percentDiscount=true;
        }
        else {
            priceDialogBinding.discountPriceAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            priceDialogBinding.discountTypePercentText.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            priceDialogBinding.discountTypePercentText.setTextColor(getResources().getColor(R.color.black));

            priceDialogBinding.discountTypeAmountText.setBackground(ContextCompat.getDrawable(this, R.drawable.discount_btn_background));
            priceDialogBinding.discountTypeAmountText.setTextColor(getResources().getColor(R.color.white));

            percentDiscount=false;
        }
    }

    /**
     * Copies the main fields into currentPrice, runs calculatePrice on it and writes the amounts
     * back. For example, count 2, unit price 1,500 and discount 200 give a sum of 3,000. With
     * lastPriceIn 1,200 the profit shown is 3,000 − 200 − 2,400 = 400.
     */
    private void recalculatePrice() {
        // The setText calls below fire the field watchers synchronously. This flag makes the
        // count, price and discount watchers return, so they do not recurse.
        updatingText = true;

        // An empty field counts as 0. Text that is not a number, such as a lone ".", throws
        // NumberFormatException.
        double count = getText(binding.edtProductCount).isEmpty() ? 0 : Double.parseDouble(getText(binding.edtProductCount));
        long unitPrice = ConvertUtils.getInstance().parseCommaLong(getText(binding.edtSalePrice));
        // Rounds half up. For example, 999 × 1.5 = 1498.5 becomes 1499.
        long sum = Math.round(unitPrice * count);
        long discount = ConvertUtils.getInstance().parseCommaLong(getText(binding.edtDiscount));
        // The payable total is read from its view and stored, but the calculatePrice result
        // written below replaces what is shown.
        long total = ConvertUtils.getInstance().parseCommaLong(binding.txtProductPayablePriceBottom.getText().toString());

        currentPrice.setCount(count);
        currentPrice.setSalePrice(unitPrice);
        currentPrice.setSumPrice(sum);
        currentPrice.setDiscount(discount);
        currentPrice.setTotalPrice(total);

        // The returned model is kept, so currentPrice holds whatever calculatePrice returns.
        currentPrice = SaleDocumentHelper.calculatePrice(currentPrice);

        binding.edtSalePrice.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSalePrice()));
        binding.txtProductSumPrice.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSumPrice()));
        binding.edtDiscount.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getDiscount()));
        // Writing the tax field while updatingText is true lets the tax watcher recompute the
        // payable total from sum, discount and tax.
        binding.edtProductTaxTall.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getProductTaxToll()));
        String totalStr = ConvertUtils.getInstance().formatNumber(currentPrice.getTotalPrice());
        binding.txtProductPayablePriceBottom.setText(totalStr);

        // The sum comes from the text just written, but the discount is the one read before
        // calculatePrice ran.
        long profit = Math.round(ConvertUtils.getInstance().parseCommaLong(binding.txtProductSumPrice.getText().toString()) - discount - (lastPriceIn * count));
        binding.txtProfit.setText(ConvertUtils.getInstance().formatNumber(profit));
        ConvertUtils.getInstance().formatNumber(String.valueOf(Math.round(lastPriceIn)));
        updatingText = false;
    }

    /**
     * Fills the dialog's totals from editingPrice. Both watcher flags are false during the writes,
     * so the writes start no calculation, and both flags are set true at the end. isModeChanged is
     * true only when the dialog opens; only then is the discount field also rewritten.
     */
    private void showTotals(boolean isModeChanged){
        // Payable total minus tax. For example, a total of 3,300 with tax of 300 gives 3,000,
        // which is shown in the profit text and the after-discount field.
        String totalSip = "" + (editingPrice.getTotalPrice()
                - editingPrice.getProductTaxToll());

        priceDialogBinding.totalAmountText.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getSumPrice()));
        priceDialogBinding.valueAddedText.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getProductTaxToll()));
        priceDialogBinding.payablePriceText.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getTotalPrice()));
        priceDialogBinding.profitAmountText.setText(ConvertUtils.getInstance().
                formatNumber(totalSip));



        if (!isModeChanged){
            discountTextEnabled = false;
            amountTextEnabled = false;

            priceDialogBinding.discountAfterCalcAmountEdit.setText(ConvertUtils.getInstance().
                    formatNumber(totalSip));

        } else {
            // Resets the percent button to grey when the dialog opens, without changing
            // percentDiscount.
            priceDialogBinding.discountTypePercentText.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            discountTextEnabled = false;
            amountTextEnabled = false;


            priceDialogBinding.discountAfterCalcAmountEdit.setText(ConvertUtils.getInstance().
                    formatNumber(totalSip));

            priceDialogBinding.discountPriceAmountEdit.setText( ConvertUtils.getInstance().
                    formatNumber(editingPrice.getDiscount()));


        }
        discountTextEnabled = true;
        amountTextEnabled = true;

    }

    /**
     * Set by onEditPriceClick to currentPrice itself, so the dialog's setDiscount calls act on
     * that same object. onPriceDialogConfirm assigns it back to currentPrice, and both close
     * handlers set it to null.
     */
    private ProductPriceModel editingPrice;
    /**
     * Shows the units in a searchable list anchored to the unit field. The chosen ItemModel goes
     * to onUnitSelected.
     */
    private void showUnitPicker(List<ItemModel> units, View anchor) {
        new FullModuleListFragment<ItemModel>(units)
            .setTitle(getString(R.string.sub_unit))
            .setSearchEnabled(true)
            .setClickable(true)
            .setTargetView(anchor)
            .setPickListener(this::onUnitSelected)
            .show(getSupportFragmentManager(), "ShopFactorRegisterActivity");
    }

    /**
     * A non-empty list shows the stock title and a one-column grid with one row per store group.
     * An empty list hides both and shows the stock error text instead.
     */
    private void showStoreStock(List<ProductStockGrpStore> list) {
        if (list.size() > 0) {
            binding.txtStoreStockTitle.setVisibility(View.VISIBLE);
            binding.recyclerStoreStockItem.setVisibility(View.VISIBLE);
            binding.imgStoreDetail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_up));

            StoreStockAdapter adapter = new StoreStockAdapter(list);
            binding.recyclerStoreStockItem.setLayoutManager(new RtlGridLayoutManager(this, 1));
            binding.recyclerStoreStockItem.setAdapter(adapter);
        }
        else {
            binding.imgStoreDetail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_up));
            binding.txtStoreStockTitle.setVisibility(View.GONE);
            binding.recyclerStoreStockItem.setVisibility(View.GONE);

            binding.txtStoreStockError.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fills the main screen from currentPrice. It runs after the detail reply and again after the
     * price dialog is confirmed. The setText calls are wrapped in updatingText, so watchers stay
     * quiet until the final count check, which runs its own recalculation.
     */
    private void bindPriceModel() {

        // The last-price detail row is hidden for BuyFactor documents and shown for every other
        // type.
        binding.relLastPriceDetail.setVisibility(documentType.getCode() == AppEnums.DocumentType.BuyFactor.code ? View.GONE : View.VISIBLE);

        binding.txtProductSumPriceCurrency.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        binding.txtProductPayableCurrencyName.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());

        updatingText = true;
        binding.txtCode.setText(String.valueOf(currentPrice.getId()));
        binding.txtName.setText(String.valueOf(currentPrice.getName()));
        // A count of 0 or less is shown as 1: formatted by formatDouble when the unit allows no
        // decimals, and as "1.0" otherwise.
        binding.edtProductCount.setText(currentPrice.getCount() > 0 ? String.valueOf(currentPrice.getCount()) :
                (currentPrice.getUnitDecimalCount() == 0 ? String.valueOf(ConvertUtils.getInstance().formatDouble(1)) : String.valueOf(1.0)));

        binding.edtProductUnit.setText(currentPrice.getUnitName());
        // A zero price leaves the field's text as it was and puts the error on its layout.
        // onSaveClick also refuses to store a line while the price is 0.
        if (currentPrice.getSalePrice() == 0){
            binding.laySalePrice.setErrorEnabled(true);
            binding.laySalePrice.setError(getString(R.string.add_zero_price_error_message));
        }
        else
            binding.edtSalePrice.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSalePrice()));

        if (!canChangePrice){
            binding.laySalePrice.setEnabled(false);
            binding.laySalePrice.setPrefixTextColor(ColorStateList.valueOf(getResources().getColor(R.color.material_on_background_disabled)));
        }

        binding.txtProductSumPrice.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSumPrice()));

        binding.layProductTaxTall.setEnabled(canChangeValueAdded);
        binding.layProductDiscount.setEnabled(canChangeDiscount);
        binding.edtProductSummery.setText( currentPrice.getDescription());

        // Discount and tax are written only when count times price is positive. Otherwise those
        // fields keep their earlier text.
        if ((currentPrice.getCount() * currentPrice.getSalePrice() > 0)) {
            binding.edtDiscount.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getDiscount()));

            binding.edtProductTaxTall.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getProductTaxToll()));

        }
        String totalStr = ConvertUtils.getInstance().formatNumber(currentPrice.getTotalPrice());
        binding.txtProductPayablePriceBottom.setText(totalStr);

        String baseImageUrl = ImageUrlBuilder.getInstance().buildUrl(currentPrice.getId(),true);
        // Loads the product picture as a circle. On failure the error drawable is shown and
        // padding is applied; on success the padding is removed.
        Picasso.get()
                .load(baseImageUrl)
                .transform(new CircleTransformation())
                .error(R.drawable.path)
                .into(binding.imgProductCircle, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance()
                                .applyPadding(binding.imgProductCircle, false);
                    }

                    @Override
                    public void onSuccess() {
                        unPaddedView(binding.imgProductCircle);
                    }
                });

        // Same profit formula as recalculatePrice, but the count is read as a float here.
        long discount = ConvertUtils.getInstance().parseCommaLong(getText(binding.edtDiscount));
        float count = getText(binding.edtProductCount).isEmpty() ? 0 : Float.parseFloat( getText(binding.edtProductCount));
        long profit = Math.round(ConvertUtils.getInstance().parseCommaLong(binding.txtProductSumPrice.getText().toString())- discount - (lastPriceIn * count));
        binding.txtProfit.setText(ConvertUtils.getInstance().formatNumber(profit));

        updatingText = false;

        // A null isManualNoTax means the line has no setting yet, so it takes canChangeValueAdded.
        currentPrice.setManualNoTax(currentPrice.isManualNoTax() == null
                ? canChangeValueAdded : currentPrice.isManualNoTax());

        // A zero count has already been shown as 1. This stores 1.0, and recalculatePrice then
        // reads the fields again and keeps its own calculatePrice result.
        if (currentPrice.getCount() == 0) {
            currentPrice.setCount(1.0);
            SaleDocumentHelper.calculatePrice(currentPrice);
            recalculatePrice();

        }
        // The per-store stock breakdown is requested only when not running the light version.
        if (!StaticManagerCloud.isLightVersion){
            loadStockGroups();
        }
    }

    /**
     * Info item 0 is the unit's decimal count and item 1 its price, in the order showSecondUnits
     * builds them. For a unit without decimals, a count of "2.6" becomes 3.
     */
    private void onUnitSelected(Object item) {
        ItemModel sUnit = (ItemModel) item;
        Long unitCode = sUnit.getCode();
        String unitName = sUnit.getName();
        long unitDecimalCount = Integer.parseInt(sUnit.getInfo().get(0));
        long price = Long.parseLong(sUnit.getInfo().get(1));

        if (unitDecimalCount == 0) {
            binding.edtProductCount.setInputType(InputType.TYPE_CLASS_NUMBER);

            Integer currentcount = getText(binding.edtProductCount).isEmpty() ? 0 : Math.round(Float.parseFloat(getText(binding.edtProductCount)));

            // This setText fires the count watcher, which recalculates with the old price before
            // the unit fields change.
            binding.edtProductCount.setText(String.valueOf(currentcount));

        } else {
            binding.edtProductCount.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        currentPrice.setUnitCode(unitCode);
        currentPrice.setUnitName(unitName);
        currentPrice.setUnitDecimalCount(unitDecimalCount);
        // Writing the unit price fires the price watcher, which recalculates with the new unit
        // already stored in currentPrice.
        binding.edtSalePrice.setText(ConvertUtils.getInstance().formatNumber(price));
    }

    /**
     * Reuses the single customer field as the request body: only its code is set before each
     * request. A failed request leaves the name null, and showLastPrices then shows an empty text.
     */
    private void loadCustomerName(long code, boolean purchase) {
        customer.setCode(code);
        customerApi.getCustomer(customer).enqueue(new BaseApiCallback<CustomerModel>(this) {
            @Override
            public void onError(Call<CustomerModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<CustomerModel> call, Response<CustomerModel> response) {
                CustomerModel model = response.body();
                if (purchase) {
                    purchaseCustomerName = model.getName();
                } else {
                    saleCustomerName = model.getName();
                }
            }
        });
    }

    /**
     * Request object shared by every loadCustomerName call.
     */
    private final CustomerModel customer = new CustomerModel();

    /**
     * Matches by id, the only field compared.
     */
    private boolean isSameProduct(ProductPriceModel price) {
            return price.getId().equals(currentPrice.getId());
    }

    /**
     * Requests the first page of customers and shows them in a searchable picker. A pick fills the
     * sale or purchase field and asks for that customer's last price.
     */
    private void pickCustomer(boolean purchase) {
        CustomerReq req = new CustomerReq();
        req.setPageNo(1);
        customerApi.getCustomerList(req).enqueue(new BaseApiCallback<List<CustomerModel>>(this) {
            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable t) {
            }

            // Stores the picked code in the field's tag, where loadLastPriceForCustomer reads it,
            // and the name in the field's text and the matching name field.
            private void f(boolean purchase, Object item) {
                CustomerModel c = (CustomerModel) item;
                if (purchase) {
                    customerDialogBinding.edtPurchaseFrom.setTag(c.getCode());
                    customerDialogBinding.edtPurchaseFrom.setText(c.getName());
                    purchaseCustomerName = c.getName();
                } else {
                    customerDialogBinding.edtSaleTo.setTag(c.getCode());
                    customerDialogBinding.edtSaleTo.setText(c.getName());
                    saleCustomerName = c.getName();
                }

                loadLastPriceForCustomer(purchase);
            }

            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> list = response.body();
                new FullModuleListFragment<CustomerModel>(list)
                        .setForceFab(false)
                        .setClickable(true)
                        .setSearchEnabled(true)
                        .setTitle(getString(R.string.characters))
                        .setPickListener(x -> f(purchase, x))
                        .show(getSupportFragmentManager(), getClass().getName());
            }
        });
    }

    /**
     * For each permission entry whose add-button id matches the selected menu's, the selected
     * menu's actions are scanned. "lblCustomerName" hides the last-price row and the dialog's time
     * row; "lblShowDetails" hides only the time row. This runs once in onCreate, before any
     * network reply.
     */
    private void applyPermissions() {
            for (MenuModel permission : StaticManagerCloud.mainPermission) {
                // Entries with a null id are skipped before their add button is compared.
                if (permission.getGhIdByCode() != null) {
                    if (permission.getAddButton().getGhIdByCode().equals(StaticManagerCloud.selectedMenu.getAddButton().getGhIdByCode())) {
                        if (StaticManagerCloud.selectedMenu.getAddButton().getPermissionAction()
                                != null) {
                            for (ItemModel action : StaticManagerCloud.selectedMenu.getAddButton().getPermissionAction()) {


                                if (action.getId().equals("lblCustomerName")) {
                                    binding.relLastPriceDetail.setVisibility(View.GONE);
                                    binding.relLastPriceDetail.setVisibility(View.GONE);
                                    customerDialogBinding.timeLin.setVisibility(View.GONE);
                                }
                                if (action.getId().equals("lblShowDetails")) {
                                    customerDialogBinding.timeLin.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

    }

    /**
     * Sends the product, its unit, the document type and a store code. The reply fills the last
     * purchase and last sale prices and the total stock, then calls bindPriceModel. onError does
     * nothing, so a failed request leaves the line unshown.
     */
    private void loadProductShopDetail() {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        // Shop mode is on exactly when the selected menu's sale system is SaleStore.
        model.setShopMode(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore));

        Integer doc = StaticManagerCloud.selectedMenu.getDocumentTypeCode();

        // In SaleStore mode the store comes from the open POS session's getCodeAnbar, narrowed to
        // int and widened back to long. Otherwise the intent's storeCode is used.
        model.setStoreCode(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore) ?
                (long) StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar().intValue() : storeCode);
        model.setDocumentTypeCode(doc);

        model.setProductId(currentPrice.getId());
        model.setUnitCode(currentPrice.getUnitCode());

        productApi.getProductShopDetailCurrency(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(Call<ProductShopDetailModel> call, Throwable t) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Call<ProductShopDetailModel> call, Response<ProductShopDetailModel> response) {
                ProductShopDetailModel detail = response.body();
                // Kept in lastPriceIn for the profit formulas in recalculatePrice and
                // bindPriceModel.
                lastPriceIn = detail.getLastPriceIn().getFi();
                binding.txtPriceInOutAmount.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(Math.round((double) lastPriceIn))));
                binding.txtLastSalePrice.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(detail.getLastPriceOut().getFi())));
                String totalstock = getString(R.string.total_store_stock) + getString(R.string.space);
                // A unit without decimals shows the stock through formatDouble. Other units print
                // the raw double.
                if (currentPrice.getUnitDecimalCount() == 0){

                    binding.txtStoreStock.setText(totalstock + ConvertUtils.getInstance().formatDouble(detail.getStoreStock())
                            + getString(R.string.space) + detail.getUnitName());

                }else {

                    binding.txtStoreStock.setText(totalstock + detail.getStoreStock() + getString(R.string.space) +
                            detail.getUnitName());
                }

                bindPriceModel();
            }
        });
    }

    /**
     * Asks for this product and unit at the customer whose code sits in the tag of the chosen
     * side's field. The reply refills that side through showLastPrices.
     */
    private void loadLastPriceForCustomer(boolean purchase) {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        // 1 asks for purchase history and -1 for sale history (as in loadLastPriceOut) for the customer picked.
        model.setStateInOut(purchase ? 1 : -1);
        // The tag is written by the picker callback or by showLastPrices and is cast to Long here.
        model.setCustomerCode((Long) (purchase ? customerDialogBinding.edtPurchaseFrom : customerDialogBinding.edtSaleTo).getTag());

        productApi.getProductShopDetailCurrency(model).enqueue(new BaseApiCallback<ProductShopDetailModel>(this) {
            @Override
            public void onError(Call<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<ProductShopDetailModel> call, Response<ProductShopDetailModel> response) {
                ProductShopDetailModel detail = response.body();
                showLastPrices(detail, purchase);
            }
        });
    }

    /**
     * Requests the product's stock per store property group. The reply list goes to
     * showStoreStock.
     */
    private void loadStockGroups() {

        ProductByPropertyParamModel model = new ProductByPropertyParamModel();
        model.setProductId(currentPrice.getId());


        productApi.getStoreStockByProperty(model).enqueue(new BaseApiCallback<List<ProductStockGrpStore>>() {
            @Override
            public void onError(Call<List<ProductStockGrpStore>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<ProductStockGrpStore>> call, Response<List<ProductStockGrpStore>> response) {
                List<ProductStockGrpStore> list = response.body();
                showStoreStock(list);
            }
        });
    }

    /**
     * Requests last prices for the customer of the last purchase (purchase true) or of the last
     * sale, both taken from lastDetail. A purchase reply fills the purchase side and then calls
     * this method with false, so one call fills both sides in turn.
     */
    private void loadLastPriceOut(boolean purchase) {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        model.setStateInOut(purchase ? 1 : -1);
        model.setCustomerCode((purchase ? lastDetail.getLastPriceIn() : lastDetail.getLastPriceOut()).getCustomerCode());

        productApi.getProductShopDetailCurrency(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(Call<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<ProductShopDetailModel> call, Response<ProductShopDetailModel> response) {
                ProductShopDetailModel detail = response.body();
                showLastPrices(detail, purchase);
                if (purchase) {
                    loadLastPriceOut(false);
                }
            }
        });
    }

    /**
     * Asks for the detail with the intent's customer code and the document type, and keeps it in
     * lastDetail. It then starts two name lookups, one for the last purchase customer and one for
     * the last sale customer.
     */
    private void loadCustomerNames() {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        model.setCustomerCode(customerCode);
        model.setDocumentTypeCode(StaticManagerCloud.selectedMenu.getDocumentTypeCode());

        productApi.getProductShopDetailCurrency(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(Call<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(Call<ProductShopDetailModel> call, Response<ProductShopDetailModel> response) {
                lastDetail = response.body();
                loadCustomerName(lastDetail.getLastPriceIn().getCustomerCode(), true);
                loadCustomerName(lastDetail.getLastPriceOut().getCustomerCode(), false);
            }
        });
    }

    /**
     * Builds the unit list from the source entry with the same id: first the base unit with its
     * decimal count and sale price, then each second unit with its own price. Prices therefore
     * come from the source entry, not from the edited line.
     */
    private void showSecondUnits(View view) {
        ProductPriceModel model = StaticManagerCloud.productPriceSourceModels
                .stream()
                .filter(this::isSameProduct)
                .findFirst()
                .orElse(null);

        ItemModel item = new ItemModel();
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(model.getUnitDecimalCount()));
        list.add(String.valueOf(model.getSalePrice()));
        item.setCode(model.getUnitCode());
        item.setName(model.getUnitName());
        item.setInfo(list);

        ArrayList<ItemModel> items = new ArrayList<>();
        items.add(item);
        for (ProductUnitPriceModel unit : model.getSecondUnits()) {
            ItemModel model2 = new ItemModel();
            List<String> list2 = new ArrayList<>();
            list2.add(String.valueOf(unit.getUnitDecimalCount()));
            list2.add(String.valueOf(unit.getPrice()));
            model2.setCode(unit.getUnitCode());
            model2.setName(unit.getUnitName());
            model2.setInfo(list2);
            items.add(model2);
        }

        showUnitPicker(items, view);
    }

    /**
     * Runs each time the price dialog opens. It fills the totals with the opening path of
     * showTotals, then attaches the mode buttons, the two watched fields and the action buttons.
     */
    private void bindPriceDialogListeners() {
        priceDialogBinding.closeImage.setOnClickListener(this::onBackClick);

        priceDialogBinding.helpImage.setOnClickListener(this::onHelpListClick);

        showTotals(true);


        priceDialogBinding.discountTypeAmountText.setOnClickListener(v -> onAmountModeClick(v));

        priceDialogBinding.discountTypePercentText.setOnClickListener(v -> onPercentModeClick(v));

        priceDialogBinding.discountAfterCalcAmountEdit.setOnClickListener(v -> onClearAmountClick(v));


        // Added before the calculating watcher, so it runs first on each change, since a TextView
        // calls its watchers in the order they were added.
        priceDialogBinding.discountPriceAmountEdit.addTextChangedListener(new NumberFormatWatcher(priceDialogBinding.discountPriceAmountEdit));

        priceDialogBinding.discountPriceAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Grouping commas are stripped before the text is parsed.
                String input = ConvertUtils.getInstance().parseCommaLong(s.toString()).toString();
                // removeCallbacks cancels the pending task, so only a pause of one second after
                // the last keystroke applies the discount.
                if (discountTextEnabled) {
                    amountTextEnabled = false;
                    handler.removeCallbacks(applyDiscountTask);
                    // Percent mode rejects values above 100. Otherwise the discount is that share
                    // of the sum, truncated: 10 on a sum of 3,000 gives 300.
                    if (percentDiscount) {
                        if ((Double.parseDouble(input)) > 100) {
                            priceDialogBinding.discountAmountLayout.setErrorEnabled(true);
                            priceDialogBinding.discountAmountLayout.setError("درصد تخفیف نمیتواند از 100 درصد بیشتر باشد.");
                            handler.removeCallbacks(applyDiscountTask);
                            return;
                        }
                        priceDialogBinding.discountAmountLayout.setErrorEnabled(false);
                        discountValue = (long) Double.parseDouble(String.valueOf(((Double.parseDouble(input))
                                / 100) * Double.parseDouble(String.valueOf(editingPrice.getSumPrice()))));


                    } else {
                        // Amount mode rejects a discount above the sum; an amount equal to the sum
                        // is accepted.
                        if ((long) (Double.parseDouble(input)) > (editingPrice.getSumPrice())) {
                            priceDialogBinding.discountAmountLayout.setErrorEnabled(true);

                            priceDialogBinding.discountAmountLayout.setError(getString(R.string.discount_amount_error));

                            return;
                        }

                        discountValue = (long) Double.parseDouble(input);
                    }
                    editingPrice.setDiscount(discountValue);

                    handler.postDelayed(applyDiscountTask, 1000);

                }
            }
        });

        priceDialogBinding.discountPriceAmountEdit.setSelectAllOnFocus(true);

        priceDialogBinding.discountPriceAmountEdit.setOnEditorActionListener(
                (v, actionId, event) -> onDiscountEditorAction(v, actionId, event));

        priceDialogBinding.discountAfterCalcAmountEdit.addTextChangedListener(new NumberFormatWatcher(priceDialogBinding.discountAfterCalcAmountEdit));

        priceDialogBinding.discountAfterCalcAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The user types the amount left after the discount, and the discount becomes the
                // sum minus that amount. For example, a sum of 3,000 and a typed 2,700 give a
                // discount of 300.
                String input = ConvertUtils.getInstance().parseCommaLong(s.toString()).toString();

                if (amountTextEnabled) {
                    discountTextEnabled = false;

                    handler.removeCallbacks(applyAmountTask);

                    // An empty field becomes 0, which makes the discount equal the whole sum.
                    long sendValue = ConvertUtils.getInstance()
                            .parseCommaLong(String.valueOf(input.equals("") ? 0L : Long.parseLong(input)));

                    if (percentDiscount) {
                        if (sendValue > (editingPrice.getSumPrice())) {
                            priceDialogBinding.discountAmountLayout.setErrorEnabled(true);
                            priceDialogBinding.discountAmountLayout.setError("مبلغ تخفیف نمیتواند از مبلغ کل  بیشتر باشد.");
                        } else {

                            // For the same 3,000 and 2,700 the percentage is (3,000 − 2,700) × 100
                            // / 3,000 = 10. This branch also refuses amounts above the sum.
                            discountPercent = (Double.parseDouble(String.valueOf(editingPrice.getSumPrice()))
                                    - Double.parseDouble(String.valueOf(sendValue))) * 100
                                    / Double.parseDouble(String.valueOf(editingPrice.getSumPrice()));
                            discountValue = editingPrice.getSumPrice() - sendValue;
                        }

                    } else {

                        discountValue = editingPrice.getSumPrice() - sendValue;

                    }
                    editingPrice.setDiscount(discountValue);

                    handler.postDelayed(applyAmountTask, 1000);

                }

            }
        });



        priceDialogBinding.discountAfterCalcAmountEdit.setSelectAllOnFocus(true);

        // Confirm keeps the dialog's result in currentPrice and rebinds the screen; cancel only
        // closes the dialog.
        priceDialogBinding.saveButton.setOnClickListener(v->onPriceDialogConfirm(v));

        priceDialogBinding.cancelButton.setOnClickListener(v-> onPriceDialogCancel(v));

        // A view keeps one click listener, so this replaces the onBackClick listener set at the
        // top. The close image therefore closes the dialog and does not leave the screen.
        priceDialogBinding.closeImage.setOnClickListener(v-> onCustomerDialogCancel(v));

    }

    /**
     * Attaches the main screen's buttons and watchers once, from onCreate, before the detail reply
     * can arrive. It also sets the app bar and status bar colours and the last-price labels from
     * documentType.
     */
    private void bindMainListeners() {
        if (currentPrice.getUnitDecimalCount() == 0) {
            binding.edtProductCount.setInputType(InputType.TYPE_CLASS_NUMBER);
            String countstr = ConvertUtils.getInstance().formatDouble(currentPrice.getCount());
            // Written before the count watcher is attached, so this setText starts no
            // recalculation.
            binding.edtProductCount.setText(countstr);
        } else
            binding.edtProductCount.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_DECIMAL);

        binding.btnAddProduct.setOnClickListener(this::onIncreaseCountClick);


        binding.btnRemoveProductCount.setOnClickListener(this::onDecreaseCountClick);


        binding.edtProductCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) return;
                recalculatePrice();

            }
        });

        binding.edtSalePrice.addTextChangedListener(new TextWatcher() {
            // Holds the text before each change, so a change that leaves the text as it was
            // returns without recalculating.
            String previousValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousValue = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) return;
                String str2 = s.toString();
                if (str2.equals(previousValue)) {
                    return;
                }

                // When the text has a leading zero followed by more digits, or parses to the
                // stored sale price, tax is marked as not included and the type as Have_tax. Any
                // other value clears the zero-price error.
                if ((str2.startsWith("0") && str2.length() > 1) ||
                        ConvertUtils.getInstance().parseCommaLong(s.toString()).toString().
                                equals(String.valueOf(currentPrice.getSalePrice()))) {
                    currentPrice.setTaxInPrice(false);
                    currentPrice.setTaxType(AppEnums.TaxType.Have_tax);
                } else {
                    binding.laySalePrice.setErrorEnabled(false);
                }

                recalculatePrice();
                setTextSelection(binding.edtSalePrice, getText(binding.edtSalePrice));

            }
        });

        binding.edtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) return;
                // An empty field is treated as "0". This string r is also the source of the
                // trimmed text below.
                String r=s.toString().isEmpty() ? "0" : s.toString();

                // Set before any setText here, so rewriting this field does not re-enter this
                // watcher.
                updatingText = true;

                long sumPrice=ConvertUtils.getInstance().parseCommaLong(binding.txtProductSumPrice.getText().toString());

                // The discount must stay below the sum. For example, with a sum of 3,000, typing
                // 300 recalculates, while 30,000 is cut back to 3,000 and the toast is shown.
                if ((ConvertUtils.getInstance().parseCommaLong(getText(binding.edtDiscount))) < sumPrice) {

                    recalculatePrice();
                } else {
                    // Drop the last typed character when the discount reaches the sum price
                    String str = ConvertUtils.getInstance().formatNumber(r.substring(0, r.length() - 1));
                    binding.edtDiscount.setText(str);
                    Toast.makeText(ShopProductEditActivity.this, "مبلغ تخفیف نمی تواند بیشتر از قیمت کالا باشد", Toast.LENGTH_SHORT).show();

                }

                setTextSelection(binding.edtDiscount, getText(binding.edtDiscount));
                updatingText = false;


            }
        });

        // The discount field's end icon opens the price dialog with editingPrice set to
        // currentPrice.
        binding.layProductDiscount.setEndIconOnClickListener(this::onEditPriceClick);

        binding.edtProductTaxTall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recomputes the total while the fields are being filled in by code
                if (!updatingText) return;

                long sumPrice=ConvertUtils.getInstance().parseCommaLong(binding.txtProductSumPrice.getText().toString());
                long discount=ConvertUtils.getInstance().parseCommaLong(getText(binding.edtDiscount));
                long taxToll=ConvertUtils.getInstance().parseCommaLong( getText(binding.edtProductTaxTall));
                // For example, a sum of 3,000, discount 200 and tax 280 give 3,080. A negative
                // result is shown as 0.
                long total=(sumPrice-discount)+taxToll;

                if (total<0){total=0;}

                String str = ConvertUtils.getInstance().formatNumber(total);
                binding.txtProductPayablePriceBottom.setText(str);

                setTextSelection(binding.edtProductTaxTall, getText(binding.edtProductTaxTall));

            }
        });

        binding.imgClose.setOnClickListener(this::onCloseClick);

        binding.edtProductUnit.setOnClickListener(this::showSecondUnits);

        binding.btnDeleteProduct.setOnClickListener(this::onDeleteClick);

        binding.btnProductRecord.setOnClickListener(this::onSaveClick);

        binding.imgHelp.setOnClickListener(this::onHelpDetailClick);

        binding.imgStoreDetail.setOnClickListener(this::onToggleExpandClick);

        binding.shopProductAppBar.setBackgroundResource(documentType.getBackgroundRes());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(documentType.getStatusBarColorRes()));


        // The label is chosen by comparing the document type title with fixed titles, and the
        // texts of these two views depend on it.
        binding.txtLastPrice.setText(!documentType.getTitle().equals("فاکتور فروش") ?
                getString(R.string.last_price_in) : getString(R.string.last_price_out));

        binding.txtLastPriceInOut.setText(documentType.getTitle().equals("فاکتور خرید") ?
                getString(R.string.last_price_out) : getString(R.string.last_price_in));


        binding.txtLastPriceMoreDetail.setOnClickListener(this::onLastSaleClick);

        binding.txtLastPriceInOutMoreDetail.setOnClickListener(this::onLastPurchaseClick);


    }

    /**
     * Runs each time the last-price dialog opens: close cancels the dialog, and each customer
     * field opens the customer picker for its side.
     */
    private void bindCustomerDialogListeners() {

        customerDialogBinding.imgSelectionClose.setOnClickListener(this::onEditCancelClick);

        customerDialogBinding.edtSaleTo.setOnClickListener(this::onPickSaleCustomerClick);

        customerDialogBinding.edtPurchaseFrom.setOnClickListener(this::onPickPurchaseCustomerClick);
    }
    /**
     * No setResult is made here, so leaving this way returns the activity's default
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        hideKeyboard();
    }
    /**
     * Order matters here. The two dialog bindings must exist before applyPermissions touches
     * customerDialogBinding, and readIntentExtras must set currentPrice and documentType before
     * anything reads them. The network replies arrive later on the main thread, after
     * bindMainListeners has attached its watchers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopProductEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        customerDialogBinding = ShopProductEditLastPriceSelectionBinding.inflate(getLayoutInflater());
        priceDialogBinding = CalculateProductPriceDiscountBinding.inflate(getLayoutInflater());

        readIntentExtras();
        applyPermissions();
        loadProductShopDetail();
        bindMainListeners();
        loadCustomerNames();
    }

    private void onBackClick(@SuppressWarnings("unused") View v) {
        onBackPressed();
    }

    private void onHelpListClick(View v) {
        getHelpList();
    }

    private void onAmountModeClick(@SuppressWarnings("unused") View v) {
        setDiscountMode(false);
    }

    private void onPercentModeClick(@SuppressWarnings("unused") View v) {
        setDiscountMode(true);
    }

    /**
     * Rewrites the after-discount amount without grouping commas, for example "2,700" becomes
     * "2700", which runs that field's watchers again.
     */
    private void onClearAmountClick(@SuppressWarnings("unused") View v) {
        priceDialogBinding.discountAfterCalcAmountEdit.setText(String.valueOf(ConvertUtils.getInstance()
                .parseCommaLong(getText(priceDialogBinding.discountAfterCalcAmountEdit))));
    }

    /**
     * On the Done key the discount is applied at once, without waiting for the delayed task.
     * Returning false leaves the event unconsumed, so the editor's default action still runs.
     */
    private boolean onDiscountEditorAction(
            @SuppressWarnings("unused") TextView v,
            int actionId,
            @SuppressWarnings("unused") KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editingPrice.setDiscount(Long.parseLong(getText(priceDialogBinding.discountPriceAmountEdit)));
            editingPrice = SaleDocumentHelper.calculatePrice(editingPrice);
            showTotals(false);
        }
        return false;
    }

    /**
     * bindPriceModel runs before the dialog closes, so the main fields show the dialog's result.
     */
    private void onPriceDialogConfirm(@SuppressWarnings("unused") View v) {
        currentPrice = editingPrice;
        bindPriceModel();
        dialog.cancel();
        editingPrice = null;
    }

    private void onPriceDialogCancel(@SuppressWarnings("unused") View v) {
        dialog.cancel();
        editingPrice = null;
    }

    private void onCustomerDialogCancel(@SuppressWarnings("unused") View v) {
        dialog.cancel();
        editingPrice = null;
    }

    /**
     * Saving needs a positive unit price. Any entry with this id is removed first and the line is
     * added back only when its count is above 0, so saving a count of 0 drops the line from the
     * edited list.
     */
    private void onSaveClick(@SuppressWarnings("unused") View v) {
        hideKeyboard();
        if (currentPrice.getSalePrice() > 0) {
            StaticManagerCloud.productPriceEditedModels
                    .removeIf(x -> isCurrentProduct(x));
            if (currentPrice.getCount() > 0) {
                currentPrice.setDescription(getText(binding.edtProductSummery));
                StaticManagerCloud.productPriceEditedModels.add(currentPrice);
            }

            setResult(RESULT_OK);
            finish();
        } else {
            ToastHelper.show(this, getString(R.string.add_zero_price_error_title), getString(R.string.add_zero_price_error_message));
        }

    }

    private void onHelpDetailClick(@SuppressWarnings("unused") View v) {
            getHelpList();
    }

    /**
     * When expanded is true the store list is hidden and arrow_down is shown; when false the list
     * shows with arrow_up.
     */
    private void onToggleExpandClick(@SuppressWarnings("unused") View v) {
        expanded = !expanded;
        binding.imgStoreDetail.setImageDrawable(ContextCompat.getDrawable(
                this, expanded ? R.drawable.arrow_down : R.drawable.arrow_up));
        binding.linStoreItem.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the last-price dialog, then starts the chain in loadLastPriceOut that fills the
     * purchase side first and the sale side after it.
     */
    private void onLastSaleClick(@SuppressWarnings("unused") View v) {
        showPriceDialog(false);
        loadLastPriceOut(true);
    }

    private void onLastPurchaseClick(@SuppressWarnings("unused") View v) {
        showPriceDialog(false);
        loadLastPriceOut(true);
    }

    /**
     * An empty field becomes 1; otherwise one is added, for example "2.5" becomes 3.5. setText
     * fires the count watcher, and recalculatePrice then runs again directly.
     */
    private void onIncreaseCountClick(@SuppressWarnings("unused") View v) {
        float countValue = getText(binding.edtProductCount).equals("") ? 1 : 1 + Float.parseFloat(getText(binding.edtProductCount));

        if (currentPrice.getUnitDecimalCount() == 0) {

            binding.edtProductCount.setText(String.valueOf(ConvertUtils.getInstance().formatDouble(countValue)));

        } else{

            binding.edtProductCount.setText(String.valueOf(countValue));

        }


        recalculatePrice();
    }

    /**
     * An empty field or "0" becomes 0; otherwise one is subtracted. For units with decimals, the
     * field is left as it is when it reads "0.0".
     */
    private void onDecreaseCountClick(@SuppressWarnings("unused") View v) {
        float countValue = (getText(binding.edtProductCount).equals("") || getText(binding.edtProductCount).equals("0")) ? 0 : Float.parseFloat(getText(binding.edtProductCount)) - 1;

        if (currentPrice.getUnitDecimalCount() == 0) {
            binding.edtProductCount.setText(String.valueOf(ConvertUtils.getInstance().formatDouble(countValue)));

        } else {
            if (!getText(binding.edtProductCount).equals("0.0")) {
                binding.edtProductCount.setText(String.valueOf(countValue));
            }
        }
        recalculatePrice();
    }

    /**
     * The dialog works on the same object as currentPrice, not on a copy.
     */
    private void onEditPriceClick(@SuppressWarnings("unused") View v) {
        editingPrice = currentPrice;
        showPriceDialog(true);
    }

    private void onCloseClick(@SuppressWarnings("unused") View v) {
        onBackPressed();

    }

    /**
     * saveAndFinish sets its own result and calls finish before this setResult.
     */
    private void onDeleteConfirm(@SuppressWarnings("unused") DialogInterface dialog,
                                 @SuppressWarnings("unused") int which) {
        saveAndFinish();
        setResult(RESULT_OK);
    }

    private static void onDeleteCancel(@SuppressWarnings("unused") DialogInterface dialog,
                                @SuppressWarnings("unused") int which) {
    }

    /**
     * Asks for confirmation. Only the positive button removes the line through onDeleteConfirm,
     * and the negative button does nothing.
     */
    private void onDeleteClick(@SuppressWarnings("unused") View v) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.sure_delete))
                .setPositiveButton(getString(R.string.confirm), (d, w) -> onDeleteConfirm(d, w))
                .setNegativeButton(getString(R.string.cancel), (d, w) -> onDeleteCancel(d, w))
                .show();
    }

    /**
     * Used by onSaveClick to drop older entries with the current product's id before re-adding it.
     */
    private  boolean isCurrentProduct(ProductPriceModel price) {
            return price.getId().equals(currentPrice.getId());
    }

    private void onEditCancelClick(@SuppressWarnings("unused") View v) {
        dialog.cancel();
    }

    private void onPickSaleCustomerClick(@SuppressWarnings("unused") View v) {
        pickCustomer(false);
    }

    private void onPickPurchaseCustomerClick(@SuppressWarnings("unused") View v) {
        pickCustomer(true);
    }

    /**
     * Compares against the intent's SELECTED_MODEL_CODE rather than against currentPrice.
     */
    private boolean isSelectedModel(ProductPriceModel model) {
            return model.getId()
                    .equals(getIntent().getExtras().getString("SELECTED_MODEL_CODE"));
    }

    private static boolean matchesModelCode(String s, ProductPriceModel model) {
            return model.getId().equals(s);
    }

    private static boolean matchesSourceModelCode(String s, ProductPriceModel model) {
            return model.getId().equals(s);
    }

    /**
     * Fills one side of the last-price dialog. The customer-specific price, currency and time come
     * from getLastPriceCustomer, and the overall last price from the purchase or sale record. A
     * missing customer price or a price of 0 shows an error text.
     */
    private void showLastPrices(ProductShopDetailModel detail, boolean purchase) {
        if (purchase) {
            // A null customer code is stored as 0 in the tag.
            customerDialogBinding.edtPurchaseFrom
                    .setTag(detail.getLastPriceIn().getCustomerCode() == null ? 0 : detail.getLastPriceIn().getCustomerCode());
            customerDialogBinding.edtPurchaseFrom.setText(purchaseCustomerName == null ? "" : purchaseCustomerName);

            customerDialogBinding.txtPurchasePriceFromAmount.setText(detail
                    .getLastPriceCustomer() == null ? getString(R.string.last_purchase_error) :ConvertUtils.getInstance().formatNumber(String.valueOf(detail.getLastPriceCustomer().getFi())));



            customerDialogBinding.txtPurchaseFromCurrency.setText(detail.getLastPriceIn() != null ? detail.getLastPriceIn().getCurrencyName() : "");

            customerDialogBinding.txtPurchaseFromTime.setText( detail.getLastPriceCustomer() != null ?  detail.getLastPriceCustomer().getDateLocal() : "");

            customerDialogBinding.txtLastPurchasePrice.setText( detail.getLastPriceIn().getFi() == 0 ? getString(R.string.last_purchase_error) : ConvertUtils.getInstance().formatNumber(String
                    .valueOf(detail
                            .getLastPriceIn()
                            .getFi())));
            customerDialogBinding.txtLastPurchaseTime.setText(detail.getLastPriceIn().getDateLocal());
        } else {
            customerDialogBinding.edtSaleTo
                    .setTag(detail.getLastPriceOut().getCustomerCode() == null ? 0 : detail.getLastPriceOut().getCustomerCode());
            customerDialogBinding.edtSaleTo.setText(saleCustomerName == null ? "" : saleCustomerName);

            customerDialogBinding.txtSalePriceToAmount.setText(detail.getLastPriceCustomer() == null ? getString(R.string.sale_to_error) :ConvertUtils.getInstance().formatNumber(String.valueOf(detail
                    .getLastPriceCustomer()
                    .getFi())));

            customerDialogBinding.txtSaleToTime.setText( detail.getLastPriceCustomer() != null ?  detail.getLastPriceCustomer().getDateLocal() : "");

            customerDialogBinding.txtSalePriceToCurrency.setText(detail
                    .getLastPriceCustomer() != null ? detail.getLastPriceCustomer().getCurrencyName() : "");

            customerDialogBinding.txtLastSalePriceAmount.setText(detail.getLastPriceOut().getFi() == 0 ? getString(R.string.last_sale_error) : ConvertUtils.getInstance().formatNumber(String
                    .valueOf(detail
                            .getLastPriceOut()
                            .getFi())));

            customerDialogBinding.txtLastSalePriceCurrency.setText(detail.getLastPriceOut().getFi() == 0 ? "" : detail.getLastPriceOut().getCurrencyName());

            customerDialogBinding.txtLastSalePriceTime.setText( detail.getLastPriceOut().getDateLocal());
        }
    }

    /**
     * Builds a new full-screen dialog around a reused binding root. That root is detached from its
     * previous parent first, because a view can have only one parent and adding it again would
     * throw. The matching listeners are then bound.
     */
    private void showPriceDialog(boolean editPrice) {
        dialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog = dialogBuilder.create();
        View v = editPrice ?
                priceDialogBinding.getRoot() :
                customerDialogBinding.getRoot();
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
        dialog.setView(v);
        if (editPrice)
            bindPriceDialogListeners();
        else
            bindCustomerDialogListeners();
        dialog.show();
    }

    /**
     * Removes every edited entry whose id equals the intent's code. It finishes with RESULT_OK
     * when anything was removed and RESULT_CANCELED otherwise.
     */
    private void saveAndFinish() {
        boolean isDeleted = StaticManagerCloud.productPriceEditedModels
                .removeIf(x -> isSelectedModel(x));
        setResult(isDeleted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
