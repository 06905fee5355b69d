/*
 * Binds the verification code fragment. Its FrameLayout root holds a card with a code input, back
 * and submit controls, a timer row with its text, texts for a lock serial and two mobile numbers,
 * and an error text. The three-argument inflate builds the root from fragment_verification_code
 * and hands it to bind. bind checks ten children in a fixed order and throws, naming the first one
 * absent. On success, the holder's final fields keep every reference and getRoot returns the
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class VerificationCodeBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backButton and submitCodeButton are MaterialTextView fields. The layout must declare them as
   * that type or a subclass, and a MaterialButton there would fail the cast in bind.
   */
  @NonNull
  public final MaterialTextView backButton;

  @NonNull
  public final MaterialTextView submitCodeButton;

  /**
   * The card and the edit text inside it are bound separately, from card_verify_code and
   * edt_verify_code.
   */
  @NonNull
  public final CardView verifyCodeCard;

  @NonNull
  public final TextInputEditText verifyCodeInput;

  /**
   * A plain android.widget.LinearLayout, not the compat variant. A LinearLayoutCompat at
   * lin_count_timer would fail the cast, since neither type extends the other.
   */
  @NonNull
  public final LinearLayout countTimerLayout;

  @NonNull
  public final MaterialTextView lockSerialText;

  /**
   * Two separate number texts, from txt_mobile_number1 and txt_mobile_number2. Each is required,
   * so a layout showing only one still needs both ids.
   */
  @NonNull
  public final MaterialTextView mobileNumber1Text;

  @NonNull
  public final MaterialTextView mobileNumber2Text;

  @NonNull
  public final MaterialTextView timerText;

  /**
   * The error text is bound like the rest and must exist even while it shows nothing.
   */
  @NonNull
  public final MaterialTextView verifyCodeErrorText;

  /**
   * Only bind calls this, after all ten views are found, so every public field is non-null.
   */
  private VerificationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView backButton, @NonNull MaterialTextView submitCodeButton,
      @NonNull CardView verifyCodeCard, @NonNull TextInputEditText verifyCodeInput,
      @NonNull LinearLayout countTimerLayout, @NonNull MaterialTextView lockSerialText,
      @NonNull MaterialTextView mobileNumber1Text, @NonNull MaterialTextView mobileNumber2Text,
      @NonNull MaterialTextView timerText, @NonNull MaterialTextView verifyCodeErrorText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.submitCodeButton = submitCodeButton;
    this.verifyCodeCard = verifyCodeCard;
    this.verifyCodeInput = verifyCodeInput;
    this.countTimerLayout = countTimerLayout;
    this.lockSerialText = lockSerialText;
    this.mobileNumber1Text = mobileNumber1Text;
    this.mobileNumber2Text = mobileNumber2Text;
    this.timerText = timerText;
    this.verifyCodeErrorText = verifyCodeErrorText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false. attachToRoot is passed as false, so
   * the parent lends layout params and attaching is left to addView.
   */
  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    // The root is added before bind runs, so a missing view throws after the root is already in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in alphabetical order ignoring case, so btn_back comes before btn_Submit_code even
      // though uppercase S sorts first by character code.
      id = R.id.btn_back;
      MaterialTextView backButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_Submit_code;
      MaterialTextView submitCodeButton = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitCodeButton == null) {
        break missingId;
      }

      id = R.id.card_verify_code;
      CardView verifyCodeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeCard == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      TextInputEditText verifyCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      // The cast requires exactly LinearLayout or a subclass at this id.
      id = R.id.lin_count_timer;
      LinearLayout countTimerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countTimerLayout == null) {
        break missingId;
      }

      id = R.id.txt_lock_serial;
      MaterialTextView lockSerialText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lockSerialText == null) {
        break missingId;
      }

      id = R.id.txt_mobile_number1;
      MaterialTextView mobileNumber1Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber1Text == null) {
        break missingId;
      }

      id = R.id.txt_mobile_number2;
      MaterialTextView mobileNumber2Text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber2Text == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      MaterialTextView timerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.txt_verify_code_error;
      MaterialTextView verifyCodeErrorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeErrorText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Another root type throws ClassCastException here after all
      // ten children were found.
      return new VerificationCodeBinding((FrameLayout) rootView, backButton, submitCodeButton,
          verifyCodeCard, verifyCodeInput, countTimerLayout, lockSerialText, mobileNumber1Text,
          mobileNumber2Text, timerText, verifyCodeErrorText);
    }
    // Example: if txt_timer is absent and the eight earlier views exist, id still holds txt_timer,
    // and the message ends with id/txt_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
