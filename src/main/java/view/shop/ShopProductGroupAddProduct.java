/*
 * Shows the shop's products page by page, sorted by name, and lets the user mark products to hand
 * back to the calling screen. The caller passes its chosen products as the "selectedProducts"
 * extra. Every page load and search converts the fetched ProductModel list to ItemModel rows, sets
 * each row's flag to "0", then sets "1" on rows matching a chosen product and puts them in
 * selectedItems. Tapping a row flips its flag and updates both selectedItems and initialSelected.
 * Scrolling to the bottom fetches further pages, the search box replaces the list with a filtered
 * first page, and save returns selectedItems as the "products" extra with RESULT_OK.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GroupingProductAdapter;
import app.service.BaseApiCallback;
import app.service.ShopService;
import app.helpers.ReflectionMapper;
import app.helpers.TextHelper;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import component.RtlGridLayoutManager;

import retrofit2.Call;
import retrofit2.Response;

import settings.SettingsStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import models.ItemModel;
import models.general.BottomSheetModel;
import models.general.FilterModel;
import models.shop.ProductModel;

import view.store.StoreProductAddEdit;

public class ShopProductGroupAddProduct extends ShopProductGroupAddProductBase
{

    /**
     * These three fields drive paging: pageNumber is the last page requested, loadedCount is how
     * many products have arrived since page 1, and totalPages is the limit they are compared with.
     * loadProducts resets all three.
     */
    private int totalPages = 0;
    private int pageNumber = 1;
    private int loadedCount = 0;

    private NestedScrollView scrollView;
    private TextInputEditText searchEdit;
    private TextInputLayout searchLayout;
    private AppCompatImageView backImage, searchImage, saveImage, helpImage;
    private FloatingActionButton fab;
    private ProgressBar progressBar;
    private RecyclerView productRecycler, searchRecycler;

    /**
     * selectedItems is what save returns. initialSelected starts as the caller's list and follows
     * every tap, so each reload can re-flag the rows it matches. displayedItems backs the product
     * list, and items and fetchedProducts hold the latest response.
     */
    private List<ItemModel> selectedItems = new ArrayList<>();
    private List<ItemModel> displayedItems = new ArrayList<>();
    private List<ProductModel> fetchedProducts = new ArrayList<>();
    private List<ItemModel> items = new ArrayList<>();
    private List<ItemModel> initialSelected;

    @Inject
    ShopService productService;
    @Inject
    SettingsStore productHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_product_group_add_product);

        // readSelectedProducts must run before any load callback, because every callback iterates
        // initialSelected.
        bindViews();
        setupClickListeners();
        readSelectedProducts();
        loadProducts();
        setupScrollListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1597 is the request code onAddOptionSelected uses to open the product definition screen.
        // On success the list reloads from page 1, so a newly defined product can appear.
        if (resultCode == RESULT_OK && requestCode == 1597)
        {
            loadProducts();
        }
    }

    private void setupClickListeners()
    {
        helpImage.setOnClickListener(this::onHelpClicked);
        fab.setOnClickListener(this::onAddClicked);
        backImage.setOnClickListener(this::onBackClicked);
        saveImage.setOnClickListener(this::onSaveClicked);
        searchImage.setOnClickListener(this::onSearchClicked);
    }

    private void setupScrollListener()
    {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                FloatingActionButton fab = ShopProductGroupAddProduct.this.fab;
                // Scrolling down hides the fab and scrolling up shows it again.
                if (scrollY > oldScrollY)
                {
                    fab.hide();
                } else
                {
                    fab.show();
                }

                // Reached the bottom while more products remain: load the next page
                int maxScroll = (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
                // totalPages holds get__RC of the first product from loadProducts, and loadedCount
                // counts products received since its page 1. Paging stops once loadedCount reaches
                // that value.
                if (scrollY == maxScroll && totalPages > loadedCount)
                {
                    // maxScroll is the content height minus the viewport height. For example, 2400
                    // - 1800 = 600, so a page loads only when scrollY is exactly 600. With get__RC
                    // 45 and 20 products per page, page 2 brings loadedCount to 40 and page 3
                    // brings it to 45, after which the condition fails.
                    pageNumber++;
                    progressBar.setVisibility(View.VISIBLE);
                    loadProductsPage(pageNumber);
                    fab.hide();
                }
            }
        });
    }

    private void showSearch()
    {
        searchLayout.setVisibility(View.VISIBLE);
        fab.setVisibility(View.GONE);
        // The start icon closes the search and restores the full list through onSearchCleared.
        searchLayout.setStartIconOnClickListener(this::onSearchCleared);
        searchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Each text change schedules its own search 5000 ms later, and earlier pending
                // runs are not cancelled. A burst of typing therefore causes one search per
                // change, each reading the field's text at the time it runs.
                searchEdit.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        searchProducts();
                    }
                }, 5000);
            }
        });
    }

    private void bindViews()
    {
        scrollView = findViewById(R.id.activity_shop_product_group_nested_scroll);
        backImage = findViewById(R.id.activity_shop_product_group_add_back_img);
        searchImage = findViewById(R.id.activity_shop_product_group_add_search_img);
        saveImage = findViewById(R.id.activity_shop_product_group_add_save_txt);
        fab = findViewById(R.id.activity_shop_product_group_add_fab);
        productRecycler = findViewById(R.id.activity_shop_product_group_add_product_recycler);
        progressBar = findViewById(R.id.activity_shop_product_group_progressbar);
        searchRecycler = findViewById(R.id.activity_shop_product_group_search_recycler);
        searchLayout = findViewById(R.id.activity_shop_product_group_search_lay);
        searchEdit = findViewById(R.id.activity_shop_product_group_search_edt);
        helpImage = findViewById(R.id.activity_shop_group_add_product_img_help);
    }

    /**
     * Fetches one more page and appends it to displayedItems. Unlike loadProducts, it leaves
     * totalPages alone. Here rows are matched to initialSelected by getCode, while loadProducts
     * and searchProducts match them by getId.
     */
    private void loadProductsPage(int page)
    {
        FilterModel filter = new FilterModel();
        filter.setSort("Name");
        filter.setPageNo(page);

        productService.getProductList(filter).enqueue(new BaseApiCallback<List<ProductModel>>(this)
        {
            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response)
            {
                fetchedProducts = response.body();
                if (fetchedProducts != null)
                {
                    loadedCount += fetchedProducts.size();
                    items = ReflectionMapper.getInstance().convertList(fetchedProducts, ItemModel.class);
                    // Each row gets a new one-entry info list from Arrays.asList. That list has a
                    // fixed size, so later code can only set index 0 and cannot add to it.
                    items.forEach(ShopProductGroupAddProduct.this::resetInfo);

                    for (ItemModel source : initialSelected)
                    {
                        ItemModel matched = items.stream()
                                .filter(x -> x.getCode().equals(source.getCode()))
                                .findFirst()
                                .orElse(null);

                        if (matched != null)
                        {
                            matched.getInfo().set(0, "1");
                            // Removing by id before adding keeps one entry per product and
                            // replaces an older copy with the row now on screen. This makes
                            // selectedItems hold the same object the adapter shows and later
                            // passes to toggleProduct.
                            selectedItems.removeIf(x -> x.getId().equals(matched.getId()));
                            selectedItems.add(matched);
                        }
                    }

                    // The new page is appended to the displayed list.
                    displayedItems.addAll(items);
                    showItems(displayedItems);
                }
            }

            @Override
            public void onError(Call<List<ProductModel>> call, Throwable t)
            {
                TextHelper.getInstance().logError(t);
            }
        });
    }

    /**
     * Fetches page 1 and replaces the displayed list. It runs at start, after a product is
     * defined, and when the search is closed.
     */
    private void loadProducts()
    {
        FilterModel filter = new FilterModel();
        filter.setSort("Name");
        filter.setPageNo(1);

        productService.getProductList(filter).enqueue(new BaseApiCallback<List<ProductModel>>(this)
        {

            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response)
            {
                fetchedProducts = response.body();
                // An empty page leaves loadedCount and totalPages unchanged. A reload counts page 1
                // again and pages on from it.
                if (fetchedProducts != null && !fetchedProducts.isEmpty())
                {
                    loadedCount = fetchedProducts.size();
                    pageNumber = 1;
                    totalPages = fetchedProducts.get(0).get__RC();
                }
                if (fetchedProducts != null)
                {

                    items = ReflectionMapper.getInstance().convertList(fetchedProducts, ItemModel.class);
                    items.forEach(ShopProductGroupAddProduct.this::resetInfo);

                    // Every load re-flags matched products, and each replaces its earlier copy in
                    // selectedItems.
                    for (ItemModel source : initialSelected)
                    {
                        ItemModel matched = items.stream()
                                .filter(x -> x.getId().equals(source.getId()))
                                .findFirst()
                                .orElse(null);

                        if (matched != null)
                        {
                            matched.getInfo().set(0, "1");
                            selectedItems.removeIf(x -> x.getId().equals(matched.getId()));
                            selectedItems.add(matched);
                        }
                    }

                    displayedItems.clear();
                    displayedItems.addAll(items);
                    showItems(displayedItems);
                }
            }

            @Override
            public void onError(Call<List<ProductModel>> call, Throwable t)
            {
                TextHelper.getInstance().logError(t);
            }
        });
    }

    /**
     * Builds a new adapter and a one-column RtlGridLayoutManager on each call, so the whole list
     * is rebound rather than updated in place. Taps go to onItemClicked.
     */
    private void showItems(List<ItemModel> items)
    {
        GroupingProductAdapter adapter = new GroupingProductAdapter(items, this::onItemClicked);
        productRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        productRecycler.setAdapter(adapter);
    }

    private void resetInfo(ItemModel item)
    {
        item.setInfo(Arrays.asList("0"));
    }

    // The first info entry is the selection flag: "1" selected, "0" not selected
    private void toggleProduct(ItemModel product)
    {
        // Whether the product counts as selected depends on ItemModel equality with the entries in
        // selectedItems. The flag itself is changed on the displayedItems row with the same id,
        // which is the row the adapter shows.
        if (selectedItems.contains(product))
        {
            ItemModel item = displayedItems.stream()
                    .filter(x -> x.getId().equals(product.getId()))
                    .findFirst()
                    .orElse(null);

            item.getInfo().set(0, "0");
            selectedItems.remove(product);
            // initialSelected is updated as well, so the choice survives later page loads and
            // searches, which re-apply it. Its products may be other copies, so they go by id.
            initialSelected.removeIf(x -> x.getId().equals(product.getId()));
        } else
        {
            ItemModel item = displayedItems.stream()
                    .filter(x -> x.getId().equals(product.getId()))
                    .findFirst()
                    .orElse(null);

            item.getInfo().set(0, "1");
            selectedItems.add(product);
            // A newly chosen product is also added to initialSelected, so the next reload or
            // search flags it again.
            initialSelected.add(product);

        }
    }

    /**
     * The ids 1 and 2 are the values onAddOptionSelected switches on. The first model's back color
     * is set after it joins the list, but the list holds that same object, so the color still
     * applies.
     */
    private List<BottomSheetModel> buildBottomSheetItems()
    {
        List<BottomSheetModel> list = new ArrayList<>();
        BottomSheetModel bottomSheetModel_1 = new BottomSheetModel();
        bottomSheetModel_1.setDrawable(getDrawable(R.drawable.add_product));
        bottomSheetModel_1.setId(1L);
        bottomSheetModel_1.setBody(getString(R.string.product_definition));
        list.add(bottomSheetModel_1);

        bottomSheetModel_1.setBackColor(R.color.md_blue_grey_100);
        BottomSheetModel bottomSheetModel_2 = new BottomSheetModel();
        bottomSheetModel_2.setBody(getString(R.string.import_from_excel));
        bottomSheetModel_2.setDrawable(getDrawable(R.drawable.import_from_excel));
        bottomSheetModel_2.setId(2L);
        bottomSheetModel_2.setBackColor(R.color.md_blue_grey_100);
        list.add(bottomSheetModel_2);
        return list;
    }

    /**
     * Runs a name-sorted page-1 query with the field's current text and replaces displayedItems
     * with the result. Flags are re-applied from initialSelected by id, as in loadProducts.
     */
    private void searchProducts()
    {
        FilterModel filter = new FilterModel();
        filter.setSort("Name");
        filter.setPageNo(1);
        filter.setSearch(searchEdit.getText().toString());

        // Unlike the two loading requests, this callback is built without the activity argument.
        productService.getProductList(filter).enqueue(new BaseApiCallback<List<ProductModel>>()
        {
            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response)
            {
                fetchedProducts = response.body();
                if (fetchedProducts != null)
                {
                    items = ReflectionMapper.getInstance().convertList(fetchedProducts, ItemModel.class);
                    items.forEach(x -> x.setInfo(Arrays.asList("0")));

                    for (ItemModel item : initialSelected)
                    {
                        ItemModel foundItem = items.stream()
                                .filter(x -> x.getId().equals(item.getId()))
                                .findFirst()
                                .orElse(null);

                        if (foundItem != null)
                        {
                            foundItem.getInfo().set(0, "1");
                            selectedItems.removeIf(x -> x.getId().equals(foundItem.getId()));
                            selectedItems.add(foundItem);
                        }
                    }

                    displayedItems.clear();
                    displayedItems.addAll(items);
                }

                // Taps on search results reach toggleProduct through onItemSelected, the same path
                // onItemClicked takes for the normal list.
                GroupingProductAdapter adapter = new GroupingProductAdapter(items, o -> onItemSelected(o));
                productRecycler.setLayoutManager(new RtlGridLayoutManager(ShopProductGroupAddProduct.this, 1));
                productRecycler.setAdapter(adapter);
            }

            @Override
            public void onError(Call<List<ProductModel>> call, Throwable t)
            {
                TextHelper.getInstance().logError(t);
            }

            private void onItemSelected(Object item)
            {
                toggleProduct((ItemModel) item);
            }
        });
    }

    private void readSelectedProducts()
    {
        // Expects the caller to put a serialized List<ItemModel> under "selectedProducts".
        // ShopProductGroupingDefinition passes its group's products there.
        initialSelected = (List<ItemModel>) getIntent().getExtras().getSerializable("selectedProducts");
    }

    private void showAddOptions()
    {
        showBottomSheet(getString(R.string.add_product_list), buildBottomSheetItems(), false,
                o -> onAddOptionSelected(o));
    }

    /**
     * Option 1 opens StoreProductAddEdit for a result with request code 1597, which
     * onActivityResult answers with a reload. Option 2 opens the Excel import without asking for a
     * result, so the list does not reload when the user returns.
     */
    private void onAddOptionSelected(Object selected)
    {
        int selectedIndex = (int) ((BottomSheetModel) selected).getId();
        switch (selectedIndex)
        {
            case 1:
                Intent intent = new Intent(ShopProductGroupAddProduct.this, StoreProductAddEdit.class);
                startActivityForResult(intent, 1597);
                break;
            case 2:
                startActivity(new Intent(ShopProductGroupAddProduct.this, ShopImportProductsFromExcel.class));
                break;
        }
    }

    private void onItemClicked(Object item)
    {
        ItemModel selectedItem = (ItemModel) item;
        toggleProduct(selectedItem);
    }

    private void onHelpClicked(View view)
    {
        getHelpList();
    }

    private void onAddClicked(View view)
    {
        showAddOptions();
    }

    private void onBackClicked(View view)
    {
        closeActivity();
    }

    private void onSaveClicked(View view)
    {
        // selectedItems holds only products that matched in a loaded page or search result, or
        // were tapped on here. The list is an ArrayList, which is Serializable, and the cast
        // relies on that.
        Intent intent = new Intent();
        intent.putExtra("products", (Serializable) selectedItems);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSearchClicked(View view)
    {
        showSearch();
    }

    /**
     * Clearing the text fires the watcher added in showSearch, so a search with the empty text
     * also runs 5000 ms later and replaces the reloaded list with its result.
     */
    private void onSearchCleared(View view)
    {
        searchLayout.setVisibility(View.GONE);
        productRecycler.setVisibility(View.VISIBLE);
        fab.setVisibility(View.VISIBLE);
        searchEdit.getText().clear();
        loadProducts();
    }

}
