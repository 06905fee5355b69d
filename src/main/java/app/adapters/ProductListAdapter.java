/*
 * Shows products as rows with name, code, group name and a round thumbnail, and reports a tapped
 * row's product to an ItemClickListener. Products that have a thumbnail load it from the URL that
 * ImageUrlBuilder builds from the product id; the others get a white-tinted product drawable. Each
 * row's background tint comes from BitmapUtils by position. The context is captured in
 * onCreateViewHolder and must be a BaseActivity, since a successful image load casts it to one.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

import models.shop.ProductModel;

import app.helpers.BitmapUtils;
import app.helpers.ViewHelper;
import com.squareup.picasso.Picasso;
import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import permission.ItemClickListener;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListItemViewHolder> {

    private List<ProductModel> products;
    private ItemClickListener listener;
    private Context context;

    public ProductListAdapter(List<ProductModel> products, ItemClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_lest_item, parent, false);

        return new ProductListItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListItemViewHolder holder, int position) {

        ProductModel item = products.get(position);

        holder.nameText.setText(item.getName());
        holder.codeText.setText(String.valueOf(item.getCode()));
        holder.groupNameText.setText(item.getNameGroup());


        // When a thumbnail exists, it is cropped to a circle and bypasses both Picasso's memory
        // cache and the HTTP cache for reads and writes, so each bind downloads it again; a failed
        // load shows the product drawable.
        if (item.isHasPicThumb()) {

            String uri = ImageUrlBuilder.getInstance().buildUrl(item.getId(), true);

            Picasso.get().load(uri)
                    .transform(new CircleTransformation())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .error(R.drawable.product)
                    .into(holder.productImage, new Callback() {
                        // On success the activity's unPaddedView is applied to the image; on error
                        // ViewHelper applies padding, as the no-thumbnail branch does.
                        @Override
                        public void onSuccess() {
                            ((BaseActivity) context).unPaddedView(holder.productImage);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ViewHelper.getInstance().applyPadding(holder.productImage, false);
                        }
                    });

        } else {

            // Cancelling any pending load for this recycled image view keeps an earlier row's
            // download from replacing the drawable set next.
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageDrawable(ViewHelper.getInstance().getTintedDrawable(context, R.drawable.product, R.color.white));
            ViewHelper.getInstance().applyPadding(holder.productImage, false);
        }

        // position + 1 is passed, so the first row asks BitmapUtils for color index 1.
        holder.backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));

        // The lambda captures this bind's product, so a tap reports the model shown when the row
        // was bound.
        holder.itemView.setOnClickListener(view -> onProductClicked(item, view));
    }

    private void onProductClicked(ProductModel item, View view) {
        listener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
