/*
 * Gives typed access to the twenty-eight child views of the shop_main_fragment layout through
 * final fields on one object. inflate builds the tree from that layout and passes it to bind, and
 * bind can also be called on a tree that is already inflated. bind resolves each ID in a fixed
 * sequence and calls the private constructor only after all of them are found, so no field of a
 * returned instance is null. The first ID that cannot be found is converted to its resource name
 * and thrown in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import component.weekView.CalendarView;

/**
 * Holds only view references taken from one inflated tree. All fields are final and assigned once,
 * so a binding never points at views from a different inflation.
 */
public final class ShopMainFragmentBinding {
  /**
   * The layout's top-level view, reached through getRoot. bind casts the view it receives to
   * RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat mainLin;

  /**
   * Held as a bare View, so bind accepts any widget type under this ID and callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View shopView;

  @NonNull
  public final LinearLayout shopWeekLinear;

  @NonNull
  public final MaterialTextView transactAddFactorTypeTxt;

  @NonNull
  public final MaterialTextView transactEmptyDescription1;

  /**
   * A plain TextView, unlike the MaterialTextView above it. The field type must match the layout,
   * because the lookup in bind casts without checking.
   */
  @NonNull
  public final TextView transactEmptyDescription2;

  /**
   * The field is a HorizontalScrollView, so only scroll-view methods are available on it. If the
   * layout places another widget type under this ID, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView transactReportRecycler;

  @NonNull
  public final LinearLayout transactSetting;

  @NonNull
  public final FloatingActionButton btnAddFactor;

  @NonNull
  public final AppCompatImageView imageAddFactor;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final LinearLayoutCompat linChangeYear;

  @NonNull
  public final LinearLayout linEmptyMessage;

  /**
   * The project's component.weekView.CalendarView from the import, not the framework calendar
   * widget.
   */
  @NonNull
  public final CalendarView linWeek;

  @NonNull
  public final RecyclerView recyclerFactorType;

  @NonNull
  public final RecyclerView recyclerTransact;

  @NonNull
  public final LinearLayout shopMainFragmentEmptyLinear;

  @NonNull
  public final AppCompatImageView shopMainToolbarMore;

  @NonNull
  public final MaterialTextView toolbarTitleView;

  @NonNull
  public final MaterialTextView txtEmptyTitle;

  @NonNull
  public final MaterialTextView txtFactorListTitle;

  @NonNull
  public final MaterialTextView txtFactorNumber;

  @NonNull
  public final MaterialTextView txtFactorNumberTitle;

  @NonNull
  public final MaterialTextView txtFactorType;

  @NonNull
  public final MaterialTextView txtFactorTypeHelp;

  @NonNull
  public final MaterialTextView txtShowAllFactor;

  @NonNull
  public final MaterialTextView txtYear;

