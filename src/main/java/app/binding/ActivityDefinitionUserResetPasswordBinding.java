/*
 * Gives typed access to the six required children of the activity_definition_user_reset_password
 * layout, whose root is a LinearLayoutCompat. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. Callers then read the final fields
 * and use getRoot for the view to display.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityDefinitionUserResetPasswordBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtRepeatPassword;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final TextInputLayout newPassLay;

  @NonNull
  public final MaterialTextView txtSave;

  /**
   * txtSave comes before newPassLay here, the reverse of the field order. bind passes them in this
   * parameter order, and because their types differ, swapping them would be a compile error.
   */
  private ActivityDefinitionUserResetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtRepeatPassword,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgMore,
      @NonNull MaterialTextView txtSave, @NonNull TextInputLayout newPassLay) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.imgClose = imgClose;
    this.imgMore = imgMore;
    this.newPassLay = newPassLay;
    this.txtSave = txtSave;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinitionUserResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinitionUserResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_definition_user_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinitionUserResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so after a break id still names the missing view. A
    // child found under the right id but of the wrong class fails its cast with ClassCastException
    // instead.
    missingId: {
      id = R.id.edt_password;
      TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_repeat_password;
      TextInputEditText edtRepeatPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView txtSave = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.user_definition_reset_password_new_pass_lay;
      TextInputLayout newPassLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPassLay == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws even when every child is
      // present.
      return new ActivityDefinitionUserResetPasswordBinding((LinearLayoutCompat) rootView,
          edtPassword, edtRepeatPassword, imgClose, imgMore, txtSave, newPassLay);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
