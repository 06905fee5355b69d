/*
 * Caches the views of one store stock row: the store name, product count, unit name and a divider
 * image, each looked up once when the holder is created.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class StoreStockPropertyViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView dividerImage;
    MaterialTextView storeNameText, productCountText, productUnitText;

    public StoreStockPropertyViewHolder(View itemView) {
        super(itemView);

        // Each field is typed to match its layout view; a different view type at any of these ids
        // fails with a ClassCastException when the holder is created.
        dividerImage = itemView.findViewById(R.id.store_stock_property_item_divider_img);
        storeNameText = itemView.findViewById(R.id.store_stock_property_item_store_name_txt);
        productCountText = itemView.findViewById(R.id.store_stock_property_item_product_count_txt);
        productUnitText = itemView.findViewById(R.id.store_stock_property_item_product_unit_name_txt);
    }
}
