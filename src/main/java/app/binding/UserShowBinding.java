/*
 * Binds the activity_definition_user_show layout: a LinearLayoutCompat root with a role ChipGroup,
 * eight icons and ten text views. The inflate overloads create the tree and pass its root to bind.
 * bind resolves each child by id in a fixed order and either returns a binding with all nineteen
 * views set or throws a NullPointerException naming the first id not found. Instances hold only
 * these final references and no other state.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class UserShowBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ChipGroup, unlike the other fields; it is bound from chip_grp_role and is the first lookup
   * in bind, so a missing one is reported before any other view.
   */
  @NonNull
  public final ChipGroup chipGrpRole;

  @NonNull
  public final AppCompatImageView imgActiveUser;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgForceChangePassword;

  @NonNull
  public final AppCompatImageView imgIsAdmin;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgResetPassword;

  @NonNull
  public final AppCompatImageView imgUser;

  @NonNull
  public final MaterialTextView txtActiveUser;

  @NonNull
  public final MaterialTextView txtCode;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtEmail;

  @NonNull
  public final MaterialTextView txtForceChangePassword;

  @NonNull
  public final MaterialTextView txtInviteCloud;

  @NonNull
  public final MaterialTextView txtIsAdmin;

  @NonNull
  public final MaterialTextView txtName;

  @NonNull
  public final MaterialTextView txtPhoneNumber;

  @NonNull
  public final MaterialTextView txtRelation;

  /**
   * Private, called only from bind after every view has been found; each argument must be
   * non-null, and its position must match the call there.
   */
  private UserShowBinding(@NonNull LinearLayoutCompat rootView, @NonNull ChipGroup chipGrpRole,
      @NonNull AppCompatImageView imgActiveUser, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatImageView imgForceChangePassword,
      @NonNull AppCompatImageView imgIsAdmin, @NonNull AppCompatImageView imgMore,
      @NonNull AppCompatImageView imgResetPassword, @NonNull AppCompatImageView imgUser,
      @NonNull MaterialTextView txtActiveUser, @NonNull MaterialTextView txtCode,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtEmail,
      @NonNull MaterialTextView txtForceChangePassword, @NonNull MaterialTextView txtInviteCloud,
      @NonNull MaterialTextView txtIsAdmin, @NonNull MaterialTextView txtName,
      @NonNull MaterialTextView txtPhoneNumber, @NonNull MaterialTextView txtRelation) {
    this.rootView = rootView;
    this.chipGrpRole = chipGrpRole;
    this.imgActiveUser = imgActiveUser;
    this.imgClose = imgClose;
    this.imgEdit = imgEdit;
    this.imgForceChangePassword = imgForceChangePassword;
    this.imgIsAdmin = imgIsAdmin;
    this.imgMore = imgMore;
    this.imgResetPassword = imgResetPassword;
    this.imgUser = imgUser;
    this.txtActiveUser = txtActiveUser;
    this.txtCode = txtCode;
    this.txtDescription = txtDescription;
    this.txtEmail = txtEmail;
    this.txtForceChangePassword = txtForceChangePassword;
    this.txtInviteCloud = txtInviteCloud;
    this.txtIsAdmin = txtIsAdmin;
    this.txtName = txtName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtRelation = txtRelation;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller must attach the returned root itself.
   */
  @NonNull
  public static UserShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_definition_user_show, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserShowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a forward jump: any break skips the return and falls to the error
    // code, with id left on the view that was not found.
    missingId: {
      // Lookups run in alphabetical id order, icons (img_) before text views (txt_); that order
      // decides which missing view the error reports first.
      id = R.id.chip_grp_role;
      // The lookup's generic result is cast to the local's type, so a view with this id but a
      // different class throws ClassCastException rather than the missing-id error.
      ChipGroup chipGrpRole = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpRole == null) {
        break missingId;
      }

      id = R.id.img_active_user;
      AppCompatImageView imgActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveUser == null) {
        break missingId;
      }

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

      id = R.id.img_force_change_password;
      AppCompatImageView imgForceChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgForceChangePassword == null) {
        break missingId;
      }

      id = R.id.img_is_admin;
      AppCompatImageView imgIsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imgIsAdmin == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_reset_password;
      AppCompatImageView imgResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgResetPassword == null) {
        break missingId;
      }

      id = R.id.img_user;
      AppCompatImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.txt_active_user;
      MaterialTextView txtActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveUser == null) {
        break missingId;
      }

      id = R.id.txt_code;
      MaterialTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_description;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_email;
      MaterialTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_force_change_password;
      MaterialTextView txtForceChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForceChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_invite_cloud;
      MaterialTextView txtInviteCloud = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCloud == null) {
        break missingId;
      }

      id = R.id.txt_is_admin;
      MaterialTextView txtIsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtIsAdmin == null) {
        break missingId;
      }

      id = R.id.txt_name;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      MaterialTextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_relation;
      MaterialTextView txtRelation = ViewBindings.findChildViewById(rootView, id);
      if (txtRelation == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return views; the root must be a
      // LinearLayoutCompat or the cast throws ClassCastException.
      return new UserShowBinding((LinearLayoutCompat) rootView, chipGrpRole, imgActiveUser,
          imgClose, imgEdit, imgForceChangePassword, imgIsAdmin, imgMore, imgResetPassword, imgUser,
          txtActiveUser, txtCode, txtDescription, txtEmail, txtForceChangePassword, txtInviteCloud,
          txtIsAdmin, txtName, txtPhoneNumber, txtRelation);
    }
    // Turns the numeric id into its full resource name. For example, if txt_email is the first
    // view not found, the message ends with a name in the form package:id/txt_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
