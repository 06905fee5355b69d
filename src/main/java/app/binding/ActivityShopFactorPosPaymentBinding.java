/*
 * Binds the POS payment layout, whose root is a RelativeLayout, and exposes twenty of its child
 * views as typed, non-null public fields: input fields and their layouts, action texts, icons,
 * price labels, a toolbar and a scroll container. Both inflate methods produce the root and
 * delegate to bind, which resolves each child beneath it in a fixed order and creates the instance
 * only once all are found. If any child is missing, bind stops at the first one and throws with
 * that id's resource name, so no partly filled instance is ever built.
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

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityShopFactorPosPaymentBinding {
  /**
   * The same object bind received, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the next two are found through ids carrying the layout's own prefix, and they
   * are the first three lookups in bind.
   */
  @NonNull
  public final TextInputLayout layPaymentReceiptNumber;

  @NonNull
  public final LinearLayoutCompat registerLinear;

  /**
   * A RelativeLayout child distinct from rootView, even though both have that type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The register actions are typed as MaterialTextView, so the binding exposes text-view members
   * for them, not Button ones.
   */
  @NonNull
  public final MaterialTextView btnRegister;

  @NonNull
  public final MaterialTextView btnRegisterNew;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtCommission;

  @NonNull
  public final TextInputEditText edtPosName;

  @NonNull
  public final TextInputEditText edtTracingCode;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgPaymentType;

  @NonNull
  public final TextInputLayout layAmount;

  @NonNull
  public final TextInputLayout layCommission;

  @NonNull
  public final TextInputLayout layPosName;

  /**
   * Declared as the platform ScrollView, not NestedScrollView, so a layout using the other class
   * would fail the cast at lookup.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final MaterialTextView txtRemainPrice;

  @NonNull
  public final MaterialTextView txtRemainPriceTitle;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTotalPrice;

  /**
   * Private and invoked only from bind; the twenty view parameters are passed positionally, and
   * several share a type (the three TextInputLayout lay fields, for instance), so reordering one
   * side without the other would swap references without any error.
   */
  private ActivityShopFactorPosPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout layPaymentReceiptNumber,
      @NonNull LinearLayoutCompat registerLinear, @NonNull RelativeLayout toolbar,
      @NonNull MaterialTextView btnRegister, @NonNull MaterialTextView btnRegisterNew,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtCommission,
      @NonNull TextInputEditText edtPosName, @NonNull TextInputEditText edtTracingCode,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull AppCompatImageView imgPaymentType, @NonNull TextInputLayout layAmount,
      @NonNull TextInputLayout layCommission, @NonNull TextInputLayout layPosName,
      @NonNull ScrollView mainScroll, @NonNull MaterialTextView txtRemainPrice,
      @NonNull MaterialTextView txtRemainPriceTitle, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtTotalPrice) {
    this.rootView = rootView;
    this.layPaymentReceiptNumber = layPaymentReceiptNumber;
    this.registerLinear = registerLinear;
    this.toolbar = toolbar;
    this.btnRegister = btnRegister;
    this.btnRegisterNew = btnRegisterNew;
    this.edtAmount = edtAmount;
    this.edtCommission = edtCommission;
    this.edtPosName = edtPosName;
    this.edtTracingCode = edtTracingCode;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgPaymentType = imgPaymentType;
    this.layAmount = layAmount;
    this.layCommission = layCommission;
    this.layPosName = layPosName;
    this.mainScroll = mainScroll;
    this.txtRemainPrice = txtRemainPrice;
    this.txtRemainPriceTitle = txtRemainPriceTitle;
    this.txtTitle = txtTitle;
    this.txtTotalPrice = txtTotalPrice;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static ActivityShopFactorPosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopFactorPosPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, which keeps its return value equal to this layout's
    // root; a parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_shop_factor_pos_payment, parent, false);
    // Attachment is done by hand afterwards, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopFactorPosPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it pointing at the absent child.
    // Order matters when several are missing: without both edt_amount and lay_amount, edt_amount
    // is reported, because it is the sixth check and lay_amount the thirteenth.
    missingId: {
      id = R.id.activity_shop_factor_pos_payment_receipt_number_lay;
      TextInputLayout layPaymentReceiptNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_pos_payment_receipt_number_lay);
      if (layPaymentReceiptNumber == null) {
        break missingId;
      }

      id = R.id.activity_shop_factor_pos_payment_register_lin;
      LinearLayoutCompat registerLinear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_pos_payment_register_lin);
      if (registerLinear == null) {
        break missingId;
      }

      // The id is used with its mixed-case spelling exactly as declared in R.
      id = R.id.activity_shop_factor_pos_Payment_toolbar;
      RelativeLayout toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.activity_shop_factor_pos_Payment_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialTextView btnRegister = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_new;
      MaterialTextView btnRegisterNew = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_register_new);
      if (btnRegisterNew == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      TextInputEditText edtAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_amount);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edt_commission;
      TextInputEditText edtCommission = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_commission);
      if (edtCommission == null) {
        break missingId;
      }

      id = R.id.edt_pos_name;
      TextInputEditText edtPosName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_pos_name);
      if (edtPosName == null) {
        break missingId;
      }

      id = R.id.edt_tracing_code;
      TextInputEditText edtTracingCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edt_tracing_code);
      if (edtTracingCode == null) {
        break missingId;
      }

      // img_close, img_help and txt_title are the same id constants other bindings use, but this
      // lookup searches only beneath this rootView, so views elsewhere are not matched.
      id = R.id.img_close;
      AppCompatImageView imgClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_help);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_payment_type;
      AppCompatImageView imgPaymentType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_payment_type);
      if (imgPaymentType == null) {
        break missingId;
      }

      id = R.id.lay_amount;
      TextInputLayout layAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lay_amount);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.lay_commission;
      TextInputLayout layCommission = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lay_commission);
      if (layCommission == null) {
        break missingId;
      }

      id = R.id.lay_pos_name;
      TextInputLayout layPosName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lay_pos_name);
      if (layPosName == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.main_scroll);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.txt_remain_price;
      MaterialTextView txtRemainPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_remain_price);
      if (txtRemainPrice == null) {
        break missingId;
      }

      id = R.id.txt_remain_price_title;
      MaterialTextView txtRemainPriceTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_remain_price_title);
      if (txtRemainPriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      MaterialTextView txtTotalPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.txt_total_price);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout,
      // after all twenty lookups have already succeeded.
      return new ActivityShopFactorPosPaymentBinding((RelativeLayout) rootView,
          layPaymentReceiptNumber, registerLinear, toolbar, btnRegister, btnRegisterNew, edtAmount,
          edtCommission, edtPosName, edtTracingCode, imgClose, imgHelp, imgPaymentType, layAmount,
          layCommission, layPosName, mainScroll, txtRemainPrice, txtRemainPriceTitle, txtTitle,
          txtTotalPrice);
    }
    // id still holds the failed lookup's constant, which getResourceName turns into
    // package:type/entry text, for example ending in id/edt_pos_name when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resolved name appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
