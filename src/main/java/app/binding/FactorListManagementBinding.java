/*
 * Gives typed access to the views of the layout fragment_shop_factor_list_management. inflate
 * builds that layout and passes its root to bind, and callers that already have the tree can call
 * bind directly. bind looks up nine child ids under the root. It either returns an instance with
 * every field filled or throws an exception naming the first id it could not find. Apart from
 * these view references, the instance holds no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, because the constructor is private. Every public field is
 * therefore a non-null view found under the same root.
 */
public final class FactorListManagementBinding {

/**
 * Kept private and exposed through getRoot, so callers reach the top-level RelativeLayout only
 * through that accessor.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ChipGroup chipGroup;

@NonNull
public final LinearLayout factorList;

@NonNull
public final AppCompatImageView imgBack;

@NonNull
public final AppCompatImageView imgFilter;

@NonNull
public final AppCompatImageView imgHelp;

@NonNull
public final AppCompatImageView imgNotFound;

@NonNull
public final RecyclerView recyclerFactor;

@NonNull
public final HorizontalScrollView scrollChipGroup;

@NonNull
public final MaterialTextView txtNotFound;

/**
 * Only stores references. The null checks have already happened in bind, so no argument here can
 * be null.
 */
private FactorListManagementBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
                                    @NonNull LinearLayout factorList, @NonNull AppCompatImageView imgBack,
                                    @NonNull AppCompatImageView imgFilter, @NonNull AppCompatImageView imgHelp,
                                    @NonNull AppCompatImageView imgNotFound, @NonNull RecyclerView recyclerFactor,
                                    @NonNull HorizontalScrollView scrollChipGroup,
                                    @NonNull MaterialTextView txtNotFound) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.factorList = factorList;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgHelp = imgHelp;
    this.imgNotFound = imgNotFound;
    this.recyclerFactor = recyclerFactor;
    this.scrollChipGroup = scrollChipGroup;
    this.txtNotFound = txtNotFound;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorListManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the
    // parent. It still returns the inflated layout itself rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_shop_factor_list_management, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorListManagementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw. For example, if img_filter is absent, the block exits with id equal to
    // R.id.img_filter, and chip_group, factor_list and img_back have already been found.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.factor_list;
      LinearLayout factorList = ViewBindings.findChildViewById(rootView, id);
      if (factorList == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_not_found;
      AppCompatImageView imgNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.recycler_factor;
      RecyclerView recyclerFactor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFactor == null) {
        break missingId;
      }

      id = R.id.scroll_chip_group;
      HorizontalScrollView scrollChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (scrollChipGroup == null) {
        break missingId;
      }

      id = R.id.txt_not_found;
      MaterialTextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast requires the root to
      // be a RelativeLayout, and any other root type fails here with a ClassCastException.
      return new FactorListManagementBinding((RelativeLayout) rootView, chipGroup, factorList,
          imgBack, imgFilter, imgHelp, imgNotFound, recyclerFactor, scrollChipGroup, txtNotFound);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
