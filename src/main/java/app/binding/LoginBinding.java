/*
 * Turns the login screen layout into one object holding typed references to its RelativeLayout
 * root and fourteen child widgets. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * resolves each child by ID inside that root. It calls the private constructor only once every
 * lookup has succeeded, so an instance never exists with a null field. Instances hold only these
 * final references and never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot; loginMainRelative gives public
   * access to the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat activityLoginCopyRightLin;

  @NonNull
  public final MaterialButton btnBiometric;

  @NonNull
  public final MaterialButton btnForgetPassword;

  @NonNull
  public final MaterialTextView btnLogin;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatCheckBox chbSaveUserName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final TextInputLayout layPassword;

  @NonNull
  public final LinearLayoutCompat loginMainLinear;

  /**
   * Not found by ID like the other fields: bind stores the root view itself here, so this field
   * and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loginMainRelative;

  @NonNull
  public final TextInputLayout loginTxtUsernameLay;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final MaterialTextView txtAppVersion;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this call only with a
   * non-null value for every argument.
   */
  private LoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat activityLoginCopyRightLin, @NonNull MaterialButton btnBiometric,
      @NonNull MaterialButton btnForgetPassword, @NonNull MaterialTextView btnLogin,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatCheckBox chbSaveUserName,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtUserName,
      @NonNull AppCompatImageView imgHelp, @NonNull TextInputLayout layPassword,
      @NonNull LinearLayoutCompat loginMainLinear, @NonNull RelativeLayout loginMainRelative,
      @NonNull TextInputLayout loginTxtUsernameLay, @NonNull ScrollView scrollMain,
      @NonNull MaterialTextView txtAppVersion) {
    this.rootView = rootView;
    this.activityLoginCopyRightLin = activityLoginCopyRightLin;
    this.btnBiometric = btnBiometric;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.chbSaveUserName = chbSaveUserName;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.imgHelp = imgHelp;
    this.layPassword = layPassword;
    this.loginMainLinear = loginMainLinear;
    this.loginMainRelative = loginMainRelative;
    this.loginTxtUsernameLay = loginTxtUsernameLay;
    this.scrollMain = scrollMain;
    this.txtAppVersion = txtAppVersion;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until someone adds it.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // that parent without adding the view; adding is left to the next step, and happens only when
    // asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose own class is RelativeLayout and whose tree holds all fourteen IDs
   * below; each lookup is cast, so a view found under the right ID but of another class throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, when a break leaves the labeled block, it
      // still holds the ID that failed; e.g. with btn_login absent the block stops at that check
      // and id equals R.id.btn_login.
      id = R.id.activity_login_copy_right_lin;
      LinearLayoutCompat activityLoginCopyRightLin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCopyRightLin == null) {
        break missingId;
      }

      id = R.id.btn_biometric;
      MaterialButton btnBiometric = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBiometric == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      MaterialButton btnForgetPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialTextView btnLogin = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatImageView btnSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chb_save_user_name;
      AppCompatCheckBox chbSaveUserName = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chbSaveUserName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lay_password;
      TextInputLayout layPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layPassword == null) {
        break missingId;
      }

      id = R.id.login_main_linear;
      LinearLayoutCompat loginMainLinear = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (loginMainLinear == null) {
        break missingId;
      }

      // Uses the root itself, with no ID check; the cast throws if the root is not a
      // RelativeLayout.
      RelativeLayout loginMainRelative = (RelativeLayout) rootView;

      id = R.id.login_txtUsername_lay;
      TextInputLayout loginTxtUsernameLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginTxtUsernameLay == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      ScrollView scrollMain = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      MaterialTextView txtAppVersion = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block, so every argument here is non-null.
      return new LoginBinding((RelativeLayout) rootView, activityLoginCopyRightLin, btnBiometric,
          btnForgetPassword, btnLogin, btnSetting, chbSaveUserName, edtPassword, edtUserName,
          imgHelp, layPassword, loginMainLinear, loginMainRelative, loginTxtUsernameLay, scrollMain,
          txtAppVersion);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so a
    // missing btn_login yields a message ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
