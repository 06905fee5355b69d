/*
 * Binds the main shop screen layout, whose RelativeLayout root is also exposed as the layout
 * field, together with its bottom navigation bar. The inflate methods produce the root and call
 * bind, which needs only one child lookup and throws with that child's id name when the bar is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gheyas.cloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainShopActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final BottomNavigationView bottomBar;

  private MainShopActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull BottomNavigationView bottomBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShopActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself becomes the layout field, so layout and rootView are the same object; no
      // lookup is involved, and a root of another type throws ClassCastException before the bar is
      // searched for.
      RelativeLayout layout = (RelativeLayout) rootView;

      // This is the only assignment to id, and it comes before the only break, so the error path
      // always has a value to resolve.
      id = R.id.main_shop_activity_bottom_bar;
      BottomNavigationView bottomBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.main_shop_activity_bottom_bar);
      if (bottomBar == null) {
        break missingId;
      }

      return new MainShopActivityBinding((RelativeLayout) rootView, layout, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
