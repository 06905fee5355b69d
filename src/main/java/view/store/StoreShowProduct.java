/*
 * Shows one product's details and lets the user edit or delete it. onCreate reads the long
 * productId extra, and fetchProduct loads the product. Its success handler stores the product and
 * then runs bindProductView, formatPrices, showSecondUnits and loadStockGroups in that order.
 * Editing goes through editResultLauncher and fetches the product again on success, setting
 * productUpdated; deleting asks for confirmation first. A successful delete, or a close after an
 * edit, returns RESULT_OK to the caller.
 */
package view.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.squareup.picasso.Callback;

import com.gheyas.cloud.R;
import com.google.android.material.chip.Chip;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.StoreShowProductBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import common.AppEnums;

import app.helpers.TextHelper;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;
import models.general.ResultModel;
import models.shop.BarcodeModel;
import models.shop.ProductByPropertyParamModel;
import models.shop.ProductModel;
import models.shop.ProductStockGrpStore;

import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.ShopService;

import transformations.CircleTransformation;

public class StoreShowProduct extends ShowProductActivityBase {

    private StoreShowProductBinding binding;

    ShopService productService;

    /**
     * Code of the shown product; set from the launching intent, then replaced by the ProductCode
     * extra returned from the edit screen.
     */
    private long productCode;

    /**
     * Null until fetchProduct succeeds; bindProductView, showSecondUnits and loadStockGroups read
     * it and are called only from that success handler.
     */
    private ProductModel product;

    /**
     * Becomes true after a successful edit; onBackClick then sets RESULT_OK so the caller sees the
     * change.
     */
    private boolean productUpdated = false;

    private ActivityResultLauncher<Intent> editResultLauncher;


    /**
     * Builds a non-clickable chip with the given text and the selected font, makes parent visible
     * and appends the chip. It is used for both barcodes and store names, and it creates the
     * typeface from assets on every call.
     */
    private void addBarcodeChip(String barcode,LinearLayoutCompat parent) {
        Chip chip = new Chip(this);
        chip.setText(barcode);
        chip.setChipIconTintResource(R.color.md_blue_grey_400);
        Typeface typeface = Typeface.createFromAsset(getAssets(), StaticManagerCloud.selectedFont);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chip.setLayoutParams(params);
        chip.setTypeface(typeface);
        chip.setClickable(false);
        parent.setVisibility(View.VISIBLE);
        parent.addView(chip);
    }

    /**
     * Fills two sections: the barcode chips, synchronously from product, then the store chips from
     * the store-stock request for the product's id.
     */
    private void loadStockGroups() {
        // Clearing first keeps chips from piling up when a fetch after an edit calls this again.
        binding.linBarcodeList.removeAllViews();
        if (product.getBarcodes().size() > 0) {
            binding.linBarcodeList.setVisibility(View.VISIBLE);
            for (BarcodeModel barcodeModel : product.getBarcodes()) {
                addBarcodeChip(barcodeModel.getBarcode(), binding.linBarcodeList);
            }
        } else {
            binding.linBarcodeList.setVisibility(View.GONE);
        }

        ProductByPropertyParamModel paramModel = new ProductByPropertyParamModel();
        paramModel.setProductId(product.getId());

        BaseApiCallback<List<ProductStockGrpStore>> callback = new BaseApiCallback<List<ProductStockGrpStore>>() {
            // A failed request leaves the store section as it was, with no message.
            @Override
            public void onError(Call<List<ProductStockGrpStore>> call, Throwable e) {

            }

            @Override
            public void onSuccess(Call<List<ProductStockGrpStore>> call, Response<List<ProductStockGrpStore>> response) {
                List<ProductStockGrpStore> stockGrpStores = response.body();
                // Both the store list and its heading hide when no store is returned and show
                // otherwise.
                binding.linStores.setVisibility(stockGrpStores.size() > 0 ? View.VISIBLE : View.GONE);
                binding.txtStores.setVisibility(stockGrpStores.size() > 0 ? View.VISIBLE : View.GONE);
                binding.linStores.removeAllViews();
                if(stockGrpStores.size() > 0) {
                    for (ProductStockGrpStore stockGrpStore : stockGrpStores) {
                        addBarcodeChip(stockGrpStore.getStoreName(), binding.linStores);
                    }
                }
            }
        };

        productService.getStoreStockByProperty(paramModel).enqueue(callback);
    }

