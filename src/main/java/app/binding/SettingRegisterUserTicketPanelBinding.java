/*
 * Binds the register-user ticket panel layout. Its RelativeLayout root holds a help image, a
 * button row with accept and cancel buttons, a panel image, and two text-input pairs, one for a
 * phone number and one for a code. Both inflate overloads route into bind, which resolves nine
 * children by id and returns a holder whose final fields keep those references. If any child is
 * missing, bind stops at it and throws with that view's resource name. A layout change that drops
 * an id therefore fails when binding, not at the view's first use.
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

import androidx.viewbinding.ViewBindings;

public final class SettingRegisterUserTicketPanelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView helpImage;

  /**
   * The accept and cancel buttons are separate fields, so this container is held on its own and
   * not reached through them.
   */
  @NonNull
  public final LinearLayoutCompat buttonLayout;

  /**
   * The edit text and its TextInputLayout wrapper are bound as two fields, from edt_phone_number
   * and lay_phone_number. Each must be present, since bind fails on either one.
   */
  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Bound from setting_register_user_ticket_panel_img, separate from the help image above.
   */
  @NonNull
  public final AppCompatImageView panelImage;

  /**
   * The code field is paired the same way as the phone number: the edit text from the
   * input_code_edt id and its layout from the input_code_lay id.
   */
  @NonNull
  public final TextInputEditText inputCodeInput;

  @NonNull
  public final TextInputLayout inputCodeLayout;

  /**
   * Only bind calls this, after confirming that each of the nine views exists, so every public
   * field is non-null.
   */
  private SettingRegisterUserTicketPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView helpImage, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull TextInputEditText phoneNumberInput, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageView panelImage, @NonNull TextInputEditText inputCodeInput,
      @NonNull TextInputLayout inputCodeLayout) {
    this.rootView = rootView;
    this.helpImage = helpImage;
    this.buttonLayout = buttonLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberLayout = phoneNumberLayout;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.panelImage = panelImage;
    this.inputCodeInput = inputCodeInput;
    this.inputCodeLayout = inputCodeLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRegisterUserTicketPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The returned root has no parent
    // layout params applied and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRegisterUserTicketPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, when given, only contributes layout params. The
    // root is returned unattached until the addView below.
    View root = inflater.inflate(R.layout.activity_setting_register_user_ticket_panel, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The view is added before bind runs, so if bind throws, the root stays attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRegisterUserTicketPanelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are searched only below rootView. Other layouts reusing a name such as img_help do not
      // affect this lookup. Lookups follow alphabetical id order, which decides which id is
      // reported when several views are absent.
      id = R.id.activity_setting_register_user_ticket_panel_img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.button_linear;
      // Cast to the compat LinearLayoutCompat. A plain LinearLayout declared with this id would
      // throw ClassCastException, not the missing-view exception.
      LinearLayoutCompat buttonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      TextInputEditText phoneNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.lay_phone_number;
      TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.setting_register_user_ticket_panel_accept_btn;
      // Both buttons must be MaterialButton or a subclass in the layout, or this cast fails.
      MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.setting_register_user_ticket_panel_cancel_btn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.setting_register_user_ticket_panel_img;
      AppCompatImageView panelImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (panelImage == null) {
        break missingId;
      }

      id = R.id.setting_register_user_ticket_panel_input_code_edt;
      TextInputEditText inputCodeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeInput == null) {
        break missingId;
      }

      id = R.id.setting_register_user_ticket_panel_input_code_lay;
      TextInputLayout inputCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. If the layout's root changes type, this cast
      // throws even with all nine children present.
      return new SettingRegisterUserTicketPanelBinding((RelativeLayout) rootView, helpImage,
          buttonLayout, phoneNumberInput, phoneNumberLayout, acceptButton, cancelButton, panelImage,
          inputCodeInput, inputCodeLayout);
    }
    // Example: if the cancel button is absent but the six earlier views exist, id still holds
    // setting_register_user_ticket_panel_cancel_btn, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
