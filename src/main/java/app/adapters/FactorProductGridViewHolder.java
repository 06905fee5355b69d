/*
 * Holds the three views of one product cell in a grid list. They are looked up once from the
 * inflated item layout, so an adapter can fill each reused cell without searching the view tree
 * again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import component.gheyas.GheyasText;

class FactorProductGridViewHolder extends RecyclerView.ViewHolder {
    LinearLayout productContainer;
    ImageView productImage;
    GheyasText productName;

    /**
     * Each field depends on its id being present in the inflated layout; if an id is missing, that
     * field is left without a view.
     */
    public FactorProductGridViewHolder(View itemView) {
        super(itemView);
        productContainer = itemView.findViewById(R.id.shop_factor_register_product_tablet_grid_full_linear);
        productImage = itemView.findViewById(R.id.shop_factor_register_tablet_grid_product_img);
        productName = itemView.findViewById(R.id.shop_factor_register_tablet_grid_product_name_text);
    }
}
