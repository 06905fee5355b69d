/*
 * Binds the activity_setting_user_detail layout, whose root is a LinearLayoutCompat holding five
 * image views and six text views. The inflate overloads build the hierarchy and pass its root to
 * bind. bind resolves each child by id and either builds the binding with all eleven views or
 * throws with the first id it did not find. Instances are fixed holders, so a different hierarchy
 * needs a new inflate or bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

public final class SettingUserDetailBinding {
  /**
   * Root view. bind casts the given root to LinearLayoutCompat, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgPicture;

  @NonNull
  public final AppCompatImageView imgSignature;

  @NonNull
  public final MaterialTextView txtCharacter;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtPhoneNumber;

  @NonNull
  public final MaterialTextView txtSignatureTitle;

  @NonNull
  public final MaterialTextView txtUserCode;

  @NonNull
  public final MaterialTextView txtUserName;

  /**
   * Private, so instances come only from bind, which calls this only once every lookup has
   * returned a view.
   */
  private SettingUserDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgEdit,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgPicture,
      @NonNull AppCompatImageView imgSignature, @NonNull MaterialTextView txtCharacter,
      @NonNull MaterialTextView txtEmail, @NonNull MaterialTextView txtPhoneNumber,
      @NonNull MaterialTextView txtSignatureTitle, @NonNull MaterialTextView txtUserCode,
      @NonNull MaterialTextView txtUserName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgEdit = imgEdit;
    this.imgHelp = imgHelp;
    this.imgPicture = imgPicture;
    this.imgSignature = imgSignature;
    this.txtCharacter = txtCharacter;
    this.txtEmail = txtEmail;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSignatureTitle = txtSignatureTitle;
    this.txtUserCode = txtUserCode;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_* attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static SettingUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root. Attaching, when
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_setting_user_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The view is added before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingUserDetailBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup leaves this block, and id then holds that view's id. For example, if
    // img_help and txt_email were both missing, the message would name img_help, because img_help
    // is checked first.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_picture;
      AppCompatImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_signature;
      AppCompatImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.txt_character;
      MaterialTextView txtCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacter == null) {
        break missingId;
      }

      id = R.id.txt_email;
      MaterialTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      MaterialTextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_signature_title;
      MaterialTextView txtSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignatureTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_code;
      MaterialTextView txtUserCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCode == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      MaterialTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new SettingUserDetailBinding((LinearLayoutCompat) rootView, imgClose, imgEdit, imgHelp,
          imgPicture, imgSignature, txtCharacter, txtEmail, txtPhoneNumber, txtSignatureTitle,
          txtUserCode, txtUserName);
    }
    // Turns the id of the missing view into its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
