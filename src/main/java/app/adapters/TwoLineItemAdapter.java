/*
 * Shows a generic list as two-line rows with a title, a code or id subtitle, an optional round
 * image and an optional overflow menu. ReflectionMapper converts the caller's raw objects to
 * ItemModel once, at construction, and rows bind from these converted items. A row tap converts
 * the raw objects again, finds the one whose code matches, and passes that raw object to the
 * ItemClickListener. A menu choice goes to the ItemActionListener as an Integer together with the
 * ItemModel.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import permission.ItemActionListener;

import java.util.List;

import models.ItemModel;

import tools.Common;

import app.helpers.BitmapUtils;
import app.helpers.ReflectionMapper;
import app.helpers.ViewHelper;
import permission.ItemClickListener;
import com.squareup.picasso.Picasso;
import transformations.CircleTransformation;
import com.squareup.picasso.Callback;

public class TwoLineItemAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private List<ItemModel> items;
    private Context context;
    private List<String> popUpOptionList;
    private boolean clickable;
    private Drawable placeholder;
    /**
     * Kept so that a click can return the caller's own object rather than the ItemModel copy.
     */
    private List rawItems;
    private ItemClickListener itemClickListener;
    private ItemActionListener itemActionListener;
    private boolean showAccent;
    private boolean showLabel;

    public TwoLineItemAdapter(List rawItems,
                              List<String> popUpOptionList,
                              Drawable placeholder,
                              boolean clickable,
                              boolean showAccent,
                              boolean showLabel,
                              ItemActionListener itemActionListener,
                              ItemClickListener listenerClicked) {
        items = ReflectionMapper.getInstance().convertList(rawItems, ItemModel.class);
        this.rawItems = rawItems;
        this.itemClickListener = listenerClicked;
        this.popUpOptionList = popUpOptionList;
        this.placeholder = placeholder;
        this.clickable = clickable;
        this.itemActionListener = itemActionListener;
        this.showAccent = showAccent;
        this.showLabel = showLabel;
    }

    private void showPopupMenu(ItemModel selectedItem, View view) {

        // Common builds the popup from popUpOptionList, and the chosen option arrives as an
        // Object.
        Common.get().popUpItemCreate(view, popUpOptionList, itemOpt -> {
            onPopupItemSelected(selectedItem, itemOpt);
        });

    }

    private void onPopupItemSelected(ItemModel selectedItem, Object itemOpt) {

        // The option is cast to Integer, so the popup callback has to deliver an Integer.
        itemActionListener.onItemAction((Integer) itemOpt, selectedItem);
    }

    private void onItemClicked(ItemModel selectedItem, View view) {

        // With no click listener set, a tap does nothing.
        if (itemClickListener != null) {
            // Each raw item is converted and compared by code, and the first match wins; if two
            // raw items share a code, both rows report the first one.
            for (Object rawItem : rawItems) {
                ItemModel converted = ReflectionMapper.getInstance().convertObject(rawItem, ItemModel.class);

                if (converted.getCode().equals(selectedItem.getCode())) {

                    itemClickListener.onItemClick(rawItem);
                    break;
                }

            }

        }
    }


    @NonNull
    @Override
    public TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);

        return new TwoLineViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineViewHolder holder, int position) {

        ItemModel item = items.get(position);

        // The id is preferred as subtitle, and a null or empty id falls back to the code; for
        // example, a null id with code 42 shows "42".
        String itemCode = item.getId() == null || item.getId().isEmpty() ? String.valueOf(item.getCode()) : item.getId();

        holder.titleText.setText(item.getName());
        holder.subtitleText.setText(itemCode);


        // The more icon appears only when there is at least one menu option.
        if (popUpOptionList != null && popUpOptionList.size() != 0) {
            holder.moreImage.setVisibility(View.VISIBLE);
            holder.moreImage.setOnClickListener(view -> showPopupMenu(item, view));

        } else {

            holder.moreImage.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            onItemClicked(item, view);
        });

        // These calls come after setOnClickListener, which makes the view clickable, so a false
        // flag still switches clicks off.
        holder.itemView.setClickable(clickable);
        holder.itemView.setFocusable(clickable);

        // Image cases are checked in order: no placeholder hides the circle, no address shows the
        // placeholder, an address starting with http in any letter case is downloaded, and
        // anything else is read as a drawable resource id.
        if (placeholder == null) {
            holder.circleLayout.setVisibility(View.GONE);
        } else if (item.getImgAddress() == null) {

            Picasso.get().cancelRequest(holder.circleImage);
            ViewHelper.getInstance().applyPadding(holder.circleImage, false);
            holder.circleImage.setImageDrawable(placeholder);
            // The placeholder branch and the URL branch tint the circle background by position +
            // 1; the resource-id branch does not set the tint.
            holder.circleLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));

        } else if (item.getImgAddress().toLowerCase().startsWith("http")) {

            holder.circleLayout.setBackgroundTintList(ColorStateList.valueOf(BitmapUtils.getInstance().getColor(position + 1)));

            // This load uses Picasso's default caching. A failed load shows the placeholder with
            // padding, and a successful one clears the padding.
            Picasso.get().load(item.getImgAddress())
                    .transform(new CircleTransformation())
                    .error(placeholder)
                    .into(holder.circleImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            ViewHelper.getInstance().clearPadding(holder.circleImage);
                        }

                        @Override
                        public void onError(Exception ex) {
                            ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                        }
                    });
        } else {

            // Cancels any earlier download for this recycled view so that it cannot replace the
            // local drawable.
            Picasso.get().cancelRequest(holder.circleImage);

            // -1 marks an address that is not an integer. In that case the placeholder is shown
            // for this row.
            int drawableId = -1;

            try {
                // For example, an address of "12" gives id 12, while "logo" throws, the exception
                // is ignored, and the id stays -1.
                drawableId = Integer.parseInt(item.getImgAddress());
            } catch (Exception e) {

            }

            if (drawableId != -1) {
                ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                holder.circleImage.setImageDrawable(context.getDrawable(drawableId));
            } else {
                ViewHelper.getInstance().applyPadding(holder.circleImage, false);
                holder.circleImage.setImageDrawable(placeholder);
            }
        }

        // With pictures, the divider gets a height of elevation_card and a start margin of
        // divider_picture_margin, so it starts indented.
        if (placeholder != null) {
            //alignDivider

            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) context.getResources().getDimension(R.dimen.elevation_card));
            params.setMarginStart((int) context.getResources().getDimension(R.dimen.divider_picture_margin));

            holder.dividerImage.setLayoutParams(params);

        }

        //hide last divider

        if (position == items.size() - 1) {

            // Only the last row hides its divider; with 4 items, that is position 3.
            holder.dividerImage.setVisibility(View.GONE);

        } else {

            // Rows other than the last reset their padding to zero, while the last row keeps
            // whatever padding it already has.
            holder.itemView.setPadding(0, 0 , 0, 0);
            holder.dividerImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the converted items, not rawItems.
        return items.size();
    }

}
