/*
 * Lists a product's stock per store, each row giving the store name, unit name and amount. Rows
 * are separated by divider images, and the adapter hides the divider on the last row. The list
 * passed to the constructor is the only state, read for both the item count and each bind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.shop.ProductStockGrpStore;

public class StoreStockAdapter extends RecyclerView.Adapter<StoreStockPropertyViewHolder> {

    /**
     * Must not be null: getItemCount calls size on it, and the bind uses its size to find the last
     * row.
     */
    private List<ProductStockGrpStore> stores;

    public StoreStockAdapter(List<ProductStockGrpStore> stores) {
        this.stores = stores;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(final StoreStockPropertyViewHolder holder, int position) {

        ProductStockGrpStore store = stores.get(position);

        holder.storeNameText.setText(store.getStoreName());
        holder.productUnitText.setText(store.getUnitName());
        // The amount is shown through String.valueOf, without number formatting.
        holder.productCountText.setText(String.valueOf(store.getAmount()));

        // the last row has no divider below it
        if (position == stores.size() - 1) {
            holder.dividerImage.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a holder last bound as the final row may
            // be reused for a middle row.
            holder.dividerImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public StoreStockPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_stock_property_item, parent, false);
        return new StoreStockPropertyViewHolder(view);
    }
}
