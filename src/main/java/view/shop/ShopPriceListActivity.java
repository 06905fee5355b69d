/*
 * Shows the product price table across customer price levels and saves it. On creation the
 * customer price levels load first, then the product prices, which are numbered from 1 and shown
 * in a single-column RTL grid. Tapping a row opens the single-item editor with that item and the
 * levels, and the returned item replaces the row with the same code. A toolbar search filters by
 * product name or id. The group copy screen triggers a reload when it returns RESULT_OK, and save
 * sends the whole list, closing on server success.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gheyas.cloud.R;

import component.RtlGridLayoutManager;

import dtos.SavePriceListModel;

import app.adapters.PriceListAdapter;
import app.binding.ShopPriceListBinding;
import app.helpers.ReflectionMapper;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import common.AppEnums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.general.ResultModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import models.shop.PriceListReqModel;
import models.shop.PriceModel;
import models.shop.PriceViewModel;
import helper.ToastHelper;

public class ShopPriceListActivity extends ShopPriceListActivityBase {

    private ShopPriceListBinding binding;
    /**
     * The full list from the server. Edits replace its items in place; filtering builds separate
     * lists and never changes this one.
     */
    private List<PriceViewModel> priceList;
    /**
     * Loaded before the prices and passed to every adapter and to the editor, so each row can show
     * and edit every level.
     */
    private List<CustomerPriceModel> customerPriceList;
    private PriceListAdapter adapter;
    private ActivityResultLauncher<Intent> pickerLauncher;
    private ActivityResultLauncher<Intent> editLauncher;

    ShopService api;
    GeneralApi priceListApi;

    /**
     * Does nothing before the first load. Matching is a case-sensitive substring test on the name
     * or id, so "12" matches an id "A120". An empty keyword shows priceList itself. An empty
     * result shows the NoItem error over the body instead of a list.
     */
    private void filterList(String keyword) {
        if (priceList == null) return;
        List<PriceViewModel> filteredList = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PriceViewModel item : priceList) {
                if (item.getProductName().contains(keyword) || item.getProductId().contains(keyword)) {
                    filteredList.add(item);
                }
            }
        } else {
            filteredList = priceList;
        }

        if (filteredList.isEmpty()) {
            showErrorDialog(AppEnums.ErrorKind.NoItem, binding.bodyLayout, null);
        } else {
            hideError(binding.bodyLayout);
            showList(filteredList);
        }
    }

    /**
     * A fresh adapter and layout manager are made on each call, so the adapter field always points
     * at the list on screen; row clicks go to openEditor.
     */
    private void showList(List<PriceViewModel> list) {
        adapter = new PriceListAdapter(list, customerPriceList, this::openEditor);
        binding.priceListRecyclerView.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.priceListRecyclerView.setNestedScrollingEnabled(true);
        binding.priceListRecyclerView.setAdapter(adapter);
    }

    private void registerLaunchers() {
        // A group copy changes the levels on the server, so the list is reloaded after one.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) loadPriceList();
        });

        editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditResult);
    }

    /**
     * The prices are requested only after the levels arrive, so on this path no adapter is built
     * without levels; if either request fails, nothing is shown.
     */
    private void loadCustomerPrices() {
        priceListApi.getCustomerPriceList(new CustomerPriceListReqModel()).enqueue(new BaseApiCallback<List<CustomerPriceModel>>(this) {
            @Override
            public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                customerPriceList = response.body();
                loadPriceList();
            }

            @Override
            public void onError(Call<List<CustomerPriceModel>> call, Throwable t) {}
        });
    }

    private void loadPriceList() {
        PriceListReqModel request = new PriceListReqModel();
        api.getPriceList(request).enqueue(new BaseApiCallback<List<PriceViewModel>>(this) {
            @Override
            public void onSuccess(Call<List<PriceViewModel>> call, Response<List<PriceViewModel>> response) {
                priceList = response.body();
                // Codes are 1-based row numbers used to match edited items
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).setCode(i + 1);
                }
                showList(priceList);
            }

            @Override
            public void onError(Call<List<PriceViewModel>> call, Throwable t) {}
        });
    }

    private void bindListeners() {
        binding.backImageView.setOnClickListener(this::onBackClick);
        binding.searchImageView.setOnClickListener(this::showSearch);
        binding.searchLayout.setStartIconOnClickListener(this::hideSearch);
        binding.helpImageView.setOnClickListener(this::showHelp);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                filterList(s.toString());
            }
        });

        binding.copyGroupImageView.setOnClickListener(this::openGroupEditor);
        binding.saveTextView.setOnClickListener(this::savePrices);
    }

    /**
     * The adapter passes the row as Object. The levels list is sent as a Serializable extra
     * together with the item.
     */
    private void openEditor(Object item) {
        PriceViewModel model = (PriceViewModel) item;
        Intent intent = new Intent(this, ShopPriceListEdtActivity.class);
        intent.putExtra("PRICE_VIEW_MODEL", model);
        intent.putExtra("CUSTOMER_PRICE_MODEL_LIST", (Serializable) customerPriceList);
        editLauncher.launch(intent);
    }

    private void onEditResult(ActivityResult result) {
        // A result without data, such as a cancel, skips the replacement but still refreshes the
        // view. Only the first row whose code matches is replaced.
        if (result.getData() != null) {
            PriceViewModel updated = (PriceViewModel) result.getData().getSerializableExtra("PRICE_VIEW_MODEL");
            for (int i = 0; i < priceList.size(); i++) {
                if (priceList.get(i).getCode() == updated.getCode()) {
                    priceList.set(i, updated);
                    break;
                }
            }
        }
        // While search is open, the adapter may hold a filtered copy, so the current keyword is
        // applied again. Otherwise the adapter holds priceList itself, so notifying it is enough.
        if (binding.searchToolbarLayout.getVisibility() == View.VISIBLE) {
            filterList(binding.searchEditText.getText().toString());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showSearch(View v) {
        binding.normalToolbarLayout.setVisibility(View.GONE);
        binding.searchToolbarLayout.setVisibility(View.VISIBLE);
    }

    private void hideSearch(View v) {
        binding.normalToolbarLayout.setVisibility(View.VISIBLE);
        binding.searchToolbarLayout.setVisibility(View.GONE);
        // Filtering with an empty keyword restores the full list and hides any NoItem error.
        filterList("");
    }

    private void showHelp(View v) {
        getHelpList();
    }

    private void openGroupEditor(View v) {
        Intent intent = new Intent(this, ShopPriceEdtGrpActivity.class);
        pickerLauncher.launch(intent);
    }

    private void savePrices(View v) {
        // The whole list is sent, including rows hidden by the search, copied into PriceModel
        // objects by the reflection mapper.
        List<PriceModel> savePriceListModelList = ReflectionMapper.getInstance().convertList(priceList, PriceModel.class);
        SavePriceListModel savePriceListModel = new SavePriceListModel();
        savePriceListModel.setPriceList(savePriceListModelList);

        api.savePriceList(savePriceListModel).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel result = response.body();
                // A transport success can still carry a server failure: when the result flag is
                // false, the server's error message is shown and the screen stays open.
                if (result.isResult()) {
                    Toast.makeText(ShopPriceListActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ShopPriceListActivity.this, result.getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        binding = ShopPriceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started; loading starts last, once the listeners
        // exist.
        registerLaunchers();
        bindListeners();
        loadCustomerPrices();
    }
}
