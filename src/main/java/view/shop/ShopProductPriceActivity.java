/*
 * Lists sellable products with their prices and stock for the current sale document, and collects
 * the chosen items into a basket with a running total. The user can search, filter by group tab,
 * sort or scan barcodes to find products. Two shared lists on StaticManagerCloud hold the state:
 * productPriceSourceModels is the loaded catalog and productPriceEditedModels is the basket.
 * onCreate binds views, wires listeners, reads the intent extras and starts the price request,
 * whose callback shows the list and then loads the group tabs. Each add runs through
 * addOrIncrementProduct, SaleDocumentHelper pricing, then the basket count, total and animation
 * refreshes, while screens started for a result report back through onActivityResult.
 */
package view.shop;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductRegisterAdapter;

import base.BaseActivity;

import app.binding.ProductPriceBinding;

import com.squareup.picasso.Callback;

import com.airbnb.lottie.LottieAnimationView;
import com.gheyas.cloud.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import common.AppEnums;
import settings.SettingsStore;
import helper.ToastHelper;

import app.database.SaleDocumentHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.factor.adapters.ProductPriceAdapter;

import app.helpers.ConvertUtils;
import app.helpers.DisplayHelper;
import app.helpers.ListFilter;
import app.helpers.TextHelper;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import models.ItemModel;
import models.general.DynamicViewId;
import models.general.ResultModel;
import models.shop.BarcodeModel;
import models.shop.GetProductPricesWithStockParamModel;
import models.shop.LocalProductGroupViewModel;
import models.shop.ProductPriceModel;

import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.ShopService;

import timer.TimerListener;

import tools.Common;

import transformations.CircleTransformation;

import view.store.StoreProductAddEdit;

public class ShopProductPriceActivity extends ShopProductPriceActivityBase {
    ShopService productPriceApi;
    /**
     * Request filter sent to getProductPricesWithStock; replaced by the serialized model from the
     * intent extras and reused when the catalog is reloaded after a product is defined.
     */
    private GetProductPricesWithStockParamModel priceRequestModel = new GetProductPricesWithStockParamModel();
    private ProductPriceAdapter productAdapter;
    /**
     * Result handed back by the product-definition screen; kept here because the catalog reload is
     * asynchronous and the new product can only be added once the reload's callback has run.
     */
    private ResultModel scanResult;
    private Context context;
    /**
     * Hold the text of the chosen radio buttons; sortSourceModels matches these exact strings, and
     * the defaults give name order with the first direction case, which reverses into ascending.
     */
    private String sortField = "نام", sortDirection = "صعودی";
    Handler searchHandler = new Handler();
    /**
     * Single runnable instance, so removeCallbacks in the text watcher can cancel the pending
     * search before posting a new one.
     */
    private final Runnable searchRunnable = this::searchProducts;
    /**
     * factorShown tells updateBasketCount that factorRecycler exists and can be resized; once set
     * it stays true for the rest of the activity.
     */
    private boolean factorShown = false, keyboardShown = false;
    private View sortSheetView;
    private boolean canChangePrice, canChangeDiscount, isFirstTimeAddProduct, canChangeValueAdded;
    private List<DynamicViewId> sortOptions;
    private RadioGroup sortRadioGroup, sortOrderRadioGroup;
    private MaterialButton cancelSortButton, confirmSortButton;
    private Long storeCode;
    SettingsStore settingsStore;
    private AppEnums.DocumentType documentTypeParent;
    private ProductPriceBinding binding;
    /**
     * Snapshot of the basket taken by deleteAllProducts for the undo action; set back to null when
     * the snackbar is dismissed.
     */
    private List<ProductPriceModel> undoProductPriceModels;
    private RelativeLayout basketLayout;
    private LottieAnimationView basketAnimation;
    private MaterialTextView titleText;
    private AppCompatImageView productImage, dialpadImage;
    private CardView itemCard;
    private BottomSheetDialog factorSheet, sortSheet;
    private View factorSheetView;
    private RecyclerView factorRecycler;
    private BottomSheetBehavior factorSheetBehavior, sortSheetBehavior;
    /**
     * Tab that was selected before the user started typing; non-null only while a search is
     * active, so the tab can be restored when the text is cleared.
     */
    private Integer savedTabPosition;

    private void onSortDirectionSelected(View v) {
        // The radio button's label becomes the direction value that sortSourceModels switches on.
        sortDirection = String.valueOf(((MaterialRadioButton) v).getText());
    }

    private void onBackClick(View v) {
        confirmDeleteOrExit();
    }

    private void onBarcodeScanClick(View v) {
        // Scan result comes back under request code 32548, where the scanned barcode is looked up
        // and added.
        startActivityForResult(new Intent(this, ShopBarcodeNonActivity.class), 32548);
    }

    private void onNoBarcodeClick(View v) {
        // Ends this screen and tells the caller no barcode was used.
        finishWithBarcodeStatus(AppEnums.BarcodeType.NoBarcode.getCode());
    }

    private void onBasketClick(View v) {
        showFactorSheet();
    }

    private void onSearchClick(View v) {
        binding.laySearch.setVisibility(View.VISIBLE);
        focusView(binding.edtSearch);
    }

