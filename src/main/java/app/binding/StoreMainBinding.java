/*
 * Holds the widgets of a menu-style screen: a toolbar, back and help icons, and three LinearLayout
 * containers. Either inflate overload builds the layout and passes its RelativeLayout root to
 * bind. bind looks up the six children in a fixed order and builds the instance only if all of
 * them are present. Otherwise it throws an exception naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;

import androidx.viewbinding.ViewBindings;

public final class StoreMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under activity_store_main_toolbar, not under a plain toolbar id, so other layouts'
   * toolbar ids do not satisfy this lookup.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHelp;

  /**
   * Plain LinearLayout containers, not buttons; any click handling must be attached by the caller
   * to these fields.
   */
  @NonNull
  public final LinearLayout linProductGroup;

  @NonNull
  public final LinearLayout linProductList;

  @NonNull
  public final LinearLayout linProductUnit;

  private StoreMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgHelp,
      @NonNull LinearLayout linProductGroup, @NonNull LinearLayout linProductList,
      @NonNull LinearLayout linProductUnit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.linProductGroup = linProductGroup;
    this.linProductList = linProductList;
    this.linProductUnit = linProductUnit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root; the branch below
    // attaches it manually and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    int id;
    // Every step overwrites id before its search, so after a break id names the failed view rather
    // than one found earlier.
    missingId: {
      id = R.id.activity_store_main_toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lin_product_group;
      LinearLayout linProductGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linProductGroup == null) {
        break missingId;
      }

      id = R.id.lin_product_list;
      LinearLayout linProductList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linProductList == null) {
        break missingId;
      }

      id = R.id.lin_product_unit;
      LinearLayout linProductUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linProductUnit == null) {
        break missingId;
      }

      // All six lookups succeeded; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new StoreMainBinding((RelativeLayout) rootView, toolbar, imgBack, imgHelp,
          linProductGroup, linProductList, linProductUnit);
    }
    // The message carries the full package:id/name, e.g. ending in id/lin_product_unit when that
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
