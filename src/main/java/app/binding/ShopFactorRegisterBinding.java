/*
 * Binds the views of the activity_shop_factor_register layout to typed, final fields, so callers
 * can reach each view without looking it up again. Both inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up every required child by
 * id and throws at the first one it cannot find. Otherwise it hands every view to the private
 * constructor, which stores them. A finished instance therefore holds a non-null reference in
 * every public field, and bind requires the root it keeps to be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import other.NotScrollRecyclerView;

public final class ShopFactorRegisterBinding {
  /**
   * Like every field here, this is assigned once in the constructor. bind has already rejected a
   * null view for it, so callers can use it without a null check.
   */
  public final TextInputEditText activityShopFactorRegisterTransportCost;

  /**
   * This is the only SwitchMaterial in the binding, found under the id
   * activity_shop_factor_register_value_added_switch.
   */
  public final SwitchMaterial activityShopFactorRegisterValueAddedSwitch;

  /**
   * Field names are the view ids in camel case, so this one comes from
   * activity_shop_sail_add_edit_add_product_img, not from the activity_shop_factor_register prefix
   * used by the two fields above.
   */
  public final AppCompatImageView activityShopSailAddEditAddProductImg;

  public final TextInputLayout activityShopSailAddEditDateLay;

  public final TextInputLayout activityShopSailAddEditDescriptionLay;

  public final TextInputLayout activityShopSailAddEditTimeLay;

  /**
   * One of four CardView fields; bind requires each CardView to be present, and none is optional.
   */
  public final CardView addProductCard;

  public final RelativeLayout appBar;

  public final CardView cardPrice;

  public final CardView cardStore;

  public final CardView cardTime;

  /**
   * Nothing in this class links an edt field to the lay field with a similar name; each is found
   * by its own id. Some edt fields, such as edtTel and edtFactorDate, have no lay counterpart
   * here.
   */
  public final TextInputEditText edtCashDesk;

  public final TextInputEditText edtCustomer;

  public final TextInputEditText edtCustomerDesc;

  public final TextInputEditText edtDeliveryAddress;

  public final TextInputEditText edtDescription;

  public final TextInputEditText edtDiscount;

  public final TextInputEditText edtFactorDate;

  public final TextInputEditText edtFactorNumber;

  public final TextInputEditText edtFactorSaveTime;

  public final TextInputEditText edtMiddleMan;

  public final TextInputEditText edtMobileNo;

  public final TextInputEditText edtPriceList;

  public final TextInputEditText edtSecondCustomer;

  public final TextInputEditText edtShoppingCenter;

  public final TextInputEditText edtStore;

  public final TextInputEditText edtTel;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgHelp;

  /**
   * imgMoreDetail and imgMoreDetails come from two distinct ids, img_more_detail and
   * img_more_details, and bind requires both.
   */
  public final AppCompatImageView imgMoreDetail;

  public final AppCompatImageView imgMoreDetails;

  public final TextInputLayout layCashDesk;

  public final TextInputLayout layCustomer;

  public final TextInputLayout layCustomerAddress;

  public final TextInputLayout layCustomerDesc;

  public final TextInputLayout layDiscount;

  public final TextInputLayout layFactorNumber;

  public final TextInputLayout layMiddleMan;

  public final TextInputLayout layMobileNo;

  public final TextInputLayout layPriceList;

  public final TextInputLayout laySecondCustomer;

  public final TextInputLayout layShoppingCenter;

  public final TextInputLayout layStore;

  public final LinearLayoutCompat linAddProduct;

  public final LinearLayoutCompat linHeaderDetail;

  public final LinearLayoutCompat linMoreDetails;

  public final LinearLayoutCompat linRegisterFactor;

  public final LinearLayoutCompat linRemainPrice;

  /**
   * Typed as LinearLayoutCompat to match its lookup in bind, although its id is main_relative; a
   * RelativeLayout under that id would fail the cast in bind.
   */
  public final LinearLayoutCompat mainRelative;

  public final ScrollView mainScroll;

  /**
   * bind requires the view under register_recycler to be of this type from the other package.
   */
  public final NotScrollRecyclerView registerRecycler;

  /**
   * Private, unlike every other field, and read only through getRoot. It is the same object that
   * was passed to bind, already cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final MaterialTextView shopFactorRemainPriceTitleView;

  public final MaterialTextView txtAddProductTitle;

  public final MaterialTextView txtCashPayment;

  public final MaterialTextView txtChangeHeader;

  public final MaterialTextView txtDiscountCurrencyName;

  public final MaterialTextView txtPosPayment;

  public final MaterialTextView txtRegisterPreFactor;

  public final MaterialTextView txtRegistrationSettlement;

  public final MaterialTextView txtRemainPrice;

  public final MaterialTextView txtRemainPriceCurrency;

  public final MaterialTextView txtShowTotalDiscount;

  public final MaterialTextView txtTitle;

  public final MaterialTextView txtTotalCurrencyName;

  public final MaterialTextView txtTotalPrice;

  public final MaterialTextView txtTotalTax;

  public final MaterialTextView txtTotalTaxCurrencyName;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null. Many neighbouring parameters share a type, so the call in bind must list them in this
   * exact order. Swapping two same-typed arguments would still compile but leave two fields
   * pointing at each other's views.
   */
  private ShopFactorRegisterBinding(RelativeLayout rootView,
      TextInputEditText activityShopFactorRegisterTransportCost,
      SwitchMaterial activityShopFactorRegisterValueAddedSwitch,
      AppCompatImageView activityShopSailAddEditAddProductImg,
      TextInputLayout activityShopSailAddEditDateLay,
      TextInputLayout activityShopSailAddEditDescriptionLay,
      TextInputLayout activityShopSailAddEditTimeLay, CardView addProductCard,
      RelativeLayout appBar, CardView cardPrice, CardView cardStore, CardView cardTime,
      TextInputEditText edtCashDesk, TextInputEditText edtCustomer, TextInputEditText edtCustomerDesc,
      TextInputEditText edtDeliveryAddress, TextInputEditText edtDescription,
      TextInputEditText edtDiscount, TextInputEditText edtFactorDate,
      TextInputEditText edtFactorNumber, TextInputEditText edtFactorSaveTime,
      TextInputEditText edtMiddleMan, TextInputEditText edtMobileNo,
      TextInputEditText edtPriceList, TextInputEditText edtSecondCustomer,
      TextInputEditText edtShoppingCenter, TextInputEditText edtStore, TextInputEditText edtTel,
      AppCompatImageView imgBack, AppCompatImageView imgHelp, AppCompatImageView imgMoreDetail,
      AppCompatImageView imgMoreDetails, TextInputLayout layCashDesk, TextInputLayout layCustomer,
      TextInputLayout layCustomerAddress, TextInputLayout layCustomerDesc,
      TextInputLayout layDiscount, TextInputLayout layFactorNumber, TextInputLayout layMiddleMan,
      TextInputLayout layMobileNo, TextInputLayout layPriceList, TextInputLayout laySecondCustomer,
      TextInputLayout layShoppingCenter, TextInputLayout layStore,
      LinearLayoutCompat linAddProduct, LinearLayoutCompat linHeaderDetail,
      LinearLayoutCompat linMoreDetails, LinearLayoutCompat linRegisterFactor,
      LinearLayoutCompat linRemainPrice, LinearLayoutCompat mainRelative, ScrollView mainScroll,
      NotScrollRecyclerView registerRecycler, MaterialTextView shopFactorRemainPriceTitleView,
      MaterialTextView txtAddProductTitle, MaterialTextView txtCashPayment,
      MaterialTextView txtChangeHeader, MaterialTextView txtDiscountCurrencyName,
      MaterialTextView txtPosPayment, MaterialTextView txtRegisterPreFactor,
      MaterialTextView txtRegistrationSettlement, MaterialTextView txtRemainPrice,
      MaterialTextView txtRemainPriceCurrency, MaterialTextView txtShowTotalDiscount,
      MaterialTextView txtTitle, MaterialTextView txtTotalCurrencyName,
      MaterialTextView txtTotalPrice, MaterialTextView txtTotalTax,
      MaterialTextView txtTotalTaxCurrencyName) {
    this.rootView = rootView;
    this.activityShopFactorRegisterTransportCost = activityShopFactorRegisterTransportCost;
    this.activityShopFactorRegisterValueAddedSwitch = activityShopFactorRegisterValueAddedSwitch;
    this.activityShopSailAddEditAddProductImg = activityShopSailAddEditAddProductImg;
    this.activityShopSailAddEditDateLay = activityShopSailAddEditDateLay;
    this.activityShopSailAddEditDescriptionLay = activityShopSailAddEditDescriptionLay;
    this.activityShopSailAddEditTimeLay = activityShopSailAddEditTimeLay;
    this.addProductCard = addProductCard;
    this.appBar = appBar;
    this.cardPrice = cardPrice;
    this.cardStore = cardStore;
    this.cardTime = cardTime;
    this.edtCashDesk = edtCashDesk;
    this.edtCustomer = edtCustomer;
    this.edtCustomerDesc = edtCustomerDesc;
    this.edtDeliveryAddress = edtDeliveryAddress;
    this.edtDescription = edtDescription;
    this.edtDiscount = edtDiscount;
    this.edtFactorDate = edtFactorDate;
    this.edtFactorNumber = edtFactorNumber;
    this.edtFactorSaveTime = edtFactorSaveTime;
    this.edtMiddleMan = edtMiddleMan;
    this.edtMobileNo = edtMobileNo;
    this.edtPriceList = edtPriceList;
    this.edtSecondCustomer = edtSecondCustomer;
    this.edtShoppingCenter = edtShoppingCenter;
    this.edtStore = edtStore;
    this.edtTel = edtTel;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.imgMoreDetail = imgMoreDetail;
    this.imgMoreDetails = imgMoreDetails;
    this.layCashDesk = layCashDesk;
    this.layCustomer = layCustomer;
    this.layCustomerAddress = layCustomerAddress;
    this.layCustomerDesc = layCustomerDesc;
    this.layDiscount = layDiscount;
    this.layFactorNumber = layFactorNumber;
    this.layMiddleMan = layMiddleMan;
    this.layMobileNo = layMobileNo;
    this.layPriceList = layPriceList;
    this.laySecondCustomer = laySecondCustomer;
    this.layShoppingCenter = layShoppingCenter;
    this.layStore = layStore;
    this.linAddProduct = linAddProduct;
    this.linHeaderDetail = linHeaderDetail;
    this.linMoreDetails = linMoreDetails;
    this.linRegisterFactor = linRegisterFactor;
    this.linRemainPrice = linRemainPrice;
    this.mainRelative = mainRelative;
    this.mainScroll = mainScroll;
    this.registerRecycler = registerRecycler;
    this.shopFactorRemainPriceTitleView = shopFactorRemainPriceTitleView;
    this.txtAddProductTitle = txtAddProductTitle;
    this.txtCashPayment = txtCashPayment;
    this.txtChangeHeader = txtChangeHeader;
    this.txtDiscountCurrencyName = txtDiscountCurrencyName;
    this.txtPosPayment = txtPosPayment;
    this.txtRegisterPreFactor = txtRegisterPreFactor;
    this.txtRegistrationSettlement = txtRegistrationSettlement;
    this.txtRemainPrice = txtRemainPrice;
    this.txtRemainPriceCurrency = txtRemainPriceCurrency;
    this.txtShowTotalDiscount = txtShowTotalDiscount;
    this.txtTitle = txtTitle;
    this.txtTotalCurrencyName = txtTotalCurrencyName;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalTax = txtTotalTax;
    this.txtTotalTaxCurrencyName = txtTotalTaxCurrencyName;
  }

  /**
   * Returns the root that bind received. A caller usually passes this to the host's content-view
   * or container code.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. Because the inflater gets a null
   * parent, the layout attributes on the XML root are not turned into layout params until the view
   * is later added somewhere.
   */
  public static ShopFactorRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it. With attachToParent false, parent may be null and only shapes the layout params.
   */
  public static ShopFactorRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attaching. This way
    // root stays the inflated layout root; with attaching on, inflate would return the parent. The
    // parent is still passed so the root's layout params are created for that parent type.
    View root = inflater.inflate(R.layout.activity_shop_factor_register, parent, false);
    // The attaching the caller asked for is done here by hand, on the root that was just inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not affect bind, because bind only searches beneath root. Any missing
    // view still throws after root has been added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one made by a fragment or an include, and checks
   * it against this layout. Lookups run in field order, so if several views are missing, only the
   * first is reported. For example, with both edt_customer and edt_tel absent, the message names
   * edt_customer.
   */
  public static ShopFactorRegisterBinding bind(View rootView) {
    // Each required view is looked up in turn; the last id tried names the missing one.
    int id;
    // The labelled block stands in for a chain of nested ifs. Any break jumps straight to the
    // error code after the block, and success returns from inside the block, so the code after it
    // runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // This is what the error message after the block reads.
      id = R.id.activity_shop_factor_register_transport_cost;
      // findChildViewById is generic, and the target type is inferred from this local. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      TextInputEditText activityShopFactorRegisterTransportCost = ViewBindings.findChildViewById(rootView, id);
      if (activityShopFactorRegisterTransportCost == null) {
        break missingId;
      }

      // Same pattern as above: set id, look up, and leave the block on null.
      id = R.id.activity_shop_factor_register_value_added_switch;
      SwitchMaterial activityShopFactorRegisterValueAddedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityShopFactorRegisterValueAddedSwitch == null) {
        break missingId;
      }

      id = R.id.activity_shop_sail_add_edit_add_product_img;
      AppCompatImageView activityShopSailAddEditAddProductImg = ViewBindings.findChildViewById(rootView, id);
      if (activityShopSailAddEditAddProductImg == null) {
        break missingId;
      }

      id = R.id.activity_shop_sail_add_edit_date_lay;
      TextInputLayout activityShopSailAddEditDateLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopSailAddEditDateLay == null) {
        break missingId;
      }

      id = R.id.activity_shop_sail_add_edit_description_lay;
      TextInputLayout activityShopSailAddEditDescriptionLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopSailAddEditDescriptionLay == null) {
        break missingId;
      }

      id = R.id.activity_shop_sail_add_edit_time_lay;
      TextInputLayout activityShopSailAddEditTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (activityShopSailAddEditTimeLay == null) {
        break missingId;
      }

      // The CardView lookups start here; each of the four cards is required.
      id = R.id.add_product_card;
      CardView addProductCard = ViewBindings.findChildViewById(rootView, id);
      if (addProductCard == null) {
        break missingId;
      }

      // The id app_bar must name a RelativeLayout. The root is a RelativeLayout too, but that is
      // checked separately by the cast at the end.
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_price;
      CardView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.card_store;
      CardView cardStore = ViewBindings.findChildViewById(rootView, id);
      if (cardStore == null) {
        break missingId;
      }

      id = R.id.card_time;
      CardView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      // The edit-text lookups run through edt_tel in the same order as the fields and constructor
      // parameters. Keeping all three in one order makes the first-missing-view report
      // predictable.
      id = R.id.edt_cash_desk;
      TextInputEditText edtCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (edtCashDesk == null) {
        break missingId;
      }

      id = R.id.edt_customer;
      TextInputEditText edtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomer == null) {
        break missingId;
      }

      id = R.id.edt_customer_desc;
      TextInputEditText edtCustomerDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerDesc == null) {
        break missingId;
      }

      id = R.id.edt_delivery_address;
      TextInputEditText edtDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.edt_description;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_discount;
      TextInputEditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      // edt_factor_date and the date layout looked up earlier come from separate ids, and bind
      // checks them separately.
      id = R.id.edt_factor_date;
      TextInputEditText edtFactorDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFactorDate == null) {
        break missingId;
      }

      id = R.id.edt_factor_number;
      TextInputEditText edtFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFactorNumber == null) {
        break missingId;
      }

      id = R.id.edt_factor_save_time;
      TextInputEditText edtFactorSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (edtFactorSaveTime == null) {
        break missingId;
      }

      id = R.id.edt_middle_man;
      TextInputEditText edtMiddleMan = ViewBindings.findChildViewById(rootView, id);
      if (edtMiddleMan == null) {
        break missingId;
      }

      id = R.id.edt_mobile_no;
      TextInputEditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edt_price_list;
      TextInputEditText edtPriceList = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceList == null) {
        break missingId;
      }

      id = R.id.edt_second_customer;
      TextInputEditText edtSecondCustomer = ViewBindings.findChildViewById(rootView, id);
      if (edtSecondCustomer == null) {
        break missingId;
      }

      id = R.id.edt_shopping_center;
      TextInputEditText edtShoppingCenter = ViewBindings.findChildViewById(rootView, id);
      if (edtShoppingCenter == null) {
        break missingId;
      }

      id = R.id.edt_store;
      TextInputEditText edtStore = ViewBindings.findChildViewById(rootView, id);
      if (edtStore == null) {
        break missingId;
      }

      id = R.id.edt_tel;
      TextInputEditText edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      // The image views follow. imgMoreDetail and imgMoreDetails are looked up one after the other
      // under different ids.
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

      id = R.id.img_more_detail;
      AppCompatImageView imgMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreDetail == null) {
        break missingId;
      }

      id = R.id.img_more_details;
      AppCompatImageView imgMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreDetails == null) {
        break missingId;
      }

      // The TextInputLayout wrappers start here, through lay_store. A layout with an edit text but
      // without its wrapper id still fails.
      id = R.id.lay_cash_desk;
      TextInputLayout layCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (layCashDesk == null) {
        break missingId;
      }

      id = R.id.lay_customer;
      TextInputLayout layCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layCustomer == null) {
        break missingId;
      }

      id = R.id.lay_customer_address;
      TextInputLayout layCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerAddress == null) {
        break missingId;
      }

      id = R.id.lay_customer_desc;
      TextInputLayout layCustomerDesc = ViewBindings.findChildViewById(rootView, id);
      if (layCustomerDesc == null) {
        break missingId;
      }

      id = R.id.lay_discount;
      TextInputLayout layDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layDiscount == null) {
        break missingId;
      }

      id = R.id.lay_factor_number;
      TextInputLayout layFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (layFactorNumber == null) {
        break missingId;
      }

      id = R.id.lay_middle_man;
      TextInputLayout layMiddleMan = ViewBindings.findChildViewById(rootView, id);
      if (layMiddleMan == null) {
        break missingId;
      }

      id = R.id.lay_mobile_no;
      TextInputLayout layMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (layMobileNo == null) {
        break missingId;
      }

      id = R.id.lay_price_list;
      TextInputLayout layPriceList = ViewBindings.findChildViewById(rootView, id);
      if (layPriceList == null) {
        break missingId;
      }

      id = R.id.lay_second_customer;
      TextInputLayout laySecondCustomer = ViewBindings.findChildViewById(rootView, id);
      if (laySecondCustomer == null) {
        break missingId;
      }

      id = R.id.lay_shopping_center;
      TextInputLayout layShoppingCenter = ViewBindings.findChildViewById(rootView, id);
      if (layShoppingCenter == null) {
        break missingId;
      }

      id = R.id.lay_store;
      TextInputLayout layStore = ViewBindings.findChildViewById(rootView, id);
      if (layStore == null) {
        break missingId;
      }

      // The LinearLayoutCompat containers follow, ending with main_relative, which is also a
      // LinearLayoutCompat.
      id = R.id.lin_add_product;
      LinearLayoutCompat linAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (linAddProduct == null) {
        break missingId;
      }

      id = R.id.lin_header_detail;
      LinearLayoutCompat linHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (linHeaderDetail == null) {
        break missingId;
      }

      id = R.id.lin_more_details;
      LinearLayoutCompat linMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (linMoreDetails == null) {
        break missingId;
      }

      id = R.id.lin_register_factor;
      LinearLayoutCompat linRegisterFactor = ViewBindings.findChildViewById(rootView, id);
      if (linRegisterFactor == null) {
        break missingId;
      }

      id = R.id.lin_remain_price;
      LinearLayoutCompat linRemainPrice = ViewBindings.findChildViewById(rootView, id);
      if (linRemainPrice == null) {
        break missingId;
      }

      id = R.id.main_relative;
      LinearLayoutCompat mainRelative = ViewBindings.findChildViewById(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      // The scroll container must be a plain ScrollView; a different scrolling class under
      // main_scroll fails the cast.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // register_recycler must be of the NotScrollRecyclerView type from the other package, not
      // just any view.
      id = R.id.register_recycler;
      NotScrollRecyclerView registerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (registerRecycler == null) {
        break missingId;
      }

      id = R.id.shop_factor_remain_price_title_view;
      MaterialTextView shopFactorRemainPriceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shopFactorRemainPriceTitleView == null) {
        break missingId;
      }

      id = R.id.txt_add_product_title;
      MaterialTextView txtAddProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_cash_payment;
      MaterialTextView txtCashPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtCashPayment == null) {
        break missingId;
      }

      id = R.id.txt_change_header;
      MaterialTextView txtChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeHeader == null) {
        break missingId;
      }

      id = R.id.txt_discount_currency_name;
      MaterialTextView txtDiscountCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_pos_payment;
      MaterialTextView txtPosPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPosPayment == null) {
        break missingId;
      }

      // The id is used exactly as spelled, with the mixed-case txt_register_preFactor, so the
      // layout id must match it character for character.
      id = R.id.txt_register_preFactor;
      MaterialTextView txtRegisterPreFactor = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPreFactor == null) {
        break missingId;
      }

      id = R.id.txt_registration_settlement;
      MaterialTextView txtRegistrationSettlement = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistrationSettlement == null) {
        break missingId;
      }

      id = R.id.txt_remain_price;
      MaterialTextView txtRemainPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainPrice == null) {
        break missingId;
      }

      id = R.id.txt_remain_price_currency;
      MaterialTextView txtRemainPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainPriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_show_total_discount;
      MaterialTextView txtShowTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTotalDiscount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_currency_name;
      MaterialTextView txtTotalCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      MaterialTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_tax;
      MaterialTextView txtTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTax == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the next statement means every required view was found.
      id = R.id.txt_total_tax_currency_name;
      MaterialTextView txtTotalTaxCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTaxCurrencyName == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException instead of the missing-view error, even when every
      // child is present. The argument order here must match the constructor's parameters one for
      // one.
      return new ShopFactorRegisterBinding((RelativeLayout) rootView,
          activityShopFactorRegisterTransportCost, activityShopFactorRegisterValueAddedSwitch,
          activityShopSailAddEditAddProductImg, activityShopSailAddEditDateLay,
          activityShopSailAddEditDescriptionLay, activityShopSailAddEditTimeLay, addProductCard,
          appBar, cardPrice, cardStore, cardTime, edtCashDesk, edtCustomer, edtCustomerDesc,
          edtDeliveryAddress, edtDescription, edtDiscount, edtFactorDate, edtFactorNumber,
          edtFactorSaveTime, edtMiddleMan, edtMobileNo, edtPriceList, edtSecondCustomer,
          edtShoppingCenter, edtStore, edtTel, imgBack, imgHelp, imgMoreDetail, imgMoreDetails,
          layCashDesk, layCustomer, layCustomerAddress, layCustomerDesc, layDiscount,
          layFactorNumber, layMiddleMan, layMobileNo, layPriceList, laySecondCustomer,
          layShoppingCenter, layStore, linAddProduct, linHeaderDetail, linMoreDetails,
          linRegisterFactor, linRemainPrice, mainRelative, mainScroll, registerRecycler,
          shopFactorRemainPriceTitleView, txtAddProductTitle, txtCashPayment, txtChangeHeader,
          txtDiscountCurrencyName, txtPosPayment, txtRegisterPreFactor, txtRegistrationSettlement,
          txtRemainPrice, txtRemainPriceCurrency, txtShowTotalDiscount, txtTitle,
          txtTotalCurrencyName, txtTotalPrice, txtTotalTax, txtTotalTaxCurrencyName);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // number into its package:type/entry form, so a missing edt_tel yields the app's package
    // followed by ":id/edt_tel". That gives a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means callers get the error at bind time rather than a
    // later null dereference. The message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