    private void onSearchClearClick(View v) {
        binding.laySearch.setVisibility(View.GONE);
    }

    private void onSearchFocusClick(View v) {
        keyboardShown = true;
        BaseActivity.keyboardStatus(this, true);
    }

    private void onAddProductClick(View v) {
        // Product definition returns under 35647, which triggers a full catalog reload.
        startActivityForResult(new Intent(this, StoreProductAddEdit.class), 35647);
    }

    private void onSortClick(View v) {
        showSortSheet();
    }

    private void showBasketBackground() {
        binding.txtProductCount.setVisibility(View.VISIBLE);
        // setBackgroundResource on the next line replaces this drawable, so the layout ends up
        // with the document type's color resource as its background.
        basketLayout.setBackground(getResources().getDrawable(R.drawable.layout_bg));
        basketLayout.setBackgroundResource(documentTypeParent.getColor());
    }

    private void onSortCancelClick(View v) {
        sortSheet.cancel();
    }

    /**
     * Sorts the shared catalog in place and shows all of it, so any active tab or search filter is
     * dropped from the displayed list.
     */
    private void onSortConfirmClick(View v) {
        showWait(true);
        sortSourceModels();
        showProducts(StaticManagerCloud.productPriceSourceModels);
        showWait(false);
        sortSheet.cancel();
    }

    private void onPopupItemSelected(Object item) {
        // Indexes follow the order items were added in showPopupMenu: 0 is delete, 1 is help.
        int id = (int) item;
        switch (id) {
            case 0:
                // Clearing is offered only when the basket holds at least one line; otherwise a
                // toast explains there is nothing to delete.
                if (StaticManagerCloud.productPriceEditedModels.size() > 0) {
                    deleteAllProducts();
                } else {
                    ToastHelper.show(this, getString(R.string.no_product_added_to_factor_title), getString(R.string.no_product_added_to_factor_message));
                }
                break;
            case 1:
                getHelpList();
                break;
        }
    }

    /**
     * Arguments are compared in reverse order so higher stock sorts first: stocks 5 and 9 give
     * compare(9, 5) > 0, placing 9 before 5.
     */
    private static int compareByStock(ProductPriceModel productPriceModel, ProductPriceModel t1) {
        return Double.compare(t1.getStock(), productPriceModel.getStock());
    }

    /**
     * Same reversed comparison as compareByStock, giving a descending order by sale price.
     */
    private static int compareBySalePrice(ProductPriceModel productPriceModel, ProductPriceModel t1) {
        return Double.compare(t1.getSalePrice(), productPriceModel.getSalePrice());
    }

    /**
     * Basket lines are matched to catalog entries by id equality, not by object identity, because
     * basket entries are clones.
     */
    private static boolean isSameProduct(ProductPriceModel source, ProductPriceModel target) {
        return target.getId().equals(source.getId());
    }


    private void onProductSelected(Object item) {
        openProductEditForm((ProductPriceModel) item);
    }

    private void onProductAddClick(Object item) {
        // Taps in the list are not searches, so addProductToBasket skips its own adapter refresh.
        final boolean fromSearch = false;
        addProductToBasket((ProductPriceModel) item, fromSearch);
    }

