/*
 * List screen for product groups, with local search, add, edit and delete. loadItems fetches every
 * group into items and shows them in a RecyclerView. Typing in the search box restarts a delayed
 * task that filters that cached list by Name and Code without sending another request. Add and
 * edit open StoreAddProductGrp through one result launcher and reload when it returns RESULT_OK. A
 * successful delete also reloads, while a refused delete shows the server's message in a dialog.
 */
package view.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import constants.StaticManagerCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.ActivityStoreGroupProductBinding;
import app.helpers.ListFilter;
import app.helpers.TextHelper;
import app.itemlist.ItemAdapter;
import app.service.BaseApiCallback;
import app.service.ShopService;

import models.ItemModel;
import models.general.FilterModel;
import models.general.ResultModel;

import retrofit2.Response;

public class StoreProductGrpList extends ProductGrpListActivityBase {

    ShopService itemService;
    /**
     * The last list received from the server; the search filters this list, not what the adapter
     * is currently showing.
     */
    private List<ItemModel> items = new ArrayList<>();
    private ActivityStoreGroupProductBinding binding;
    /**
     * A Handler built without a looper uses the looper of the creating thread, which here is the
     * main thread, so searchRunnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private ActivityResultLauncher<Intent> resultLauncher;
    // Filters the loaded groups by the search text; posted with a delay while typing
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            List<String> filters = Arrays.asList("Name", "Code");
            List<ItemModel> models = ListFilter.getInstance().filterByKeywords(items,
                    filters, getText(binding.edtSearch));
            showItems(models);
        }
    };

    /**
     * Creates a new adapter and layout manager on every call, replacing whatever was shown; the
     * edit and delete callbacks receive the row's ItemModel as an Object.
     */
    private void showItems(List<ItemModel> itemModels) {
        ItemAdapter adapter =
                new ItemAdapter(itemModels, this::onEditSelected,
                        this::onDeleteSelected);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
    }


    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onAddResult);
    }

    private void deleteItem(ItemModel item) {
        // The group is sent for deletion right away, with no confirmation step.
        itemService.deleteProductGroup(item).enqueue(new BaseApiCallback<>() {
            @Override
            public void onSuccess(retrofit2.Call<ResultModel> call, Response<ResultModel> response) {
                ResultModel results = response.body();
                if (results.isResult()) {
                    loadItems();
                } else {
                    new com.google.android.material.dialog.MaterialAlertDialogBuilder(StoreProductGrpList.this).setTitle(R.string.error).setMessage(results.getErrorMessage().toString()).create().show();
                }
            }

            @Override
            public void onError(retrofit2.Call<ResultModel> call, Throwable error) {
                Toast.makeText(StoreProductGrpList.this, error.getMessage(), Toast.LENGTH_LONG).show();
                TextHelper.getInstance().logError(error);
            }
        });
    }

    private void openEditGroup(ItemModel itemModel) {
        Intent intent = new Intent(this, StoreAddProductGrp.class);
        intent.putExtra("GrpProduct", itemModel);
        resultLauncher.launch(intent);
    }

    private void loadItems() {
        FilterModel filter = new FilterModel();
        filter.setSort("");
        // On success the response replaces items entirely, so later searches filter the fresh
        // list.
        itemService.getProductGroupList(filter).enqueue(new BaseApiCallback<>(this) {
            @Override
            public void onError(retrofit2.Call<List<ItemModel>> call, Throwable error) {
                // Failures are only logged; the list already on screen stays.
                TextHelper.getInstance().logError(error);
            }

            @Override
            public void onSuccess(retrofit2.Call<List<ItemModel>> call, Response<List<ItemModel>> response) {
                items = response.body();
                showItems(items);
            }
        });
    }

    private void setListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked);
        binding.floatBtn.setOnClickListener(this::onAddClicked);
        binding.nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
        binding.imgSearch.setOnClickListener(this::onSearchClicked);
        binding.laySearch.setStartIconOnClickListener(this::onSearchCloseClicked);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending task before posting a new one means the filter runs once,
                // searchDelay after the last keystroke. For example, typing three letters quickly
                // gives one search, not three.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, StaticManagerCloud.searchDelay);
            }
        });
    }


    private void onEditSelected(Object object) {
        ItemModel model = (ItemModel) object;
        openEditGroup(model);
    }

    private void onDeleteSelected(Object object) {
        ItemModel model = (ItemModel) object;
        deleteItem(model);
    }

    private void onAddResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            loadItems();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onAddClicked(View v) {
        Intent intent = new Intent(this, StoreAddProductGrp.class);
        resultLauncher.launch(intent);
    }

    /**
     * Hides the add button while scrolling down; an upward move, or no vertical change, shows it
     * again.
     */
    private void onScrollChanged(NestedScrollView v,
                                 int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        FloatingActionButton fab = binding.floatBtn;
        if (scrollY > oldScrollY)
            fab.hide();
        else
            fab.show();
    }

    private void onSearchClicked(View v) {
        binding.laySearch.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the search hides the box and fetches again from the server, so the full list comes
     * back.
     */
    private void onSearchCloseClicked(View v) {
        binding.laySearch.setVisibility(View.GONE);
        loadItems();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityStoreGroupProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launcher is registered before any click can use it; the groups load once at start.
        registerResultLauncher();
        setListeners();
        loadItems();
    }
}
