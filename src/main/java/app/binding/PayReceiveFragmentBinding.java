/*
 * Wraps the view tree of the fragment_pay_receive layout so callers reach its twenty-four child
 * views through typed final fields instead of repeated findViewById calls. A caller either calls
 * inflate, which builds the tree from the layout and hands it to bind, or calls bind directly on a
 * tree it already has. bind looks up every child ID in a fixed sequence and calls the private
 * constructor only after all of them are found, so a returned instance never holds a null field.
 * If any lookup fails, bind throws an exception naming the first ID it could not find, and no
 * binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set once by the constructor, so an instance is a fixed set of
 * references into one view tree and keeps no other state.
 */
public final class PayReceiveFragmentBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot; bind casts the view it is
   * given to RelativeLayout before it reaches this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat mainLin;

  @NonNull
  public final LinearLayoutCompat payReceiveAllTrsTypeLin;

  @NonNull
  public final MaterialTextView payReceiveAllTrsTypeTxt;

  @NonNull
  public final MaterialTextView payReceiveNumber;

  @NonNull
  public final MaterialTextView payReceiveNumberTitle;

  @NonNull
  public final RecyclerView payReceiveRecycle;

  @NonNull
  public final RecyclerView payReceiveTypeRecycler;

  @NonNull
  public final MaterialTextView activityMainTitle;

  @NonNull
  public final MaterialTextView transactAddFactorTypeTxt;

  @NonNull
  public final MaterialTextView transactEmptyDescription1;

  /**
   * Declared as a plain TextView while the first description is a MaterialTextView, so each field
   * type must match what the layout declares under that ID. The generic lookup in bind casts
   * unchecked, so a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView transactEmptyDescription2;

  @NonNull
  public final MaterialTextView transactFactorTypeTxt;

  /**
   * This is the project's component.weekView.CalendarView, per the import, not
   * android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView transactLinearWeek;

  /**
   * Held as a bare View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View transactView;

  @NonNull
  public final LinearLayoutCompat treasuryWeekLinear;

  @NonNull
  public final AppCompatImageView payReceiveFragmentImgBack;

  @NonNull
  public final AppCompatImageView payReceiveFragmentImgHelp;

  @NonNull
  public final RelativeLayout payReceiveFragmentToolbar;

  @NonNull
  public final FloatingActionButton payReceiveMainFab;

  @NonNull
  public final LinearLayout shopMainFragmentEmptyLinear;

  @NonNull
  public final LinearLayout shopMainFragmentEmptyMessageLinear;

  @NonNull
  public final MaterialTextView shopMainFragmentEmptyTitleView;

  @NonNull
  public final MaterialTextView shopMainFragmentFactorTypeTxt;

  @NonNull
  public final AppCompatImageView shopProductAddProductSmallImageView;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees every
   * argument was checked non-null. The parameter order must match the argument list in bind's
   * constructor call exactly, because several neighbouring parameters share a type and a swap
   * would still compile.
   */
  private PayReceiveFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat mainLin, @NonNull LinearLayoutCompat payReceiveAllTrsTypeLin,
      @NonNull MaterialTextView payReceiveAllTrsTypeTxt, @NonNull MaterialTextView payReceiveNumber,
      @NonNull MaterialTextView payReceiveNumberTitle, @NonNull RecyclerView payReceiveRecycle,
      @NonNull RecyclerView payReceiveTypeRecycler, @NonNull MaterialTextView activityMainTitle,
      @NonNull MaterialTextView transactAddFactorTypeTxt,
      @NonNull MaterialTextView transactEmptyDescription1,
      @NonNull TextView transactEmptyDescription2, @NonNull MaterialTextView transactFactorTypeTxt,
      @NonNull CalendarView transactLinearWeek, @NonNull View transactView,
      @NonNull LinearLayoutCompat treasuryWeekLinear,
      @NonNull AppCompatImageView payReceiveFragmentImgBack,
      @NonNull AppCompatImageView payReceiveFragmentImgHelp,
      @NonNull RelativeLayout payReceiveFragmentToolbar,
      @NonNull FloatingActionButton payReceiveMainFab,
      @NonNull LinearLayout shopMainFragmentEmptyLinear,
      @NonNull LinearLayout shopMainFragmentEmptyMessageLinear,
      @NonNull MaterialTextView shopMainFragmentEmptyTitleView,
      @NonNull MaterialTextView shopMainFragmentFactorTypeTxt,
      @NonNull AppCompatImageView shopProductAddProductSmallImageView) {
    this.rootView = rootView;
    this.mainLin = mainLin;
    this.payReceiveAllTrsTypeLin = payReceiveAllTrsTypeLin;
    this.payReceiveAllTrsTypeTxt = payReceiveAllTrsTypeTxt;
    this.payReceiveNumber = payReceiveNumber;
    this.payReceiveNumberTitle = payReceiveNumberTitle;
    this.payReceiveRecycle = payReceiveRecycle;
    this.payReceiveTypeRecycler = payReceiveTypeRecycler;
    this.activityMainTitle = activityMainTitle;
    this.transactAddFactorTypeTxt = transactAddFactorTypeTxt;
    this.transactEmptyDescription1 = transactEmptyDescription1;
    this.transactEmptyDescription2 = transactEmptyDescription2;
    this.transactFactorTypeTxt = transactFactorTypeTxt;
    this.transactLinearWeek = transactLinearWeek;
    this.transactView = transactView;
    this.treasuryWeekLinear = treasuryWeekLinear;
    this.payReceiveFragmentImgBack = payReceiveFragmentImgBack;
    this.payReceiveFragmentImgHelp = payReceiveFragmentImgHelp;
    this.payReceiveFragmentToolbar = payReceiveFragmentToolbar;
    this.payReceiveMainFab = payReceiveMainFab;
    this.shopMainFragmentEmptyLinear = shopMainFragmentEmptyLinear;
    this.shopMainFragmentEmptyMessageLinear = shopMainFragmentEmptyMessageLinear;
    this.shopMainFragmentEmptyTitleView = shopMainFragmentEmptyTitleView;
    this.shopMainFragmentFactorTypeTxt = shopMainFragmentFactorTypeTxt;
    this.shopProductAddProductSmallImageView = shopProductAddProductSmallImageView;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, not a copy or a new view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_pay_receive and binds it. When attachToParent is true, parent must be
   * non-null because addView is called on it. When attachToParent is false, parent may be null and
   * the root is returned detached for the caller to place.
   */
  @NonNull
  public static PayReceiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from the
    // parent without attaching it. Attaching is done separately, before bind runs.
    View root = inflater.inflate(R.layout.fragment_pay_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required ID.
    return bind(root);
  }

  /**
   * Binds an existing tree. rootView must be this layout's top-level RelativeLayout, and the
   * lookups search the views beneath it rather than rootView itself.
   */
  @NonNull
  public static PayReceiveFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failure one exit: a break skips the constructor call and falls
    // through to the throw, while id still holds the ID that was being searched for. For example,
    // if pay_receive_main_fab is absent, the eighteen lookups before it succeed, id is left as
    // R.id.pay_receive_main_fab, and the exception names that ID.
    missingId: {
      // Lookups follow the alphabetical order of the ID names. A view added to this binding needs
      // its own step here, a field, and a matching constructor parameter.
      id = R.id.activity_main_main_lin;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the ID, and the null check that follows relies on this.
      LinearLayoutCompat mainLin = ViewBindings.findChildViewById(rootView, id);
      if (mainLin == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_all_trs_type_lin;
      LinearLayoutCompat payReceiveAllTrsTypeLin = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveAllTrsTypeLin == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_all_trs_type_txt;
      MaterialTextView payReceiveAllTrsTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveAllTrsTypeTxt == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_number;
      MaterialTextView payReceiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveNumber == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_number_title;
      MaterialTextView payReceiveNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveNumberTitle == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_recycle;
      RecyclerView payReceiveRecycle = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveRecycle == null) {
        break missingId;
      }

      id = R.id.activity_main_pay_receive_type_recycler;
      RecyclerView payReceiveTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveTypeRecycler == null) {
        break missingId;
      }

      id = R.id.activity_main_title;
      MaterialTextView activityMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityMainTitle == null) {
        break missingId;
      }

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

      id = R.id.activity_main_transact_factor_type_txt;
      MaterialTextView transactFactorTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (transactFactorTypeTxt == null) {
        break missingId;
      }

      id = R.id.activity_main_transact_linearWeek;
      CalendarView transactLinearWeek = ViewBindings.findChildViewById(rootView, id);
      if (transactLinearWeek == null) {
        break missingId;
      }

      id = R.id.activity_main_transact_view;
      // Read as a plain View, so any widget type placed under this ID passes the check.
      View transactView = ViewBindings.findChildViewById(rootView, id);
      if (transactView == null) {
        break missingId;
      }

      id = R.id.activity_main_treasury_weekLinear;
      LinearLayoutCompat treasuryWeekLinear = ViewBindings.findChildViewById(rootView, id);
      if (treasuryWeekLinear == null) {
        break missingId;
      }

      id = R.id.pay_receive_fragment_img_back;
      AppCompatImageView payReceiveFragmentImgBack = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveFragmentImgBack == null) {
        break missingId;
      }

      id = R.id.pay_receive_fragment_img_help;
      AppCompatImageView payReceiveFragmentImgHelp = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveFragmentImgHelp == null) {
        break missingId;
      }

      id = R.id.pay_receive_fragment_toolbar;
      RelativeLayout payReceiveFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.pay_receive_main_fab;
      FloatingActionButton payReceiveMainFab = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveMainFab == null) {
        break missingId;
      }

      // The shop_main_fragment_* IDs are also looked up by the shop layout's binding. They do not
      // clash, because each search is confined to the tree passed to bind.
      id = R.id.shop_main_fragment_empty_linear;
      LinearLayout shopMainFragmentEmptyLinear = ViewBindings.findChildViewById(rootView, id);
      if (shopMainFragmentEmptyLinear == null) {
        break missingId;
      }

      id = R.id.shop_main_fragment_empty_message_linear;
      LinearLayout shopMainFragmentEmptyMessageLinear = ViewBindings.findChildViewById(rootView, id);
      if (shopMainFragmentEmptyMessageLinear == null) {
        break missingId;
      }

      id = R.id.shop_main_fragment_empty_title_view;
      MaterialTextView shopMainFragmentEmptyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shopMainFragmentEmptyTitleView == null) {
        break missingId;
      }

      id = R.id.shop_main_fragment_factor_type_txt;
      MaterialTextView shopMainFragmentFactorTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopMainFragmentFactorTypeTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_add_product_small_image_view;
      AppCompatImageView shopProductAddProductSmallImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopProductAddProductSmallImageView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast still throws
      // ClassCastException if bind was handed a root that is not a RelativeLayout, even though
      // every child was found.
      return new PayReceiveFragmentBinding((RelativeLayout) rootView, mainLin,
          payReceiveAllTrsTypeLin, payReceiveAllTrsTypeTxt, payReceiveNumber, payReceiveNumberTitle,
          payReceiveRecycle, payReceiveTypeRecycler, activityMainTitle, transactAddFactorTypeTxt,
          transactEmptyDescription1, transactEmptyDescription2, transactFactorTypeTxt,
          transactLinearWeek, transactView, treasuryWeekLinear, payReceiveFragmentImgBack,
          payReceiveFragmentImgHelp, payReceiveFragmentToolbar, payReceiveMainFab,
          shopMainFragmentEmptyLinear, shopMainFragmentEmptyMessageLinear,
          shopMainFragmentEmptyTitleView, shopMainFragmentFactorTypeTxt,
          shopProductAddProductSmallImageView);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry, for
    // example one ending in id/activity_main_title. It throws Resources.NotFoundException if the
    // ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, makes a layout that no longer matches this class fail
    // at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
