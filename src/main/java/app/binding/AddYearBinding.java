/*
 * Gives typed handles to the LinearLayoutCompat root and twelve child views of the
 * activity_definition_add_year layout: three TextInputLayouts, two check boxes, four text fields,
 * two image views and one text view. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up every child by ID before it calls the private constructor. The lookup is
 * all-or-nothing, so an instance exists only when every view was found, and the object keeps no
 * state beyond these final references.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class AddYearBinding {
  // Kept private and returned by getRootView; it is typed as LinearLayoutCompat because bind casts
  // the given view to that class.
  @NonNull
  private final LinearLayoutCompat rootView;

  // Each public view field is non-null by construction, because bind throws before reaching the
  // constructor if any lookup fails.
  @NonNull
  public final TextInputLayout layoutYearFromDate;

  @NonNull
  public final TextInputLayout layoutYearToDate;

  @NonNull
  public final MaterialCheckBox chbIsActive;

  @NonNull
  public final MaterialCheckBox chbSelectYear;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final TextInputEditText edtFromDate;

  @NonNull
  public final TextInputEditText edtToDate;

  @NonNull
  public final TextInputEditText edtYearName;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final TextInputLayout layCode;

  @NonNull
  public final MaterialTextView txtSave;

  // Private, so bind is the only way to build an instance, and that keeps the non-null promise on
  // every field.
  private AddYearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputLayout layoutYearFromDate, @NonNull TextInputLayout layoutYearToDate,
      @NonNull MaterialCheckBox chbIsActive, @NonNull MaterialCheckBox chbSelectYear,
      @NonNull TextInputEditText edtCode, @NonNull TextInputEditText edtFromDate,
      @NonNull TextInputEditText edtToDate, @NonNull TextInputEditText edtYearName,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMore,
      @NonNull TextInputLayout layCode, @NonNull MaterialTextView txtSave) {
    this.rootView = rootView;
    this.layoutYearFromDate = layoutYearFromDate;
    this.layoutYearToDate = layoutYearToDate;
    this.chbIsActive = chbIsActive;
    this.chbSelectYear = chbSelectYear;
    this.edtCode = edtCode;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.edtYearName = edtYearName;
    this.imgClose = imgClose;
    this.imgMore = imgMore;
    this.layCode = layCode;
    this.txtSave = txtSave;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  // Builds a detached tree with no parent and no attaching, so the caller must add getRootView to
  // a container itself.
  @NonNull
  public static AddYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and a non-null parent only supplies layout parameters
    // during inflation; attaching through inflate would return the parent instead of the new root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_definition_add_year, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Works on any already inflated tree of this layout, but the view passed must be a
  // LinearLayoutCompat, or the cast in the return throws ClassCastException after all lookups have
  // succeeded.
  @NonNull
  public static AddYearBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; the order of
    // the lookups decides which view is reported when several are absent.
    missingId: {
      id = R.id.activity_definition_year_from_date_lay;
      TextInputLayout layoutYearFromDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearFromDate == null) {
        break missingId;
      }

      id = R.id.activity_definition_year_to_date_lay;
      TextInputLayout layoutYearToDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearToDate == null) {
        break missingId;
      }

      id = R.id.chb_is_active;
      MaterialCheckBox chbIsActive = ViewBindings.findChildViewById(rootView, id);
      if (chbIsActive == null) {
        break missingId;
      }

      id = R.id.chb_select_year;
      MaterialCheckBox chbSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (chbSelectYear == null) {
        break missingId;
      }

      id = R.id.edt_code;
      TextInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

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

      id = R.id.edt_year_name;
      TextInputEditText edtYearName = ViewBindings.findChildViewById(rootView, id);
      if (edtYearName == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lay_code;
      TextInputLayout layCode = ViewBindings.findChildViewById(rootView, id);
      if (layCode == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      return new AddYearBinding((LinearLayoutCompat) rootView, layoutYearFromDate, layoutYearToDate,
          chbIsActive, chbSelectYear, edtCode, edtFromDate, edtToDate, edtYearName, imgClose,
          imgMore, layCode, txtSave);
    }
    // Worked case: the first four views are found but edt_code is not, so id still equals
    // R.id.edt_code here. The resolved name is the full resource name ending in id/edt_code, and
    // the message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
