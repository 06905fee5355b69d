/*
 * Caches the views of one product list row: the product image, name, code, group-name and
 * remaining-price texts, and the layout behind the image. Each is looked up once from the row
 * view, so an adapter can rebind them when the row is recycled.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ProductListItemViewHolder extends RecyclerView.ViewHolder {
    MaterialTextView nameText;
    MaterialTextView codeText;
    MaterialTextView groupNameText;
    MaterialTextView remainPriceText;
    AppCompatImageView productImage;
    LinearLayoutCompat backgroundLayout;
    public ProductListItemViewHolder(View itemView) {
        super(itemView);
        productImage = itemView.findViewById(R.id.product_list_item_img_product);
        nameText = itemView.findViewById(R.id.product_list_item_txt_name);
        codeText = itemView.findViewById(R.id.product_list_item_txt_code);
        groupNameText = itemView.findViewById(R.id.product_list_item_txt_group_name);
        remainPriceText = itemView.findViewById(R.id.product_list_item_txt_remain_price);
        backgroundLayout = itemView.findViewById(R.id.product_list_item_img_background_lin);
    }
}
