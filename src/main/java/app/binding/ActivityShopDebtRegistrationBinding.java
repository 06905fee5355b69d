/*
 * Holds typed references to the views of the activity_shop_debt_registration layout, whose root is
 * a RelativeLayout. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required child by id. It either passes all of them to the private constructor
 * or throws with the name of the first id it could not find, so a returned instance never holds a
 * null view. Every field is final and set once, so an instance stays tied to the one hierarchy it
 * was bound to.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityShopDebtRegistrationBinding {
  /**
   * Top view of the layout. bind casts the root it receives to RelativeLayout, so if the layout's
   * top element has another type, the failure is a ClassCastException at binding time rather than
   * at first use.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned only from a lookup in bind that returned non-null, so code
   * using them after binding needs no null checks.
   */
  @NonNull
  public final AppCompatImageView activityShopDebtRegistrationImg;

  @NonNull
  public final TextInputLayout activityShopDebtRegistrationPhoneNumberLay;

  @NonNull
  public final TextInputLayout activityShopDebtRegistrationReceiptNumberLay;

  @NonNull
  public final LinearLayoutCompat activityShopDebtRegistrationRegisterLin;

  @NonNull
  public final TextInputLayout activityShopDebtRegistrationSettlementDateLay;

  @NonNull
  public final RelativeLayout activityShopDebtRegistrationToolbar;

  @NonNull
  public final MaterialTextView activityShopDebtRegistrationTxtTitle;

  @NonNull
  public final MaterialTextView btnRegister;

  @NonNull
  public final MaterialTextView btnRegisterNew;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtSettlementDate;

  @NonNull
  public final TextInputEditText edtSummery;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final TextInputLayout layAmount;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final MaterialTextView txtRemainPrice;

  @NonNull
  public final MaterialTextView txtTotalPrice;

  private ActivityShopDebtRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityShopDebtRegistrationImg,
      @NonNull TextInputLayout activityShopDebtRegistrationPhoneNumberLay,
      @NonNull TextInputLayout activityShopDebtRegistrationReceiptNumberLay,
      @NonNull LinearLayoutCompat activityShopDebtRegistrationRegisterLin,
      @NonNull TextInputLayout activityShopDebtRegistrationSettlementDateLay,
      @NonNull RelativeLayout activityShopDebtRegistrationToolbar,
      @NonNull MaterialTextView activityShopDebtRegistrationTxtTitle,
      @NonNull MaterialTextView btnRegister, @NonNull MaterialTextView btnRegisterNew,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtPhoneNumber,
      @NonNull TextInputEditText edtSettlementDate, @NonNull TextInputEditText edtSummery,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull TextInputLayout layAmount, @NonNull ScrollView mainScroll,
      @NonNull MaterialTextView txtRemainPrice, @NonNull MaterialTextView txtTotalPrice) {
    this.rootView = rootView;
    this.activityShopDebtRegistrationImg = activityShopDebtRegistrationImg;
    this.activityShopDebtRegistrationPhoneNumberLay = activityShopDebtRegistrationPhoneNumberLay;
    this.activityShopDebtRegistrationReceiptNumberLay = activityShopDebtRegistrationReceiptNumberLay;
    this.activityShopDebtRegistrationRegisterLin = activityShopDebtRegistrationRegisterLin;
    this.activityShopDebtRegistrationSettlementDateLay = activityShopDebtRegistrationSettlementDateLay;
    this.activityShopDebtRegistrationToolbar = activityShopDebtRegistrationToolbar;
    this.activityShopDebtRegistrationTxtTitle = activityShopDebtRegistrationTxtTitle;
    this.btnRegister = btnRegister;
    this.btnRegisterNew = btnRegisterNew;
    this.edtAmount = edtAmount;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSettlementDate = edtSettlementDate;
    this.edtSummery = edtSummery;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.layAmount = layAmount;
    this.mainScroll = mainScroll;
    this.txtRemainPrice = txtRemainPrice;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * Returns the same view object that bind was given, so changes made through it affect the
   * hierarchy the child fields belong to.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form without a parent: nothing is attached, and the root element's layout_* attributes have no
   * container to build LayoutParams from.
   */
  @NonNull
  public static ActivityShopDebtRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDebtRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is always false, because with true the inflater would return the parent instead of the
    // layout root that bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_shop_debt_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root is already in the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityShopDebtRegistrationBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, falling
    // through to the throw below. id is assigned before each lookup, so after the jump it still
    // holds the id that returned null.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when nothing matches or when rootView is not a ViewGroup.
      id = R.id.activity_shop_debt_registration_img;
      AppCompatImageView activityShopDebtRegistrationImg = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationImg == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_phone_number_lay;
      TextInputLayout activityShopDebtRegistrationPhoneNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationPhoneNumberLay == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_receipt_number_lay;
      TextInputLayout activityShopDebtRegistrationReceiptNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationReceiptNumberLay == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_register_lin;
      LinearLayoutCompat activityShopDebtRegistrationRegisterLin = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationRegisterLin == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_settlement_date_lay;
      TextInputLayout activityShopDebtRegistrationSettlementDateLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationSettlementDateLay == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_toolbar;
      RelativeLayout activityShopDebtRegistrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationToolbar == null) {
        break missingId;
      }

      id = R.id.activity_shop_debt_registration_txt_title;
      MaterialTextView activityShopDebtRegistrationTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityShopDebtRegistrationTxtTitle == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and that order decides which id the exception names. For
      // example, if both btn_register and edt_amount were absent from the layout, the message
      // would name btn_register, because the block is left at the first null.
      id = R.id.btn_register;
      MaterialTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_new;
      MaterialTextView btnRegisterNew = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNew == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edt_settlement_date;
      TextInputEditText edtSettlementDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSettlementDate == null) {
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

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lay_amount;
      TextInputLayout layAmount = ViewBindings.findChildViewById(rootView, id);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.txt_remain_price;
      MaterialTextView txtRemainPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      MaterialTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The cast here is the only check on
      // the root's own type.
      return new ActivityShopDebtRegistrationBinding((RelativeLayout) rootView,
          activityShopDebtRegistrationImg, activityShopDebtRegistrationPhoneNumberLay,
          activityShopDebtRegistrationReceiptNumberLay, activityShopDebtRegistrationRegisterLin,
          activityShopDebtRegistrationSettlementDateLay, activityShopDebtRegistrationToolbar,
          activityShopDebtRegistrationTxtTitle, btnRegister, btnRegisterNew, edtAmount,
          edtPhoneNumber, edtSettlementDate, edtSummery, imgClose, imgHelp, layAmount, mainScroll,
          txtRemainPrice, txtTotalPrice);
    }
    // Reached only through a break, so id holds the R.id value of the first missing view.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes the problem appear when binding, naming the exact view, instead of as a
    // null dereference later in the screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
