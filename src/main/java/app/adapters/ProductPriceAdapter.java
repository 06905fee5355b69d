/*
 * Fills a product grid for the tablet sale screen, one tile per ProductPriceModel showing its
 * image and name. Each bind sizes the tile from itemHeight, loads the image with Picasso and sets
 * a click handler on the tile container. A click on a product with a positive sale price adds it
 * to the current sale document or increments its line, recalculates the price, then asks
 * ShopFactorRegisterTabletActivity to refresh the basket and totals. A price of zero or less shows
 * an error toast instead.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import app.helpers.AspectRatioUtils;
import app.helpers.ViewHelper;
import images.ImageUrlBuilder;
import com.squareup.picasso.Callback;

import models.shop.ProductPriceModel;

import view.shop.ShopFactorRegisterTabletActivity;
import view.shop.ShopProductPriceActivity;

import app.database.SaleDocumentHelper;

import helper.ToastHelper;

public class ProductPriceAdapter extends RecyclerView.Adapter<FactorProductGridViewHolder> {
    /**
     * Base tile height; it goes through AspectRatioUtils on each bind before being applied.
     */
    private final int itemHeight;
    private Context context;
    private List<ProductPriceModel> products;

    public ProductPriceAdapter(Context context, int itemHeight, List<ProductPriceModel> products) {
        this.itemHeight = itemHeight;
        this.context = context;
        this.products = products;
    }

    @Override
    public FactorProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.shop_factor_register_product_tablet_item, parent, false);
        return new FactorProductGridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty instead of failing, so no row is bound.
        return products != null ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(final FactorProductGridViewHolder holder, int position) {

        // The tile height is recomputed and written into the container's existing layout params on
        // every bind.
        ViewGroup.LayoutParams layoutParams = holder.productContainer.getLayoutParams();
        layoutParams.height = AspectRatioUtils.getInstance().convertAspectRatio(itemHeight, null);
        holder.productContainer.setLayoutParams(layoutParams);

        final ProductPriceModel product = products.get(position);

        // The image URL is built from the product id alone; the boolean is passed to the builder
        // unchanged.
        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(product.getId(), false);

        // On success padding is cleared so the photo fills the view; on failure the product
        // drawable is shown padded, and both cases reset the recycled holder.
        Picasso.get()
                .load(imageUrl)
                .error(R.drawable.product)
                .into(holder.productImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        ViewHelper.getInstance().clearPadding(holder.productImage);
                    }

                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance().applyPadding(holder.productImage, false);
                    }
                });

        holder.productName.setText(product.getName());

        // Clicks go to the tile container, not the whole item view, and the lambda carries this
        // bind's product.
        holder.productContainer.setOnClickListener(view -> onProductClick(product, view));
    }

    private void onProductClick(final ProductPriceModel product, View view) {

        // Only products priced above zero can be sold; for example a sale price of 0 takes the
        // else branch and nothing is added.
        if (product.getSalePrice() > 0) {

            // With any other context, a positive-price click changes nothing, because the basket
            // refresh calls need this activity.
            if (context instanceof ShopFactorRegisterTabletActivity) {
                // into the basket as the phone catalogue adds it: one more of the line, priced
                SaleDocumentHelper.updateEditedModel(SaleDocumentHelper.calculatePrice(ShopProductPriceActivity.addOrIncrementProduct(product)));
                ((ShopFactorRegisterTabletActivity) context).notifyShoppingChanged();
                ((ShopFactorRegisterTabletActivity) context).updateTotals();
            }

        } else {
            // The error text is read from resources through the constructor's context.
            ToastHelper.show(context, context.getResources().getString(R.string.add_zero_price_error_message));
        }
    }
}
