/*
 * Shows the store's products as a paged, searchable list. onCreate inflates the layout, registers
 * the result launcher and listeners, and loads page 1 sorted by name. Scrolling to the bottom of
 * the NestedScrollView appends later pages while the reported total exceeds the loaded count.
 * Typing filters the loaded products locally after a delay. Opening or adding a product goes
 * through resultLauncher, and a RESULT_OK answer reloads page 1.
 */
package view.store;

import app.adapters.ProductListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import component.RtlGridLayoutManager;

import constants.StaticManagerCloud;

import androidx.activity.result.contract.ActivityResultContracts;

import app.binding.StoreListProductBinding;

import app.helpers.ListFilter;
import app.helpers.TextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.ItemModel;
import models.general.FilterModel;
import models.shop.ProductModel;

import retrofit2.Call;
import retrofit2.Response;

import app.service.BaseApiCallback;
import app.service.ShopService;

public class StoreProductList extends ProductListActivityBase {
    private final List<ItemModel> cachedItems = new ArrayList<>();
    private final Handler handler = new Handler();
    private StoreListProductBinding binding;
    ShopService productService;
    /**
     * Replaced by loadProducts and grown by loadPage; the search never narrows this list itself,
     * only what is shown.
     */
    private List<ProductModel> products = new ArrayList<>();
    /**
     * Paging state: currentPage is the last requested page, totalCount the server total,
     * loadedCount the items held, and isLoadingPage blocks overlapping page requests.
     */
    private int currentPage = 1;
    private int totalCount = 0;
    private int loadedCount = 0;
    private boolean isLoadingPage = false;
    // Filters the already loaded products locally by name and code
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The property keys handed to ListFilter together with the current search text.
            List<String> keyList = Arrays.asList("Name", "Code");
            List<ProductModel> filteredList = ListFilter.getInstance().filterByKeywords(products, keyList, getText(binding.edtSearch));
            showProducts(filteredList);
        }
    };
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Builds a fresh adapter and a single-column RtlGridLayoutManager on every call, so the list
     * is redrawn from the given list and item clicks go to openProductDetail.
     */
    private void showProducts(final List<ProductModel> productList) {
        ProductListAdapter productListAdapter = new ProductListAdapter(productList, this::openProductDetail);
        binding.recyclerProductList.setLayoutManager(new RtlGridLayoutManager(this, 1));
        binding.recyclerProductList.setAdapter(productListAdapter);
    }

    /**
     * One launcher serves both the detail and the add screen, so RESULT_OK from either triggers
     * onResult's reload.
     */
    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onResult);
    }

    /**
     * Requests page 1, sorted by name; it is used both at start and to reload after changes.
     */
    private void loadProducts() {
        FilterModel filterModel = new FilterModel();
        filterModel.setSort("Name");
        // Resets paging to the first page; pages fetched earlier are dropped when the response
        // replaces products.
        filterModel.setPageNo(currentPage = 1);
        productService.getProductList(filterModel).enqueue(new BaseApiCallback<List<ProductModel>>(this) {
            @Override
            public void onError(Call<List<ProductModel>> call, Throwable e) {
                TextHelper.getInstance().logError(e);
            }

            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
                products = response.body();
                // The server's total row count comes from get__RC() of the first item; an empty
                // page gives 0, which also stops further paging.
                totalCount = products.size() > 0 ? products.get(0).get__RC() : 0;
                loadedCount = products.size();
                showProducts(products);
            }
        });
    }

    private void setupListeners() {
        binding.imgHelp.setOnClickListener(this::onHelpClick);
        binding.imgClose.setOnClickListener(this::onBackClick);
        binding.imgSearch.setOnClickListener(this::onShowFilterClick);
        binding.laySearch.setStartIconOnClickListener(this::onHideFilterClick);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and posts it again, so the filter runs
                // once, StaticManagerCloud.searchDelay after the last keystroke.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, StaticManagerCloud.searchDelay);
            }
        });

        binding.fabAdd.setOnClickListener(this::onAddClick);

        binding.recyclerProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Hides the add button while scrolling down and shows it on an upward or zero
                // scroll.
                if (dy > 0) {
                    binding.fabAdd.hide();
                } else {
                    binding.fabAdd.show();
                }
            }
        });
    }

    private void setupScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
    }

    /**
     * StoreShowProduct reads this extra with getLong("productId"), so the code identifies the
     * product there.
     */
    private void openProductDetail(Object product) {
        Intent intent = new Intent(this, StoreShowProduct.class);
        intent.putExtra("productId", ((ProductModel) product).getCode());
        resultLauncher.launch(intent);
    }

    /**
     * Any other result leaves the list as it is.
     */
    private void onResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            cachedItems.clear();
            loadProducts();
        }
    }

    private void onHelpClick(View view) {
        getHelpList();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onShowFilterClick(View view) {
        binding.laySearch.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the search reloads page 1 from the server, which also discards pages fetched by
     * scrolling.
     */
    private void onHideFilterClick(View view) {
        binding.laySearch.setVisibility(View.GONE);
        loadProducts();
    }

    private void onAddClick(View view) {
        resultLauncher.launch(new Intent(this, StoreProductAddEdit.class));
    }

    private void stopScrolling() {
        binding.nestedScrollView.stopNestedScroll();
    }

    /**
     * The bottom test compares scrollY with the content height minus the viewport height. For
     * example, 3000 px of content in a 1200 px view is at the bottom when scrollY is 1800. With
     * totalCount 45 and loadedCount 20 another page is requested, and isLoadingPage blocks a
     * second request while one is pending.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            binding.fabAdd.hide();
        } else {
            binding.fabAdd.show();
        }
        // At the bottom of the list and the server reports more items: load the next page
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && totalCount > loadedCount && !isLoadingPage) {
            // The page number advances before the request; loadPage's error path steps it back, so
            // the next bottom scroll retries the same page.
            isLoadingPage = true;
            currentPage++;
            binding.progressBar.setVisibility(View.VISIBLE);
            // stopScrolling runs 300 ms later on the scroll view's queue and ends the nested
            // scroll in progress.
            binding.nestedScrollView.postDelayed(this::stopScrolling, 300);
            loadPage(currentPage);
            binding.fabAdd.hide();
        }
    }

    private void loadPage(int page) {
        FilterModel filterModel = new FilterModel();
        filterModel.setPageNo(page);
        filterModel.setSort("Name");
        productService.getProductList(filterModel).enqueue(new BaseApiCallback<List<ProductModel>>(this) {
            @Override
            public void onError(Call<List<ProductModel>> call, Throwable e) {
                TextHelper.getInstance().logError(e);
                currentPage--;
                isLoadingPage = false;
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
                List<ProductModel> moreItems = response.body();
                // New items are appended and counted; once loadedCount reaches totalCount,
                // onScrollChanged stops requesting pages.
                loadedCount += moreItems.size();
                products.addAll(moreItems);
                // While the search box is shown with text, the filter runs again over the enlarged
                // list, so the new page does not replace the filtered results on screen.
                if (binding.laySearch.getVisibility() == View.VISIBLE && binding.edtSearch.length() > 0) {
                    searchRunnable.run();
                } else {
                    showProducts(products);
                }
                isLoadingPage = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding must exist before listeners attach, and registerForActivityResult must be
        // called before the activity starts, which calling it in onCreate satisfies.
        super.onCreate(bundle);
        binding = StoreListProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerResultLauncher();
        setupListeners();
        loadProducts();
        setupScrollListener();
    }
}
