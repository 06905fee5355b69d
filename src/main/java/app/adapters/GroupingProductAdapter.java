/*
 * Shows items as rows, each with a name, an on/off switch, a position-based background tint and a
 * round image loaded by URL through Picasso. Switch taps are passed to the listener with the row's
 * item, and the adapter changes no item state itself. onCreateViewHolder inflates the row and also
 * stores the parent's context. The image success callback later casts that context to
 * BaseActivity, so the list must sit inside such an activity.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import app.helpers.BitmapUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;
import permission.ItemClickListener;

import java.util.List;

import models.ItemModel;

public class GroupingProductAdapter extends RecyclerView.Adapter<GroupingProductViewHolder> {
    private List<ItemModel> items;
    private ItemClickListener listener;
    /**
     * Assigned in onCreateViewHolder and used only by the Picasso success callback. RecyclerView
     * always creates a holder before binding one, so it is set by the time that callback runs.
     */
    private Context context;

    public GroupingProductAdapter(List<ItemModel> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(GroupingProductViewHolder holder, int position) {
        ItemModel item = this.items.get(position);
        holder.nameText.setText(item.getName());
        // The switch is on only when the first info entry equals "1"; an empty info list throws
        // here instead of leaving the switch off.
        if (item.getInfo().get(0).equals("1")) {
            holder.addSwitch.setChecked(true);
        } else {
            holder.addSwitch.setChecked(false);
        }
        // The color helper is asked for position + 1, so row 0 gets color 1 and row 4 gets color
        // 5.
        holder.itemLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));

        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(item.getId(), true);
        Picasso.get()
                .load(imageUrl)
                .transform(new CircleTransformation())
                .placeholder(R.drawable.product)
                .into(holder.circleImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        ((BaseActivity) context).unPaddedView(holder.circleImage);
                    }

                    @Override
                    public void onError(Exception ex) {
                        ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                    }
                });

        // Set on every bind because holders are reused; the lambda captures this bind's item, so a
        // recycled holder reports the item it now shows.
        holder.addSwitch.setOnClickListener(view -> onCheckClicked(item, view));
    }

    private void onCheckClicked(ItemModel item, View view) {
        listener.onItemClick(item);
    }

    @Override
    public GroupingProductViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The context is captured in the same expression that creates the inflater.
        View view = LayoutInflater.from(this.context = group.getContext()).inflate(R.layout.grouping_product_list_item, group, false);
        return new GroupingProductViewHolder(view);
    }
}
