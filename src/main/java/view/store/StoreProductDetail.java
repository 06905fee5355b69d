/*
 * Form for a product's starting inventory. The user picks a unit from the list passed in by the
 * caller, picks a store fetched from the server, and enters an amount and a price. Save checks the
 * store and the amount, builds a ProductFirstInventoryModel from the registered views, returns it
 * under productInventory with RESULT_OK, and finishes without calling the server. Both pickers put
 * the picked name in the view's text and its code in the view's tag, and initTag registers these
 * under separate property names.
 */
package view.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityStoreProductDetailBinding;
import app.service.BaseApiCallback;
import app.service.ShopService;

import com.example.fullmodulelist.FullModuleListFragment;

import models.shop.GetStoreParamModel;
import models.shop.ProductFirstInventoryModel;
import models.shop.StoreModel;
import models.shop.UnitModel;

import retrofit2.Response;

import common.NumberFormatWatcher;

public class StoreProductDetail extends ProductDetailActivityBase {
    ShopService storeService;
    /**
     * Replaced in onCreate by the list under extra key UnitModel. The caller must supply extras,
     * because onCreate reads them without a null check.
     */
    private List<UnitModel> units = new ArrayList<>();
    private ActivityStoreProductDetailBinding binding;

    /**
     * Opens a searchable picker over the units passed in by the caller, tied to the tapped view.
     */
    private void onUnitPickerClicked(View v) {
        String title = getString(R.string.product_unit);
        new FullModuleListFragment<>(units).setTitle(title)
                .setTargetView(v).setClickable(true)
                .setSearchEnabled(true).setPickListener(this::onUnitSelected).show(getSupportFragmentManager(), this.getClass().getName());
    }


    /**
     * Fetches the stores again on every tap of the store field (page 1, credit type 0) and opens a
     * picker over the result.
     */
    private void loadStores() {
        StoreModel storeModels = new StoreModel();
        storeModels.setSort("Name");

        GetStoreParamModel model = new GetStoreParamModel();
        model.setPageNo(1);
        model.setCreditType(0);
        storeService.getStoreList(model).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onSuccess(retrofit2.Call<List<StoreModel>> call, Response<List<StoreModel>> response) {
                List<StoreModel> models = response.body();
                new FullModuleListFragment<>(models).setForceFab(false).setTargetView(binding.edtStoreName)
                        .setClickable(true).setSearchEnabled(true).setPickListener(this::onStoreSelected).
                        show(getSupportFragmentManager(), this.getClass().getName());
            }

            @Override
            public void onError(retrofit2.Call<List<StoreModel>> call, Throwable error) {
                Log.e(StoreProductDetail.class.getSimpleName(), "getStoreList failed", error);
                Toast.makeText(StoreProductDetail.this, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
            }

            // The name goes to the text and the code to the tag, matching StoreName and StoreCode
            // in initTag.
            private void onStoreSelected(Object object) {
                StoreModel model = (StoreModel) object;
                binding.edtStoreName.setText(model.getName());
                binding.edtStoreName.setTag(model.getCode());
            }
        });

    }

    private void setListeners() {
        binding.edtPrice.addTextChangedListener(new NumberFormatWatcher(binding.edtPrice));

        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.imgBack.setOnClickListener(this::onCloseClicked);
        binding.edtStoreName.setOnClickListener(this::onStoreClicked);
        binding.edtInventory.addTextChangedListener(new NumberFormatWatcher(binding.edtInventory));

        binding.edtUnitName.setOnClickListener(this::onUnitPickerClicked);
        binding.txtSave.setOnClickListener(this::onSaveClicked);
    }

    private void onUnitSelected(Object object) {
        UnitModel model = (UnitModel) object;
        binding.edtUnitName.setText(model.getName());
        binding.edtUnitName.setTag(model.getCode());
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void onCloseClicked(View v) {
        closeActivity();
    }

    private void onStoreClicked(View v) {
        loadStores();
    }

    /**
     * Only the store and the amount are required; the price and the unit may be left empty.
     */
    private void onSaveClicked(View v) {
        List<EditText> editTexts = new ArrayList<>();
        editTexts.add(binding.edtStoreName);
        editTexts.add(binding.edtInventory);

        if (checkField(editTexts, null)) {
            ProductFirstInventoryModel viewModel =
                    (ProductFirstInventoryModel) setViewToModel(ProductFirstInventoryModel.class);
            Intent intent = new Intent();
            // The caller reads the result under key productInventory.
            intent.putExtra("productInventory", viewModel);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The store and unit fields each register their tag (the code) and their text (the name), so
     * one view supplies two model properties.
     */
    private void initTag() {
        setViewModelText(binding.edtInventory, "Amount");
        setViewModelText(binding.edtPrice, "Price");

        setViewModelTag(binding.edtStoreName, "StoreCode");
        setViewModelText(binding.edtStoreName, "StoreName");

        setViewModelTag(binding.edtUnitName, "UnitCode");
        setViewModelText(binding.edtUnitName, "UnitName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Unchecked cast: the serializable under UnitModel is taken to be a List of UnitModel.
        units = (List<UnitModel>) getIntent().getExtras().getSerializable("UnitModel");
        setListeners();
        initTag();
    }
}
