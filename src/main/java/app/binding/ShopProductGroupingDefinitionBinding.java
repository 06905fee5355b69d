/*
 * Binds the activity_shop_product_grouping_definition layout: a LinearLayoutCompat root with a
 * toolbar, name and order inputs, close, help, add and not-found icons, two inner
 * LinearLayoutCompat sections, a product RecyclerView and a save label. The inflate overloads
 * create the tree and call bind, which looks up the twelve children in a fixed order. bind builds
 * an instance only when every view exists; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ShopProductGroupingDefinitionBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses a layout-specific id, while fields such as imgClose, imgHelp and nameEdit use short ids
   * like img_close that other layouts also use; each lookup searches only under this root, so the
   * shared names do not clash.
   */
  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final TextInputEditText orderEdit;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayoutCompat addDescLayout;

  @NonNull
  public final LinearLayoutCompat addProductLayout;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final MaterialTextView saveText;

  /**
   * Private; only bind calls it, once all twelve views are known to be non-null, and its argument
   * order must match that call.
   */
  private ShopProductGroupingDefinitionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView addImage, @NonNull TextInputEditText orderEdit,
      @NonNull RelativeLayout toolbar, @NonNull TextInputEditText nameEdit,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgNotFound, @NonNull TextInputLayout nameLayout,
      @NonNull LinearLayoutCompat addDescLayout, @NonNull LinearLayoutCompat addProductLayout,
      @NonNull RecyclerView productRecycler, @NonNull MaterialTextView saveText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.orderEdit = orderEdit;
    this.toolbar = toolbar;
    this.nameEdit = nameEdit;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgNotFound = imgNotFound;
    this.nameLayout = nameLayout;
    this.addDescLayout = addDescLayout;
    this.addProductLayout = addProductLayout;
    this.productRecycler = productRecycler;
    this.saveText = saveText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is left detached, with no parent layout
   * params.
   */
  @NonNull
  public static ShopProductGroupingDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductGroupingDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind casts;
    // if parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_shop_product_grouping_definition, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductGroupingDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code below; id is updated before every
    // lookup so it identifies the failure.
    missingId: {
      id = R.id.activity_shop_product_grouping_definition_add_img;
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.activity_shop_product_grouping_definition_order_edt;
      TextInputEditText orderEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderEdit == null) {
        break missingId;
      }

      id = R.id.activity_shop_product_grouping_toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // edt_name is bound to nameEdit, and lay_name on the later lookup to nameLayout; the two are
      // looked up separately by their own ids.
      id = R.id.edt_name;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_not_found;
      AppCompatImageView imgNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.lay_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.lin_add_desc;
      LinearLayoutCompat addDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDescLayout == null) {
        break missingId;
      }

      id = R.id.lin_add_product;
      LinearLayoutCompat addProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductLayout == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ShopProductGroupingDefinitionBinding((LinearLayoutCompat) rootView, addImage,
          orderEdit, toolbar, nameEdit, imgClose, imgHelp, imgNotFound, nameLayout, addDescLayout,
          addProductLayout, productRecycler, saveText);
    }
    // Example: if lin_add_product is absent, the earlier lookups succeed, id holds
    // R.id.lin_add_product, and the message ends with its full resource name; any later missing
    // view goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
