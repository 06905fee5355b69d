/*
 * Holds the views of one row inflated from the add_store_item layout. ProductFirstInventoryAdapter
 * fills these views on each bind without repeating the view lookups.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class AddStoreItemViewHolder extends RecyclerView.ViewHolder{
     AppCompatImageView deleteImage;
     AppCompatImageView dividerImage;
     MaterialTextView storeNameText;
     MaterialTextView productCountText;
     MaterialTextView productPriceText;
     MaterialTextView productUnitText;
    /**
     * Looks up each child view once when the row is created. A field stays null if the inflated
     * layout lacks that id, because findViewById returns null in that case.
     */
    public AddStoreItemViewHolder(View itemView) {
        super(itemView);
        deleteImage = itemView.findViewById(R.id.add_store_item_delete_img);
        dividerImage = itemView.findViewById(R.id.add_store_item_divider_img);
        storeNameText = itemView.findViewById(R.id.add_store_item_store_name_txt);
        productCountText = itemView.findViewById(R.id.add_store_item_product_count_txt);
        productPriceText = itemView.findViewById(R.id.add_store_item_product_price_txt);
        productUnitText = itemView.findViewById(R.id.add_store_item_product_unit_name);
    }
}
