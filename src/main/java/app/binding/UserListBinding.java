/*
 * Binds the views of R.layout.activity_user_list under a RelativeLayout root: a floating add
 * button, close and help images, a toolbar layout and a RecyclerView. inflate creates the tree and
 * hands it to bind. bind checks the five children in order and constructs the binding only when
 * each one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class UserListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addUserButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView helpImage;

  /**
   * The toolbar has the same type as the root but is looked up separately by ID, so it must be a
   * view under the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final RecyclerView userRecycler;

  private UserListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addUserButton, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView helpImage, @NonNull RelativeLayout mainToolbar,
      @NonNull RecyclerView userRecycler) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.closeImage = closeImage;
    this.helpImage = helpImage;
    this.mainToolbar = mainToolbar;
    this.userRecycler = userRecycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding separately means both values of attachToParent go
    // through the same bind call.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Lookups run in the order fab_add_user, img_close, img_help, main_toolbar, recycler_user. A
    // break exits with id set to the first lookup that failed, so a layout missing both the
    // toolbar and the RecyclerView reports main_toolbar.
    missingId: {
      id = R.id.fab_add_user;
      // A view with this ID that is not a FloatingActionButton throws ClassCastException here
      // instead of reaching the null check.
      FloatingActionButton addUserButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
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

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      RecyclerView userRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userRecycler == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind accepts no other root type.
      return new UserListBinding((RelativeLayout) rootView, addUserButton, closeImage, helpImage,
          mainToolbar, userRecycler);
    }
    // getResourceName gives the full name of the failing ID for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
