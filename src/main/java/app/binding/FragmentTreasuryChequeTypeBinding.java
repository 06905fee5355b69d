/*
 * Binds the views of the fragment_treasury_cheque_type_trs layout: a scroll container, a toolbar
 * row with title and save texts and close and more icons, and paired TextInputLayout and
 * TextInputEditText views with ids such as cheque book, number, type, amount, due date, customer
 * and summery. inflate builds the tree under an optional parent and passes it to bind, which looks
 * up every view by id in a fixed order. Only a fully resolved binding is ever returned, and its
 * final fields keep pointing at that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTreasuryChequeTypeBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Editable inputs found by edt_ ids; the binding only stores these references and reads or
   * writes no text itself.
   */
  @NonNull
  public final TextInputEditText edtCashDesk;

  @NonNull
  public final TextInputEditText edtChequeBook;

  @NonNull
  public final TextInputEditText edtChequeNum;

  @NonNull
  public final TextInputEditText edtChequeType;

  @NonNull
  public final TextInputEditText edtCostCenter;

  @NonNull
  public final TextInputEditText edtCovenantBank;

  @NonNull
  public final TextInputEditText edtCustomer;

  @NonNull
  public final TextInputEditText edtDate;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final TextInputEditText edtProject;

  @NonNull
  public final TextInputEditText edtSummery;

  /**
   * Icons found by img_close and img_more; like every field here they are final and set only by
   * the constructor.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMore;

  /**
   * Wrappers with lay_ ids; bind resolves them after all edt_ and img_ views, so a missing input
   * is reported before a missing wrapper.
   */
  @NonNull
  public final TextInputLayout layCashDesk;

  @NonNull
  public final TextInputLayout layChequeAmount;

  @NonNull
  public final TextInputLayout layChequeBook;

  @NonNull
  public final TextInputLayout layChequeDueDate;

  @NonNull
  public final TextInputLayout layChequeNum;

  @NonNull
  public final TextInputLayout layChequeType;

  @NonNull
  public final TextInputLayout layCostCenter;

  @NonNull
  public final TextInputLayout layCovenantBank;

  @NonNull
  public final TextInputLayout layCustomer;

  @NonNull
  public final TextInputLayout layProject;

  @NonNull
  public final TextInputLayout laySummery;

  /**
   * Scroll container and toolbar row, both below the root; toolbarMain is a RelativeLayout like
   * the root, but it is found by its own id.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final RelativeLayout toolbarMain;

  /**
   * Text views found by txt_save and txt_title, the last two lookups in bind.
   */
  @NonNull
  public final MaterialTextView txtSave;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * checks.
   */
  private FragmentTreasuryChequeTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtCashDesk, @NonNull TextInputEditText edtChequeBook,
      @NonNull TextInputEditText edtChequeNum, @NonNull TextInputEditText edtChequeType,
      @NonNull TextInputEditText edtCostCenter, @NonNull TextInputEditText edtCovenantBank,
      @NonNull TextInputEditText edtCustomer, @NonNull TextInputEditText edtDate,
      @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtProject,
      @NonNull TextInputEditText edtSummery, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgMore, @NonNull TextInputLayout layCashDesk,
      @NonNull TextInputLayout layChequeAmount, @NonNull TextInputLayout layChequeBook,
      @NonNull TextInputLayout layChequeDueDate, @NonNull TextInputLayout layChequeNum,
      @NonNull TextInputLayout layChequeType, @NonNull TextInputLayout layCostCenter,
      @NonNull TextInputLayout layCovenantBank, @NonNull TextInputLayout layCustomer,
      @NonNull TextInputLayout layProject, @NonNull TextInputLayout laySummery,
      @NonNull ScrollView mainScroll, @NonNull RelativeLayout toolbarMain,
      @NonNull MaterialTextView txtSave, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.edtCashDesk = edtCashDesk;
    this.edtChequeBook = edtChequeBook;
    this.edtChequeNum = edtChequeNum;
    this.edtChequeType = edtChequeType;
    this.edtCostCenter = edtCostCenter;
    this.edtCovenantBank = edtCovenantBank;
    this.edtCustomer = edtCustomer;
    this.edtDate = edtDate;
    this.edtPrice = edtPrice;
    this.edtProject = edtProject;
    this.edtSummery = edtSummery;
    this.imgClose = imgClose;
    this.imgMore = imgMore;
    this.layCashDesk = layCashDesk;
    this.layChequeAmount = layChequeAmount;
    this.layChequeBook = layChequeBook;
    this.layChequeDueDate = layChequeDueDate;
    this.layChequeNum = layChequeNum;
    this.layChequeType = layChequeType;
    this.layCostCenter = layCostCenter;
    this.layCovenantBank = layCovenantBank;
    this.layCustomer = layCustomer;
    this.layProject = layProject;
    this.laySummery = laySummery;
    this.mainScroll = mainScroll;
    this.toolbarMain = toolbarMain;
    this.txtSave = txtSave;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root view bind received, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here that inflates; parent may be null, in which case the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentTreasuryChequeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root instead of parent, which
    // the cast in bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_treasury_cheque_type_trs, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one from inflate; the lookups run
   * under rootView in the order of the fields.
   */
  @NonNull
  public static FragmentTreasuryChequeTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the failing view. Trace:
    // if edt_cash_desk and edt_cheque_book are found but edt_cheque_num is not, the block exits
    // with id = R.id.edt_cheque_num, the remaining lookups never run, and the message names that
    // id.
    missingId: {
      id = R.id.edt_cash_desk;
      TextInputEditText edtCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (edtCashDesk == null) {
        break missingId;
      }

      id = R.id.edt_cheque_book;
      TextInputEditText edtChequeBook = ViewBindings.findChildViewById(rootView, id);
      if (edtChequeBook == null) {
        break missingId;
      }

      id = R.id.edt_cheque_num;
      TextInputEditText edtChequeNum = ViewBindings.findChildViewById(rootView, id);
      if (edtChequeNum == null) {
        break missingId;
      }

      id = R.id.edt_cheque_type;
      TextInputEditText edtChequeType = ViewBindings.findChildViewById(rootView, id);
      if (edtChequeType == null) {
        break missingId;
      }

      id = R.id.edt_cost_center;
      TextInputEditText edtCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (edtCostCenter == null) {
        break missingId;
      }

      id = R.id.edt_covenant_bank;
      TextInputEditText edtCovenantBank = ViewBindings.findChildViewById(rootView, id);
      if (edtCovenantBank == null) {
        break missingId;
      }

      id = R.id.edt_customer;
      TextInputEditText edtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomer == null) {
        break missingId;
      }

      id = R.id.edt_date;
      TextInputEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_price;
      TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_project;
      TextInputEditText edtProject = ViewBindings.findChildViewById(rootView, id);
      if (edtProject == null) {
        break missingId;
      }

      id = R.id.edt_summery;
      TextInputEditText edtSummery = ViewBindings.findChildViewById(rootView, id);
      if (edtSummery == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // Lookups of lay_ wrappers start here; reaching this point means all edt_ and img_ views
      // exist.
      id = R.id.lay_cash_desk;
      TextInputLayout layCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (layCashDesk == null) {
        break missingId;
      }

      id = R.id.lay_cheque_amount;
      TextInputLayout layChequeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layChequeAmount == null) {
        break missingId;
      }

      id = R.id.lay_cheque_book;
      TextInputLayout layChequeBook = ViewBindings.findChildViewById(rootView, id);
      if (layChequeBook == null) {
        break missingId;
      }

      id = R.id.lay_cheque_due_date;
      TextInputLayout layChequeDueDate = ViewBindings.findChildViewById(rootView, id);
      if (layChequeDueDate == null) {
        break missingId;
      }

      id = R.id.lay_cheque_num;
      TextInputLayout layChequeNum = ViewBindings.findChildViewById(rootView, id);
      if (layChequeNum == null) {
        break missingId;
      }

      id = R.id.lay_cheque_type;
      TextInputLayout layChequeType = ViewBindings.findChildViewById(rootView, id);
      if (layChequeType == null) {
        break missingId;
      }

      id = R.id.lay_cost_center;
      TextInputLayout layCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCostCenter == null) {
        break missingId;
      }

      id = R.id.lay_covenant_bank;
      TextInputLayout layCovenantBank = ViewBindings.findChildViewById(rootView, id);
      if (layCovenantBank == null) {
        break missingId;
      }

      id = R.id.lay_customer;
      TextInputLayout layCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layCustomer == null) {
        break missingId;
      }

      id = R.id.lay_project;
      TextInputLayout layProject = ViewBindings.findChildViewById(rootView, id);
      if (layProject == null) {
        break missingId;
      }

      id = R.id.lay_summery;
      TextInputLayout laySummery = ViewBindings.findChildViewById(rootView, id);
      if (laySummery == null) {
        break missingId;
      }

      // The last four lookups fetch the scroll container, the toolbar row and the two text views.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast of rootView
      // can still throw if the root is not a RelativeLayout.
      return new FragmentTreasuryChequeTypeBinding((RelativeLayout) rootView, edtCashDesk,
          edtChequeBook, edtChequeNum, edtChequeType, edtCostCenter, edtCovenantBank, edtCustomer,
          edtDate, edtPrice, edtProject, edtSummery, imgClose, imgMore, layCashDesk,
          layChequeAmount, layChequeBook, layChequeDueDate, layChequeNum, layChequeType,
          layCostCenter, layCovenantBank, layCustomer, layProject, laySummery, mainScroll,
          toolbarMain, txtSave, txtTitle);
    }
    // getResourceName yields the package:type/entry form of id, so the message names the view
    // instead of showing a bare number; throwing here means a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
