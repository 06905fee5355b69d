/*
 * Binds the activity_store_add_product_unit layout: a root LinearLayoutCompat holding two
 * TextInputEditText fields with their TextInputLayouts, two image views and a MaterialTextView.
 * inflate builds the tree and passes its root to bind. bind finds the seven children by id in the
 * order decimal field, name field, close, help, decimal layout, name layout, save, and throws at
 * the first one missing. Field names differ from the ids; for example, decimalEdit is bound to
 * edt_unit_decimal.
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

public final class UnitBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText decimalEdit;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final AppCompatImageView helpImg;

  @NonNull
  public final TextInputLayout decimalLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialTextView saveText;

  /**
   * Private, so each instance comes from bind with all seven views already checked.
   */
  private UnitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText decimalEdit, @NonNull TextInputEditText nameEdit,
      @NonNull AppCompatImageView closeImg, @NonNull AppCompatImageView helpImg,
      @NonNull TextInputLayout decimalLayout, @NonNull TextInputLayout nameLayout,
      @NonNull MaterialTextView saveText) {
    this.rootView = rootView;
    this.decimalEdit = decimalEdit;
    this.nameEdit = nameEdit;
    this.closeImg = closeImg;
    this.helpImg = helpImg;
    this.decimalLayout = decimalLayout;
    this.nameLayout = nameLayout;
    this.saveText = saveText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent, while the returned view
    // stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_store_add_product_unit, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_unit_decimal;
      TextInputEditText decimalEdit = ViewBindings.findChildViewById(rootView, id);
      if (decimalEdit == null) {
        break missingId;
      }

      id = R.id.edt_unit_name;
      TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // img_help is also the id DefinesBinding looks up, and img_close the one
      // TreasuryCashTypeBinding maps. The lookup searches only under this rootView, so same-id
      // views in other inflated layouts are not matched.
      id = R.id.img_help;
      AppCompatImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.lay_unit_decimal;
      TextInputLayout decimalLayout = ViewBindings.findChildViewById(rootView, id);
      if (decimalLayout == null) {
        break missingId;
      }

      id = R.id.lay_unit_name;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new UnitBinding((LinearLayoutCompat) rootView, decimalEdit, nameEdit, closeImg,
          helpImg, decimalLayout, nameLayout, saveText);
    }
    // For example, if lay_unit_name is the only absent id, the five lookups before it succeed, the
    // message names lay_unit_name, and txt_save is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
