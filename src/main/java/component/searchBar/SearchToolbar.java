/*
 * Provides a toolbar that switches between a title bar with two icons and a search field, queries
 * either customers or products for the typed text, and shows the matches in a two-line list below
 * it. Both search methods fill the shared items list in their success callbacks and then call
 * refreshResults, which either hides the list, shows a no-item error or builds the recycler.
 * Picking a row goes through onItemSelected, which clears the search and returns the toolbar to
 * title mode before passing the row id to the registered listener. Network errors are only logged,
 * leaving the previous results on screen.
 */
package component.searchBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;

import images.ImageUrlBuilder;

import permission.ItemActionListener;
import permission.ItemClickListener;

import app.helpers.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import models.ItemModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FilterModel;
import models.shop.ProductModel;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

public class SearchToolbar extends ManagedComponentLayout {

    private BaseActivity activity;
    GeneralApi customerApi;
    ShopService productApi;
    private RelativeLayout rootLayout;
    private AppCompatImageView rightIcon;
    private AppCompatImageView leftIcon;
    private MaterialTextView titleText;
    private TextInputLayout searchInputLayout;
    private TextInputEditText searchInput;
    private RelativeLayout resultLayout;
    private RecyclerView resultList;
    /**
     * Shared result list filled by both searches and handed to the recycler; it is cleared on
     * reset and replaced on each successful response.
     */
    private List<ItemModel> items = new ArrayList<>();
    private List<String> itemLabels;
    private Drawable placeholderDrawable;
    /**
     * Receives the chosen row id; while it is null, taps on result rows do nothing at all.
     */
    private ItemClickListener itemSelectListener;
    private ItemActionListener recyclerListener;

    public SearchToolbar(Context context) {
        super(context);
    }

    /**
     * isEmpty true collapses the results area without an error. False shows the list and then
     * either the NoItem error, when items has nothing, or a freshly built recycler whose row taps
     * come back to onItemSelected.
     */
    private void refreshResults(boolean isEmpty) {
        if (isEmpty)
        {
            activity.hideError(resultLayout);
            resultList.setVisibility(GONE);
        }
        else
        {
            resultList.setVisibility(VISIBLE);
            if (items.isEmpty())
                activity.showErrorDialog(AppEnums.ErrorKind.NoItem, resultLayout, null);
            else
            {
                activity.hideError(resultLayout);
                activity.createTwoLineListRecycler(items, itemLabels, resultList, true, placeholderDrawable, false, false, recyclerListener, this::onItemSelected);
            }
        }
    }

    private void onItemSelected(Object itemId) {
        if (itemSelectListener != null)
        {
            resetSearch();
            itemSelectListener.onItemClick(itemId);
        }
    }

    private void resetSearch() {
        items.clear();
        searchInput.setText("");
        setSearchMode(false);
        resultLayout.setVisibility(GONE);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, shrinking the view back to
        // toolbar height once the results area is hidden.
        setLayoutParams(new LayoutParams(-1, -2));
    }

    /**
     * Search mode hides the title and both icons and shows the input on a white background;
     * leaving it restores them on the primary color.
     */
    private void setSearchMode(boolean isSearch) {
        if (isSearch)
        {
            leftIcon.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
            titleText.setVisibility(GONE);
            searchInputLayout.setVisibility(VISIBLE);
            rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        else
        {
            leftIcon.setVisibility(VISIBLE);
            rightIcon.setVisibility(VISIBLE);
            titleText.setVisibility(VISIBLE);
            searchInputLayout.setVisibility(GONE);
            rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_primary));
        }
    }

    /**
     * Requests only page 1 and replaces the contents of items with the results.
     * refreshResults(false) is always called, so an empty response shows the NoItem error.
     */
    private void getSearchedCustomerList() {
        CustomerReq request = new CustomerReq();
        request.setSearch(Objects.requireNonNull(searchInput.getText()).toString());
        request.setPageNo(1);
        customerApi.getCustomerList(request).enqueue(new BaseApiCallback<List<CustomerModel>>() {
            @Override
            public void onSuccess(Call<List<CustomerModel>> call, Response<List<CustomerModel>> response) {
                List<CustomerModel> customers = response.body();
                items.clear();
                for (CustomerModel customerModel : customers) {
                    ItemModel item = new ItemModel();
                    item.setCode(customerModel.getCode());
                    item.setName(customerModel.getName());
                    item.setImgAddress(ImageUrlBuilder.getInstance().buildUrl(customerModel.getCode(), false));
                    // Customers are keyed by mobile number, so that value is what the item
                    // listener receives, while the image URL is built from the customer code.
                    item.setId(customerModel.getMobileNo());
                    items.add(item);
                }
                refreshResults(false);
            }

            @Override
            public void onError(Call<List<CustomerModel>> call, Throwable error) {
                // Only logs, so items and the visible list keep whatever the last successful
                // search produced.
                TextHelper.getInstance().logError(error);
            }
        });
    }

    /**
     * Requests only page 1 and replaces the contents of items with the results. When nothing has
     * been collected, refreshResults(true) hides the list rather than showing the NoItem error.
     */
    private void getSearchedProductList() {
        FilterModel request = new FilterModel();
        request.setSearch(searchInput.getText().toString());
        request.setPageNo(1);
        productApi.getProductList(request).enqueue(new BaseApiCallback<List<ProductModel>>() {
            @Override
            public void onSuccess(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {

                List<ProductModel> products = response.body();
                // This local list shadows the field, which is why the field is reached through
                // SearchToolbar.this below; the field is replaced in one clear-and-add step after
                // the loop.
                List<ItemModel> items = new ArrayList<>();
                for (ProductModel productModel : products) {
                    ItemModel item = new ItemModel();
                    item.setCode(productModel.getCode());
                    item.setName(productModel.getName());
                    // Products are keyed by their id, which serves both for the image URL and as
                    // the value passed to the item listener.
                    item.setImgAddress(ImageUrlBuilder.getInstance().buildUrl(productModel.getId(), true));
                    item.setId(productModel.getId());
                    items.add(item);
                }
                SearchToolbar.this.items.clear();
                SearchToolbar.this.items.addAll(items);
                refreshResults(SearchToolbar.this.items.isEmpty());
            }

            @Override
            public void onError(Call<List<ProductModel>> call, Throwable error) {
                TextHelper.getInstance().logError(error);
            }
        });
    }
}
