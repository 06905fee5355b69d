/*
 * Wraps the customer-list layout so callers get typed, non-null references to its eleven named
 * child views instead of looking each one up by id. Callers either go through one of the two
 * inflate methods, which both end in bind, or hand an already-inflated view to bind directly. bind
 * resolves every child under the root and builds the instance only when all of them are present;
 * otherwise it throws, naming the first id it could not find. The instance holds nothing beyond
 * these references, which are fixed at construction.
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

public final class ActivityDefinitionCustomerListBinding {
  /**
   * The view given to bind, cast to the layout's root type and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once by the constructor and is non-null, because bind calls the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final FloatingActionButton btnAddCustomer;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgReportPdf;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TextInputLayout laySearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCustomerList;

  /**
   * Private, so bind is the only path that creates an instance; the arguments arrive in the same
   * order bind resolves them.
   */
  private ActivityDefinitionCustomerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton btnAddCustomer, @NonNull TextInputEditText edtSearch,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgFilter,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgReportPdf,
      @NonNull AppCompatImageView imgSearch, @NonNull TextInputLayout laySearch,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerCustomerList) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgHelp = imgHelp;
    this.imgReportPdf = imgReportPdf;
    this.imgSearch = imgSearch;
    this.laySearch = laySearch;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerCustomerList = recyclerCustomerList;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityDefinitionCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinitionCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching happens separately below, so bind
    // receives that root.
    View root = inflater.inflate(R.layout.activity_definition_customer_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinitionCustomerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path;
    // because id is reassigned just before each lookup, it then names the view whose lookup
    // failed.
    missingId: {
      id = R.id.btn_add_customer;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result's type comes from the assigned variable, so a view of another class fails with
      // ClassCastException.
      FloatingActionButton btnAddCustomer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_add_customer);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_search);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      AppCompatImageView imgFilter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_filter);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_help);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_report_pdf;
      AppCompatImageView imgReportPdf = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_report_pdf);
      if (imgReportPdf == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_search);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_search;
      TextInputLayout laySearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lay_search);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_customer_list;
      RecyclerView recyclerCustomerList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler_customer_list);
      if (recyclerCustomerList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityDefinitionCustomerListBinding((LinearLayoutCompat) rootView, btnAddCustomer,
          edtSearch, imgBack, imgFilter, imgHelp, imgReportPdf, imgSearch, laySearch,
          nestedScrollView, progressBar, recyclerCustomerList);
    }
    // getResourceName turns the numeric id into package:type/entry text, so a missing search field
    // yields a name ending in id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
