/*
 * Binds the item_two_line_simple layout: a LinearLayoutCompat root with two image views, a nested
 * LinearLayoutCompat and two text views beneath it. The three-argument inflate creates the tree
 * and passes it to bind. bind resolves the five children by ID and builds the object only when
 * every lookup succeeds. The object keeps only these final references, and the root is reachable
 * through getRootView.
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
public final class ItemTwoLineSimpleBinding {
  // Private and cast from the view given to bind, so it is the same object the caller inflated or
  // passed in.
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView itemTwoLineDividerImg;

  @NonNull
  public final LinearLayoutCompat linMain;

  @NonNull
  public final MaterialTextView txtHeader;

  @NonNull
  public final MaterialTextView txtLineTwoView;

  private ItemTwoLineSimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView itemTwoLineDividerImg,
      @NonNull LinearLayoutCompat linMain, @NonNull MaterialTextView txtHeader,
      @NonNull MaterialTextView txtLineTwoView) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.itemTwoLineDividerImg = itemTwoLineDividerImg;
    this.linMain = linMain;
    this.txtHeader = txtHeader;
    this.txtLineTwoView = txtLineTwoView;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; when attachToParent is true it is then
    // added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_two_line_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineSimpleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_more, item_two_line_divider_img, lin_main, txt_header, then
    // txt_line_two_view; the first miss stops the block with id holding that ID.
    missingId: {
      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.item_two_line_divider_img;
      AppCompatImageView itemTwoLineDividerImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLineDividerImg == null) {
        break missingId;
      }

      // lin_main is the same ID constant that ItemTwoLineMainSettingBinding looks up, but each
      // lookup searches only under its own rootView, so the two bindings find their own views.
      id = R.id.lin_main;
      LinearLayoutCompat linMain = ViewBindings.findChildViewById(rootView, id);
      if (linMain == null) {
        break missingId;
      }

      id = R.id.txt_header;
      MaterialTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_line_two_view;
      MaterialTextView txtLineTwoView = ViewBindings.findChildViewById(rootView, id);
      if (txtLineTwoView == null) {
        break missingId;
      }

      // Runs only after all five children were found; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ItemTwoLineSimpleBinding((LinearLayoutCompat) rootView, imgMore,
          itemTwoLineDividerImg, linMain, txtHeader, txtLineTwoView);
    }
    // Example: if txt_header is absent, id equals R.id.txt_header, and the exception text ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
