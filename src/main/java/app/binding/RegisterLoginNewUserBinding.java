/*
 * Holds the three text views of a small layout whose root is a LinearLayoutCompat. Either inflate
 * overload inflates the layout and passes the root to bind, which finds txtBuy, txtDemo and
 * txtCompany in that order. If any of them is absent, bind throws an exception naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class RegisterLoginNewUserBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView txtBuy;

  @NonNull
  public final MaterialTextView txtDemo;

  /**
   * Bound from a view whose id name differs from this field name, so when you search or rename the
   * layout, use the id shown in bind.
   */
  @NonNull
  public final MaterialTextView txtCompany;

  private RegisterLoginNewUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView txtBuy, @NonNull MaterialTextView txtDemo,
      @NonNull MaterialTextView txtCompany) {
    this.rootView = rootView;
    this.txtBuy = txtBuy;
    this.txtDemo = txtDemo;
    this.txtCompany = txtCompany;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLoginNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching, if asked, is done by the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_login_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginNewUserBinding bind(@NonNull View rootView) {
    int id;
    // A break records nothing new: id still holds the value assigned just before the failed
    // lookup, which the throw below turns into a name.
    missingId: {
      id = R.id.txt_buy;
      MaterialTextView txtBuy = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      MaterialTextView txtDemo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      id = R.id.txt_gheyas;
      MaterialTextView txtCompany = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new RegisterLoginNewUserBinding((LinearLayoutCompat) rootView, txtBuy, txtDemo,
          txtCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
