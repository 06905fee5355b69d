/*
 * Binds the activity_shop_factor_filter layout: a RelativeLayout root holding four text fields,
 * two image views, a nested RelativeLayout and two text views. inflate creates the tree and passes
 * it to bind. bind resolves the nine children by ID in order and builds the object only if every
 * one exists. A missing child ends bind with a NullPointerException whose message carries that
 * view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ShopFactorFilterBinding {
  // Held privately and returned by getRootView; it is a different view from relToolbar even though
  // both are RelativeLayouts.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtCustomer;

  @NonNull
  public final TextInputEditText edtFactorType;

  @NonNull
  public final TextInputEditText edtFromDate;

  @NonNull
  public final TextInputEditText edtToDate;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final MaterialTextView txtApplyFilter;

  @NonNull
  public final MaterialTextView txtRemoveFilter;

  // Private, so every instance comes from bind with all nine references already checked as
  // non-null.
  private ShopFactorFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtCustomer, @NonNull TextInputEditText edtFactorType,
      @NonNull TextInputEditText edtFromDate, @NonNull TextInputEditText edtToDate,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull RelativeLayout relToolbar, @NonNull MaterialTextView txtApplyFilter,
      @NonNull MaterialTextView txtRemoveFilter) {
    this.rootView = rootView;
    this.edtCustomer = edtCustomer;
    this.edtFactorType = edtFactorType;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.relToolbar = relToolbar;
    this.txtApplyFilter = txtApplyFilter;
    this.txtRemoveFilter = txtRemoveFilter;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  // Shorthand for inflating without a parent, which leaves the root detached for the caller to
  // place.
  @NonNull
  public static ShopFactorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFactorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a given parent affects
    // only layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_shop_factor_filter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFactorFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that was not found.
    int id;
    // The lookups run edt_customer, edt_factor_type, edt_from_date, edt_to_date, img_close,
    // img_help, rel_toolbar, txt_apply_filter, then txt_remove_filter, and the first miss stops
    // the whole bind.
    missingId: {
      id = R.id.edt_customer;
      TextInputEditText edtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomer == null) {
        break missingId;
      }

      id = R.id.edt_factor_type;
      TextInputEditText edtFactorType = ViewBindings.findChildViewById(rootView, id);
      if (edtFactorType == null) {
        break missingId;
      }

      // edt_from_date and edt_to_date are the same ID constants that AddYearBinding looks up; the
      // search is scoped to this rootView, so only this layout's fields are found.
      id = R.id.edt_from_date;
      TextInputEditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFromDate == null) {
        break missingId;
      }

      id = R.id.edt_to_date;
      TextInputEditText edtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtToDate == null) {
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

      id = R.id.rel_toolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = R.id.txt_apply_filter;
      MaterialTextView txtApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyFilter == null) {
        break missingId;
      }

      id = R.id.txt_remove_filter;
      MaterialTextView txtRemoveFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveFilter == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all nine lookups succeed, so passing a root of
      // another type fails with ClassCastException here.
      return new ShopFactorFilterBinding((RelativeLayout) rootView, edtCustomer, edtFactorType,
          edtFromDate, edtToDate, imgClose, imgHelp, relToolbar, txtApplyFilter, txtRemoveFilter);
    }
    // Example: if only txt_remove_filter is missing, the eight earlier views are found and then
    // discarded, id equals R.id.txt_remove_filter, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
