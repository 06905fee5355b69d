/*
 * Binds a list of module items to recycled rows that show a title, a subtitle, an optional icon,
 * an optional overflow menu and a divider. The constructor maps the caller's items into copies for
 * display, but keeps the caller's list so a row click can hand back the caller's own item, matched
 * by code. The menu reports the chosen entry's index in menuItems together with the displayed
 * copy. The context is captured in onCreateViewHolder, so menus and resource icons work only after
 * a row has been created.
 */
package com.example.fullmodulelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.List;

import com.squareup.picasso.Callback;
import transformations.CircleTransformation;

class FullModuleAdapter extends RecyclerView.Adapter<FullModuleViewHolder> {
   /**
    * Display copies produced by the JSON-based mapper. If mapping stops on an error, this list
    * holds fewer entries than sourceModels, and getItemCount follows this list.
    */
   private List<FullModuleItemListModel> models;
   /**
    * The caller's own list, searched by code in onItemClick so the listener receives the caller's
    * instance rather than the copy.
    */
   private List<FullModuleItemListModel> sourceModels;
   private Context context;
   private List<String> menuItems;
   private Drawable placeholderDrawable;
   private boolean clickable;
   private OnModelSelectedListener itemSelectListener;
   private OnModelIndexChangedListener menuActionListener;
   private boolean hideLastDivider;
   /**
    * Nullable on purpose: null leaves the row's layout and text direction as the layout defines
    * them.
    */
   private Boolean rtl;

   public FullModuleAdapter(List<FullModuleItemListModel> itemsList, List<String> menuItems, Drawable placeholderDrawableId, boolean isClickable, boolean hideLastDivider, Boolean rtl, OnModelIndexChangedListener menuActionListener, OnModelSelectedListener itemSelectListener) {
      models = FullModuleListTools.inst().listModelMapper(itemsList, FullModuleItemListModel.class);
      sourceModels = itemsList;
      this.itemSelectListener = itemSelectListener;
      this.menuItems = menuItems;
      placeholderDrawable = placeholderDrawableId;
      clickable = isClickable;
      this.menuActionListener = menuActionListener;
      this.hideLastDivider = hideLastDivider;
      this.rtl = rtl;
   }

   private void dispatchMenuAction(FullModuleItemListModel model, Object menuItemId) {
      // The id arrives as an Object from the popup callback and is the entry's index in menuItems,
      // as assigned in showPopupMenu.
      menuActionListener.onIndexChanged((Integer) menuItemId, model);
   }

   private void showMenu(FullModuleItemListModel model, View menuButton) {
      this.showPopupMenu(menuButton, menuItems, menuItemId -> this.dispatchMenuAction(model, menuItemId));
   }

   // Hands the listener the original item whose code matches the clicked one.
   private void onItemClick(FullModuleItemListModel model, View view) {
      if (itemSelectListener != null) {
         Iterator<FullModuleItemListModel> iterator = sourceModels.iterator();

         FullModuleItemListModel item;
         // Stops at the first source item with an equal code; if none matches, the click does
         // nothing.
         do {
            if (!iterator.hasNext()) {
               return;
            }

            item = iterator.next();
         } while (!item.getCode().equals(model.getCode()));

         itemSelectListener.onSelect(item);
      }

   }

   private static boolean handleMenuItem(OnObjectPickedListener menuItemSelectListener, MenuItem item) {
      // Returning true marks the popup click as handled.
      menuItemSelectListener.onPick(item.getItemId());
      return true;
   }

