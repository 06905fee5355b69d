/*
 * Shows one item_order_count_alarm row per ProductOrderCountAlarmModel. Each row has a circular
 * product image plus name, id and group, unit, store stock and order count alarm. The image comes
 * from ImageUrlBuilder and Picasso, and its padding is set by ViewHelper according to whether a
 * real image was loaded. The text lines use the Context stored in onCreateViewHolder and the same
 * label, space, two_points, space pattern.
 */
package alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import images.ImageUrlBuilder;

import models.notice.ProductOrderCountAlarmModel;

import transformations.CircleTransformation;

import com.squareup.picasso.Callback;

import app.helpers.ViewHelper;

public class OrderCountAlarmAdapter extends RecyclerView.Adapter<OrderCountViewHolder> {

    private final List<ProductOrderCountAlarmModel> products;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for strings and the tinted
     * placeholder drawable.
     */
    private Context context;

    public OrderCountAlarmAdapter(List<ProductOrderCountAlarmModel> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderCountViewHolder holder, int position) {
        ProductOrderCountAlarmModel product = this.products.get(position);
        ImageUrlBuilder imageUrlBuilder = ImageUrlBuilder.getInstance();
        // A null URL here sends the row to the placeholder branch below instead of Picasso.
        String imageUrl = imageUrlBuilder.buildUrl(product.getProductId(),true);

        if (imageUrl != null) {
            // Memory and network caching are both switched off, so each bind requests the image
            // again. The result is cut to a circle, and the product drawable is shown if loading
            // fails.
            Picasso.get().load(imageUrl).transform(new CircleTransformation()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE).error(R.drawable.product).into(holder.productImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    // On failure the product drawable stays in place and padding is applied, as in
                    // the no-URL branch.
                    ViewHelper.getInstance().applyPadding(holder.productImage, false);
                }

                @Override
                public void onSuccess() {
                    // On success padding is cleared so the circular image fills the view.
                    ViewHelper.getInstance().clearPadding(holder.productImage);
                }
            });
        } else {
            // Without a URL, the product drawable tinted with the white color is shown and padded
            // instead.
            holder.productImage.setImageDrawable(ViewHelper.getInstance().getTintedDrawable(context, R.drawable.product, R.color.white));
            ViewHelper.getInstance().applyPadding(holder.productImage, false);
        }

        holder.nameText.setText(product.getProductName());
        // The id and group name are joined by a slash, so product id 12 in group Tools shows as
        // 12/Tools.
        holder.idGroupText.setText(product.getProductId() + "/" + product.getProductGroupName());
        String unitString = context.getString(R.string.product_unit) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + product.getUnitName();
        holder.unitText.setText(unitString);
        // The remaining stock and order count alarm values are turned into text with toString and
        // use the same label pattern as the unit line.
        String remainString = context.getString(R.string.store_stock) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + product.getRemainCount().toString();
        holder.storeStockText.setText(remainString);
        String orderCountString = context.getString(R.string.order_count) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + product.getOrderCountAlarm().toString();
        holder.orderCountText.setText(orderCountString);
    }

    @NonNull
    @Override
    public OrderCountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_count_alarm, parent, false);
        return new OrderCountViewHolder(view);
    }

}
