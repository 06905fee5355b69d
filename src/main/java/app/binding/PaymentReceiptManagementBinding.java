/*
 * Holds direct references to the widgets of one screen layout: a title, close, filter and help
 * icons, a chip group inside a horizontal scroll view, a RecyclerView and a not-found placeholder.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required child by id once, in a fixed order, and
 * stores the result in a final field. If any lookup fails, construction stops with an exception
 * naming that id, so an instance never holds a null view. Callers then use the public fields and
 * place getRoot() into their activity or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class PaymentReceiptManagementBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the inflated root to that
   * class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the screen-prefixed id in bind, not a plain img_not_found id, so a layout that
   * only defines the plain name fails to bind.
   */
  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final LinearLayoutCompat linNotFound;

  @NonNull
  public final RelativeLayout mainAppbar;

  /**
   * Only located here; its adapter and layout manager must be set by the caller before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView recyclerTrsArticle;

  @NonNull
  public final HorizontalScrollView scrollChipGroup;

  @NonNull
  public final MaterialTextView txtNotFound;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PaymentReceiptManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgNotFound, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgFilter,
      @NonNull AppCompatImageView imgHelp, @NonNull LinearLayoutCompat linNotFound,
      @NonNull RelativeLayout mainAppbar, @NonNull RecyclerView recyclerTrsArticle,
      @NonNull HorizontalScrollView scrollChipGroup, @NonNull MaterialTextView txtNotFound,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgNotFound = imgNotFound;
    this.chipGroup = chipGroup;
    this.imgClose = imgClose;
    this.imgFilter = imgFilter;
    this.imgHelp = imgHelp;
    this.linNotFound = linNotFound;
    this.mainAppbar = mainAppbar;
    this.recyclerTrsArticle = recyclerTrsArticle;
    this.scrollChipGroup = scrollChipGroup;
    this.txtNotFound = txtNotFound;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static PaymentReceiptManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root; parent still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_payment_receipt_managment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // holding the first view that was not found, and the code after the block reports exactly that
    // one.
    missingId: {
      id = R.id.activity_payment_receipt_management_img_not_found;
      // findChildViewById searches the descendants of rootView, not rootView itself; a view with
      // this id but of another class fails the cast with ClassCastException rather than returning
      // null.
      AppCompatImageView imgNotFound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_filter;
      AppCompatImageView imgFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lin_not_found;
      LinearLayoutCompat linNotFound = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linNotFound == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      RelativeLayout mainAppbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.recycler_trs_article;
      RecyclerView recyclerTrsArticle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrsArticle == null) {
        break missingId;
      }

      id = R.id.scroll_chip_group;
      HorizontalScrollView scrollChipGroup = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollChipGroup == null) {
        break missingId;
      }

      id = R.id.txt_not_found;
      MaterialTextView txtNotFound = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; if bind is handed a root that is not a
      // RelativeLayout, this cast throws ClassCastException.
      return new PaymentReceiptManagementBinding((RelativeLayout) rootView, imgNotFound, chipGroup,
          imgClose, imgFilter, imgHelp, linNotFound, mainAppbar, recyclerTrsArticle,
          scrollChipGroup, txtNotFound, txtTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, so an absent chip group
    // produces a message ending in id/chip_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
