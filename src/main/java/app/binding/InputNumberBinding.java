/*
 * Binds the fragment_input_number layout: a FrameLayout root holding a CardView, a
 * TextInputEditText, a MaterialButton and three MaterialTextViews. Only the three-argument inflate
 * is offered, so callers must always pass a parent, or null, and say whether to attach. bind
 * resolves the six children by ID in order and constructs the object only when all of them are
 * present, so every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class InputNumberBinding {
  // Typed as FrameLayout because bind casts the root to it; a root of another type fails with
  // ClassCastException only after all six children were found.
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final MaterialButton btnLocalMode;

  @NonNull
  public final CardView cardVerifyNumber;

  @NonNull
  public final TextInputEditText edtMobileNumber;

  @NonNull
  public final MaterialTextView txtErrorNumber;

  @NonNull
  public final MaterialTextView txtHeaderMessage;

  private InputNumberBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView btnContinue,
      @NonNull MaterialButton btnLocalMode, @NonNull CardView cardVerifyNumber,
      @NonNull TextInputEditText edtMobileNumber, @NonNull MaterialTextView txtErrorNumber,
      @NonNull MaterialTextView txtHeaderMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLocalMode = btnLocalMode;
    this.cardVerifyNumber = cardVerifyNumber;
    this.edtMobileNumber = edtMobileNumber;
    this.txtErrorNumber = txtErrorNumber;
    this.txtHeaderMessage = txtHeaderMessage;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  // Passing a null parent with attachToParent false gives a detached tree, the same result the
  // one-argument inflate gives in bindings that have it.
  @NonNull
  public static InputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNumberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_continue, btn_local_mode, card_verify_number, edt_mobile_number,
    // txt_error_number, then txt_header_message. If card_verify_number is absent, the two views
    // before it are found and then discarded, and the error names card_verify_number.
    missingId: {
      id = R.id.btn_continue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_local_mode;
      MaterialButton btnLocalMode = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalMode == null) {
        break missingId;
      }

      id = R.id.card_verify_number;
      CardView cardVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyNumber == null) {
        break missingId;
      }

      id = R.id.edt_mobile_number;
      TextInputEditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txt_error_number;
      MaterialTextView txtErrorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorNumber == null) {
        break missingId;
      }

      id = R.id.txt_header_message;
      MaterialTextView txtHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMessage == null) {
        break missingId;
      }

      return new InputNumberBinding((FrameLayout) rootView, btnContinue, btnLocalMode,
          cardVerifyNumber, edtMobileNumber, txtErrorNumber, txtHeaderMessage);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
