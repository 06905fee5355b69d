/*
 * Gives typed access to the views of the activity_main_defines layout: a root RelativeLayout
 * holding a RelativeLayout, two AppCompatImageViews and a RecyclerView. Either inflate method
 * builds the layout and passes its root to bind. bind looks up each child by id and returns a
 * binding only when all four are found; otherwise it throws.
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

import androidx.viewbinding.ViewBindings;

public final class DefinesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMainDefinesToolbar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DefinesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMainDefinesToolbar, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHelp, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.activityMainDefinesToolbar = activityMainDefinesToolbar;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.recycler = recycler;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params.
    // Attaching inside inflate would make it return parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_main_defines, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefinesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_main_defines_toolbar;
      RelativeLayout activityMainDefinesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDefinesToolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; bind on any other root throws
      // ClassCastException.
      return new DefinesBinding((RelativeLayout) rootView, activityMainDefinesToolbar, imgBack,
          imgHelp, recycler);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // img_help is absent, the two lookups before it succeed and the message names img_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
