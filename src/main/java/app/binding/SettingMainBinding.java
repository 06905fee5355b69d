/*
 * Holds typed references to the settings screen's views: a web view, back and help images, an app
 * bar layout and a recycler. Both inflate overloads build the root from activity_setting_main and
 * hand it to bind. bind looks up each child by id in a fixed order and either builds the holder or
 * throws, naming the first absent id. The fields are final, so the references never change after
 * construction, and getRoot returns the LinearLayout root for the caller to display or attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import androidx.viewbinding.ViewBindings;

public final class SettingMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RecyclerView mainRecycler;

  /**
   * Private, so every instance comes from bind, which has already checked that all five views
   * exist and are non-null.
   */
  private SettingMainBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView helpImage,
      @NonNull RelativeLayout appBar, @NonNull RecyclerView mainRecycler) {
    this.rootView = rootView;
    this.webView = webView;
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.appBar = appBar;
    this.mainRecycler = mainRecycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout attributes are not applied until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the explicit addView below does the attaching. attachToParent true with a null parent
    // fails at that addView call.
    View root = inflater.inflate(R.layout.activity_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent only the
      // first in this sequence, the web view, is reported.
      id = R.id.erman_web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      RelativeLayout appBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler_main;
      RecyclerView mainRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new SettingMainBinding((LinearLayout) rootView, webView, backImage, helpImage, appBar,
          mainRecycler);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // help image gives a message ending in id/img_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
