/*
 * Lists ProductPriceModel rows with image, name, sale price and colour-coded stock, and for
 * products already edited also the edited unit, price and count. Edits come from the shared
 * StaticManagerCloud.productPriceEditedModels list, matched by product id. A row tap and a dialpad
 * tap each pass the model to their own listener. The Context saved at inflation serves colours and
 * strings during binding.
 */
package app.factor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.squareup.picasso.Callback;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import permission.ItemClickListener;

import java.util.List;

import images.ImageUrlBuilder;
import models.shop.ProductPriceModel;

import transformations.CircleTransformation;

import app.helpers.BitmapUtils;
import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

public class ProductPriceAdapter extends RecyclerView.Adapter<ProductPriceViewHolder> {
    private final List<ProductPriceModel> productPriceModels;
    private Context context;
    private final ItemClickListener itemClickListener;
    /**
     * The constructor takes this one before itemClickListener; both share a type, so swapping the
     * arguments compiles but routes taps to the wrong handler.
     */
    private final ItemClickListener dialpadListener;

    public ProductPriceAdapter(List<ProductPriceModel> productPriceModels,
                               ItemClickListener dialpadListener,
                               ItemClickListener itemClickListener) {
        this.productPriceModels = productPriceModels;
        this.dialpadListener = dialpadListener;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Calls the listener first, then resets the price to the model's own sale price and re-applies
     * the edited state, so whatever the listener leaves in the shared edited list shows on this
     * row at once without a rebind.
     */
    private void onRowClick(ProductPriceModel model, ProductPriceViewHolder holder, View view) {
        itemClickListener.onItemClick(model);
        holder.priceView.setText(ConvertUtils.getInstance().formatNumber(model.getSalePrice()));
        bindEditedState(holder, model);
    }

    private void onDialpadClick(ProductPriceModel model, View view) {
        dialpadListener.onItemClick(model);
    }

    private static boolean isSameProduct(ProductPriceModel selected, ProductPriceModel candidate) {
        // Matches by id with equals, so an edited entry for the product is found even when it is a
        // different object from the row's model.
        return candidate.getId().equals(selected.getId());
    }


    private void bindEditedState(ProductPriceViewHolder holder, ProductPriceModel productPriceModel) {
        ProductPriceModel editedModel = StaticManagerCloud.productPriceEditedModels
                .stream()
                .filter(inner -> isSameProduct(productPriceModel, inner))
                .findFirst()
                .orElse(null);

        // Visibility is set in both outcomes: with no edit the unit, count and x views are hidden,
        // so a recycled row never shows another product's edit, though their old text stays
        // underneath.
        int editedVisibility = (editedModel != null) ? View.VISIBLE : View.GONE;

        if (editedModel != null) {
            holder.unitView.setText(editedModel.getUnitName());
            holder.priceView.setText(ConvertUtils.getInstance().formatNumber(editedModel.getSalePrice()));
            // Counts above 9999 show the product_count_field string instead of the number; for
            // example, 12000 shows that text while 250 shows 250.
            holder.countView.setText("" + (editedModel.getCount() > 9999 ?
                    context.getString(R.string.product_count_field) :
                    editedModel.getCount()));
        }

        holder.countView.setVisibility(editedVisibility);
        holder.unitView.setVisibility(editedVisibility);
        holder.xView.setVisibility(editedVisibility);

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductPriceViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProductPriceModel productPriceModel = productPriceModels.get(position);
        holder.currencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        holder.itemLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));

        String image = ImageUrlBuilder.getInstance().
                buildUrl(productPriceModel.getId(), true);

        Picasso.get()
                .load(image)
                .transform(new CircleTransformation())
                .error(R.drawable.product)
                .into(holder.productImage, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance().applyPadding(holder.productImage, false);
                    }

                    @Override
                    public void onSuccess() {
                        // Requires the hosting context to be a BaseActivity; any other context
                        // makes this cast throw once an image loads.
                        BaseActivity.class
                                .cast(context)
                                .unPaddedView(holder.productImage);

                    }
                });


        holder.nameView.setText(productPriceModel.getName());
        holder.priceView.setText(ConvertUtils.getInstance().formatNumber(productPriceModel.getSalePrice()));
        bindEditedState(holder, productPriceModel);

        holder.itemView.setOnClickListener(view -> onRowClick(productPriceModel, holder, view));

        // Set stock color and text based on stock and alarm count
        if (productPriceModel.getStock() > 0) {
            // Positive stock above the alarm count is teal, positive stock at or below it is
            // orange, and zero or negative stock is red; for example, with alarm 10, stock 5 is
            // orange and stock 20 is teal.
            long stock = productPriceModel.getStock();
            long alarmCount = productPriceModel.getOrderCountAlarm();

            holder.stockView.setTextColor(context.getResources()
                    .getColor(stock > alarmCount ?
                            R.color.md_teal_700 :
                            R.color.md_orange_700));

        } else {
            holder.stockView.setTextColor(context.getResources().getColor(R.color.md_red_700));

        }

        holder.stockView.setText(String.valueOf(productPriceModel.getStock()));

        // Set click listener for dialpad button
        holder.dialpadButton.setOnClickListener(view -> onDialpadClick(productPriceModel, view));

        // Hide divider for the last item in the list
        if (position == productPriceModels.size() - 1) {
            // Both branches are needed because a holder that was last may be recycled for another
            // position.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ProductPriceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.shop_factor_product_item, viewGroup, false);

        return new ProductPriceViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return productPriceModels != null ? productPriceModels.size() : 0;
    }
}
