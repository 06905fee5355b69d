/*
 * Lists the basket held in the static StaticManagerCloud.productPriceEditedModels, showing each
 * product with an image, prices, count and unit. The user can open a product for editing or delete
 * it after confirming. Count and bind read that field directly, so rows always show its current
 * contents. A deletion first refreshes the host activity's totals and then redraws every row. The
 * three change flags given at construction are passed on to the edit screen.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;
import images.ImageUrlBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import models.shop.ProductPriceModel;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

import view.shop.ShopFactorRegisterActivity;
import view.shop.ShopProductEditActivity;
import view.shop.ShopProductPriceActivity;

public class ProductRegisterAdapter extends RecyclerView.Adapter<ShopItemViewHolder> {

    private String uniqueId;
    /**
     * Character count of the largest formatted total, used to right-align every total in one
     * column.
     */
    private int priceWidth;
    private boolean canChangePrice, canChangeDiscount, canChangeValueAdded;
    private Context context;

    public ProductRegisterAdapter(boolean canChangePrice, boolean canChangeDiscount, boolean canChangeValueAdded) {
        // The width is computed once, from the basket as it is when the adapter is built; later
        // basket changes do not update it.
        computePriceWidth();
        this.canChangePrice = canChangePrice;
        this.canChangeDiscount = canChangeDiscount;
        this.canChangeValueAdded = canChangeValueAdded;
    }

    /**
     * The refresh depends on the host: the factor screen recomputes its totals, and the price
     * screen updates its basket count and total price. Any other host only gets the redraw.
     */
    private void notifyProductsChanged() {
        if (context instanceof ShopFactorRegisterActivity) {
            ((ShopFactorRegisterActivity) context).updateTotals();
        } else if (context instanceof ShopProductPriceActivity) {
            ((ShopProductPriceActivity) context).updateBasketCount();
            ((ShopProductPriceActivity) context).updateTotalPrice();
        }
        notifyDataSetChanged();
    }

    private void computePriceWidth() {
        long max = 0;
        for (ProductPriceModel model : StaticManagerCloud.productPriceEditedModels)
            if (model.getTotalPrice() > max)
                max = model.getTotalPrice();
        // Example: totals of 900 and 12500 give a max of 12500; if that formats as 12,500, the
        // width is 6.
        priceWidth = ConvertUtils.getInstance().formatNumber(max).length();
    }

    private void openEditProduct(ProductPriceModel model, View v) {
        if (context instanceof ShopProductPriceActivity) {
            ((ShopProductPriceActivity) context).dismissFactorSheet();
        }
        // The edit screen receives the product id and the three change flags, and it is started
        // for a result with request code 21.
        Intent intent = new Intent(v.getContext(), ShopProductEditActivity.class);
        intent.putExtra("SELECTED_MODEL_CODE", model.getId());
        intent.putExtra("CAN_CHANGE_PRICE", canChangePrice);
        intent.putExtra("CAN_CHANGE_DISCOUNT", canChangeDiscount);
        intent.putExtra("CAN_CHANGE_VALUE_ADDED", canChangeValueAdded);
        ((Activity) context).startActivityForResult(intent, 21);
    }

    private void removeProduct(int position, DialogInterface dialog, int which) {
        // The product is looked up by the position captured when the row was bound, then removed
        // from the shared list as an object.
        StaticManagerCloud.productPriceEditedModels.remove(StaticManagerCloud.productPriceEditedModels.get(position));
        notifyProductsChanged();
    }

    private static void doNothing(DialogInterface dialog, int which) {
    }

    private void confirmDelete(int position, View v) {
        if (context instanceof ShopProductPriceActivity) {
            ((ShopProductPriceActivity) context).dismissFactorSheet();
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.delete_product))
                .setMessage(StaticManagerCloud.productPriceEditedModels.get(position).getName() + "\n" + context.getResources().getString(R.string.confirm_basket_product_delete_message))
                .setPositiveButton(context.getResources().getString(R.string.confirm), (dialog, which) -> removeProduct(position, dialog, which))
                .setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> doNothing(dialog, which))
                .show();
    }

    @Override
    public void onBindViewHolder(ShopItemViewHolder holder, int position) {
        ProductPriceModel productPriceModel = StaticManagerCloud.productPriceEditedModels.get(position);
        ImageUrlBuilder urlBuilder = ImageUrlBuilder.getInstance();
        String url = urlBuilder.buildUrl(productPriceModel.getId(), false);
        // The product drawable is the fallback image. A failed load only adds padding to the
        // image, and a successful one clears it.
        Picasso.get().load(url).transform(new CircleTransformation()).error(R.drawable.product).into(holder.productImage, new Callback() {
            @Override
            public void onSuccess() {
                ViewHelper.getInstance().clearPadding(holder.productImage);
            }

            @Override
            public void onError(Exception e) {
                ViewHelper.getInstance().applyPadding(holder.productImage, false);
            }
        });
        holder.titleText.setText(productPriceModel.getName());
        holder.moreButton.setOnClickListener(v -> openEditProduct(productPriceModel, v));
        holder.upPriceText.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(productPriceModel.getProductTaxToll())));
        holder.downPriceText.setText(ConvertUtils.getInstance().formatNumber(productPriceModel.getDiscount()));
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber("" + productPriceModel.getSalePrice()));
        // Totals are left-padded to priceWidth characters so they line up. A total wider than that
        // is shown unpadded, because %Ns never truncates.
        holder.totalPriceText.setText(padLeft(ConvertUtils.getInstance().formatNumber(Long.valueOf(productPriceModel.getTotalPrice())), priceWidth, " "));
        holder.countText.setText(String.valueOf(productPriceModel.getCount()));
        holder.unitText.setText(productPriceModel.getUnitName());
        // Only the last row hides its divider; every other row sets it visible again, which undoes
        // a GONE left on a recycled view.
        if (position == StaticManagerCloud.productPriceEditedModels.size() - 1)
            holder.dividerView.setVisibility(View.GONE);
        else
            holder.dividerView.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(v -> confirmDelete(position, v));
    }

    private String padLeft(String s, int n, String padder) {
        // Builds a format such as %6s, which right-aligns s in 6 characters, then swaps every
        // space for padder. Example: "500" with n 6 gives three spaces followed by 500.
        return String.format("%" + n + "s", s).replace(" ", padder);
    }

    @Override
    public ShopItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        uniqueId = String.valueOf(Math.random());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_register, parent, false);
        // The context comes from the parent and is cast to Activity for starting the edit screen,
        // so the host must be an activity.
        context = parent.getContext();
        return new ShopItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return StaticManagerCloud.productPriceEditedModels.size();
    }

}
