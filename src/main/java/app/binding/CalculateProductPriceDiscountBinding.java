/*
 * Holds typed references to the views of the discount-calculation layout so callers can reach its
 * buttons, input fields and result texts without repeated ID lookups. Both inflate overloads build
 * the view tree from R.layout.calculate_product_price_discount and hand the root to bind. bind
 * resolves all sixteen child views by resource ID and only then calls the private constructor. A
 * binding therefore exists only when every required child was found, and its fields are final and
 * set once.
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

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class CalculateProductPriceDiscountBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind requires it
   * to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Both discount-type entries are typed as MaterialTextView, not as buttons, so bind casts them
   * to that class and the layout must declare them with a compatible type.
   */
  @NonNull
  public final MaterialTextView discountTypeAmountText;

  @NonNull
  public final MaterialTextView discountTypePercentText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputLayout discountAfterCalcAmountLayout;

  @NonNull
  public final LinearLayoutCompat discountButtonLayout;

  @NonNull
  public final RelativeLayout discountToolbar;

  @NonNull
  public final TextInputEditText discountAfterCalcAmountEdit;

  @NonNull
  public final TextInputEditText discountPriceAmountEdit;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final TextInputLayout discountAmountLayout;

  @NonNull
  public final MaterialTextView payablePriceText;

  @NonNull
  public final MaterialTextView profitAmountText;

  @NonNull
  public final MaterialTextView totalAmountText;

  @NonNull
  public final MaterialTextView valueAddedText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * from the same root.
   */
  private CalculateProductPriceDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialTextView discountTypeAmountText,
      @NonNull MaterialTextView discountTypePercentText, @NonNull MaterialButton saveButton,
      @NonNull TextInputLayout discountAfterCalcAmountLayout,
      @NonNull LinearLayoutCompat discountButtonLayout, @NonNull RelativeLayout discountToolbar,
      @NonNull TextInputEditText discountAfterCalcAmountEdit,
      @NonNull TextInputEditText discountPriceAmountEdit, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView helpImage, @NonNull TextInputLayout discountAmountLayout,
      @NonNull MaterialTextView payablePriceText, @NonNull MaterialTextView profitAmountText,
      @NonNull MaterialTextView totalAmountText, @NonNull MaterialTextView valueAddedText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.discountTypeAmountText = discountTypeAmountText;
    this.discountTypePercentText = discountTypePercentText;
    this.saveButton = saveButton;
    this.discountAfterCalcAmountLayout = discountAfterCalcAmountLayout;
    this.discountButtonLayout = discountButtonLayout;
    this.discountToolbar = discountToolbar;
    this.discountAfterCalcAmountEdit = discountAfterCalcAmountEdit;
    this.discountPriceAmountEdit = discountPriceAmountEdit;
    this.closeImage = closeImage;
    this.helpImage = helpImage;
    this.discountAmountLayout = discountAmountLayout;
    this.payablePriceText = payablePriceText;
    this.profitAmountText = profitAmountText;
    this.totalAmountText = totalAmountText;
    this.valueAddedText = valueAddedText;
  }

  /**
   * Returns the root view that was given to bind, which is the view to attach or show when the
   * layout was inflated without a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so LayoutInflater has no container to resolve the root's
   * layout_ attributes against.
   */
  @NonNull
  public static CalculateProductPriceDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateProductPriceDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets parent still supply layout parameters
    // while attachToParent alone decides whether the view is attached.
    View root = inflater.inflate(R.layout.calculate_product_price_discount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CalculateProductPriceDiscountBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and reaching the return inside means every lookup succeeded. For example, if both btn_save
    // and img_help are absent, the lookups stop at btn_save, the fourth, before img_help, the
    // eleventh, so btn_save is the name reported.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view under rootView has the ID; a view found with
      // the wrong class fails this cast with ClassCastException before the null check.
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_discount_type_amount;
      MaterialTextView discountTypeAmountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTypeAmountText == null) {
        break missingId;
      }

      id = R.id.btn_discount_type_percent;
      MaterialTextView discountTypePercentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTypePercentText == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.calculate_product_price_discount_amount_after_calc_lay;
      TextInputLayout discountAfterCalcAmountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountAfterCalcAmountLayout == null) {
        break missingId;
      }

      id = R.id.calculate_product_price_discount_btn_lin;
      LinearLayoutCompat discountButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (discountButtonLayout == null) {
        break missingId;
      }

      id = R.id.calculate_product_price_discount_toolbar;
      RelativeLayout discountToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountToolbar == null) {
        break missingId;
      }

      id = R.id.edt_discount_after_calc_amount;
      TextInputEditText discountAfterCalcAmountEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (discountAfterCalcAmountEdit == null) {
        break missingId;
      }

      id = R.id.edt_discount_price_amount;
      TextInputEditText discountPriceAmountEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (discountPriceAmountEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.lay_discount_amount;
      TextInputLayout discountAmountLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountAmountLayout == null) {
        break missingId;
      }

      id = R.id.txt_discount_payable_price;
      MaterialTextView payablePriceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (payablePriceText == null) {
        break missingId;
      }

      id = R.id.txt_discount_profit_amount;
      MaterialTextView profitAmountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (profitAmountText == null) {
        break missingId;
      }

      id = R.id.txt_discount_total_amount;
      MaterialTextView totalAmountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.txt_discount_value_added;
      MaterialTextView valueAddedText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddedText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout, even after
      // every child was found.
      return new CalculateProductPriceDiscountBinding((RelativeLayout) rootView, cancelButton,
          discountTypeAmountText, discountTypePercentText, saveButton, discountAfterCalcAmountLayout,
          discountButtonLayout, discountToolbar, discountAfterCalcAmountEdit, discountPriceAmountEdit,
          closeImage, helpImage, discountAmountLayout, payablePriceText, profitAmountText,
          totalAmountText, valueAddedText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, for
    // example a name ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null binding, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
