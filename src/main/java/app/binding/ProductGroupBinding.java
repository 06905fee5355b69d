/*
 * Binds the activity_store_add_product_group layout to typed fields: a root LinearLayoutCompat,
 * two image views, two TextInputEditText fields each with a TextInputLayout, and a
 * MaterialTextView. The inflate methods create the view tree and pass its root to bind. bind
 * resolves the seven children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. A returned binding therefore has all seven fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ProductGroupBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up under activity_store_add_product_group_img_more, an id that does not follow the
   * field name.
   */
  @NonNull
  public final AppCompatImageView moreImg;

  @NonNull
  public final AppCompatImageView productGroupDefineCloseImg;

  @NonNull
  public final TextInputEditText productGroupDefineCodeEdt;

  @NonNull
  public final TextInputLayout productGroupDefineCodeLay;

  @NonNull
  public final TextInputEditText productGroupDefineNameEdt;

  @NonNull
  public final TextInputLayout productGroupDefineNameLayout;

  @NonNull
  public final MaterialTextView productGroupDefineSaveView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private ProductGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView moreImg, @NonNull AppCompatImageView productGroupDefineCloseImg,
      @NonNull TextInputEditText productGroupDefineCodeEdt,
      @NonNull TextInputLayout productGroupDefineCodeLay,
      @NonNull TextInputEditText productGroupDefineNameEdt,
      @NonNull TextInputLayout productGroupDefineNameLayout,
      @NonNull MaterialTextView productGroupDefineSaveView) {
    this.rootView = rootView;
    this.moreImg = moreImg;
    this.productGroupDefineCloseImg = productGroupDefineCloseImg;
    this.productGroupDefineCodeEdt = productGroupDefineCodeEdt;
    this.productGroupDefineCodeLay = productGroupDefineCodeLay;
    this.productGroupDefineNameEdt = productGroupDefineNameEdt;
    this.productGroupDefineNameLayout = productGroupDefineNameLayout;
    this.productGroupDefineSaveView = productGroupDefineSaveView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params and never attaches inside inflate, so bind receives the
   * new layout's root rather than parent.
   */
  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_add_product_group, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_store_add_product_group_img_more;
      // The generic lookup takes the variable's type. A view of another class under this id throws
      // ClassCastException here instead of being treated as missing.
      AppCompatImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.product_group_define_close_img;
      AppCompatImageView productGroupDefineCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineCloseImg == null) {
        break missingId;
      }

      id = R.id.product_group_define_code_edt;
      TextInputEditText productGroupDefineCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineCodeEdt == null) {
        break missingId;
      }

      id = R.id.product_group_define_code_lay;
      TextInputLayout productGroupDefineCodeLay = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineCodeLay == null) {
        break missingId;
      }

      id = R.id.product_group_define_name_edt;
      TextInputEditText productGroupDefineNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineNameEdt == null) {
        break missingId;
      }

      id = R.id.product_group_define_name_layout;
      TextInputLayout productGroupDefineNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineNameLayout == null) {
        break missingId;
      }

      id = R.id.product_group_define_save_view;
      MaterialTextView productGroupDefineSaveView = ViewBindings.findChildViewById(rootView, id);
      if (productGroupDefineSaveView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ProductGroupBinding((LinearLayoutCompat) rootView, moreImg,
          productGroupDefineCloseImg, productGroupDefineCodeEdt, productGroupDefineCodeLay,
          productGroupDefineNameEdt, productGroupDefineNameLayout, productGroupDefineSaveView);
    }
    // Only reached through break missingId, with id holding the first absent view. For example, if
    // product_group_define_name_edt is absent, the message names it and the two lookups after it
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
