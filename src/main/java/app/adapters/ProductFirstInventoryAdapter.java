/*
 * Lists a product's first-inventory entries per store, showing store name, formatted price, amount
 * and unit, and hides the divider under the last row. Tapping a row's delete icon passes the entry
 * and that icon to the PaymentClickListener, which decides what happens next.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import models.shop.ProductFirstInventoryModel;

import permission.PaymentClickListener;

import app.helpers.ConvertUtils;

public class ProductFirstInventoryAdapter extends RecyclerView.Adapter<AddStoreItemViewHolder> {
    /**
     * The constructor replaces this empty initialiser, so the caller's list is shown as given.
     */
    private List<ProductFirstInventoryModel> products = new ArrayList<>();
    private PaymentClickListener productClickListener;
    public ProductFirstInventoryAdapter(List<ProductFirstInventoryModel> products,PaymentClickListener listener){
        productClickListener = listener;
        this.products = products;
    }
    @Override
    public AddStoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.add_store_item, parent,false);
        return new AddStoreItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddStoreItemViewHolder holder, int i) {
        final ProductFirstInventoryModel product = products.get(i);
        holder.storeNameText.setText(product.getStoreName());

        // A null price is shown as "0" instead of calling toString on null.
        if (product.getPrice() != null){
            holder.productPriceText.setText(ConvertUtils.getInstance().formatNumber(product.getPrice().toString()));
        }else
            holder.productPriceText.setText("0");

        // A null amount is likewise shown as "0".
        if (product.getAmount() != null){
            holder.productCountText.setText(product.getAmount().toString());

        }else
            holder.productCountText.setText("0");


        holder.productUnitText.setText(product.getUnitName());

        // Example: with 3 entries, only position 2 hides its divider. Visibility is set on every
        // bind because recycled holders keep their old value.
        holder.dividerImage.setVisibility(i == products.size() - 1 ? View.GONE : View.VISIBLE);
        holder.deleteImage.setOnClickListener(v->onProductClicked(product, holder,v));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
    private void onProductClicked(ProductFirstInventoryModel product, AddStoreItemViewHolder holder, View view){
        // Passes the holder's delete icon, which is the clicked view, as the anchor view for the
        // listener.
        productClickListener.onPaymentClick(product,holder.deleteImage);
    }
}
