/*
 * Caches the views of one product-return row: title, remaining count, unit, price and sum texts,
 * remain and returned labels, a divider, a count input with add and minus buttons, a fi input and
 * an icon. All lookups happen once in the constructor. The fields are package-private, so adapters
 * in this package bind them directly.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

class ShopReturnViewHolder extends RecyclerView.ViewHolder {
    MaterialTextView productTitle;
    MaterialTextView remainingCount;
    MaterialTextView unitText;
    MaterialTextView xText;
    MaterialTextView priceText;
    MaterialTextView sumPriceText;
    View divideLine;
    MaterialTextView remainText;
    MaterialTextView returnedText;
    LinearLayoutCompat linearLayout;
    TextInputEditText countInput;
    MaterialButton addButton;
    MaterialButton minusButton;
    TextInputEditText fiInput;
    AppCompatImageView iconImage;

    /**
     * Any id missing from the inflated layout leaves its field null, apart from the icon lookup
     * below.
     */
    public ShopReturnViewHolder(View inflate) {
        super(inflate);
        productTitle = inflate.findViewById(R.id.shop_factor_return_product_title_txt);
        remainingCount = inflate.findViewById(R.id.shop_factor_return_item_remaining_count_txt);
        unitText = inflate.findViewById(R.id.products_item_unit_txt);
        xText = inflate.findViewById(R.id.shop_factor_return_item_x_txt);
        priceText = inflate.findViewById(R.id.shop_factor_return_item_price_txt);
        sumPriceText = inflate.findViewById(R.id.shop_factor_return_product_sum_price_txt);
        divideLine = inflate.findViewById(R.id.shop_factor_return_item_divide_line_view);
        remainText = inflate.findViewById(R.id.shop_product_return_remain_txt);
        returnedText = inflate.findViewById(R.id.shop_product_return_returned_txt);
        linearLayout = inflate.findViewById(R.id.shop_factor_return_lin);
        countInput = inflate.findViewById(R.id.shop_factor_return_count_edt);
        addButton = inflate.findViewById(R.id.factor_return_icon_add_btn);
        minusButton = inflate.findViewById(R.id.factor_return_icon_mines_btn);
        fiInput = inflate.findViewById(R.id.shop_factor_return_fi_edt);
        // The icon is found in two steps: first the title container, then icon_img inside it, so
        // the search is limited to that container. If the container id is missing, the chained
        // call throws NullPointerException.
        iconImage = inflate.findViewById(R.id.shop_factor_return_title_img_view).findViewById(R.id.icon_img);
    }
}
