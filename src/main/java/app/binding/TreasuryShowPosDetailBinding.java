/*
 * Exposes the twelve child views of R.layout.activity_treasury_show_pos_detail, four images and
 * eight text views, under a LinearLayoutCompat root. Both inflate overloads lead into bind. bind
 * looks up the children in alphabetical order of ID and passes all twelve to the private
 * constructor only when none is missing. Because every field is final and checked, code that holds
 * a binding can use any of these views without null checks.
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

import androidx.viewbinding.ViewBindings;

public final class TreasuryShowPosDetailBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The four image fields share one type, so a layout that swaps their IDs still passes bind; only
   * the ID decides which view a field refers to.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final MaterialTextView addressText;

  @NonNull
  public final MaterialTextView bankNameText;

  @NonNull
  public final MaterialTextView currencyTypeText;

  @NonNull
  public final MaterialTextView portSpeedText;

  @NonNull
  public final MaterialTextView portTypeText;

  @NonNull
  public final MaterialTextView posNameText;

  @NonNull
  public final MaterialTextView posTypeText;

  @NonNull
  public final MaterialTextView summaryText;

  /**
   * Reached only from bind, with the views passed in the same order as these parameters.
   */
  private TreasuryShowPosDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatImageView editImage, @NonNull AppCompatImageView helpImage,
      @NonNull MaterialTextView addressText, @NonNull MaterialTextView bankNameText,
      @NonNull MaterialTextView currencyTypeText, @NonNull MaterialTextView portSpeedText,
      @NonNull MaterialTextView portTypeText, @NonNull MaterialTextView posNameText,
      @NonNull MaterialTextView posTypeText, @NonNull MaterialTextView summaryText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.deleteImage = deleteImage;
    this.editImage = editImage;
    this.helpImage = helpImage;
    this.addressText = addressText;
    this.bankNameText = bankNameText;
    this.currencyTypeText = currencyTypeText;
    this.portSpeedText = portSpeedText;
    this.portTypeText = portTypeText;
    this.posNameText = posNameText;
    this.posTypeText = posTypeText;
    this.summaryText = summaryText;
  }

  /**
   * Returns the LinearLayoutCompat that was given to bind.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasuryShowPosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasuryShowPosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so the attach step below runs only when attachToParent
    // is set, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_treasury_show_pos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the children after inflation and any attach, so a layout missing a child fails
    // here, possibly after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static TreasuryShowPosDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // For example, if txt_bank_name and txt_summery are both absent, the report names
    // txt_bank_name, the sixth lookup, and the twelfth is never tried.
    missingId: {
      id = R.id.img_close;
      // A null result means no view under rootView has this ID; a view that exists with another
      // class fails the cast before this check.
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView deleteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView editImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.txt_address;
      MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      MaterialTextView bankNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.txt_currency_type;
      MaterialTextView currencyTypeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTypeText == null) {
        break missingId;
      }

      id = R.id.txt_port_speed;
      MaterialTextView portSpeedText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (portSpeedText == null) {
        break missingId;
      }

      id = R.id.txt_port_type;
      MaterialTextView portTypeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (portTypeText == null) {
        break missingId;
      }

      id = R.id.txt_pos_name;
      MaterialTextView posNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (posNameText == null) {
        break missingId;
      }

      id = R.id.txt_pos_typ;
      MaterialTextView posTypeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (posTypeText == null) {
        break missingId;
      }

      id = R.id.txt_summery;
      MaterialTextView summaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a LinearLayoutCompat.
      return new TreasuryShowPosDetailBinding((LinearLayoutCompat) rootView, closeImage,
          deleteImage, editImage, helpImage, addressText, bankNameText, currencyTypeText,
          portSpeedText, portTypeText, posNameText, posTypeText, summaryText);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