  /**
   * Only bind calls this, after every lookup has returned a non-null view. Arguments are
   * positional and many share a type, such as the eleven MaterialTextViews, so a reordering here
   * or in bind's call would compile but mix up the fields.
   */
  private ShopMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat mainLin, @NonNull View shopView,
      @NonNull LinearLayout shopWeekLinear, @NonNull MaterialTextView transactAddFactorTypeTxt,
      @NonNull MaterialTextView transactEmptyDescription1,
      @NonNull TextView transactEmptyDescription2,
      @NonNull HorizontalScrollView transactReportRecycler, @NonNull LinearLayout transactSetting,
      @NonNull FloatingActionButton btnAddFactor, @NonNull AppCompatImageView imageAddFactor,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgHelp,
      @NonNull LinearLayoutCompat linChangeYear, @NonNull LinearLayout linEmptyMessage,
      @NonNull CalendarView linWeek, @NonNull RecyclerView recyclerFactorType,
      @NonNull RecyclerView recyclerTransact,
      @NonNull LinearLayout shopMainFragmentEmptyLinear,
      @NonNull AppCompatImageView shopMainToolbarMore,
      @NonNull MaterialTextView toolbarTitleView, @NonNull MaterialTextView txtEmptyTitle,
      @NonNull MaterialTextView txtFactorListTitle, @NonNull MaterialTextView txtFactorNumber,
      @NonNull MaterialTextView txtFactorNumberTitle, @NonNull MaterialTextView txtFactorType,
      @NonNull MaterialTextView txtFactorTypeHelp, @NonNull MaterialTextView txtShowAllFactor,
      @NonNull MaterialTextView txtYear) {
    this.rootView = rootView;
    this.mainLin = mainLin;
    this.shopView = shopView;
    this.shopWeekLinear = shopWeekLinear;
    this.transactAddFactorTypeTxt = transactAddFactorTypeTxt;
    this.transactEmptyDescription1 = transactEmptyDescription1;
    this.transactEmptyDescription2 = transactEmptyDescription2;
    this.transactReportRecycler = transactReportRecycler;
    this.transactSetting = transactSetting;
    this.btnAddFactor = btnAddFactor;
    this.imageAddFactor = imageAddFactor;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.linChangeYear = linChangeYear;
    this.linEmptyMessage = linEmptyMessage;
    this.linWeek = linWeek;
    this.recyclerFactorType = recyclerFactorType;
    this.recyclerTransact = recyclerTransact;
    this.shopMainFragmentEmptyLinear = shopMainFragmentEmptyLinear;
    this.shopMainToolbarMore = shopMainToolbarMore;
    this.toolbarTitleView = toolbarTitleView;
    this.txtEmptyTitle = txtEmptyTitle;
    this.txtFactorListTitle = txtFactorListTitle;
    this.txtFactorNumber = txtFactorNumber;
    this.txtFactorNumberTitle = txtFactorNumberTitle;
    this.txtFactorType = txtFactorType;
    this.txtFactorTypeHelp = txtFactorTypeHelp;
    this.txtShowAllFactor = txtShowAllFactor;
    this.txtYear = txtYear;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the same instance inflate created when
   * inflate was used.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates shop_main_fragment and binds it. When attachToParent is true, parent must be
   * non-null, since addView is called on it. When attachToParent is false, parent may be null and
   * the caller attaches the returned root.
   */
  @NonNull
  public static ShopMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, but with parent supplied so its layout params come from the
    // parent. It is then added manually only when requested.
    View root = inflater.inflate(R.layout.shop_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree whose top-level view is this layout's RelativeLayout. The child lookups
   * search beneath rootView, not rootView itself.
   */
  @NonNull
  public static ShopMainFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any missing view breaks out of this block, skipping the constructor call and reaching the
    // throw with id set to the ID just tried. For example, if img_back is absent, the ten lookups
    // before it succeed, id is left as R.id.img_back, and the message ends with id/img_back.
    missingId: {
      id = R.id.activity_main_main_lin;
      // findChildViewById returns null when no view under rootView carries the ID. That null is
      // the only failure signal the checks below use.
      LinearLayoutCompat mainLin = ViewBindings.findChildViewById(rootView, id);
      if (mainLin == null) {
        break missingId;
      }

      id = R.id.activity_main_shop_view;
      View shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.activity_main_shop_weekLinear;
      LinearLayout shopWeekLinear = ViewBindings.findChildViewById(rootView, id);
      if (shopWeekLinear == null) {
        break missingId;
      }

      // The activity_main_transact_* IDs are also used by the pay-receive layout's binding. This
      // is harmless, because each search covers only the tree passed to this bind.
      id = R.id.activity_main_transact_add_factor_type_txt;
      MaterialTextView transactAddFactorTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (transactAddFactorTypeTxt == null) {
        break missingId;
      }

      id = R.id.activity_main_transact_empty_description1;
      MaterialTextView transactEmptyDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (transactEmptyDescription1 == null) {
        break missingId;
      }

      id = R.id.activity_main_transact_empty_description2;
      TextView transactEmptyDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (transactEmptyDescription2 == null) {
        break missingId;
      }

      // The generic result is cast to HorizontalScrollView at this assignment, so a type mismatch
      // throws here rather than being reported as a missing view.
      id = R.id.activity_main_transact_report_recycler;
      HorizontalScrollView transactReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactReportRecycler == null) {
        break missingId;
      }

      id = R.id.activity_main_transact_setting;
      LinearLayout transactSetting = ViewBindings.findChildViewById(rootView, id);
      if (transactSetting == null) {
        break missingId;
      }

      // Lookups proceed in the alphabetical order of the ID names. Adding a view means adding a
      // step in that sequence, a field, and a constructor parameter in the same position.
      id = R.id.btn_add_factor;
      FloatingActionButton btnAddFactor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFactor == null) {
        break missingId;
      }

      id = R.id.image_add_factor;
      AppCompatImageView imageAddFactor = ViewBindings.findChildViewById(rootView, id);
      if (imageAddFactor == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lin_change_year;
      LinearLayoutCompat linChangeYear = ViewBindings.findChildViewById(rootView, id);
      if (linChangeYear == null) {
        break missingId;
      }

      id = R.id.lin_empty_message;
      LinearLayout linEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (linEmptyMessage == null) {
        break missingId;
      }

      id = R.id.lin_week;
      CalendarView linWeek = ViewBindings.findChildViewById(rootView, id);
      if (linWeek == null) {
        break missingId;
      }

      id = R.id.recycler_factor_type;
      RecyclerView recyclerFactorType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFactorType == null) {
        break missingId;
      }

      id = R.id.recycler_transact;
      RecyclerView recyclerTransact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTransact == null) {
        break missingId;
      }

      id = R.id.shop_main_fragment_empty_linear;
      LinearLayout shopMainFragmentEmptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (shopMainFragmentEmptyLinear == null) {
        break missingId;
      }

      id = R.id.shop_main_toolbar_more;
      AppCompatImageView shopMainToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (shopMainToolbarMore == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      MaterialTextView toolbarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      MaterialTextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      id = R.id.txt_factor_list_title;
      MaterialTextView txtFactorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorListTitle == null) {
        break missingId;
      }

      id = R.id.txt_factor_number;
      MaterialTextView txtFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorNumber == null) {
        break missingId;
      }

      id = R.id.txt_factor_number_title;
      MaterialTextView txtFactorNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_factor_type;
      MaterialTextView txtFactorType = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorType == null) {
        break missingId;
      }

      id = R.id.txt_factor_type_help;
      MaterialTextView txtFactorTypeHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorTypeHelp == null) {
        break missingId;
      }

      id = R.id.txt_show_all_factor;
      MaterialTextView txtShowAllFactor = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAllFactor == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MaterialTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, even when every child was found.
      return new ShopMainFragmentBinding((RelativeLayout) rootView, mainLin, shopView,
          shopWeekLinear, transactAddFactorTypeTxt, transactEmptyDescription1,
          transactEmptyDescription2, transactReportRecycler, transactSetting, btnAddFactor,
          imageAddFactor, imgBack, imgHelp, linChangeYear, linEmptyMessage, linWeek,
          recyclerFactorType, recyclerTransact, shopMainFragmentEmptyLinear, shopMainToolbarMore,
          toolbarTitleView, txtEmptyTitle, txtFactorListTitle, txtFactorNumber, txtFactorNumberTitle,
          txtFactorType, txtFactorTypeHelp, txtShowAllFactor, txtYear);
    }
    // getResourceName converts the int ID into the package:id/entry form so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a layout that no longer matches these IDs fails at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