   @Override
   public void onBindViewHolder(FullModuleViewHolder viewHolder, final int position) {
      int textDirection;
      // Directions are set only when rtl is given; with rtl null the row keeps the directions from
      // its layout.
      if (rtl != null) {
         if (rtl) {
            viewHolder.itemView.setLayoutDirection(1);
            textDirection = 2;
         } else {
            viewHolder.itemView.setLayoutDirection(0);
            textDirection = 3;
         }

         viewHolder.itemView.setTextDirection(textDirection);
      }

      FullModuleItemListModel item = models.get(position);
      // Id defaults to empty, so most rows show the code instead; a code that is the name itself
      // (a cheque number) is not shown twice.
      String subtitle = item.getId() != null && !item.getId().isEmpty() ? item.getId() : String.valueOf(item.getCode());
      viewHolder.titleView.setText(item.getName());
      viewHolder.subtitleView.setText(subtitle);
      // For example, name "1234", an empty id and code "1234" give the subtitle "1234", which is
      // then hidden.
      viewHolder.subtitleView.setVisibility(subtitle.equals(item.getName()) ? View.GONE : View.VISIBLE);
      // Null or empty menuItems hide the menu button; visibility is set in both branches because
      // rows are recycled.
      if (menuItems != null && menuItems.size() != 0) {
         viewHolder.menuButton.setVisibility(View.VISIBLE);
         viewHolder.menuButton.setOnClickListener(v -> {
            this.showMenu(item, v);
         });
      } else {
         viewHolder.menuButton.setVisibility(View.GONE);
      }

      viewHolder.itemView.setClickable(clickable);
      viewHolder.itemView.setFocusable(clickable);
      // Each binding replaces the previous item's click listener with one bound to this item.
      viewHolder.itemView.setOnClickListener(view -> this.onItemClick(item, view));
      ViewGroup.MarginLayoutParams layoutParams;
      // A null placeholder turns icons off and hides the icon container.
      if (placeholderDrawable != null) {
         if (item.getImgAddress() == null) {
            // Cancelling any pending load first keeps a remote image started for an earlier item
            // from landing on this row.
            Picasso.get().cancelRequest(viewHolder.iconView);
            viewHolder.iconView.setPadding(8, 8, 8, 8);
            viewHolder.iconView.setImageDrawable(placeholderDrawable);
         } else {
            // Addresses starting with http in any letter case are loaded remotely and cropped to a
            // circle, with the placeholder shown on failure.
            if (item.getImgAddress().toLowerCase().startsWith("http")) {
               Picasso.get().load(item.getImgAddress()).transform(new CircleTransformation()).error(placeholderDrawable).into(viewHolder.iconView, new Callback() {
                  @Override
                  public void onError(Exception exception) {
                     // On a failed load, 8 px of padding is added around the placeholder.
                     viewHolder.iconView.setPadding(8, 8, 8, 8);
                  }

                  @Override
                  public void onSuccess() {
                  }
               });
            } else {
               // Otherwise the address holds a drawable resource id.
               int resId = -1;

               try {
                  resId = Integer.parseInt(item.getImgAddress());
               } catch (Exception e) {
               }

               // An address that does not parse as an int leaves resId at -1 and shows the
               // placeholder.
               Picasso.get().cancelRequest(viewHolder.iconView);
               // Both branches set the same padding, so a resource icon and the fallback
               // placeholder sit alike.
               if (resId != -1) {
                  viewHolder.iconView.setPadding(8, 8, 8, 8);
                  // Uses the context captured when the holder was created.
                  Drawable itemImg = context.getDrawable(resId);
                  viewHolder.iconView.setImageDrawable(itemImg);
               } else {
                  viewHolder.iconView.setPadding(8, 8, 8, 8);
                  viewHolder.iconView.setImageDrawable(placeholderDrawable);
               }
            }
         }
      } else {
         viewHolder.iconContainer.setVisibility(View.GONE);
      }

      // Rows with icons give the divider a 72 px start margin.
      if (placeholderDrawable != null) {
         layoutParams = new LinearLayoutCompat.LayoutParams(-1, 1);
         layoutParams.setMarginStart(72);
         viewHolder.divider.setLayoutParams(layoutParams);
      }

      // With hideLastDivider, only the final row loses its divider and gains 72 px of bottom
      // padding; every other row resets both, since rows are recycled.
      if (hideLastDivider && position == models.size() - 1) {
         viewHolder.itemView.setPadding(0, 0, 0, 72);
         viewHolder.divider.setVisibility(View.GONE);
      } else {
         viewHolder.itemView.setPadding(0, 0, 0, 0);
         viewHolder.divider.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public FullModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Stored for showPopupMenu and for loading resource icons in onBindViewHolder.
      context = parent.getContext();
      View view = LayoutInflater.from(context).inflate(FullModuleLayouts.extraLayoutId, parent, false);
      return new FullModuleViewHolder(view);
   }

   public void showPopupMenu(View view, List<String> items, OnObjectPickedListener menuItemSelectListener) {
      PopupMenu popup = new PopupMenu(context, view);
      popup.setOnMenuItemClickListener(item -> handleMenuItem(menuItemSelectListener, item));

      // Each title gets its position as both item id and order, so the id handed back is the index
      // into items.
      for (int i = 0; i < items.size(); ++i) {
         popup.getMenu().add(1, i, i, FullModuleListTools.inst().getCustomTitle(items.get(i)));
      }

      popup.show();
   }

   @Override
   public int getItemCount() {
      // Counts the display copies, not sourceModels.
      return models.size();
   }
}