    private void registerResultLauncher() {
        editResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    /**
     * Turns each second unit into a two-line item. The item's name is the unit name, and its id is
     * a sentence built from the unit's ratio, the product's main unit name and the second unit's
     * name. With ratio 12, the id holds 12, then the main unit name, then the second unit name,
     * joined by fixed text.
     */
    private void showSecondUnits() {
        List<ItemModel> unitList = new ArrayList<>();
        if (product.getSecondUnits().size() > 0) {
            binding.recyclerSubUnit.setVisibility(View.VISIBLE);
            for (int i = 0; i < product.getSecondUnits().size(); i++) {
                ItemModel unitModel = new ItemModel();
                unitModel.setName(product.getSecondUnits().get(i).getNameUnit());
                unitModel.setId("هر " + product.getSecondUnits().get(i).getRatio() + " " + product.getUnitName() + " برابر است با یک " + product.getSecondUnits().get(i).getNameUnit());
                unitList.add(unitModel);
            }
            createTwoLineListRecycler(unitList, binding.recyclerSubUnit, true, false, false);
        } else {
            binding.recyclerSubUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes by product id. On success it shows a toast, returns RESULT_OK and closes, so
     * StoreProductList reloads; on failure it shows the exception message and stays open.
     */
    private void deleteProduct() {
        ItemModel itemModel = new ItemModel();
        itemModel.setId(product.getId());
        productService.deleteProduct(itemModel).enqueue(new BaseApiCallback<ResultModel>() {
            @Override
            public void onError(Call<ResultModel> call, Throwable e) {
                Toast.makeText(StoreShowProduct.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                Toast.makeText(StoreShowProduct.this, "کالای مورد نظر با موفقیت حذف گردید", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void setupListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClick);
        binding.imgClose.setOnClickListener(this::onBackClick);
        binding.imgEdit.setOnClickListener(this::onEditClick);
        binding.imgDelete.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Only a RESULT_OK answer with data counts; the returned ProductCode extra, 0 when absent,
     * replaces productCode and the product is fetched again.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            productCode = result.getData().getLongExtra("ProductCode", 0);
            fetchProduct(productCode);
            productUpdated = true;
        }
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    /**
     * Sets RESULT_OK only after an edit, so the list reloads only when something changed;
     * otherwise the caller gets the default RESULT_CANCELED.
     */
    private void onBackClick(View view) {
        if (productUpdated) {
            setResult(Activity.RESULT_OK);
        }
        this.finish();
    }

    /**
     * Sends the whole loaded product under PRODUCT_MODEL, which compiles only because ProductModel
     * is Serializable or Parcelable; the answer goes to onEditResult.
     */
    private void onEditClick(View view) {
        Intent intent = new Intent(this, StoreProductAddEdit.class);
        intent.putExtra("PRODUCT_MODEL", product);
        editResultLauncher.launch(intent);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteProduct();
    }

    /**
     * Deletion happens only through the dialog's positive button, which calls onDeleteConfirmed
     * and then deleteProduct; the negative button has no listener and just dismisses.
     */
    private void onDeleteClick(View view) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.delete_product)
                .setMessage(R.string.confirm_product_delete_message)
                .setPositiveButton(R.string.confirm, this::onDeleteConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // registerResultLauncher runs here, before the activity starts, as
        // registerForActivityResult requires; initTag runs before fetchProduct, so the view
        // mappings exist before a product is bound.
        super.onCreate(bundle);
        binding = StoreShowProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerResultLauncher();
        setupListeners();
        initTag();
        // The launching intent must carry extras with a long under productId; an absent key reads
        // as 0.
        productCode = getIntent().getExtras().getLong("productId");
        fetchProduct(productCode);
    }

    @Keep
    private void initTag() {
        // Each call pairs a view with a model property name, given as a string, for its text or
        // its tag; the compiler does not check these strings against ProductModel.
        setViewModelText(binding.txtUnitName, "UnitName");
        setViewModelTag(binding.txtUnitName, "UnitCode");
        setViewModelText(binding.txtGroupName, "NameGroup");
        setViewModelTag(binding.txtGroupName, "CodeGroup");
        setViewModelText(binding.txtBuyPrice, "BuyPrice");
        setViewModelText(binding.txtSalePrice, "SalePrice");
        setViewModelText(binding.txtOrderPoint, "OrderCountAlarm");
        setViewModelText(binding.txtOrderAmount, "OrderCountDefault");
        setViewModelText(binding.txtManufacturer, "Made");
        setViewModelText(binding.txtDescription, "Summery");
        setViewModelText(binding.txtId, "Id");
        setViewModelText(binding.txtModel, "Model");
        setViewModelText(binding.txtName, "Name");
        setViewModelText(binding.txtShelf, "Shelf");
        // The text mapped here for txtValueAdded is later overwritten by the tax label that
        // bindProductView computes.
        setViewModelText(binding.txtValueAdded, "TaxTypeName");
        setViewModelTag(binding.txtValueAdded, "TaxTypeCode");
    }

    private void bindProductView() {
        // setModelToView runs first; the code below then sets the image, the barcode type, the
        // flag icons and the tax label directly.
        setModelToView(product);
        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(product.getId(), true);
        int defaultImage = R.drawable.product;
        Drawable defaultDrawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), defaultImage, R.color.white);
        // Loads the product image as a circle with memory and network caches bypassed, so the
        // image is fetched again each time. On failure the tinted default drawable is shown, and
        // each outcome adjusts the image view's padding through a helper.
        Picasso.get()
            .load(imageUrl)
            .transform(new CircleTransformation())
            .error(defaultDrawable)
            .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE)
            .networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE, com.squareup.picasso.NetworkPolicy.NO_STORE)
            .into(binding.imgProduct, new Callback() {
                @Override
                public void onSuccess() {
                   unPaddedView(binding.imgProduct);
                }

                @Override
                public void onError(Exception e) {
                    ViewHelper.getInstance().applyPadding(binding.imgProduct, false);
                }
            });

        // Normal barcodes hide the label and the icon; Weight shows a teal icon with the weight
        // text, and any other type shows the blue icon with the number text.
        if (product.getBarcodeType() == AppEnums.BarcodeType2.Normal) {
            binding.txtBarcode.setVisibility(View.GONE);
            binding.imgBarcodeStatus.setVisibility(View.GONE);
        } else {
            Drawable greenCheckDrawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.check_circle, R.color.md_teal_700);
            Drawable blueCheckDrawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.check_circle, R.color.md_light_blue_700);
            boolean isWeight = product.getBarcodeType() == AppEnums.BarcodeType2.Weight;
            binding.txtBarcode.setVisibility(View.VISIBLE);
            binding.imgBarcodeStatus.setVisibility(View.VISIBLE);
            binding.imgBarcodeStatus.setImageDrawable(isWeight ? greenCheckDrawable : blueCheckDrawable);
            binding.txtBarcode.setText(getResources().getString(isWeight ? R.string.barcode_weight : R.string.barcode_number));
            binding.txtBarcode.setTextColor(getResources().getColor(isWeight ? R.color.md_teal_700 : R.color.md_light_blue_700));
        }

        Drawable greenCheckDrawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.check_circle, R.color.selected_color);
        Drawable redClearDrawable = ViewHelper.getInstance().getTintedDrawable(getBaseContext(), R.drawable.close_circle, R.color.black);
        binding.imgCanReturn.setImageDrawable(product.isCanReturn() ? greenCheckDrawable : redClearDrawable);
        binding.imgCanSale.setImageDrawable(product.isCanSale() ? greenCheckDrawable : redClearDrawable);