    private void onFactorDismiss(DialogInterface dialog) {
        // Rebinds the product list after the basket sheet closes so per-item state changed in the
        // sheet shows in the main list.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the same editor as openProductEditForm under request 2847 but sends no store code; the
     * view argument is not used.
     */
    private void openProductEdit(ProductPriceModel model, View view) {
        Intent i = new Intent(this, ShopProductEditActivity.class);
        i.putExtra("CAN_CHANGE_PRICE", canChangePrice);
        i.putExtra("CAN_CHANGE_DISCOUNT", canChangeDiscount);
        i.putExtra("CAN_CHANGE_VALUE_ADDED", canChangeValueAdded);
        i.putExtra("SELECTED_MODEL_CODE", model.getId());
        ((Activity) context).startActivityForResult(i, 2847);
    }

    private void onSortDismiss(DialogInterface dialog) {
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Restores a fresh copy of the snapshot, so later changes to the basket do not alter the saved
     * snapshot.
     */
    private void onUndoDeleteClick(View v) {
        StaticManagerCloud.productPriceEditedModels = new ArrayList<>(undoProductPriceModels);
        productAdapter.notifyDataSetChanged();
        updateTotalPrice();
        updateBasketCount();
    }

    /**
     * Sizes the basket sheet's list to fit every line and attaches a ProductRegisterAdapter that
     * honors the price, discount and value-added permissions; must run after createFactorSheet,
     * which inflates factorSheetView.
     */
    private void setupFactorSheet() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        factorRecycler = factorSheetView.findViewById(R.id.shop_bottomsheet_factor_recycler);

        ViewGroup.LayoutParams params = factorRecycler.getLayoutParams();
        // Height is one item height per basket line plus one margin: with a 200 px item and a 16
        // px margin, three lines give 3 × 200 + 16 = 616 px. updateBasketCount recomputes it the
        // same way when the basket changes while the sheet is open.
        int width = (int) (StaticManagerCloud.productPriceEditedModels.size() * getResources().getDimension(R.dimen.item_three_line_picture) + getResources().getDimension(R.dimen.normal_margin));
        params.height = width;

        factorRecycler.setLayoutParams(params);
        factorRecycler.setLayoutManager(manager);
        factorRecycler.setNestedScrollingEnabled(false);

        ProductRegisterAdapter adapter = new ProductRegisterAdapter(canChangePrice, canChangeDiscount, canChangeValueAdded);

        // Also resets the main product list's layout manager and shows it, alongside setting up
        // the sheet's list.
        binding.recyclerProducts.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.recyclerProducts.setNestedScrollingEnabled(true);
        factorRecycler.setAdapter(adapter);
        binding.recyclerProducts.setVisibility(View.VISIBLE);
    }

    private void refreshScreen() {
        // Sets the title from SaleDocumentHelper, clears the shared needUpdateFactor flag, then
        // redraws the total and basket.
        binding.selectedProduct.txtTitle.setText(SaleDocumentHelper.getActionLabel(getBaseContext()));
        StaticManagerCloud.needUpdateFactor = false;
        updateTotalPrice();
        updateBasketView();
    }

    private void setupSortSheet() {
        sortRadioGroup = sortSheetView.findViewById(R.id.radio_group_sort);
        sortOrderRadioGroup = sortSheetView.findViewById(R.id.radio_group_sort_order);
        cancelSortButton = sortSheetView.findViewById(R.id.cancel_sort);
        confirmSortButton = sortSheetView.findViewById(R.id.confirm_sort);

        // Field options are built first and order options second; buildSortOptions resets
        // sortOptions on each call, so afterwards it holds only the order options.
        buildSortOptions(true);
        buildSortOptions(false);

        cancelSortButton.setOnClickListener(this::onSortCancelClick);
        confirmSortButton.setOnClickListener(this::onSortConfirmClick);
    }


    private void showPopupMenu(View view) {
        List<Object> objects = new ArrayList<>();
        objects.add(getString(R.string.delete));
        objects.add(getString(R.string.help));
        Common.get().popUpItemCreate(view, objects, this::onPopupItemSelected);
    }

    /**
     * Every comparator below yields a descending order (name and id through reversed(), price and
     * stock through the swapped comparators), and the first direction case then reverses the list
     * into ascending. A field label that matches no case leaves the order unchanged apart from
     * that reversal.
     */
    private void sortSourceModels() {
        switch (sortField) {
            case "نام":
                Collections.sort(StaticManagerCloud.productPriceSourceModels, Comparator.comparing(ProductPriceModel::getName).reversed());
                break;
            case "قیمت":
                Collections.sort(StaticManagerCloud.productPriceSourceModels, (productPriceModel, t1) -> compareBySalePrice(productPriceModel, t1));
                break;
            case "شناسه کالا":
                Collections.sort(StaticManagerCloud.productPriceSourceModels, Comparator.comparing(ProductPriceModel::getId).reversed());
                break;
            case "موجودی":
                Collections.sort(StaticManagerCloud.productPriceSourceModels, (productPriceModel, t1) -> compareByStock(productPriceModel, t1));
                break;
        }
        switch (sortDirection) {
            case "صعودی":
                Collections.reverse(StaticManagerCloud.productPriceSourceModels);
                break;
            case "نزولی":
                break;
        }
    }


    private void readIntentExtras() {
        // Permission flags are forwarded unchanged to the product editor; isFirstTimeAddProduct
        // decides which shared list clearAndExitOnConfirm empties.
        canChangePrice = getIntent().getExtras().getBoolean("CAN_CHANGE_PRICE", false);
        isFirstTimeAddProduct = getIntent().getExtras().getBoolean("IS_FIRST_TIME_ADD_PRODUCT", true);
        canChangeDiscount = getIntent().getExtras().getBoolean("CAN_CHANGE_DISCOUNT", false);
        canChangeValueAdded = getIntent().getExtras().getBoolean("CAN_CHANGE_VALUE_ADDED");
        canChangeValueAdded = getIntent().getExtras().getBoolean("CAN_CHANGE_VALUE_ADDED");
        storeCode = getIntent().getExtras().getLong("STORE_CODE");

        if (getIntent().getExtras() != null)
            priceRequestModel = (GetProductPricesWithStockParamModel) getIntent().getExtras().getSerializable("PRODUCT_PRICE_REQ_MODEL");

        loadProductPrices(priceRequestModel, false);
    }

    private void showProducts(List<ProductPriceModel> productPriceModels) {
        // An empty list shows the not-found view and hides the product list, and a non-empty one
        // does the opposite.
        binding.linNotFind.setVisibility(productPriceModels.size() > 0 ? View.GONE : View.VISIBLE);
        binding.relProductList.setVisibility(productPriceModels.size() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter is built on each call, so productAdapter always refers to the list shown
        // most recently.
        productAdapter = new ProductPriceAdapter(productPriceModels, this::onProductSelected, this::onProductAddClick);
        binding.recyclerProducts.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.recyclerProducts.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();
    }

    private void addProductFromResult(ResultModel result) {
        // Finds the catalog entry whose code equals the numeric return value of the definition
        // result; if none matches, nothing is added.
        ProductPriceModel p = StaticManagerCloud.productPriceSourceModels.stream().filter(x -> matchesResultCode(result, x)).findFirst().orElse(null);
        if (p == null) return;
        // Same add path as addProductToBasket, but without the sale-price check, so a zero-price
        // new product still goes straight into the basket.
        ProductPriceModel model = addOrIncrementProduct(p);
        model = SaleDocumentHelper.calculatePrice(model);
        SaleDocumentHelper.updateEditedModel(model);

        updateBasketCount();
        showProductDetails(model);

        updateTotalPrice();
        updateBasketView();
    }

    /**
     * Runs after the search debounce delay, and saves or restores the selected tab, handles
     * special barcodes, adds a product on an exact barcode match, then filters the list.
     */
    private void searchProducts() {
        Editable editable = binding.edtSearch.getText();
        if (binding.tabProductsCategory.getTabCount() > 0) {
            // On the first typed character the current tab is remembered and the all tab is
            // selected, so the search covers the whole catalog; clearing the text selects the
            // remembered tab again.
            if (editable.toString().length() >= 1 && savedTabPosition == null) {
                savedTabPosition = binding.tabProductsCategory.getSelectedTabPosition();
                binding.tabProductsCategory.getTabAt(0).select();
            } else if (editable.toString().length() == 0 && savedTabPosition != null) {
                binding.tabProductsCategory.getTabAt(savedTabPosition).select();
                savedTabPosition = null;
            }
        }

        if (!keyboardShown)
            BaseActivity.keyboardStatus(this, true);

        // Texts of four or more characters are checked as barcodes. Cash, POS and cheque codes
        // finish the screen with that status, and any other text is matched against product
        // barcodes.
        if (editable.toString().length() > 3) {
            String text = editable.toString().replace("\n", "");
            if (text.equals(String.valueOf(AppEnums.BarcodeType.CashBarcode.getCode()))) {
                finishWithBarcodeStatus(AppEnums.BarcodeType.CashBarcode.getCode());
            } else if (text.equals(String.valueOf(AppEnums.BarcodeType.PosBarcode.getCode()))) {
                finishWithBarcodeStatus(AppEnums.BarcodeType.PosBarcode.getCode());
            } else if (text.equals(String.valueOf(AppEnums.BarcodeType.ChequeBarcode.getCode()))) {
                finishWithBarcodeStatus(AppEnums.BarcodeType.ChequeBarcode.getCode());
            } else {
                ProductPriceModel product = findProductByBarcode(text);
                if (product != null) {
                    final boolean fromSearch = true;
                    addProductToBasket(product, fromSearch);
                    refreshAfterBasketChange();
                    showScanResultToast(product);
                    // Clearing the field after an add fires the text watcher again, so the next
                    // debounced search runs with empty text and restores the unfiltered or tab
                    // view.
                    editable.clear();
                }
            }
        }
        filterProducts(editable);
    }


    private void filterProducts(Editable editable) {
        List<ProductPriceModel> filtered;
        if (editable.toString().equals("")) {
            if (binding.tabProductsCategory != null && binding.tabProductsCategory.getTabCount() > 0) {
                // reselecting the current tab shows that tab's products again
                binding.tabProductsCategory.getTabAt(binding.tabProductsCategory.getSelectedTabPosition()).select();
                return;
            }
            filtered = StaticManagerCloud.productPriceSourceModels;
        } else {
            // Digits are converted to English form before matching, and the keywords are checked
            // against the Name, Code and barcode fields.
            filtered = ListFilter.getInstance().filterByKeywords(StaticManagerCloud.productPriceSourceModels, Arrays.asList("Name", "Code", "barcode"), TextHelper.getInstance().toEnglishDigits(editable.toString()));
        }
        showProducts(filtered);
    }

    /**
     * Tab 0 is the whole catalog and tab i + 1 is group i; a null group gets the no-name label and
     * shows an empty list.
     */
    private void setupGroupTabs(List<LocalProductGroupViewModel> groups) {
        // One list is shared by every tab selection; it is cleared and refilled each time and
        // handed to showProducts as the adapter's data.
        List<ProductPriceModel> filtered = new ArrayList<>();
        binding.tabProductsCategory.addTab(binding.tabProductsCategory.newTab());
        binding.tabProductsCategory.getTabAt(0).setText(getString(R.string.all));
        for (int i = 0; i < groups.size(); i++) {
            binding.tabProductsCategory.addTab(binding.tabProductsCategory.newTab());
            binding.tabProductsCategory.getTabAt(i + 1).setText(groups.get(i) == null ? getResources().getString(R.string.no_name) : groups.get(i).getGroupName());
        }

        binding.tabProductsCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new selection is handled exactly like a reselection, so both paths rebuild the
                // shown list.
                onTabReselected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab selected) {
                filtered.clear();
                if (selected.getPosition() == 0) {
                    showProducts(StaticManagerCloud.productPriceSourceModels);
                } else {
                    LocalProductGroupViewModel group = groups.get(selected.getPosition() - 1);
                    List<ItemModel> productItems = group == null ? new ArrayList<>() : group.getProducts();
                    // Matches group items to catalog entries by code; every matching catalog entry
                    // is added, in the group's item order.
                    for (ItemModel item : productItems) {
                        for (ProductPriceModel price : StaticManagerCloud.productPriceSourceModels) {
                            if (item.getCode().longValue() == price.getCode()) filtered.add(price);
                        }
                    }
                    showProducts(filtered);
                }
            }
        });
        // Selecting tab 0 after the listener is attached shows the full catalog at first.
        binding.tabProductsCategory.getTabAt(0).select();
    }

    /**
     * Used after a basket change from search or another screen; it rebinds the adapter and then
     * rebuilds it over the full catalog.
     */
    private void refreshAfterBasketChange() {
        updateTotalPrice();
        updateBasketCount();
        updateBasketView();
        productAdapter.notifyDataSetChanged();
        showProducts(StaticManagerCloud.productPriceSourceModels);
    }

    private void onProductsLoaded() {
        showProducts(StaticManagerCloud.productPriceSourceModels);
        // Groups are requested only after prices arrive, because the tab filters search the loaded
        // catalog.
        loadProductGroups();
    }

    private void showScanResultToast(ProductPriceModel product) {
        // Null gives the not-found text, a zero sale price gives the zero-price error, and any
        // other price shows the product name.
        String message = product == null ? getResources().getString(R.string.no_product_found) : product.getSalePrice() != 0 ? product.getName() : getString(R.string.add_zero_price_error_message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void initHook() {
    }

    private void showFactorSheet() {
        // A new sheet is built on every open, and the flag lets updateBasketCount resize its list
        // from then on.
        factorShown = true;
        createFactorSheet();
        setupFactorSheet();
        // State 4 is BottomSheetBehavior's collapsed state, so the sheet opens at the 80% peek
        // height set in createFactorSheet.
        factorSheetBehavior.setState(4);
        factorSheet.show();
        factorSheet.setOnCancelListener(this::onFactorDismiss);
    }

    private void confirmDeleteOrExit() {
        // A non-empty basket asks for confirmation before anything is cleared; an empty one clears
        // the catalog and leaves at once.
        if (StaticManagerCloud.productPriceEditedModels != null && StaticManagerCloud.productPriceEditedModels.size() > 0) {
            new MaterialAlertDialogBuilder(this).setTitle(getString(R.string.delete_products))
                    .setMessage(getString(R.string.confirm_basket_products_delete_message))
                    .setPositiveButton(getString(R.string.confirm), this::clearAndExitOnConfirm)
                    .setNegativeButton(getString(R.string.cancel), null).create().show();

        } else {
            StaticManagerCloud.productPriceSourceModels.clear();
            super.onBackPressed();
        }

    }

    private void showSortSheet() {
        createSortSheet();
        setupSortSheet();
        sortSheetBehavior.setState(4);
        sortSheet.show();
        sortSheet.setOnCancelListener(this::onSortDismiss);
    }


    private void loadProductGroups() {
        // Group tabs appear only when the server returns at least one group; otherwise the tab bar
        // stays hidden.
        productPriceApi.getLocalProductGroupList().enqueue(new BaseApiCallback<List<LocalProductGroupViewModel>>(this) {
            @Override
            public void onError(Call<List<LocalProductGroupViewModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<LocalProductGroupViewModel>> call, Response<List<LocalProductGroupViewModel>> res) {
                List<LocalProductGroupViewModel> productGroups = res.body();
                boolean hasGroupItems = productGroups != null && !productGroups.isEmpty();
                binding.tabProductsCategory.setVisibility(hasGroupItems ? View.VISIBLE : View.GONE);
                if (hasGroupItems)
                    setupGroupTabs(productGroups);

            }
        });
    }

    private void deleteAllProducts() {
        // Copies the basket before clearing it, so undo can restore it.
        undoProductPriceModels = new ArrayList<>(StaticManagerCloud.productPriceEditedModels);
        StaticManagerCloud.productPriceEditedModels.clear();
        productAdapter.notifyDataSetChanged();
        updateTotalPrice();
        updateBasketCount();

        // The undo action stays available for 5000 ms, and when the snackbar is dismissed the
        // snapshot is dropped.
        Snackbar snackbar = Snackbar.make(binding.imgMore, getString(R.string.all_products_delete), 5000);
        ViewCompat.setImportantForAccessibility(snackbar.getView(), View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                undoProductPriceModels = null;
            }
        }).setAction(getString(R.string.undo), this::onUndoDeleteClick).setActionTextColor(getResources().getColor(R.color.snack_action));
        snackbar.show();
    }

    private void loadProductPrices(GetProductPricesWithStockParamModel priceRequestModel, boolean loadLocal) {
        // Store-mode sales send the warehouse code from the open POS session and set shop mode;
        // every request asks for saleable items sorted by name for the current document type.
        if (StaticManagerCloud.selectedMenu.getSaleSystemParent().equals(AppEnums.SaleSystem.SaleStore)) {
            priceRequestModel.setStoreCode(StaticManagerCloud.posOpenCloseInfoModel.getCodeAnbar());
            priceRequestModel.setShopMode(true);
        }
        priceRequestModel.setDocumentTypeCode(StaticManagerCloud.selectedMenu.getDocumentTypeCode());
        priceRequestModel.setSort("Name");
        priceRequestModel.setCanSale(true);

        BaseApiCallback<List<ProductPriceModel>> baseApiCallback = new BaseApiCallback<List<ProductPriceModel>>() {
            @Override
            public void onError(Call<List<ProductPriceModel>> call, Throwable t) {

            }

            @Override
            public void onSuccess(Call<List<ProductPriceModel>> call, Response<List<ProductPriceModel>> res) {
                // The response replaces the shared catalog. With loadLocal set, the product from
                // scanResult is added once the list is shown, because it must exist in the new
                // catalog first.
                StaticManagerCloud.productPriceSourceModels = res.body();
                if (loadLocal) {
                    onProductsLoaded();
                    addProductFromResult(scanResult);
                } else
                    onProductsLoaded();
            }
        };

        productPriceApi.getProductPricesWithStock(priceRequestModel).enqueue(baseApiCallback);
    }

    /**
     * Builds one radio button per enum value in the field or order group, and checks the one whose
     * title equals the current selection so the sheet reopens showing the last choice. The titles
     * are what the selection handlers store, so they must match the case labels in
     * sortSourceModels.
     */
    private void buildSortOptions(boolean isField) {
        sortOptions = new ArrayList<>();
        if (isField) {
            for (AppEnums.SortField sortField : AppEnums.SortField.values()) {
                ItemModel itemModel = new ItemModel();
                itemModel.setId(sortField.getId());
                itemModel.setName(sortField.getTitle());
                Boolean isChecked = itemModel.getName().equals(this.sortField);
                createDynamicView(sortOptions, AppEnums.DynamicViewType.RadioGroup, sortRadioGroup, itemModel.getName(), null, isChecked, this::onSortFieldSelected);
            }
        } else {
            for (AppEnums.SortOrder s : AppEnums.SortOrder.values()) {
                ItemModel itemModel = new ItemModel();
                itemModel.setId(s.getId());
                itemModel.setName(s.getTitle());
                Boolean isChecked = itemModel.getName().equals(sortDirection);
                createDynamicView(sortOptions, AppEnums.DynamicViewType.RadioGroup, sortOrderRadioGroup, itemModel.getName(), null, isChecked, this::onSortDirectionSelected);
            }

        }
    }

    /**
     * Wires all click handlers, reads the document type and applies its colors to the save button,
     * basket, app bar and status bar; must run after bindViews because it uses basketLayout.
     */
    private void bindListeners() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        binding.imgBarcode.setOnClickListener(this::onBarcodeScanClick);
        binding.lineSaveProduct.setOnClickListener(this::onNoBarcodeClick);
        basketLayout.setOnClickListener(this::onBasketClick);
        binding.imgSearch.setOnClickListener(this::onSearchClick);
        binding.laySearch.setStartIconOnClickListener(this::onSearchClearClick);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change cancels the pending search and restarts the delay, so only the
                // last change within searchDelay triggers a search.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, StaticManagerCloud.searchDelay);
            }
        });
        binding.edtSearch.setOnClickListener(this::onSearchFocusClick);
        binding.imgMore.setOnClickListener(this::showPopupMenu);

        binding.lineDefineProduct.setOnClickListener(this::onAddProductClick);

        // documentTypeParent is set here and later used by showBasketBackground, so bindListeners
        // must run before any basket animation finishes.
        documentTypeParent = StaticManagerCloud.selectedMenu.getDocumentTypeParent();
        binding.lineSaveProduct.setBackgroundColor(getResources().getColor(documentTypeParent.getColor()));
        basketLayout.setBackgroundResource(documentTypeParent.getColor());
        binding.mainAppbar.setBackgroundResource(documentTypeParent.getColor());

        binding.linSort.setOnClickListener(this::onSortClick);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(documentTypeParent.getStatusBarColor()));
    }

    private void bindViews() {
        basketLayout = (RelativeLayout) findViewById(R.id.shop_products_basket_relative);
        basketAnimation = (LottieAnimationView) findViewById(R.id.shop_product_basket_lottie);
        dialpadImage = (AppCompatImageView) findViewById(R.id.products_selected_list_dialpad_img);
        itemCard = (CardView) findViewById(R.id.card_item);
        productImage = (AppCompatImageView) findViewById(R.id.img_selected_products);
        titleText = (MaterialTextView) findViewById(R.id.txt_title);
    }

    private void createFactorSheet() {
        factorSheetView = getLayoutInflater().inflate(R.layout.bottomsheet_factor, null);
        factorSheet = new BottomSheetDialog(context);
        factorSheet.setContentView(factorSheetView);
        factorSheetBehavior = BottomSheetBehavior.from((View) factorSheetView.getParent());
        // Peek height is 80% of the screen height: a 2000 px screen gives 1600 px.
        int height = (int) (DisplayHelper.getInstance().getScreenHeight(getBaseContext()) * .80);
        factorSheetBehavior.setPeekHeight(height);
    }

    private void createSortSheet() {
        sortSheetView = getLayoutInflater().inflate(R.layout.bottomsheet_sort, null);
        sortSheet = new BottomSheetDialog(context);
        sortSheet.setContentView(sortSheetView);
        sortSheetBehavior = BottomSheetBehavior.from((View) sortSheetView.getParent());
        // The sort sheet peeks at the full screen height, so it opens fully expanded.
        int height = DisplayHelper.getInstance().getScreenHeight(getBaseContext());
        sortSheetBehavior.setPeekHeight(height);
    }

    /**
     * Returns RESULT_OK with the status code and marks that products have since been added, then
     * closes the screen.
     */
    private void finishWithBarcodeStatus(int statusCode) {
        Intent intent = new Intent();
        intent.putExtra("barcodeStatus", statusCode);
        intent.putExtra("IS_FIRST_TIME_ADD_PRODUCT", false);
        setResult(RESULT_OK, intent);
        finish();
    }
    private static boolean matchesResultCode(ResultModel result, ProductPriceModel x) {
        // Long.parseLong throws NumberFormatException if the return value is not a plain integer.
        return x.getCode() == Long.parseLong(result.getReturnValue());
    }


    private void clearAndExitOnConfirm(DialogInterface dialogInterface, int i) {
        // On a first-time visit the basket is cleared; otherwise only the loaded catalog is
        // emptied before leaving.
        List<ProductPriceModel> products = isFirstTimeAddProduct ? StaticManagerCloud.productPriceEditedModels : StaticManagerCloud.productPriceSourceModels;
        products.clear();
        super.onBackPressed();
    }
    private void onSortFieldSelected(View v) {
        // The radio button's label becomes the field value that sortSourceModels switches on.
        sortField = String.valueOf(((MaterialRadioButton) v).getText());
    }

    /**
     * Hides the count, plays the basket animation once over the accent background, and after 1000
     * ms showBasketBackground shows the count again and restores the document color.
     */
    public void updateBasketView() {
        final int miliseconds = 1000;
        binding.txtProductCount.setVisibility(View.GONE);
        basketAnimation.setAnimation("lottie/basket.json");
        basketAnimation.setRepeatCount(0);
        basketAnimation.setSpeed(1f);
        basketAnimation.playAnimation();
        binding.txtProductCount.setVisibility(View.INVISIBLE);
        basketLayout.setBackground(getResources().getDrawable(R.drawable.shape_basket_corner_accent));
        new Handler().postDelayed(this::showBasketBackground, miliseconds);

    }


    /**
     * If product exists in list, it will increase count.
     *
     * @param m product to be added
     * @return added or incremented product
     */
    public static ProductPriceModel addOrIncrementProduct(ProductPriceModel m) {
        // If cloning throws, product stays null and null is returned without touching the basket.
        ProductPriceModel product = StaticManagerCloud.productPriceEditedModels.stream().filter(x -> isSameProduct(m, x)).findFirst().orElse(null);
        if (product == null) {
            try {
                // The basket keeps a clone starting at count 1, so later count changes do not
                // change the catalog entry.
                product = (ProductPriceModel) m.clone();
                product.setCount(1.0);
                StaticManagerCloud.productPriceEditedModels.add(product);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else {
            double count = product.getCount() + 1;
            // Adding one can only give zero or less when the stored count was -1 or below; in that
            // case the line is removed and the removed object is still returned.
            if (count <= 0) {
                StaticManagerCloud.productPriceEditedModels.remove(product);
            } else {
                product.setCount(count);
            }
        }
        return product;
    }

    public void updateBasketCount() {
        if (StaticManagerCloud.productPriceEditedModels != null) {
            // The badge counts distinct basket lines, not the summed quantities: two lines with
            // counts 3 and 1 show 2.
            int count = StaticManagerCloud.productPriceEditedModels.size();
            if (count > 0) {
                binding.txtProductCount.setVisibility(View.VISIBLE);
                binding.txtProductCount.setText(String.valueOf(count));
                // factorRecycler exists only after showFactorSheet has run, so the resize is
                // guarded by factorShown.
                if (factorShown) {
                    ViewGroup.LayoutParams params = factorRecycler.getLayoutParams();
                    int totalSize = (int) (count * getResources().getDimension(R.dimen.item_three_line_picture) + getResources().getDimension(R.dimen.normal_margin));
                    params.height = totalSize;
                    factorRecycler.setLayoutParams(params);
                }

            } else {
                binding.txtProductCount.setVisibility(View.GONE);
            }
        }

    }

    public void addProductToBasket(ProductPriceModel m, boolean fromSearch) {
        // Only products with a positive sale price are added directly; zero or negative prices
        // open the editor so a price can be entered first.
        if (m.getSalePrice() > 0) {
            ProductPriceModel model = addOrIncrementProduct(m);
            model = SaleDocumentHelper.calculatePrice(model);
            SaleDocumentHelper.updateEditedModel(model);

            updateBasketCount();
            showProductDetails(model);

            updateTotalPrice();
            updateBasketView();
        } else {
            openProductEditForm(m);
        }

        // Search adds refresh the adapter here; taps in the list rely on the adapter's own
        // updates.
        if (fromSearch)
            productAdapter.notifyDataSetChanged();

    }

    public void updateTotalPrice() {
        long result = 0;
        for (ProductPriceModel price : StaticManagerCloud.productPriceEditedModels) {
            // Rounds after each line: starting at 0, a line priced 12.5 with count 3 adds 37.5 and
            // becomes 38, then a line at 0.4 × 1 gives 38.4, rounded to 38.
            result = Math.round(result + price.getSalePrice() * price.getCount());
        }
        binding.txtFactorPrice.setText(ConvertUtils.getInstance().formatNumber(result));
    }

    public void showProductDetails(ProductPriceModel model) {
        String url = ImageUrlBuilder.getInstance().buildUrl(model.getId(), true);
        // Loads the product image cropped to a circle, with the product drawable as the error
        // image. Padding is applied if loading fails and removed if it succeeds.
        Picasso.get().load(url).transform(new CircleTransformation())
                .error(R.drawable.product)
                .into(productImage, new Callback() {
                    @Override
                    public void onError(Exception exception) {
                        ViewHelper.getInstance().applyPadding(productImage, false);
                    }

                    @Override
                    public void onSuccess() {
                        unPaddedView(productImage);
                    }
                });
        titleText.setText(model.getName());
        // The dialpad opens the editor for this exact product; the listener is replaced each time
        // a new product is shown.
        dialpadImage.setOnClickListener(view -> {
            openProductEdit(model, view);
        });

        // timerSet is given 3000 and a listener that shows the item card when it starts and hides
        // it when it finishes.
        timerSet(new TimerListener() {
            @Override
            public void onFinish() {
                itemCard.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                itemCard.setVisibility(View.VISIBLE);
            }
        }, 3000);
    }

    public ProductPriceModel findProductByBarcode(String barcode) {
        ProductPriceModel productPriceModel = null;
        // The break only leaves the inner loop, so when several products share a barcode, the last
        // match in the catalog is returned. The input is lowercased with "+" removed, and each
        // stored barcode is lowercased with spaces removed.
        for (ProductPriceModel m : StaticManagerCloud.productPriceSourceModels) {
            for (BarcodeModel b : m.getBarcodes()) {
                if (barcode.toLowerCase().replace("+", "").equals(b.getBarcode().toLowerCase()
                        .replace(" ", ""))) {
                    productPriceModel = m;
                    break;
                }
            }
        }
        return productPriceModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The badge is refreshed for every result, including cancels, because other screens may
        // have changed the basket.
        updateBasketCount();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32548:
                    // 32548 is the barcode scan: the toast reports the result, and a match is
                    // added before falling through to the refresh.
                    ProductPriceModel product = findProductByBarcode(intent.getExtras().getString("SCANNED_BARCODE"));
                    showScanResultToast(product);
                    if (product == null) return;
                    final boolean fromSearch = true;
                    addProductToBasket(product, fromSearch);
                    // falls through to refresh the basket
                case 32515:
                // 2847 is the product editor opened by openProductEditForm and openProductEdit.
                case 2847:
                    refreshAfterBasketChange();
                    break;
                case 2194:
                    productAdapter.notifyDataSetChanged();
                    break;
                case 21:
                    updateTotalPrice();
                    updateBasketCount();
                    showFactorSheet();
                    break;
                case 35487:
                    StaticManagerCloud.productPriceSourceModels.clear();
                    productAdapter.notifyDataSetChanged();
                    updateBasketCount();
                    break;
                case 35647:
                    // 35647 is product definition: the catalog is cleared and reloaded with
                    // loadLocal set, so the returned product is added after the reload.
                    scanResult = (ResultModel) intent.getExtras().getSerializable("ResultModel");
                    StaticManagerCloud.productPriceSourceModels.clear();
                    loadProductPrices(priceRequestModel, true);
                    break;
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            // RESULT_FIRST_USER from the scanner leads to the camera permission error dialog.
            if (requestCode == 32548) {
                new MaterialAlertDialogBuilder(this).setTitle(R.string.access_error)
                        .setMessage(R.string.camera_permission_error_message).create().show();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Clears or asks for confirmation through confirmDeleteOrExit, then sets RESULT_CANCELED
        // as the screen's result.
        confirmDeleteOrExit();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before anything else, since every later step reads views
        // from it.
        binding = ProductPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;

        initHook();
        // Order matters: bindViews fills the view fields that bindListeners uses, and
        // bindListeners sets the document type that the basket redraw in refreshScreen later
        // depends on.
        bindViews();
        bindListeners();
        // Starts the asynchronous price request; the list is filled when its callback runs, after
        // onCreate returns.
        readIntentExtras();
        refreshScreen();
        updateBasketCount();
    }

    public void dismissFactorSheet() {
        // Only valid after showFactorSheet has created the sheet.
        factorSheet.dismiss();
    }

    /**
     * Opens the product editor with the permission flags, store code and product id; its result
     * comes back under 2847 and triggers refreshAfterBasketChange.
     */
    public void openProductEditForm(ProductPriceModel model) {
        Intent i = new Intent(this, ShopProductEditActivity.class);
        i.putExtra("CAN_CHANGE_PRICE", canChangePrice);
        i.putExtra("CAN_CHANGE_DISCOUNT", canChangeDiscount);
        i.putExtra("CAN_CHANGE_VALUE_ADDED", canChangeValueAdded);
        i.putExtra("STORE_CODE", storeCode);
        i.putExtra("SELECTED_MODEL_CODE", model.getId());
        ((Activity) context).startActivityForResult(i, 2847);
    }


}
