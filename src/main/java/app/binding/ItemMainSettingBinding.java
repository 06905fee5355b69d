/*
 * Binds the three child views of R.layout.item_main_setting, a nested RecyclerView, a title text
 * and a divider, under a LinearLayoutCompat root. inflate creates the tree and passes it to bind.
 * bind finds each child by ID and builds the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemMainSettingBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View dividerView;

  private ItemMainSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView mainList, @NonNull MaterialTextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.main_list;
      RecyclerView mainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is kept as a plain View with no cast, so a view of any type with this ID
      // satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // bind requires the root itself to be a LinearLayoutCompat, and any other root type throws
      // ClassCastException at this cast.
      return new ItemMainSettingBinding((LinearLayoutCompat) rootView, mainList, titleText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
