/*
 * Binds the bank account detail screen. Its LinearLayoutCompat root holds four text inputs for
 * address, bank name, currency type and summary, back and help images, and a register text.
 * inflate builds the root from activity_treasury_bank_account_detail and passes it to bind. bind
 * resolves the seven children in order and returns a holder with final references, or throws for
 * the first absent id.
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
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class TreasuryBankAccountDetailBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All four inputs are held as TextInputEditText only. No TextInputLayout wrapper is bound for
   * any of them.
   */
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText bankNameInput;

  @NonNull
  public final TextInputEditText currencyTypeInput;

  /**
   * Bound from the id edt_summery, spelled as it stands in the layout.
   */
  @NonNull
  public final TextInputEditText summaryInput;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView helpImage;

  /**
   * Bound as a MaterialTextView from txt_register. A button type at that id would fail the cast in
   * bind.
   */
  @NonNull
  public final MaterialTextView registerText;

  /**
   * Only bind calls this, once all seven views are confirmed present, so none of the public fields
   * is null.
   */
  private TreasuryBankAccountDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText addressInput, @NonNull TextInputEditText bankNameInput,
      @NonNull TextInputEditText currencyTypeInput, @NonNull TextInputEditText summaryInput,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView helpImage,
      @NonNull MaterialTextView registerText) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.bankNameInput = bankNameInput;
    this.currencyTypeInput = currencyTypeInput;
    this.summaryInput = summaryInput;
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.registerText = registerText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasuryBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasuryBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. attachToParent true
    // then requires that parent to be non-null for the addView below.
    View root = inflater
        .inflate(R.layout.activity_treasury_bank_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasuryBankAccountDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so with both edt_bank_name and img_help absent, the
      // message names edt_bank_name.
      id = R.id.edt_address;
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      TextInputEditText bankNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (bankNameInput == null) {
        break missingId;
      }

      id = R.id.edt_currency_type;
      TextInputEditText currencyTypeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (currencyTypeInput == null) {
        break missingId;
      }

      id = R.id.edt_summery;
      TextInputEditText summaryInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (summaryInput == null) {
        break missingId;
      }

      // img_back and img_help share their names with ids bound on the settings screen. Each
      // binding searches only under its own root, so the same name in two layouts resolves
      // independently.
      id = R.id.img_back;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.txt_register;
      MaterialTextView registerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat needs the layout's root to be that type. A plain
      // LinearLayout root would throw ClassCastException here.
      return new TreasuryBankAccountDetailBinding((LinearLayoutCompat) rootView, addressInput,
          bankNameInput, currencyTypeInput, summaryInput, backImage, helpImage, registerText);
    }
    // Example: if edt_address exists but edt_bank_name does not, id still holds edt_bank_name, and
    // the message ends with id/edt_bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
