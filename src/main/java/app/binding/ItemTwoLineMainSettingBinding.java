/*
 * Binds the item_two_line_main_setting layout: a LinearLayoutCompat root containing another
 * LinearLayoutCompat, an image view and two text views. The three-argument inflate builds the
 * tree, and bind resolves the four children by ID. An instance is created only when all four
 * exist; otherwise a NullPointerException names the first missing ID.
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
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ItemTwoLineMainSettingBinding {
  // rootView and linMain are both LinearLayoutCompat but are different views: rootView is the view
  // passed to bind, and linMain is a view found under it by the lin_main ID.
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LinearLayoutCompat linMain;

  @NonNull
  public final MaterialTextView txtInfo;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemTwoLineMainSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgTitle, @NonNull LinearLayoutCompat linMain,
      @NonNull MaterialTextView txtInfo, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.linMain = linMain;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the caller decides where it goes;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_two_line_main_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineMainSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_title, lin_main, txt_info, then txt_title, and the first one not found
    // is the one the error reports.
    missingId: {
      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lin_main;
      LinearLayoutCompat linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.txt_info;
      MaterialTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayoutCompat; it runs only after all
      // four children were found.
      return new ItemTwoLineMainSettingBinding((LinearLayoutCompat) rootView, imgTitle, linMain,
          txtInfo, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
