/*
 * Shows the products of a local group with name, id, a per-position tinted container and a
 * circular image that Picasso loads from a URL built from the item id. The first entry of an
 * item's info list sets the row's look: "1" gives a grey close icon on a light red background, and
 * anything else gives a delete-forever icon on a transparent background. Tapping the icon forwards
 * the item to the click listener and then repaints the row from the item's info, so a flag change
 * made by the listener shows at once.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import models.ItemModel;

import permission.ItemClickListener;

import app.helpers.BitmapUtils;
import app.helpers.ViewHelper;

import images.ImageUrlBuilder;

import transformations.CircleTransformation;

import com.squareup.picasso.Callback;

public class LocalProductGroupAdapter extends RecyclerView.Adapter<LocalProductGroupViewHolder> {
    private List<ItemModel> items;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind reaches
     * updateStatusIcon.
     */
    private Context context;
    private ItemClickListener itemClickListener;
    public LocalProductGroupAdapter(List<ItemModel> items,ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
        this.items = items;
    }

    @Override
    public LocalProductGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.local_product_group_product_list_item,parent,false);
        return new LocalProductGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocalProductGroupViewHolder holder, int i) {
        ItemModel item = items.get(i);

        holder.nameText.setText(item.getName());
        holder.codeText.setText(item.getId());
        // Passes i+1 as the colour index, so position 0 uses index 1 of BitmapUtils' colours.
        holder.container.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(i+1)));
        String dest = ImageUrlBuilder.getInstance().buildUrl(item.getId(), true);
        // On failure the product drawable is shown and padding is applied. On success the padding
        // is cleared, because a recycled view may still carry padding from an earlier failed load.
        Picasso.get().load(dest)
                .transform(new CircleTransformation())
                .error(R.drawable.product).into(holder.circleImage, new Callback() {
            @Override
            public void onSuccess() {
                ViewHelper.getInstance().clearPadding(holder.circleImage);

            }

            @Override
            public void onError(Exception e) {
                ViewHelper.getInstance().applyPadding(holder.circleImage,false);
            }
        });
        List<String> info = item.getInfo();
        // A null or empty info list counts as not flagged instead of causing an error.
        updateStatusIcon(holder,info != null && !info.isEmpty() && "1".equals(info.get(0)));
        holder.deleteImage.setOnClickListener(v->onItemAddClicked(item,holder,v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemAddClicked(ItemModel item,LocalProductGroupViewHolder holder,View v){
        itemClickListener.onItemClick(item);
        // Reads the flag again after the listener has run, so the icon reflects any change the
        // listener made to the item's info.
        updateStatusIcon(holder,item.getInfo().get(0).equals("1"));
    }
    private void updateStatusIcon(LocalProductGroupViewHolder holder,boolean isRootGroup){
        if(isRootGroup){
            Drawable drawable = ViewHelper.getInstance().getTintedDrawable(context,R.drawable.close,R.color.md_grey_700);
            holder.deleteImage.setImageDrawable(drawable);
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.md_red_100));
        }else{
            holder.deleteImage.setImageResource(R.drawable.delete_forever);
            // Colour 0 is fully transparent, which removes the red background a recycled row may
            // still have.
            holder.itemView.setBackgroundColor(0);
        }
    }
}
