/*
 * Caches the views of one product price row, found once when the row is inflated, so
 * ProductPriceAdapter can fill them on every bind without searching the view tree. Fields are
 * package-private and read directly by the adapter in the same package.
 */
package app.factor.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ProductPriceViewHolder extends RecyclerView.ViewHolder {
    ImageView productImage;
    MaterialTextView stockView, nameView, unitView, currencyView, priceView, countView, xView;
    LinearLayoutCompat stockLayout, itemLayout;
    AppCompatImageView dialpadButton;
    View dividerView;

    /**
     * Each id must exist in the layout the adapter inflates; a missing one leaves its field null,
     * and the adapter's calls on that field would then fail.
     */
    ProductPriceViewHolder(@NonNull View view) {
        super(view);
        productImage = view.findViewById(R.id.products_item_image);
        stockView = view.findViewById(R.id.txt_product_stock);
        stockLayout = view.findViewById(R.id.lin_product_stock);
        itemLayout = view.findViewById(R.id.products_item_lin);
        nameView = view.findViewById(R.id.products_item_name_title_view);
        unitView = view.findViewById(R.id.products_item_unit_txt);
        xView = view.findViewById(R.id.product_item_x);
        dialpadButton = view.findViewById(R.id.products_item_list_dialpad);
        dividerView = view.findViewById(R.id.shop_factor_item_divider_line);

        countView = view.findViewById(R.id.product_item_count_view);
        priceView = view.findViewById(R.id.products_item_price_view);
        currencyView = view.findViewById(R.id.products_item_currency_view);


    }
}
