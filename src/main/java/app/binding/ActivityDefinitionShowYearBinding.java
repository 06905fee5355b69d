/*
 * Binds the year-details layout, giving callers typed, non-null references to its five image views
 * and five text views. inflate creates the layout and passes its root to bind, or bind is called
 * on a view inflated elsewhere. bind looks up each child under the root in a fixed order and
 * constructs the object only when all ten exist; otherwise it throws with the resource name of the
 * first absent id. The references are final and are not reassigned after construction.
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
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDefinitionShowYearBinding {
  /**
   * The same object bind received, cast to LinearLayoutCompat and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgActive;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final MaterialTextView txtIsActive;

  @NonNull
  public final MaterialTextView txtYearCode;

  @NonNull
  public final MaterialTextView txtYearFromDate;

  @NonNull
  public final MaterialTextView txtYearName;

  @NonNull
  public final MaterialTextView txtYearToDate;

  /**
   * Only bind calls this private constructor, so each field it assigns is known to be non-null.
   */
  private ActivityDefinitionShowYearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgActive, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgEdit,
      @NonNull AppCompatImageView imgHelp, @NonNull MaterialTextView txtIsActive,
      @NonNull MaterialTextView txtYearCode, @NonNull MaterialTextView txtYearFromDate,
      @NonNull MaterialTextView txtYearName, @NonNull MaterialTextView txtYearToDate) {
    this.rootView = rootView;
    this.imgActive = imgActive;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgHelp = imgHelp;
    this.txtIsActive = txtIsActive;
    this.txtYearCode = txtYearCode;
    this.txtYearFromDate = txtYearFromDate;
    this.txtYearName = txtYearName;
    this.txtYearToDate = txtYearToDate;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityDefinitionShowYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinitionShowYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; parent, when given, only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_definition_show_year, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinitionShowYearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported: if both img_delete and txt_year_name are absent,
    // the block breaks at img_delete, the third check, and the later lookups never run.
    missingId: {
      id = R.id.img_Active;
      // The id constant is used exactly as declared in R, and it is the key the layout resource
      // must carry for this lookup to succeed.
      AppCompatImageView imgActive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_Active);
      if (imgActive == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_edit);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_help);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.txt_is_active;
      MaterialTextView txtIsActive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_is_active);
      if (txtIsActive == null) {
        break missingId;
      }

      id = R.id.txt_year_code;
      MaterialTextView txtYearCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_year_code);
      if (txtYearCode == null) {
        break missingId;
      }

      id = R.id.txt_year_from_date;
      MaterialTextView txtYearFromDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_year_from_date);
      if (txtYearFromDate == null) {
        break missingId;
      }

      id = R.id.txt_year_name;
      MaterialTextView txtYearName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_year_name);
      if (txtYearName == null) {
        break missingId;
      }

      id = R.id.txt_year_to_date;
      MaterialTextView txtYearToDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_year_to_date);
      if (txtYearToDate == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayoutCompat; otherwise the cast throws
      // ClassCastException.
      return new ActivityDefinitionShowYearBinding((LinearLayoutCompat) rootView, imgActive,
          imgClose, imgDelete, imgEdit, imgHelp, txtIsActive, txtYearCode, txtYearFromDate,
          txtYearName, txtYearToDate);
    }
    // Resolves id, which still holds the failed lookup's constant, into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
