/*
 * Caches the views of one basket row: name, price, discount, tax, total and count texts, plus
 * delete, plus, minus and edit images. Each is found by id once, when the holder is created, so an
 * adapter can bind them without repeating the lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ShopItemViewHolder2 extends RecyclerView.ViewHolder {

    MaterialTextView nameView, priceView, totalPriceView, countView, taxView, discountView;
    ImageView deleteView, minusImage, plusImage, editImage;

    public ShopItemViewHolder2(View itemView) {
        super(itemView);
        countView = itemView.findViewById(R.id.shop_shopping_item_count_view);
        plusImage = itemView.findViewById(R.id.shop_shopping_item_plus_image);
        minusImage = itemView.findViewById(R.id.shop_shopping_item_minos_image);
        deleteView = itemView.findViewById(R.id.shop_shopping_item_delete_view);
        editImage = itemView.findViewById(R.id.shop_shopping_item_edit_image);
        priceView = itemView.findViewById(R.id.shop_shopping_item_product_price_view);
        discountView = itemView.findViewById(R.id.shop_shopping_item_discount_view);
        taxView = itemView.findViewById(R.id.shop_shopping_item_tax_view);
        totalPriceView = itemView.findViewById(R.id.shop_shopping_item_total_price_view);
        nameView = itemView.findViewById(R.id.shop_shopping_item_name_view);
    }

}
