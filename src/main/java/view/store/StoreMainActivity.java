/*
 * Hub screen for the store. Its entries open the product group list and the product list, and the
 * unit entry fetches all units and shows them in a searchable list dialog. From that dialog a unit
 * can be added, edited or deleted. Add and edit launch StoreAddProductUnit through one result
 * launcher; a RESULT_OK coming back, or a successful delete, reloads the units and shows a fresh
 * dialog. The group and product entries are hidden unless the user holds the matching permission.
 */
package view.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.example.fullmodulelist.FullModuleItemListModel;
import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.StoreMainBinding;
import app.database.ItemFactory;
import app.helpers.ReflectionMapper;
import app.service.BaseApiCallback;
import app.service.ShopService;

import models.general.CodeModel;
import models.general.FilterModel;
import models.general.ResultModel;
import models.shop.UnitModel;

import retrofit2.Response;

import common.AppEnums;

public class StoreMainActivity extends MainActivityBase {
    ShopService unitService;
    private StoreMainBinding binding;
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * starts; openAddUnit and openEditUnit both launch through it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Replaced by a new dialog on each successful loadUnits.
     */
    private FullModuleListFragment listDialog;

    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onAddResult);
    }

    /**
     * Deletes by code only, wrapping the unit's code in a CodeModel; if the server returns a false
     * result, the list is left as it is and no message is shown.
     */
    private void deleteUnit(UnitModel unitModel) {
        CodeModel model = new CodeModel(unitModel.getCode());
        unitService.deleteUnit(model).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                if (result.isResult())
                    loadUnits();
            }

            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                Toast.makeText(StoreMainActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClicked);
        binding.linProductGroup.setOnClickListener(this::onGroupsClicked);
        binding.linProductList.setOnClickListener(this::onProductsClicked);
        // The unit entry is wired to onRefreshClicked, which loads the units and then opens the
        // unit dialog.
        binding.linProductUnit.setOnClickListener(this::onRefreshClicked);
        binding.imgBack.setOnClickListener(this::onCloseClicked);
    }

    private void onAddResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            loadUnits();
        }
    }

    private void onHelpClicked(View v) {
        getHelpList();
    }

    private void onGroupsClicked(View v) {
        startActivity(new Intent(StoreMainActivity.this, StoreProductGrpList.class));
    }

    private void onProductsClicked(View v) {
        startActivity(new Intent(StoreMainActivity.this, StoreProductList.class));
    }

    private void onRefreshClicked(View v) {
        loadUnits();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * Requests the units sorted by Code, with page number -1 as set here. Each success builds and
     * shows a new FullModuleListFragment over the returned list. The anonymous callback keeps that
     * list in its own field so onMenuChoice can look units up in it.
     */
    private void loadUnits() {
        FilterModel filter = new FilterModel();
        filter.setSort("Code");
        filter.setPageNo(-1);
        unitService.getUnitList(filter).enqueue(new BaseApiCallback<>(this) {
            // Held per request, so onMenuChoice searches the same list the dialog is showing.
            private List<UnitModel> models;

            @Override
            public void onSuccess(retrofit2.Call<List<UnitModel>> call, Response<List<UnitModel>> response) {
                models = response.body();
                List<String> filterItems = new ArrayList<>();
                filterItems.add(getString(R.string.edit));
                filterItems.add(getString(R.string.delete));
                listDialog = new FullModuleListFragment<>(models);
                // The clear listener opens the add screen, picking a row opens its edit screen,
                // and the row menu goes to onMenuChoice.
                listDialog.setTitle(getString(R.string.product_unit)).setClearListener(this::openAddUnit)
                        .setSearchEnabled(true)
                        .setSearchEnabled(true).setPickListener(this::onEditSelected)
                        .setHintsAndIndexListener(filterItems, this::onMenuChoice);
                listDialog.show(getSupportFragmentManager(), "StoreMainActivity");
            }

            @Override
            public void onError(retrofit2.Call<List<UnitModel>> call, Throwable error) {
                Toast.makeText(StoreMainActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }

            // Launching without extras makes StoreAddProductUnit start in insert mode.
            private void openAddUnit() {
                Intent intent = new Intent(StoreMainActivity.this, StoreAddProductUnit.class);
                resultLauncher.launch(intent);
            }

            private void onEditSelected(Object object) {
                UnitModel unitModel = (UnitModel) object;
                openEditUnit(unitModel);
            }

            // 0 = edit, 1 = delete, matching the order of the menu entries
            private void onMenuChoice(int index, FullModuleItemListModel item) {
                // The menu passes the list's own item type (code and name only); the unit with its
                // code is looked up so edit gets its decimal count too.
                UnitModel unitModel = models.stream().filter(u -> String.valueOf(u.getCode()).equals(item.getCode())).findFirst().get();
                // Any index other than 0 or 1 does nothing.
                switch (index) {
                    case 0:
                        openEditUnit(unitModel);
                        break;
                    case 1:
                        deleteUnit(unitModel);
                        break;
                }
            }
        });
    }

    /**
     * The extra key Unit must match the key StoreAddProductUnit.loadUnitForEdit reads.
     */
    private void openEditUnit(UnitModel unitModel) {
        Intent intent = new Intent(StoreMainActivity.this, StoreAddProductUnit.class);
        intent.putExtra("Unit", unitModel);
        resultLauncher.launch(intent);
    }

    /**
     * Each entry is visible only if ItemFactory reports the matching treasury permission, and is
     * set to GONE otherwise; the unit entry is not checked.
     */
    private void setPermissionVisibility() {
        binding.linProductGroup.setVisibility(
                ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.Store_Product_Group.getValue()) ? View.VISIBLE : View.GONE
        );
        binding.linProductList.setVisibility(
                ItemFactory.getInstance().hasPermission(AppEnums.TreasuryPermission.Store_Product_Definition.getValue()) ? View.VISIBLE : View.GONE
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StoreMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerResultLauncher();
        setListeners();
        // Units are not loaded at start; the dialog first appears when the unit entry is tapped.
        setPermissionVisibility();
    }
}
