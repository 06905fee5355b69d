/*
 * Gives typed access to the views of the layout activity_shop_return_factor_list, whose root is a
 * LinearLayoutCompat. The one-argument inflate delegates to the three-argument form, which
 * inflates and then calls bind. bind looks up nine child ids, one of them a HelpComponent, and
 * returns an instance with all of them set. If any is absent, it throws an exception naming the
 * first one not found. Once built, the instance only holds these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import component.HelpComponent;
import androidx.viewbinding.ViewBindings;

/**
 * Constructed solely by bind through the private constructor, so every field refers to a view
 * under the same root and none is null.
 */
public final class ReturnFactorListBinding {

/**
 * Typed as LinearLayoutCompat, which matches the cast in bind. A layout with a different root type
 * cannot produce an instance.
 */
@NonNull
private final LinearLayoutCompat rootView;

@NonNull
public final TextInputEditText edtSearch;

@NonNull
public final AppCompatImageView imgBack;

@NonNull
public final AppCompatImageView imgSearch;

@NonNull
public final TextInputLayout laySearch;

@NonNull
public final RelativeLayout mainToolbar;

@NonNull
public final RecyclerView recyclerFactor;

@NonNull
public final RelativeLayout relMainList;

@NonNull
public final HelpComponent shopFactorListHelpComponent;

@NonNull
public final MaterialTextView txtTitle;

/**
 * Stores the references without checks, since bind has already verified that each one exists.
 */
private ReturnFactorListBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull TextInputEditText edtSearch, @NonNull AppCompatImageView imgBack,
                                @NonNull AppCompatImageView imgSearch, @NonNull TextInputLayout laySearch,
                                @NonNull RelativeLayout mainToolbar, @NonNull RecyclerView recyclerFactor,
                                @NonNull RelativeLayout relMainList,
                                @NonNull HelpComponent shopFactorListHelpComponent,
                                @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.laySearch = laySearch;
    this.mainToolbar = mainToolbar;
    this.recyclerFactor = recyclerFactor;
    this.relMainList = relMainList;
    this.shopFactorListHelpComponent = shopFactorListHelpComponent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnFactorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnFactorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. The
    // optional attach happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_shop_return_factor_list, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnFactorListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Any absent view jumps past the constructor call to the throw below. For example, a missing
    // main_toolbar exits after edt_search, img_back, img_search and lay_search have been found,
    // and the message names main_toolbar.
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_search;
      TextInputLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      RelativeLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_factor;
      RecyclerView recyclerFactor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFactor == null) {
        break missingId;
      }

      id = R.id.rel_main_list;
      RelativeLayout relMainList = ViewBindings.findChildViewById(rootView, id);
      if (relMainList == null) {
        break missingId;
      }

      // A HelpComponent is checked like any other view. Its presence and type are all that matter,
      // and nothing inside it is bound here.
      id = R.id.shop_factor_list_help_component;
      HelpComponent shopFactorListHelpComponent = ViewBindings.findChildViewById(rootView, id);
      if (shopFactorListHelpComponent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast fails with a ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ReturnFactorListBinding((LinearLayoutCompat) rootView, edtSearch, imgBack, imgSearch,
          laySearch, mainToolbar, recyclerFactor, relMainList, shopFactorListHelpComponent,
          txtTitle);
    }
    // getResourceName maps the failing numeric id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
