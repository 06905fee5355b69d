/*
 * Binds one row of the shop-factor item layout, giving typed, non-null references to its card, two
 * icons, a divider and its title text. Only bind is offered, so the caller inflates the row view
 * itself and then passes its root here. bind resolves the five children beneath that root in order
 * and throws with the first missing id's name instead of returning a partly filled object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

public final class ShopFactorItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final AppCompatImageView imgSelectedProducts;

  @NonNull
  public final AppCompatImageView productsSelectedListDialpadImg;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View shopFactorItemDividerLine;

  @NonNull
  public final MaterialTextView txtTitle;

  private ShopFactorItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItem,
      @NonNull AppCompatImageView imgSelectedProducts,
      @NonNull AppCompatImageView productsSelectedListDialpadImg, @NonNull View shopFactorItemDividerLine,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.imgSelectedProducts = imgSelectedProducts;
    this.productsSelectedListDialpadImg = productsSelectedListDialpadImg;
    this.shopFactorItemDividerLine = shopFactorItemDividerLine;
    this.txtTitle = txtTitle;
  }

  /**
   * Takes a view already inflated elsewhere; its top-level view must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static ShopFactorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If both card_item and txt_title are missing, card_item is reported, because it is checked
    // first and the remaining lookups are skipped.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.card_item);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.img_selected_products;
      AppCompatImageView imgSelectedProducts = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_selected_products);
      if (imgSelectedProducts == null) {
        break missingId;
      }

      id = R.id.products_selected_list_dialpad_img;
      AppCompatImageView productsSelectedListDialpadImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.products_selected_list_dialpad_img);
      if (productsSelectedListDialpadImg == null) {
        break missingId;
      }

      id = R.id.shop_factor_item_divider_line;
      View shopFactorItemDividerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shop_factor_item_divider_line);
      if (shopFactorItemDividerLine == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new ShopFactorItemBinding((LinearLayout) rootView, cardItem, imgSelectedProducts,
          productsSelectedListDialpadImg, shopFactorItemDividerLine, txtTitle);
    }
    // id holds the failed constant, and getResourceName turns it into package:type/entry text, for
    // example ending in id/card_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
