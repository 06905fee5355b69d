/*
 * Shows the products in the shared StaticManagerCloud.productPriceEditedModels list as shopping
 * rows with count, sale price, discount, tax, total and name. Deleting a product sets its count to
 * 0 instead of removing it, refreshes the rows and the host ShopFactorRegisterTabletActivity's
 * totals, and offers a snackbar undo that writes the old count back. Editing starts
 * ShopProductEditActivity for a result with the product id, so the context must be an Activity,
 * and it must be that specific activity for deletes.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;

import constants.StaticManagerCloud;

import models.shop.ProductPriceModel;

import view.shop.ShopFactorRegisterTabletActivity;
import view.shop.ShopProductEditActivity;

import app.helpers.ConvertUtils;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShopItemViewHolder2>{
    private Context context;
    /**
     * Request code sent when the edit activity is started; the host activity gets it back in its
     * activity-result callback.
     */
    private int requestCode = 2847;

    public ShoppingListAdapter(Context context){
        this.context = context;
    }

    @Override
    public ShopItemViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.shop_tablet_shopping_list,parent, false);
        return new ShopItemViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(ShopItemViewHolder2 holder, int position) {
        // Reads from the global list on every bind, so rows follow changes made to that list
        // elsewhere once a notify call runs.
        final ProductPriceModel product = StaticManagerCloud.productPriceEditedModels.get(position);
        holder.countView.setText(String.valueOf(product.getCount()));
        holder.priceView.setText(ConvertUtils.getInstance().formatNumber(product.getSalePrice()));
        holder.discountView.setText(ConvertUtils.getInstance().formatNumber(product.getDiscount()));
        holder.taxView.setText(ConvertUtils.getInstance().formatNumber(product.getProductTaxToll()));
        holder.totalPriceView.setText(ConvertUtils.getInstance().formatNumber(product.getTotalPrice()));
        holder.nameView.setText(String.valueOf(product.getName()));
        holder.deleteView.setOnClickListener(v->onDeleteProduct(product,v));

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopProductEditActivity.class);
                // The edit screen receives the product id under the SELECTED_MODEL_CODE extra.
                intent.putExtra("SELECTED_MODEL_CODE", product.getId());
                ((Activity)context).startActivityForResult(intent, requestCode);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Products with a count of zero are still counted here, so a deleted product remains as a
        // row.
        return StaticManagerCloud.productPriceEditedModels.size();
    }

    private void onDeleteProduct(ProductPriceModel selectedModel, View v) {
        Snackbar snackbar = Snackbar.make(v,
                context.getString(R.string.products_deleted), 10000);
        androidx.core.view.ViewCompat.setImportantForAccessibility(snackbar.getView(), 1);
        // The old count is kept in a local that the undo lambda captures, so each snackbar
        // restores its own product's count. Example: a count of 3 becomes 0, and undo sets it back
        // to 3.
        double count =  selectedModel.getCount();
        selectedModel.setCount(0);
        notifyDataSetChanged();
        ((ShopFactorRegisterTabletActivity)context).updateTotals();
        snackbar.setAction(context.getString(R.string.undo), v2 -> restoreProductCount(selectedModel,count,v2));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.snack_action));
        snackbar.show();
    }
    private void restoreProductCount(ProductPriceModel product,double count,View view){
        product.setCount(count);
        notifyDataSetChanged();
        ((ShopFactorRegisterTabletActivity)context).updateTotals();
    }
}
