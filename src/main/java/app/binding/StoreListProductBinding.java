/*
 * Holds the widgets of a product list screen: a search field with its layout and icon, close,
 * filter and help icons, an add button, a progress bar, and a RecyclerView inside a
 * NestedScrollView. Both inflate overloads inflate the same layout and pass its root to bind. bind
 * resolves all ten views by id, one after another, before calling the private constructor. The
 * first missing id aborts with an exception naming it, so every public field is non-null once an
 * instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class StoreListProductBinding {
  /**
   * Typed as LinearLayoutCompat to match the cast in bind; getRoot hands it back for
   * setContentView or for adding to a container.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under the id activity_store_list_product_img_filter, not img_filter, so a layout that
   * uses only the plain name fails bind.
   */
  @NonNull
  public final AppCompatImageView imgFilter;

  /**
   * The editable search field; laySearch is its surrounding TextInputLayout, and both are bound
   * separately so that hint, error and text can each be reached.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TextInputLayout laySearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Found under the id progressbar, whose spelling differs from this field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Sits inside nestedScrollView, which is bound separately; this class only locates both and sets
   * no scrolling behaviour.
   */
  @NonNull
  public final RecyclerView recyclerProductList;

  private StoreListProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFilter, @NonNull TextInputEditText edtSearch,
      @NonNull FloatingActionButton fabAdd, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgSearch,
      @NonNull TextInputLayout laySearch, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerProductList) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.edtSearch = edtSearch;
    this.fabAdd = fabAdd;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgSearch = imgSearch;
    this.laySearch = laySearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerProductList = recyclerProductList;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; passing true here would return parent and
    // make bind search the wrong tree.
    View root = inflater.inflate(R.layout.activity_store_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListProductBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is named when several are absent: the first one
    // in this sequence wins.
    missingId: {
      id = R.id.activity_store_list_product_img_filter;
      AppCompatImageView imgFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_search;
      TextInputLayout laySearch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_product_list;
      RecyclerView recyclerProductList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductList == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; a root that is not a
      // LinearLayoutCompat makes this cast throw ClassCastException.
      return new StoreListProductBinding((LinearLayoutCompat) rootView, imgFilter, edtSearch,
          fabAdd, imgClose, imgHelp, imgSearch, laySearch, nestedScrollView, progressBar,
          recyclerProductList);
    }
    // Converts the recorded id to its package:id/name string, so a missing add button yields a
    // message ending in id/fab_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
