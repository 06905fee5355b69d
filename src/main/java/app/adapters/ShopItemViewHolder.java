/*
 * Caches the views of one shopping item row: text fields for title, unit, prices, count and the
 * dialpad control, plus the product image, a divider and delete and more buttons. It only looks
 * views up and sets no values or listeners.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ShopItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * dialpadButton is declared as a text view, so the layout's dialpad control must be a
     * MaterialTextView or the lookup fails with a ClassCastException.
     */
    MaterialTextView titleText, unitText, priceText, totalPriceText, upPriceText, downPriceText, dialpadButton, countText;
    ImageView productImage;
    View dividerView;
    AppCompatImageView deleteButton, moreButton;

    ShopItemViewHolder(View itemView) {
        super(itemView);

        productImage = itemView.findViewById(R.id.shop_item_product_image_imageview);
        titleText = itemView.findViewById(R.id.shop_item_title_txt);
        totalPriceText = itemView.findViewById(R.id.shop_item_total_price_txt);
        priceText = itemView.findViewById(R.id.shop_item_price_txt);
        countText = itemView.findViewById(R.id.shop_item_count_txt);
        unitText = itemView.findViewById(R.id.shop_item_unit_txt);
        dialpadButton = itemView.findViewById(R.id.products_item_list_dialpad);
        upPriceText = itemView.findViewById(R.id.shop_item_up_price_txt);
        downPriceText = itemView.findViewById(R.id.shop_item_down_price_txt);
        dividerView = itemView.findViewById(R.id.shop_item_divider_view);
        deleteButton = itemView.findViewById(R.id.shop_item_delete_img);
        moreButton = itemView.findViewById(R.id.shop_item_more_img);
    }
}
