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

import callbacks.ImageLoadCallback;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import common.AppEnums;
import common.NumberFormatWatcher;
import common.ToastHelper;

import app.binding.CalculateProductPriceDiscountBinding;
import app.binding.ShopProductEditBinding;
import app.binding.ShopProductEditLastPriceSelectionBinding;

import app.database.SaleDocumentHelper;

import dialogs.DialogBuilder;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import network.ApiCall;
import network.ApiResponse;

import resources.DrawableHelper;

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
 * Edits one product line of a shop document: count, unit, price, discount and tax. The result is
 * kept in StaticManagerCloud.productPriceEditedModels.
 */
public class ShopProductEditActivity extends ShopProductEditActivityBase {

    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    ShopProductEditBinding binding;
    ShopService productApi;
    GeneralApi customerApi;

    ShopProductEditLastPriceSelectionBinding customerDialogBinding;
    CalculateProductPriceDiscountBinding priceDialogBinding;

    private ProductPriceModel currentPrice;
    private long lastPriceIn;
    private ProductShopDetailModel lastDetail;
    private String saleCustomerName;
    private String purchaseCustomerName;
    private boolean expanded = true;
    private AppEnums.DocumentType documentType;
    /**
     * Set while code writes into the main form fields. The count, sale-price and discount watchers
     * return early while it is true. The tax watcher does the opposite and recomputes the total
     * only while it is true. Every writer must clear it again, or user typing stops recalculating.
     */
    private boolean updatingText = false;
    private boolean canChangePrice;
    private boolean canChangeDiscount;
    private boolean canChangeValueAdded;
    private Long storeCode;
    private Long customerCode;
    /**
     * Missing boolean extras read as false, so every edit permission is off by default. STORE_CODE
     * reads as 0 when absent, and the customer code falls back to 3. An entry already edited in
     * this session takes precedence over the source entry with the same id.
     */
    private void readIntentExtras() {
        canChangePrice = getIntent().getExtras().getBoolean("CAN_CHANGE_PRICE", false);
        canChangeDiscount = getIntent().getExtras().getBoolean("CAN_CHANGE_DISCOUNT", false);
        canChangeValueAdded = getIntent().getExtras().getBoolean("CAN_CHANGE_VALUE_ADDED", false);
        storeCode = getIntent().getExtras().getLong("STORE_CODE");
        customerCode = getIntent().getLongExtra("FACTOR_REGISTER_CUSTOMER_CODE", 3);

        String selectedCode = getIntent().getExtras().getString("SELECTED_MODEL_CODE");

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

        // The screen works on the clone() result, not the list entry itself. The shared edited
        // list only changes in onSaveClick.
        try {
            currentPrice = (ProductPriceModel) model.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        documentType = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
    }
    /**
     * Created on the UI thread, so the posted tasks run there and may touch the views.
     */
    private final Handler handler = new Handler();
    private boolean percentDiscount = false;
    private long discountValue = 0;
    private double discountPercent = 0;
    /**
     * The two flags keep the price dialog's discount and final-amount fields from driving each
     * other in a loop. Editing one turns the other's watcher off until the debounced task runs.
     * showTotals turns both off while it writes and back on at the end.
     */
    private boolean discountTextEnabled = true;
    private boolean amountTextEnabled = true;
    /**
     * Runs 1 s after the last discount keystroke. The discount watcher cancels and re-posts it on
     * every change, so only the final value is recalculated. It re-enables the final-amount
     * watcher, which the discount watcher switched off while the user typed.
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
     * Mirror of applyDiscountTask for the final-amount field. It runs 1 s after the last keystroke
     * and re-enables the discount watcher.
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
     * Percent mode allows decimal input and amount mode digits only. This switches the flag and
     * the styling; the value already in the field is not converted.
     */
    private void setDiscountMode(boolean percent) {


        if (percent) {
            priceDialogBinding.discountEditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
            priceDialogBinding.amountModeButton.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            priceDialogBinding.amountModeButton.setTextColor(getResources().getColor(R.color.black));

            priceDialogBinding.percentModeButton.setBackground(DrawableHelper.getDrawable(this, R.drawable.discount_btn_background));
            priceDialogBinding.percentModeButton.setTextColor(getResources().getColor(R.color.white));


            percentDiscount=true;
        }
        else {
            priceDialogBinding.discountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            priceDialogBinding.percentModeButton.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            priceDialogBinding.percentModeButton.setTextColor(getResources().getColor(R.color.black));

            priceDialogBinding.amountModeButton.setBackground(DrawableHelper.getDrawable(this, R.drawable.discount_btn_background));
            priceDialogBinding.amountModeButton.setTextColor(getResources().getColor(R.color.white));

            percentDiscount=false;
        }
    }

    /**
     * Reads the form back into currentPrice, recalculates it through SaleDocumentHelper and writes
     * the results out again. updatingText stays true for the whole round trip so the rewrites do
     * not re-enter the watchers that called this. Example: count 2.5 at unit price 1,000 gives sum
     * Math.round(2500.0) = 2,500.
     */
    private void recalculatePrice() {
        updatingText = true;

        double count = getText(binding.countEditText).isEmpty() ? 0 : Double.parseDouble(getText(binding.countEditText));
        long unitPrice = ConvertUtils.getInstance().parseCommaLong(getText(binding.salePriceEditText));
        long sum = Math.round(unitPrice * count);
        long discount = ConvertUtils.getInstance().parseCommaLong(getText(binding.discountEditText));
        long total = ConvertUtils.getInstance().parseCommaLong(binding.totalPriceEditText.getText().toString());

        currentPrice.setCount(count);
        currentPrice.setSalePrice(unitPrice);
        currentPrice.setSumPrice(sum);
        currentPrice.setDiscount(discount);
        currentPrice.setTotalPrice(total);

        currentPrice = SaleDocumentHelper.calculatePrice(currentPrice);

        binding.salePriceEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSalePrice()));
        binding.sumPriceEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSumPrice()));
        binding.discountEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getDiscount()));
        // Writing the tax field while updatingText is true fires the tax watcher, which rewrites
        // the total as sum - discount + tax, floored at 0. The next line then overwrites the total
        // with the model's value, so the model total is what the field ends up showing. Keep this
        // order.
        binding.taxTollEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getProductTaxToll()));
        String totalStr = ConvertUtils.getInstance().formatNumber(currentPrice.getTotalPrice());
        binding.totalPriceEditText.setText(totalStr);

        // Profit is sum - discount - lastPriceIn * count. Example: sum 2,500, discount 100,
        // lastPriceIn 800, count 2.5 gives 2,500 - 100 - 2,000 = 400. lastPriceIn is 0 until
        // loadProductShopDetail has answered.
        long profit = Math.round(ConvertUtils.getInstance().parseCommaLong(binding.sumPriceEditText.getText().toString()) - discount - (lastPriceIn * count));
        binding.profitTextView.setText(ConvertUtils.getInstance().formatNumber(profit));
        ConvertUtils.getInstance().formatNumber(String.valueOf(Math.round(lastPriceIn)));
        updatingText = false;
    }

    /**
     * totalSip is the total without tax. Example: total 11,000 with tax 1,000 gives 10,000. Both
     * watcher flags are off while the fields are written, so these programmatic changes are not
     * taken as user input. isModeChanged is true only for the first fill when the dialog is bound.
     * That first fill also writes the discount field.
     */
    private void showTotals(boolean isModeChanged){
        String totalSip = "" + (editingPrice.getTotalPrice()
                - editingPrice.getProductTaxToll());

        priceDialogBinding.sumPriceTextView.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getSumPrice()));
        priceDialogBinding.taxTollTextView.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getProductTaxToll()));
        priceDialogBinding.totalPriceTextView.setText(ConvertUtils.getInstance().
                formatNumber(editingPrice.getTotalPrice()));
        priceDialogBinding.totalWithoutTaxTextView.setText(ConvertUtils.getInstance().
                formatNumber(totalSip));



        if (!isModeChanged){
            discountTextEnabled = false;
            amountTextEnabled = false;

            priceDialogBinding.finalAmountEditText.setText(ConvertUtils.getInstance().
                    formatNumber(totalSip));

        } else {
            priceDialogBinding.percentModeButton.setBackgroundColor(getResources().getColor(R.color.md_grey_200));
            discountTextEnabled = false;
            amountTextEnabled = false;


            priceDialogBinding.finalAmountEditText.setText(ConvertUtils.getInstance().
                    formatNumber(totalSip));

            priceDialogBinding.discountEditText.setText( ConvertUtils.getInstance().
                    formatNumber(editingPrice.getDiscount()));


        }
        discountTextEnabled = true;
        amountTextEnabled = true;

    }

    private ProductPriceModel editingPrice;
    private void showUnitPicker(List<ItemModel> units, View anchor) {
        new FullModuleListFragment<ItemModel>(units)
            .setTitle(getString(R.string.sub_unit))
            .setSearchEnabled(true)
            .setMultiSelect(true)
            .setTargetView(anchor)
            .setPickListener(this::onUnitSelected)
            .show(getSupportFragmentManager(), "ShopFactorRegisterActivity");
    }

    /**
     * An empty list hides the header and the list and shows the empty-stock text instead.
     */
    private void showStoreStock(List<ProductStockGrpStore> list) {
        if (list.size() > 0) {
            binding.stockGroupsHeaderLayout.setVisibility(View.VISIBLE);
            binding.stockGroupsRecyclerView.setVisibility(View.VISIBLE);
            binding.expandImageView.setImageDrawable(DrawableHelper.getDrawable(this, R.drawable.arrow_up));

            StoreStockAdapter adapter = new StoreStockAdapter(list);
            binding.stockGroupsRecyclerView.setLayoutManager(new RtlGridLayoutManager(this, 1));
            binding.stockGroupsRecyclerView.setAdapter(adapter);
        }
        else {
            binding.expandImageView.setImageDrawable(DrawableHelper.getDrawable(this, R.drawable.arrow_up));
            binding.stockGroupsHeaderLayout.setVisibility(View.GONE);
            binding.stockGroupsRecyclerView.setVisibility(View.GONE);

            binding.emptyStockTextView.setVisibility(View.VISIBLE);

        }
    }

    private void bindPriceModel() {

        // Customer last-price rows are hidden for buy factors and shown for every other document
        // type.
        binding.customerPricesLayout.setVisibility(documentType.getCode() == AppEnums.DocumentType.BuyFactor.code ? View.GONE : View.VISIBLE);

        binding.salePriceCurrencyTextView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        binding.totalPriceCurrencyTextView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());

        // updatingText stays raised while the fields are filled, so only the tax watcher reacts
        // here. Setting the tax field rewrites the total, and the total is then set again from the
        // model below.
        updatingText = true;
        binding.productIdEditText.setText(String.valueOf(currentPrice.getId()));
        binding.productNameEditText.setText(String.valueOf(currentPrice.getName()));
        binding.countEditText.setText(currentPrice.getCount() > 0 ? String.valueOf(currentPrice.getCount()) :
                (currentPrice.getUnitDecimalCount() == 0 ? String.valueOf(ConvertUtils.getInstance().formatDouble(1)) : String.valueOf(1.0)));

        binding.unitTextView.setText(currentPrice.getUnitName());
        // A zero sale price leaves the price field as it is and shows the zero-price error.
        // onSaveClick refuses to save in that state.
        if (currentPrice.getSalePrice() == 0){
            binding.salePriceInputLayout.setErrorEnabled(true);
            binding.salePriceInputLayout.setError(getString(R.string.add_zero_price_error_message));
        }
        else
            binding.salePriceEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSalePrice()));

        if (!canChangePrice){
            binding.salePriceInputLayout.setEnabled(false);
            binding.salePriceInputLayout.setPrefixTextColor(ColorStateList.valueOf(getResources().getColor(R.color.material_on_background_disabled)));
        }

        binding.sumPriceEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getSumPrice()));

        binding.valueAddedInputLayout.setEnabled(canChangeValueAdded);
        binding.discountInputLayout.setEnabled(canChangeDiscount);
        binding.descriptionEditText.setText( currentPrice.getDescription());

        // Discount and tax are only shown once count × price is positive.
        if ((currentPrice.getCount() * currentPrice.getSalePrice() > 0)) {
            binding.discountEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getDiscount()));

            binding.taxTollEditText.setText(ConvertUtils.getInstance().formatNumber(currentPrice.getProductTaxToll()));

        }
        String totalStr = ConvertUtils.getInstance().formatNumber(currentPrice.getTotalPrice());
        binding.totalPriceEditText.setText(totalStr);

        String baseImageUrl = ImageUrlBuilder.getInstance().getImageUrl(currentPrice.getId(),true);
        Picasso.get()
                .load(baseImageUrl)
                .transform(new CircleTransformation())
                .c(R.drawable.path)
                .into(binding.productImageView, new ImageLoadCallback() {
                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance()
                                .applyPadding(binding.productImageView, false);
                    }

                    @Override
                    public void onSuccess() {
                        unPaddedView(binding.productImageView);
                    }
                });

        long discount = ConvertUtils.getInstance().parseCommaLong(getText(binding.discountEditText));
        float count = getText(binding.countEditText).isEmpty() ? 0 : Float.parseFloat( getText(binding.countEditText));
        long profit = Math.round(ConvertUtils.getInstance().parseCommaLong(binding.sumPriceEditText.getText().toString())- discount - (lastPriceIn * count));
        binding.profitTextView.setText(ConvertUtils.getInstance().formatNumber(profit));

        updatingText = false;

        // A null manualNoTax takes its default from the value-added permission. An existing value
        // is kept.
        currentPrice.setManualNoTax(currentPrice.isManualNoTax() == null
                ? canChangeValueAdded : currentPrice.isManualNoTax());

        // A zero count is bumped to 1 so the line starts with a real sum. recalculatePrice reads
        // the count field, which the count binding above already filled with 1 in this case.
        if (currentPrice.getCount() == 0) {
            currentPrice.setCount(1.0);
            SaleDocumentHelper.calculatePrice(currentPrice);
            recalculatePrice();

        }
        if (!StaticManagerCloud.isLightVersion){
            loadStockGroups();
        }
    }

    /**
     * info[0] is the unit's decimal count and info[1] its price, in the layout built by
     * showSecondUnits. Switching to an integer unit rounds the count, so 2.6 becomes 3. The price
     * is written last, and its watcher runs the recalculation after the new unit has been stored
     * on currentPrice.
     */
    private void onUnitSelected(Object item) {
        ItemModel sUnit = (ItemModel) item;
        Long unitCode = sUnit.getCode();
        String unitName = sUnit.getName();
        long unitDecimalCount = Integer.parseInt(sUnit.getInfo().get(0));
        long price = Long.parseLong(sUnit.getInfo().get(1));

        if (unitDecimalCount == 0) {
            binding.countEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            Integer currentcount = getText(binding.countEditText).isEmpty() ? 0 : Math.round(Float.parseFloat(getText(binding.countEditText)));

            binding.countEditText.setText(String.valueOf(currentcount));

        } else {
            binding.countEditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        currentPrice.setUnitCode(unitCode);
        currentPrice.setUnitName(unitName);
        currentPrice.setUnitDecimalCount(unitDecimalCount);
        binding.salePriceEditText.setText(ConvertUtils.getInstance().formatNumber(price));
    }

    /**
     * Reuses the single customer request object; its code is set just before each enqueue. The
     * name lands in the purchase or sale field depending on the flag and is only shown the next
     * time showLastPrices runs.
     */
    private void loadCustomerName(long code, boolean purchase) {
        customer.setCode(code);
        customerApi.getCustomer(customer).enqueue(new BaseApiCallback<CustomerModel>(this) {
            @Override
            public void onError(ApiCall<CustomerModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(ApiCall<CustomerModel> call, ApiResponse<CustomerModel> response) {
                CustomerModel model = response.body();
                if (purchase) {
                    purchaseCustomerName = model.getName();
                } else {
                    saleCustomerName = model.getName();
                }
            }
        });
    }

    private final CustomerModel customer = new CustomerModel();

    private boolean isSameProduct(ProductPriceModel price) {
            return price.getId().equals(currentPrice.getId());
    }

    /**
     * Only page 1 of customers is requested. Picking one stores its code in the view's tag, shows
     * its name and reloads that side's last price.
     */
    private void pickCustomer(boolean purchase) {
        CustomerReq req = new CustomerReq();
        req.setPageNo(1);
        customerApi.getCustomers(req).enqueue(new BaseApiCallback<List<CustomerModel>>(this) {
            @Override
            public void onError(ApiCall<List<CustomerModel>> call, Throwable t) {
            }

            private void f(boolean purchase, Object item) {
                CustomerModel c = (CustomerModel) item;
                if (purchase) {
                    customerDialogBinding.purchaseCustomerTextView.setTag(c.getCode());
                    customerDialogBinding.purchaseCustomerTextView.setText(c.getName());
                    purchaseCustomerName = c.getName();
                } else {
                    customerDialogBinding.saleCustomerTextView.setTag(c.getCode());
                    customerDialogBinding.saleCustomerTextView.setText(c.getName());
                    saleCustomerName = c.getName();
                }

                loadLastPriceForCustomer(purchase);
            }

            @Override
            public void onSuccess(ApiCall<List<CustomerModel>> call, ApiResponse<List<CustomerModel>> response) {
                List<CustomerModel> list = response.body();
                new FullModuleListFragment<CustomerModel>(list)
                        .setForceFab(false)
                        .setMultiSelect(true)
                        .setSearchEnabled(true)
                        .setTitle(getString(R.string.characters))
                        .setPickListener(x -> f(purchase, x))
                        .show(getSupportFragmentManager(), getClass().getName());
            }
        });
    }

    /**
     * For a permission whose add button matches the selected menu, the action ids hide parts of
     * the screen. lblCustomerName hides every customer section. lblShowDetails hides only the
     * details inside the last-price dialog.
     */
    private void applyPermissions() {
            for (MenuModel permission : StaticManagerCloud.mainPermission) {
                if (permission.getGhIdByCode() != null) {
                    if (permission.getAddButton().getGhIdByCode().equals(StaticManagerCloud.selectedMenu.getAddButton().getGhIdByCode())) {
                        if (StaticManagerCloud.selectedMenu.getAddButton().getPermissionAction()
                                != null) {
                            for (ItemModel action : StaticManagerCloud.selectedMenu.getAddButton().getPermissionAction()) {


                                if (action.getId().equals("lblCustomerName")) {
                                    binding.customerPricesLayout.setVisibility(View.GONE);
                                    binding.customerPricesDetailLayout.setVisibility(View.GONE);
                                    customerDialogBinding.detailsLayout.setVisibility(View.GONE);
                                }
                                if (action.getId().equals("lblShowDetails")) {
                                    customerDialogBinding.detailsLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

    }

    private void loadProductShopDetail() {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setShopMode(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore));

        Integer doc = StaticManagerCloud.selectedMenu.getDocumentTypeCode();

        // In SaleStore mode the store comes from the open POS info; otherwise it is the STORE_CODE
        // extra.
        model.setStoreCode(StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore) ?
                (long) StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar().intValue() : storeCode);
        model.setDocumentTypeCode(doc);

        model.setProductId(currentPrice.getId());
        model.setUnitCode(currentPrice.getUnitCode());

        productApi.getProductShopDetail(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(ApiCall<ProductShopDetailModel> call, Throwable t) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ApiCall<ProductShopDetailModel> call, ApiResponse<ProductShopDetailModel> response) {
                // lastPriceIn must be stored before bindPriceModel runs, because the profit figure
                // is computed from it. For integer units the stock is shown through formatDouble,
                // and for decimal units as the raw double.
                ProductShopDetailModel detail = response.body();
                lastPriceIn = detail.getLastPriceIn().getFi();
                binding.lastPriceInTextView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(Math.round(lastPriceIn))));
                binding.lastPriceOutTextView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(detail.getLastPriceOut().getFi())));
                String totalstock = getString(R.string.total_store_stock) + getString(R.string.space);
                if (currentPrice.getUnitDecimalCount() == 0){

                    binding.storeStockTextView.setText(totalstock + ConvertUtils.getInstance().formatDouble(detail.getStoreStock())
                            + getString(R.string.space) + detail.getUnitName());

                }else {

                    binding.storeStockTextView.setText(totalstock + detail.getStoreStock() + getString(R.string.space) +
                            detail.getUnitName());
                }

                bindPriceModel();
            }
        });
    }

    private void loadLastPriceForCustomer(boolean purchase) {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        // -1 asks for purchase history and 1 for sale history for this customer.
        model.setStateInOut(purchase ? -1 : 1);
        model.setCustomerCode(customerCode);

        productApi.getProductShopDetail(model).enqueue(new BaseApiCallback<ProductShopDetailModel>(this) {
            @Override
            public void onError(ApiCall<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(ApiCall<ProductShopDetailModel> call, ApiResponse<ProductShopDetailModel> response) {
                ProductShopDetailModel detail = response.body();
                showLastPrices(detail, purchase);
            }
        });
    }

    private void loadStockGroups() {

        ProductByPropertyParamModel model = new ProductByPropertyParamModel();
        model.setProductId(currentPrice.getId());


        productApi.getProductStockGroups(model).enqueue(new BaseApiCallback<List<ProductStockGrpStore>>() {
            @Override
            public void onError(ApiCall<List<ProductStockGrpStore>> call, Throwable t) {

            }

            @Override
            public void onSuccess(ApiCall<List<ProductStockGrpStore>> call, ApiResponse<List<ProductStockGrpStore>> response) {
                List<ProductStockGrpStore> list = response.body();
                showStoreStock(list);
            }
        });
    }

    /**
     * Needs lastDetail, which loadCustomerNames fills. The customer comes from the last-in record
     * when purchase is true and from the last-out record otherwise, and stateInOut is sent as 1
     * and -1 respectively. A purchase call chains a sale call on success, so both panels fill one
     * after the other.
     */
    private void loadLastPriceOut(boolean purchase) {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        model.setStateInOut(purchase ? 1 : -1);
        model.setCustomerCode((purchase ? lastDetail.getLastPriceIn() : lastDetail.getLastPriceOut()).getCustomerCode());

        productApi.getProductShopDetail(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(ApiCall<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(ApiCall<ProductShopDetailModel> call, ApiResponse<ProductShopDetailModel> response) {
                ProductShopDetailModel detail = response.body();
                showLastPrices(detail, purchase);
                if (purchase) {
                    loadLastPriceOut(false);
                }
            }
        });
    }

    /**
     * Stores the detail in lastDetail for loadLastPriceOut, then resolves the last buyer and
     * seller names separately.
     */
    private void loadCustomerNames() {
        GetProductShopDetailParamModel model = new GetProductShopDetailParamModel();
        model.setUnitCode(currentPrice.getUnitCode());
        model.setProductId(currentPrice.getId());
        model.setCustomerCode(customerCode);
        model.setDocumentTypeCode(StaticManagerCloud.selectedMenu.getDocumentTypeCode());

        productApi.getProductShopDetail(model).enqueue(new BaseApiCallback<ProductShopDetailModel>() {
            @Override
            public void onError(ApiCall<ProductShopDetailModel> call, Throwable t) {
            }

            @Override
            public void onSuccess(ApiCall<ProductShopDetailModel> call, ApiResponse<ProductShopDetailModel> response) {
                lastDetail = response.body();
                loadCustomerName(lastDetail.getLastPriceIn().getCustomerCode(), true);
                loadCustomerName(lastDetail.getLastPriceOut().getCustomerCode(), false);
            }
        });
    }

    /**
     * The base unit is taken from the source list, not the edited one, so its price is the
     * unsubmitted original. It is listed first, followed by each second unit. Each item carries
     * [decimal count, price] as strings for onUnitSelected.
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

    private void bindPriceDialogListeners() {
        priceDialogBinding.backButton.setOnClickListener(this::onBackClick);

        priceDialogBinding.helpButton.setOnClickListener(this::onHelpListClick);

        showTotals(true);


        priceDialogBinding.amountModeButton.setOnClickListener(v -> onAmountModeClick(v));

        priceDialogBinding.percentModeButton.setOnClickListener(v -> onPercentModeClick(v));

        priceDialogBinding.finalAmountEditText.setOnClickListener(v -> onClearAmountClick(v));


        priceDialogBinding.discountEditText.addTextChangedListener(new NumberFormatWatcher(priceDialogBinding.discountEditText));

        priceDialogBinding.discountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // input is the text with commas stripped. In percent mode the value is capped at 100
            // and converted to an amount of the sum: 10 on a sum of 25,000 gives 2,500. In amount
            // mode the value may not exceed the sum. On either error return amountTextEnabled
            // stays false and nothing is applied.
            @Override
            public void afterTextChanged(Editable s) {

                String input = ConvertUtils.getInstance().parseCommaLong(s.toString()).toString();
                if (discountTextEnabled) {
                    amountTextEnabled = false;
                    handler.removeCallbacks(applyDiscountTask);
                    if (percentDiscount) {
                        if ((Double.parseDouble(input)) > 100) {
                            priceDialogBinding.discountInputLayout.setErrorEnabled(true);
                            priceDialogBinding.discountInputLayout.setError("درصد تخفیف نمیتواند از 100 درصد بیشتر باشد.");
                            handler.removeCallbacks(applyDiscountTask);
                            return;
                        }
                        priceDialogBinding.discountInputLayout.setErrorEnabled(false);
                        discountValue = (long) Double.parseDouble(String.valueOf(((Double.parseDouble(input))
                                / 100) * Double.parseDouble(String.valueOf(editingPrice.getSumPrice()))));


                    } else {
                        if ((long) (Double.parseDouble(input)) > (editingPrice.getSumPrice())) {
                            priceDialogBinding.discountInputLayout.setErrorEnabled(true);

                            priceDialogBinding.discountInputLayout.setError(getString(R.string.discount_amount_error));

                            return;
                        }

                        discountValue = (long) Double.parseDouble(input);
                    }
                    editingPrice.setDiscount(discountValue);

                    handler.postDelayed(applyDiscountTask, 1000);

                }
            }
        });

        priceDialogBinding.discountEditText.setSelectAllOnFocus(true);

        priceDialogBinding.discountEditText.setOnEditorActionListener(
                (v, actionId, event) -> onDiscountEditorAction(v, actionId, event));

        priceDialogBinding.finalAmountEditText.addTextChangedListener(new NumberFormatWatcher(priceDialogBinding.finalAmountEditText));

        priceDialogBinding.finalAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The discount is derived as sum - entered final amount. Example: sum 25,000 with
            // 22,000 entered gives discount 3,000, and in percent mode discountPercent 12. In
            // percent mode an amount above the sum only sets the error, and the previous
            // discountValue is applied again.
            @Override
            public void afterTextChanged(Editable s) {

                String input = ConvertUtils.getInstance().parseCommaLong(s.toString()).toString();

                if (amountTextEnabled) {
                    discountTextEnabled = false;

                    handler.removeCallbacks(applyAmountTask);

                    long sendValue = ConvertUtils.getInstance()
                            .parseCommaLong(String.valueOf(input.equals("") ? 0L : Long.parseLong(input)));

                    if (percentDiscount) {
                        if (sendValue > (editingPrice.getSumPrice())) {
                            priceDialogBinding.discountInputLayout.setErrorEnabled(true);
                            priceDialogBinding.discountInputLayout.setError("مبلغ تخفیف نمیتواند از مبلغ کل  بیشتر باشد.");
                        } else {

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



        priceDialogBinding.finalAmountEditText.setSelectAllOnFocus(true);

        priceDialogBinding.confirmButton.setOnClickListener(v->onPriceDialogConfirm(v));

        priceDialogBinding.cancelButton.setOnClickListener(v-> onPriceDialogCancel(v));

        // setOnClickListener replaces the listener set at the top of this method. The back button
        // therefore closes the dialog and clears editingPrice instead of leaving the activity.
        priceDialogBinding.backButton.setOnClickListener(v-> onCustomerDialogCancel(v));

    }

    /**
     * Integer units get a digits-only count field, and the current count is re-shown through
     * formatDouble.
     */
    private void bindMainListeners() {
        if (currentPrice.getUnitDecimalCount() == 0) {
            binding.countEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            String countstr = ConvertUtils.getInstance().formatDouble(currentPrice.getCount());
            binding.countEditText.setText(countstr);
        } else
            binding.countEditText.setInputType(InputType.TYPE_CLASS_NUMBER |InputType.TYPE_NUMBER_FLAG_DECIMAL);

        binding.increaseCountButton.setOnClickListener(this::onIncreaseCountClick);


        binding.decreaseCountButton.setOnClickListener(this::onDecreaseCountClick);


        binding.countEditText.addTextChangedListener(new TextWatcher() {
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

        // previousValue is captured before each change. A change that leaves the text identical is
        // ignored, so no recalculation runs for it.
        binding.salePriceEditText.addTextChangedListener(new TextWatcher() {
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

                // A leading zero such as "05", or a value equal to the stored sale price, resets
                // the tax flags to tax-not-included with Have_tax. Any other value only clears the
                // zero-price error.
                if ((str2.startsWith("0") && str2.length() > 1) ||
                        ConvertUtils.getInstance().parseCommaLong(s.toString()).toString().
                                equals(String.valueOf(currentPrice.getSalePrice()))) {
                    currentPrice.setTaxInPrice(false);
                    currentPrice.setTaxType(AppEnums.TaxType.Have_tax);
                } else {
                    binding.salePriceInputLayout.setErrorEnabled(false);
                }

                recalculatePrice();
                setTextSelection(binding.salePriceEditText, getText(binding.salePriceEditText));

            }
        });

        binding.discountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // updatingText is raised around this handler so the rewrite below does not re-enter
            // it. A discount equal to the sum is rejected as well, because the test is strictly
            // less than. Example: sum 5,000 and typed 50000 is cut back to 5,000.
            @Override
            public void afterTextChanged(Editable s) {
                if (updatingText) return;
                String r=s.toString().isEmpty() ? "0" : s.toString();

                updatingText = true;

                long sumPrice=ConvertUtils.getInstance().parseCommaLong(binding.sumPriceEditText.getText().toString());

                if ((ConvertUtils.getInstance().parseCommaLong(getText(binding.discountEditText))) < sumPrice) {

                    recalculatePrice();
                } else {
                    // Drop the last typed character when the discount reaches the sum price
                    String str = ConvertUtils.getInstance().formatNumber(r.substring(0, r.length() - 1));
                    binding.discountEditText.setText(str);
                    Toast.makeText(ShopProductEditActivity.this, "مبلغ تخفیف نمی تواند بیشتر از قیمت کالا باشد", Toast.LENGTH_SHORT).show();

                }

                setTextSelection(binding.discountEditText, getText(binding.discountEditText));
                updatingText = false;


            }
        });

        binding.discountInputLayout.setEndIconOnClickListener(this::onEditPriceClick);

        binding.taxTollEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires only while code is filling the fields (updatingText true), never on user
            // typing. Example: sum 10,000, discount 12,000, tax 500 gives -1,500, which is shown
            // as 0.
            @Override
            public void afterTextChanged(Editable s) {
                // Only recomputes the total while the fields are being filled in by code
                if (!updatingText) return;

                long sumPrice=ConvertUtils.getInstance().parseCommaLong(binding.sumPriceEditText.getText().toString());
                long discount=ConvertUtils.getInstance().parseCommaLong(getText(binding.discountEditText));
                long taxToll=ConvertUtils.getInstance().parseCommaLong( getText(binding.taxTollEditText));
                long total=(sumPrice-discount)+taxToll;

                if (total<0){total=0;}

                String str = ConvertUtils.getInstance().formatNumber(total);
                binding.totalPriceEditText.setText(str);

                setTextSelection(binding.taxTollEditText, getText(binding.taxTollEditText));

            }
        });

        binding.closeButton.setOnClickListener(this::onCloseClick);

        binding.unitTextView.setOnClickListener(this::showSecondUnits);

        binding.deleteButton.setOnClickListener(this::onDeleteClick);

        binding.saveButton.setOnClickListener(this::onSaveClick);

        binding.helpButton.setOnClickListener(this::onHelpDetailClick);

        binding.expandImageView.setOnClickListener(this::onToggleExpandClick);

        binding.headerLayout.setBackgroundResource(documentType.getBackgroundRes());

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(documentType.getStatusBarColorRes()));


        binding.lastSaleTitleTextView.setText(!documentType.getTitle().equals("فاکتور فروش") ?
                getString(R.string.last_price_in) : getString(R.string.last_price_out));

        binding.lastPurchaseTitleTextView.setText(documentType.getTitle().equals("فاکتور خرید") ?
                getString(R.string.last_price_out) : getString(R.string.last_price_in));


        binding.lastSaleLayout.setOnClickListener(this::onLastSaleClick);

        binding.lastPurchaseLayout.setOnClickListener(this::onLastPurchaseClick);


    }

    private void bindCustomerDialogListeners() {

        customerDialogBinding.closeButton.setOnClickListener(this::onEditCancelClick);

        customerDialogBinding.saleCustomerTextView.setOnClickListener(this::onPickSaleCustomerClick);

        customerDialogBinding.purchaseCustomerTextView.setOnClickListener(this::onPickPurchaseCustomerClick);
    }
    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        hideKeyboard();
    }
    /**
     * The dialog bindings are inflated before applyPermissions, which hides views inside them.
     * readIntentExtras must run first because everything after it reads currentPrice and
     * documentType. The two loads are asynchronous; bindPriceModel runs when the detail arrives,
     * after the listeners are in place.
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

    private void onClearAmountClick(@SuppressWarnings("unused") View v) {
        priceDialogBinding.finalAmountEditText.setText(String.valueOf(ConvertUtils.getInstance()
                .parseCommaLong(getText(priceDialogBinding.finalAmountEditText))));
    }

    /**
     * Done applies the discount at once instead of waiting for the 1 s debounce. Returning false
     * leaves the event unconsumed, so the keyboard's default Done handling still runs.
     */
    private boolean onDiscountEditorAction(
            @SuppressWarnings("unused") TextView v,
            int actionId,
            @SuppressWarnings("unused") KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editingPrice.setDiscount(Long.parseLong(getText(priceDialogBinding.discountEditText)));
            editingPrice = SaleDocumentHelper.calculatePrice(editingPrice);
            showTotals(false);
        }
        return false;
    }

    /**
     * editingPrice already aliases currentPrice, so rebinding shows the dialog's result. It is
     * cleared afterwards so a later dialog starts from onEditPriceClick again.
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
     * A positive sale price is required. Any earlier edit of this product is removed first. The
     * line is added back only with a count above 0, so saving with count 0 drops it. The
     * description is read from the field only at save time.
     */
    private void onSaveClick(@SuppressWarnings("unused") View v) {
        hideKeyboard();
        if (currentPrice.getSalePrice() > 0) {
            StaticManagerCloud.productPriceEditedModels
                    .removeIf(x -> isCurrentProduct(x));
            if (currentPrice.getCount() > 0) {
                currentPrice.setDescription(getText(binding.descriptionEditText));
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
     * expanded true means the stock groups are hidden and the arrow points down; false shows them
     * with the arrow up.
     */
    private void onToggleExpandClick(@SuppressWarnings("unused") View v) {
        expanded = !expanded;
        binding.expandImageView.setImageDrawable(DrawableHelper.getDrawable(
                this, expanded ? R.drawable.arrow_down : R.drawable.arrow_up));
        binding.stockGroupsLayout.setVisibility(expanded ? View.GONE : View.VISIBLE);
    }

    private void onLastSaleClick(@SuppressWarnings("unused") View v) {
        showPriceDialog(false);
        loadLastPriceOut(true);
    }

    private void onLastPurchaseClick(@SuppressWarnings("unused") View v) {
        showPriceDialog(false);
        loadLastPriceOut(true);
    }

    /**
     * An empty field counts as 0 and becomes 1. Integer units go through formatDouble. Setting the
     * text also fires the count watcher, so recalculation runs a second time here.
     */
    private void onIncreaseCountClick(@SuppressWarnings("unused") View v) {
        float countValue = getText(binding.countEditText).equals("") ? 1 : 1 + Float.parseFloat(getText(binding.countEditText));

        if (currentPrice.getUnitDecimalCount() == 0) {

            binding.countEditText.setText(String.valueOf(ConvertUtils.getInstance().formatDouble(countValue)));

        } else{

            binding.countEditText.setText(String.valueOf(countValue));

        }


        recalculatePrice();
    }

    /**
     * An empty field or "0" stays at 0. For decimal units the text "0.0" is left as it is.
     */
    private void onDecreaseCountClick(@SuppressWarnings("unused") View v) {
        float countValue = (getText(binding.countEditText).equals("") || getText(binding.countEditText).equals("0")) ? 0 : Float.parseFloat(getText(binding.countEditText)) - 1;

        if (currentPrice.getUnitDecimalCount() == 0) {
            binding.countEditText.setText(String.valueOf(ConvertUtils.getInstance().formatDouble(countValue)));

        } else {
            if (!getText(binding.countEditText).equals("0.0")) {
                binding.countEditText.setText(String.valueOf(countValue));
            }
        }
        recalculatePrice();
    }

    private void onEditPriceClick(@SuppressWarnings("unused") View v) {
        // editingPrice refers to the same object as currentPrice, not a copy. Changes made in the
        // price dialog land on currentPrice as soon as they are applied.
        editingPrice = currentPrice;
        showPriceDialog(true);
    }

    private void onCloseClick(@SuppressWarnings("unused") View v) {
        onBackPressed();

    }

    private void onDeleteConfirm(@SuppressWarnings("unused") DialogInterface dialog,
                                 @SuppressWarnings("unused") int which) {
        saveAndFinish();
        setResult(RESULT_OK);
    }

    private static void onDeleteCancel(@SuppressWarnings("unused") DialogInterface dialog,
                                @SuppressWarnings("unused") int which) {
    }

    private void onDeleteClick(@SuppressWarnings("unused") View v) {
        new DialogBuilder(this)
                .setTitle(getString(R.string.delete))
                .setMessage(getString(R.string.sure_delete))
                .setPositiveButton(getString(R.string.confirm), (d, w) -> onDeleteConfirm(d, w))
                .setNegativeButton(getString(R.string.cancel), (d, w) -> onDeleteCancel(d, w))
                .show();
    }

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
     * Compares against the SELECTED_MODEL_CODE extra on every call.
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
     * A missing customer code is tagged as 0. A missing customer price shows the error text
     * instead, and a zero last price shows the last-purchase or last-sale error. The sale currency
     * is blank when the last sale price is 0.
     */
    private void showLastPrices(ProductShopDetailModel detail, boolean purchase) {
        if (purchase) {
            customerDialogBinding.purchaseCustomerTextView
                    .setTag(detail.getLastPriceIn().getCustomerCode() == null ? 0 : detail.getLastPriceIn().getCustomerCode());
            customerDialogBinding.purchaseCustomerTextView.setText(purchaseCustomerName == null ? "" : purchaseCustomerName);

            customerDialogBinding.purchaseCustomerPriceTextView.setText(detail
                    .getLastPriceCustomer() == null ? getString(R.string.last_purchase_error) :ConvertUtils.getInstance().formatNumber(String.valueOf(detail.getLastPriceCustomer().getFi())));



            customerDialogBinding.purchaseCurrencyTextView.setText(detail.getLastPriceIn() != null ? detail.getLastPriceIn().getCurrencyName() : "");

            customerDialogBinding.purchaseCustomerDateTextView.setText( detail.getLastPriceCustomer() != null ?  detail.getLastPriceCustomer().getDateLocal() : "");

            customerDialogBinding.lastPurchasePriceTextView.setText( detail.getLastPriceIn().getFi() == 0 ? getString(R.string.last_purchase_error) : ConvertUtils.getInstance().formatNumber(String
                    .valueOf(detail
                            .getLastPriceIn()
                            .getFi())));
            customerDialogBinding.lastPurchaseDateTextView.setText(detail.getLastPriceIn().getDateLocal());
        } else {
            customerDialogBinding.saleCustomerTextView
                    .setTag(detail.getLastPriceOut().getCustomerCode() == null ? 0 : detail.getLastPriceOut().getCustomerCode());
            customerDialogBinding.saleCustomerTextView.setText(saleCustomerName == null ? "" : saleCustomerName);

            customerDialogBinding.saleCustomerPriceTextView.setText(detail.getLastPriceCustomer() == null ? getString(R.string.sale_to_error) :ConvertUtils.getInstance().formatNumber(String.valueOf(detail
                    .getLastPriceCustomer()
                    .getFi())));

            customerDialogBinding.saleCustomerDateTextView.setText( detail.getLastPriceCustomer() != null ?  detail.getLastPriceCustomer().getDateLocal() : "");

            customerDialogBinding.saleCustomerCurrencyTextView.setText(detail
                    .getLastPriceCustomer() != null ? detail.getLastPriceCustomer().getCurrencyName() : "");

            customerDialogBinding.lastSalePriceTextView.setText(detail.getLastPriceOut().getFi() == 0 ? getString(R.string.last_sale_error) : ConvertUtils.getInstance().formatNumber(String
                    .valueOf(detail
                            .getLastPriceOut()
                            .getFi())));

            customerDialogBinding.lastSaleCurrencyTextView.setText(detail.getLastPriceOut().getFi() == 0 ? "" : detail.getLastPriceOut().getCurrencyName());

            customerDialogBinding.lastSaleDateTextView.setText( detail.getLastPriceOut().getDateLocal());
        }
    }

    /**
     * Builds a new fullscreen dialog on every call, but the two dialog bindings are inflated once
     * in onCreate and reused. The root view must be detached from the previous dialog's parent
     * first, because a view that still has a parent cannot be added to another.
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
     * RESULT_OK only when an edited entry for the selected id was removed; otherwise
     * RESULT_CANCELED.
     */
    private void saveAndFinish() {
        boolean isDeleted = StaticManagerCloud.productPriceEditedModels
                .removeIf(x -> isSelectedModel(x));
        setResult(isDeleted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