        // Tax code 1 gives the No_tax label, and code 2 gives Tax_in_price or Have_tax depending
        // on isTaxInPrice. Any other code leaves the empty string, which clears the text. The code
        // is cast to int for the switch.
        String taxType = "";
        switch ((int) product.getTaxTypeCode()){
            case 1:
                AppEnums.TaxType taxTypeNo = AppEnums.TaxType.No_tax;
                taxType = taxTypeNo.getLabel();
                break;
            case 2:
                AppEnums.TaxType tax = product.isTaxInPrice()
                        ? AppEnums.TaxType.Tax_in_price
                        : AppEnums.TaxType.Have_tax;
                taxType = tax.getLabel();
                break;
        }

        binding.txtValueAdded.setText(taxType);

    }

    /**
     * Requests the product by code. On success the steps run in order: bindProductView first, then
     * formatPrices after setModelToView has run, then the units and the store sections. On failure
     * the error is only logged, and the screen keeps its previous content.
     */
    private void fetchProduct(long productCode) {
        ItemModel itemModel = new ItemModel();
        itemModel.setCode(productCode);
        productService.getProduct(itemModel).enqueue(new BaseApiCallback<ProductModel>(this) {
            @Override
            public void onError(Call<ProductModel> call, Throwable e) {
                TextHelper.getInstance().logError(e);
            }

            @Override
            public void onSuccess(Call<ProductModel> call, Response<ProductModel> response) {
                product = response.body();
                bindProductView();
                formatPrices();
                showSecondUnits();
                loadStockGroups();
            }
        });
    }

    /**
     * Applies correctCurrency to the sale and buy price views, once for each successful fetch.
     */
    private void formatPrices() {
        correctCurrency(binding.txtSalePrice);
        correctCurrency(binding.txtBuyPrice);
    }
}
