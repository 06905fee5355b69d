/*
 * Binds the views of one inflated screen layout to typed public fields, so callers reach them
 * without repeated lookups. The three-argument inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, then hands the root to bind. bind looks up each child
 * by resource id in a fixed order, wraps the seven price-list views in their own
 * PriceListCheckboxBinding, and passes every reference to the private constructor. If a lookup
 * returns null, bind stops at that id and throws a NullPointerException naming the resource, so a
 * binding object exists only when all of its views were found. The root is cast to
 * LinearLayoutCompat, so the layout's top element must be of that type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and is set once in the private constructor, so instances come only from
 * inflate or bind and never change which views they point to.
 */
public final class ActivityGeneralDefinitionCharacterBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, after the cast
   * to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView accountBalanceCard;

  /**
   * Each field ending in Lay is a TextInputLayout wrapper. Where a matching edt field exists, it
   * is a separate TextInputEditText found by its own id, so the binding holds the wrapper and the
   * edit field as two distinct references. Hints and errors go on the wrapper, and text goes on
   * the edit field.
   */
  @NonNull
  public final TextInputLayout accountBalanceLay;

  @NonNull
  public final TextInputLayout amountAsMediatorLay;

  @NonNull
  public final TextInputLayout amountAsStaffLay;

  @NonNull
  public final TextInputLayout amountAsSupplierLay;

  /**
   * The field name is shorter than its id, which is
   * activity_general_definition_character_financial_txt_title. Search the layout by id, not by
   * field name.
   */
  @NonNull
  public final MaterialTextView financialTitle;

  /**
   * Typed as a plain RelativeLayout, not a toolbar widget, so only RelativeLayout and View methods
   * are available on it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardAccountInfo;

  @NonNull
  public final CardView cardFinancial;

  @NonNull
  public final CardView cardItemPriceList;

  @NonNull
  public final CardView cardOptionalSpecifications;

  /**
   * The four chkType checkboxes are bound as independent views. Nothing in this class links them
   * or limits how many can be checked at once.
   */
  @NonNull
  public final MaterialCheckBox chkTypeCustomer;

  @NonNull
  public final MaterialCheckBox chkTypePersonal;

  @NonNull
  public final MaterialCheckBox chkTypeProvider;

  @NonNull
  public final MaterialCheckBox chkTypeSeller;

  /**
   * Edit fields are declared in alphabetical order of their ids, which is also the order in which
   * bind looks them up.
   */
  @NonNull
  public final TextInputEditText edtAccountBalance;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtAmountAsMediator;

  @NonNull
  public final TextInputEditText edtAmountAsStaff;

  @NonNull
  public final TextInputEditText edtAmountAsSupplier;

  @NonNull
  public final TextInputEditText edtBankNumber;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtDeptCeiling;

  @NonNull
  public final TextInputEditText edtDetailed;

  @NonNull
  public final TextInputEditText edtDetailedGroup;

  @NonNull
  public final TextInputEditText edtEconomic;

  @NonNull
  public final TextInputEditText edtGroup;

  @NonNull
  public final TextInputEditText edtId;

  @NonNull
  public final TextInputEditText edtMail;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtNationalCode;

  @NonNull
  public final TextInputEditText edtPostalCode;

  @NonNull
  public final TextInputEditText edtProvince;

  @NonNull
  public final TextInputEditText edtSummery;

  @NonNull
  public final TextInputEditText edtTel;

  /**
   * Bound from the id first_lin. This is a second LinearLayoutCompat in the tree, distinct from
   * the root held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat firstLinear;

  @NonNull
  public final TextInputLayout economicLay;

  @NonNull
  public final TextInputLayout mailLay;

  @NonNull
  public final MaterialTextView mainErrorTxt;

  @NonNull
  public final TextInputLayout mobileLay;

  /**
   * A nested binding rather than a raw view. bind passes the view found under the price-list id to
   * PriceListCheckboxBinding.bind, and callers reach that slot's inner views through this object.
   */
  @NonNull
  public final PriceListCheckboxBinding priceList1;

  @NonNull
  public final PriceListCheckboxBinding priceList2;

  @NonNull
  public final PriceListCheckboxBinding priceList3;

  @NonNull
  public final PriceListCheckboxBinding priceList4;

  @NonNull
  public final PriceListCheckboxBinding priceList5;

  @NonNull
  public final PriceListCheckboxBinding priceList6;

  /**
   * The seventh price-list binding. It is built the same way as priceList1 to priceList6, from the
   * id ending in price_list_main.
   */
  @NonNull
  public final PriceListCheckboxBinding priceListMain;

  @NonNull
  public final TextInputLayout telLay;

  /**
   * Looked up by an id with a different prefix from its neighbours,
   * general_definition_edit_character_main_specifications. A layout edit that renames one prefix
   * must keep this one in step.
   */
  @NonNull
  public final RelativeLayout mainSpecifications;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView characterCircleImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final TextInputLayout cityLay;

  @NonNull
  public final TextInputLayout detailedLay;

  @NonNull
  public final TextInputLayout detailedGroupLay;

  @NonNull
  public final TextInputLayout groupLay;

  @NonNull
  public final TextInputLayout idLay;

  @NonNull
  public final TextInputLayout nameLay;

  @NonNull
  public final TextInputLayout nationalCodeLay;

  @NonNull
  public final TextInputLayout postalCodeLay;

  /**
   * Bound from the id scrollview_main. Only the view reference is stored, and no scroll position
   * is saved or restored here.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Only the TabLayout view is bound. Tabs and selection listeners are not created in this class,
   * so callers add them after bind returns.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView accountInfoTxt;

  @NonNull
  public final MaterialTextView checkboxErrorTxt;

  /**
   * Credit and debt text views come in pairs for customer, mediator, staff and supplier. Each is
   * an independent reference, and this class keeps no link between the two views of a pair.
   */
  @NonNull
  public final MaterialTextView creditCustomerTxt;

  @NonNull
  public final MaterialTextView debtCustomerTxt;

  @NonNull
  public final MaterialTextView descTitleTxt;

  @NonNull
  public final MaterialTextView legalTxt;

  @NonNull
  public final MaterialTextView mediatorCreditTxt;

  @NonNull
  public final MaterialTextView mediatorDebtTxt;

  @NonNull
  public final MaterialTextView optionalSpecificationsTitleTxt;

  @NonNull
  public final MaterialTextView priceListTitleTxt;

  @NonNull
  public final MaterialTextView realTxt;

  @NonNull
  public final MaterialTextView saveTxt;

  @NonNull
  public final MaterialTextView staffCreditTxt;

  @NonNull
  public final MaterialTextView staffDebtTxt;

  @NonNull
  public final MaterialTextView supplierCreditTxt;

  @NonNull
  public final MaterialTextView supplierDebtTxt;

  private ActivityGeneralDefinitionCharacterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView accountBalanceCard, @NonNull TextInputLayout accountBalanceLay,
      @NonNull TextInputLayout amountAsMediatorLay, @NonNull TextInputLayout amountAsStaffLay,
      @NonNull TextInputLayout amountAsSupplierLay, @NonNull MaterialTextView financialTitle,
      @NonNull RelativeLayout toolbar, @NonNull CardView card,
      @NonNull CardView cardAccountInfo, @NonNull CardView cardFinancial,
      @NonNull CardView cardItemPriceList, @NonNull CardView cardOptionalSpecifications,
      @NonNull MaterialCheckBox chkTypeCustomer, @NonNull MaterialCheckBox chkTypePersonal,
      @NonNull MaterialCheckBox chkTypeProvider, @NonNull MaterialCheckBox chkTypeSeller,
      @NonNull TextInputEditText edtAccountBalance, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtAmountAsMediator, @NonNull TextInputEditText edtAmountAsStaff,
      @NonNull TextInputEditText edtAmountAsSupplier, @NonNull TextInputEditText edtBankNumber,
      @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtDeptCeiling,
      @NonNull TextInputEditText edtDetailed, @NonNull TextInputEditText edtDetailedGroup,
      @NonNull TextInputEditText edtEconomic, @NonNull TextInputEditText edtGroup,
      @NonNull TextInputEditText edtId, @NonNull TextInputEditText edtMail,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtNationalCode, @NonNull TextInputEditText edtPostalCode,
      @NonNull TextInputEditText edtProvince, @NonNull TextInputEditText edtSummery,
      @NonNull TextInputEditText edtTel, @NonNull LinearLayoutCompat firstLinear,
      @NonNull TextInputLayout economicLay, @NonNull TextInputLayout mailLay,
      @NonNull MaterialTextView mainErrorTxt, @NonNull TextInputLayout mobileLay,
      @NonNull PriceListCheckboxBinding priceList1, @NonNull PriceListCheckboxBinding priceList2,
      @NonNull PriceListCheckboxBinding priceList3, @NonNull PriceListCheckboxBinding priceList4,
      @NonNull PriceListCheckboxBinding priceList5, @NonNull PriceListCheckboxBinding priceList6,
      @NonNull PriceListCheckboxBinding priceListMain, @NonNull TextInputLayout telLay,
      @NonNull RelativeLayout mainSpecifications, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView characterCircleImage, @NonNull AppCompatImageView helpImage,
      @NonNull TextInputLayout cityLay, @NonNull TextInputLayout detailedLay,
      @NonNull TextInputLayout detailedGroupLay, @NonNull TextInputLayout groupLay,
      @NonNull TextInputLayout idLay, @NonNull TextInputLayout nameLay,
      @NonNull TextInputLayout nationalCodeLay, @NonNull TextInputLayout postalCodeLay,
      @NonNull ScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull MaterialTextView accountInfoTxt, @NonNull MaterialTextView checkboxErrorTxt,
      @NonNull MaterialTextView creditCustomerTxt, @NonNull MaterialTextView debtCustomerTxt,
      @NonNull MaterialTextView descTitleTxt, @NonNull MaterialTextView legalTxt,
      @NonNull MaterialTextView mediatorCreditTxt, @NonNull MaterialTextView mediatorDebtTxt,
      @NonNull MaterialTextView optionalSpecificationsTitleTxt,
      @NonNull MaterialTextView priceListTitleTxt, @NonNull MaterialTextView realTxt,
      @NonNull MaterialTextView saveTxt, @NonNull MaterialTextView staffCreditTxt,
      @NonNull MaterialTextView staffDebtTxt, @NonNull MaterialTextView supplierCreditTxt,
      @NonNull MaterialTextView supplierDebtTxt) {
    // Plain assignment in parameter order. Many parameters share a type, so a swapped argument at
    // the constructor call in bind would still compile and would silently wire a field to the
    // wrong view. The parameter list and that call must stay in the same order.
    this.rootView = rootView;
    this.accountBalanceCard = accountBalanceCard;
    this.accountBalanceLay = accountBalanceLay;
    this.amountAsMediatorLay = amountAsMediatorLay;
    this.amountAsStaffLay = amountAsStaffLay;
    this.amountAsSupplierLay = amountAsSupplierLay;
    this.financialTitle = financialTitle;
    this.toolbar = toolbar;
    this.card = card;
    this.cardAccountInfo = cardAccountInfo;
    this.cardFinancial = cardFinancial;
    this.cardItemPriceList = cardItemPriceList;
    this.cardOptionalSpecifications = cardOptionalSpecifications;
    this.chkTypeCustomer = chkTypeCustomer;
    this.chkTypePersonal = chkTypePersonal;
    this.chkTypeProvider = chkTypeProvider;
    this.chkTypeSeller = chkTypeSeller;
    this.edtAccountBalance = edtAccountBalance;
    this.edtAddress = edtAddress;
    this.edtAmountAsMediator = edtAmountAsMediator;
    this.edtAmountAsStaff = edtAmountAsStaff;
    this.edtAmountAsSupplier = edtAmountAsSupplier;
    this.edtBankNumber = edtBankNumber;
    this.edtCity = edtCity;
    this.edtDeptCeiling = edtDeptCeiling;
    this.edtDetailed = edtDetailed;
    this.edtDetailedGroup = edtDetailedGroup;
    this.edtEconomic = edtEconomic;
    this.edtGroup = edtGroup;
    this.edtId = edtId;
    this.edtMail = edtMail;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtNationalCode = edtNationalCode;
    this.edtPostalCode = edtPostalCode;
    this.edtProvince = edtProvince;
    this.edtSummery = edtSummery;
    this.edtTel = edtTel;
    this.firstLinear = firstLinear;
    this.economicLay = economicLay;
    this.mailLay = mailLay;
    this.mainErrorTxt = mainErrorTxt;
    this.mobileLay = mobileLay;
    this.priceList1 = priceList1;
    this.priceList2 = priceList2;
    this.priceList3 = priceList3;
    this.priceList4 = priceList4;
    this.priceList5 = priceList5;
    this.priceList6 = priceList6;
    this.priceListMain = priceListMain;
    this.telLay = telLay;
    this.mainSpecifications = mainSpecifications;
    this.backImage = backImage;
    this.characterCircleImage = characterCircleImage;
    this.helpImage = helpImage;
    this.cityLay = cityLay;
    this.detailedLay = detailedLay;
    this.detailedGroupLay = detailedGroupLay;
    this.groupLay = groupLay;
    this.idLay = idLay;
    this.nameLay = nameLay;
    this.nationalCodeLay = nationalCodeLay;
    this.postalCodeLay = postalCodeLay;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.accountInfoTxt = accountInfoTxt;
    this.checkboxErrorTxt = checkboxErrorTxt;
    this.creditCustomerTxt = creditCustomerTxt;
    this.debtCustomerTxt = debtCustomerTxt;
    this.descTitleTxt = descTitleTxt;
    this.legalTxt = legalTxt;
    this.mediatorCreditTxt = mediatorCreditTxt;
    this.mediatorDebtTxt = mediatorDebtTxt;
    this.optionalSpecificationsTitleTxt = optionalSpecificationsTitleTxt;
    this.priceListTitleTxt = priceListTitleTxt;
    this.realTxt = realTxt;
    this.saveTxt = saveTxt;
    this.staffCreditTxt = staffCreditTxt;
    this.staffDebtTxt = staffDebtTxt;
    this.supplierCreditTxt = supplierCreditTxt;
    this.supplierDebtTxt = supplierDebtTxt;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the layout's top view, the same object bind received. For an attached inflate this
    // view already sits inside parent.
    return rootView;
  }

  @NonNull
  public static ActivityGeneralDefinitionCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's XML layout parameters are not resolved against
    // any parent. The returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralDefinitionCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is left to the explicit addView
    // below. A non-null parent is still used by the inflater to build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_general_definition_character, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails. The @Nullable on
    // parent only covers the case where attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralDefinitionCharacterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block serves as the single failure exit. Each null lookup breaks out to the code
    // after the block, and success returns from inside it, so that later code runs only when a
    // view is missing.
    missingId: {
      // Ids are looked up in alphabetical order of their resource names, and the block stops at
      // the first null. When several views are missing, only the first in that order is reported.
      id = R.id.activity_general_definition_character_account_balance_card;
      // findChildViewById searches the descendants of rootView, and its result is assigned
      // straight to the expected class. A view of another class under this id therefore fails with
      // ClassCastException instead of taking the null path.
      CardView accountBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceCard == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_account_balance_lay;
      TextInputLayout accountBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLay == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_amount_as_mediator_lay;
      TextInputLayout amountAsMediatorLay = ViewBindings.findChildViewById(rootView, id);
      if (amountAsMediatorLay == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_amount_as_staff_lay;
      TextInputLayout amountAsStaffLay = ViewBindings.findChildViewById(rootView, id);
      if (amountAsStaffLay == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_amount_as_supplier_lay;
      TextInputLayout amountAsSupplierLay = ViewBindings.findChildViewById(rootView, id);
      if (amountAsSupplierLay == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_financial_txt_title;
      MaterialTextView financialTitle = ViewBindings.findChildViewById(rootView, id);
      if (financialTitle == null) {
        break missingId;
      }

      id = R.id.activity_general_definition_character_toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This and the following ids have no screen-specific prefix. The search still stays within
      // rootView, so only a match inside this tree counts, and if the id occurs more than once
      // there, the first match found is used.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_account_info;
      CardView cardAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardAccountInfo == null) {
        break missingId;
      }

      id = R.id.card_financial;
      CardView cardFinancial = ViewBindings.findChildViewById(rootView, id);
      if (cardFinancial == null) {
        break missingId;
      }

      id = R.id.card_item_price_list;
      CardView cardItemPriceList = ViewBindings.findChildViewById(rootView, id);
      if (cardItemPriceList == null) {
        break missingId;
      }

      id = R.id.card_optional_specifications;
      CardView cardOptionalSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionalSpecifications == null) {
        break missingId;
      }

      id = R.id.chk_type_customer;
      MaterialCheckBox chkTypeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (chkTypeCustomer == null) {
        break missingId;
      }

      id = R.id.chk_type_personal;
      MaterialCheckBox chkTypePersonal = ViewBindings.findChildViewById(rootView, id);
      if (chkTypePersonal == null) {
        break missingId;
      }

      id = R.id.chk_type_provider;
      MaterialCheckBox chkTypeProvider = ViewBindings.findChildViewById(rootView, id);
      if (chkTypeProvider == null) {
        break missingId;
      }

      id = R.id.chk_type_seller;
      MaterialCheckBox chkTypeSeller = ViewBindings.findChildViewById(rootView, id);
      if (chkTypeSeller == null) {
        break missingId;
      }

      // Edit-field lookups use the same null-check pattern. Only presence and class are verified
      // here, and no input type, text or enabled state is checked.
      id = R.id.edt_account_balance;
      TextInputEditText edtAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountBalance == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_amount_as_mediator;
      TextInputEditText edtAmountAsMediator = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountAsMediator == null) {
        break missingId;
      }

      id = R.id.edt_amount_as_staff;
      TextInputEditText edtAmountAsStaff = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountAsStaff == null) {
        break missingId;
      }

      id = R.id.edt_amount_as_supplier;
      TextInputEditText edtAmountAsSupplier = ViewBindings.findChildViewById(rootView, id);
      if (edtAmountAsSupplier == null) {
        break missingId;
      }

      id = R.id.edt_bank_number;
      TextInputEditText edtBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNumber == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_dept_ceiling;
      TextInputEditText edtDeptCeiling = ViewBindings.findChildViewById(rootView, id);
      if (edtDeptCeiling == null) {
        break missingId;
      }

      id = R.id.edt_detailed;
      TextInputEditText edtDetailed = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailed == null) {
        break missingId;
      }

      id = R.id.edt_detailed_group;
      TextInputEditText edtDetailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailedGroup == null) {
        break missingId;
      }

      id = R.id.edt_economic;
      TextInputEditText edtEconomic = ViewBindings.findChildViewById(rootView, id);
      if (edtEconomic == null) {
        break missingId;
      }

      id = R.id.edt_group;
      TextInputEditText edtGroup = ViewBindings.findChildViewById(rootView, id);
      if (edtGroup == null) {
        break missingId;
      }

      id = R.id.edt_id;
      TextInputEditText edtId = ViewBindings.findChildViewById(rootView, id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      TextInputEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_national_code;
      TextInputEditText edtNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalCode == null) {
        break missingId;
      }

      id = R.id.edt_postal_code;
      TextInputEditText edtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostalCode == null) {
        break missingId;
      }

      id = R.id.edt_province;
      TextInputEditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edt_summery;
      TextInputEditText edtSummery = ViewBindings.findChildViewById(rootView, id);
      if (edtSummery == null) {
        break missingId;
      }

      id = R.id.edt_tel;
      TextInputEditText edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      // Lookup moves on to the general_definition_character ids here, which keeps the alphabetical
      // order of resource names.
      id = R.id.first_lin;
      LinearLayoutCompat firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.general_definition_character_economic_lay;
      TextInputLayout economicLay = ViewBindings.findChildViewById(rootView, id);
      if (economicLay == null) {
        break missingId;
      }

      id = R.id.general_definition_character_mail_lay;
      TextInputLayout mailLay = ViewBindings.findChildViewById(rootView, id);
      if (mailLay == null) {
        break missingId;
      }

      id = R.id.general_definition_character_main_error_txt;
      MaterialTextView mainErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorTxt == null) {
        break missingId;
      }

      id = R.id.general_definition_character_mobile_lay;
      TextInputLayout mobileLay = ViewBindings.findChildViewById(rootView, id);
      if (mobileLay == null) {
        break missingId;
      }

      // Price-list slots are looked up as plain View, because the view under this id is treated as
      // the root of a PriceListCheckboxBinding rather than used directly.
      id = R.id.general_definition_character_price_list_1;
      View priceList1 = ViewBindings.findChildViewById(rootView, id);
      if (priceList1 == null) {
        break missingId;
      }
      // The nested bind runs right after the null check. Any exception it raises propagates from
      // here, before the later ids in this method are checked.
      PriceListCheckboxBinding binding_priceList1 = PriceListCheckboxBinding.bind(priceList1);

      id = R.id.general_definition_character_price_list_2;
      View priceList2 = ViewBindings.findChildViewById(rootView, id);
      if (priceList2 == null) {
        break missingId;
      }
      PriceListCheckboxBinding binding_priceList2 = PriceListCheckboxBinding.bind(priceList2);

      id = R.id.general_definition_character_price_list_3;
      View priceList3 = ViewBindings.findChildViewById(rootView, id);
      if (priceList3 == null) {
        break missingId;
      }
      PriceListCheckboxBinding binding_priceList3 = PriceListCheckboxBinding.bind(priceList3);

      id = R.id.general_definition_character_price_list_4;
      View priceList4 = ViewBindings.findChildViewById(rootView, id);
      if (priceList4 == null) {
        break missingId;
      }
      PriceListCheckboxBinding binding_priceList4 = PriceListCheckboxBinding.bind(priceList4);

      id = R.id.general_definition_character_price_list_5;
      View priceList5 = ViewBindings.findChildViewById(rootView, id);
      if (priceList5 == null) {
        break missingId;
      }
      PriceListCheckboxBinding binding_priceList5 = PriceListCheckboxBinding.bind(priceList5);

      id = R.id.general_definition_character_price_list_6;
      View priceList6 = ViewBindings.findChildViewById(rootView, id);
      if (priceList6 == null) {
        break missingId;
      }
      PriceListCheckboxBinding binding_priceList6 = PriceListCheckboxBinding.bind(priceList6);

      id = R.id.general_definition_character_price_list_main;
      View priceListMain = ViewBindings.findChildViewById(rootView, id);
      if (priceListMain == null) {
        break missingId;
      }
      // Only the seven nested bindings reach the constructor, and the raw slot views found above
      // are not stored as fields.
      PriceListCheckboxBinding binding_priceListMain = PriceListCheckboxBinding.bind(priceListMain);

      id = R.id.general_definition_character_tel_lay;
      TextInputLayout telLay = ViewBindings.findChildViewById(rootView, id);
      if (telLay == null) {
        break missingId;
      }

      // This id is the one with the general_definition_edit_character prefix, and its view is kept
      // as mainSpecifications.
      id = R.id.general_definition_edit_character_main_specifications;
      RelativeLayout mainSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (mainSpecifications == null) {
        break missingId;
      }

      // The three image views use ids with the img prefix, and their fields swap the order to
      // backImage, characterCircleImage and helpImage.
      id = R.id.img_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_character_circle;
      AppCompatImageView characterCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (characterCircleImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      // The lay-prefixed ids map to fields with the word order reversed. For example, lay_city
      // becomes cityLay.
      id = R.id.lay_city;
      TextInputLayout cityLay = ViewBindings.findChildViewById(rootView, id);
      if (cityLay == null) {
        break missingId;
      }

      id = R.id.lay_detailed;
      TextInputLayout detailedLay = ViewBindings.findChildViewById(rootView, id);
      if (detailedLay == null) {
        break missingId;
      }

      id = R.id.lay_detailed_group;
      TextInputLayout detailedGroupLay = ViewBindings.findChildViewById(rootView, id);
      if (detailedGroupLay == null) {
        break missingId;
      }

      id = R.id.lay_group;
      TextInputLayout groupLay = ViewBindings.findChildViewById(rootView, id);
      if (groupLay == null) {
        break missingId;
      }

      id = R.id.lay_id;
      TextInputLayout idLay = ViewBindings.findChildViewById(rootView, id);
      if (idLay == null) {
        break missingId;
      }

      id = R.id.lay_name;
      TextInputLayout nameLay = ViewBindings.findChildViewById(rootView, id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.lay_national_code;
      TextInputLayout nationalCodeLay = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeLay == null) {
        break missingId;
      }

      id = R.id.lay_postal_code;
      TextInputLayout postalCodeLay = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLay == null) {
        break missingId;
      }

      // Bound to the scrollView field; see the note on that field for the id.
      id = R.id.scrollview_main;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The remaining lookups are the txt-prefixed text views, still in alphabetical order of id,
      // ending with txt_supplier_debt.
      id = R.id.txt_account_info;
      MaterialTextView accountInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoTxt == null) {
        break missingId;
      }

      id = R.id.txt_checkbox_error;
      MaterialTextView checkboxErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (checkboxErrorTxt == null) {
        break missingId;
      }

      id = R.id.txt_credit_customer;
      MaterialTextView creditCustomerTxt = ViewBindings.findChildViewById(rootView, id);
      if (creditCustomerTxt == null) {
        break missingId;
      }

      id = R.id.txt_debt_customer;
      MaterialTextView debtCustomerTxt = ViewBindings.findChildViewById(rootView, id);
      if (debtCustomerTxt == null) {
        break missingId;
      }

      id = R.id.txt_desc_title;
      MaterialTextView descTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTitleTxt == null) {
        break missingId;
      }

      id = R.id.txt_legal;
      MaterialTextView legalTxt = ViewBindings.findChildViewById(rootView, id);
      if (legalTxt == null) {
        break missingId;
      }

      id = R.id.txt_mediator_credit;
      MaterialTextView mediatorCreditTxt = ViewBindings.findChildViewById(rootView, id);
      if (mediatorCreditTxt == null) {
        break missingId;
      }

      id = R.id.txt_mediator_debt;
      MaterialTextView mediatorDebtTxt = ViewBindings.findChildViewById(rootView, id);
      if (mediatorDebtTxt == null) {
        break missingId;
      }

      id = R.id.txt_optional_specifications_title;
      MaterialTextView optionalSpecificationsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (optionalSpecificationsTitleTxt == null) {
        break missingId;
      }

      id = R.id.txt_price_list_title;
      MaterialTextView priceListTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceListTitleTxt == null) {
        break missingId;
      }

      id = R.id.txt_real;
      MaterialTextView realTxt = ViewBindings.findChildViewById(rootView, id);
      if (realTxt == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView saveTxt = ViewBindings.findChildViewById(rootView, id);
      if (saveTxt == null) {
        break missingId;
      }

      id = R.id.txt_staff_credit;
      MaterialTextView staffCreditTxt = ViewBindings.findChildViewById(rootView, id);
      if (staffCreditTxt == null) {
        break missingId;
      }

      id = R.id.txt_staff_debt;
      MaterialTextView staffDebtTxt = ViewBindings.findChildViewById(rootView, id);
      if (staffDebtTxt == null) {
        break missingId;
      }

      id = R.id.txt_supplier_credit;
      MaterialTextView supplierCreditTxt = ViewBindings.findChildViewById(rootView, id);
      if (supplierCreditTxt == null) {
        break missingId;
      }

      id = R.id.txt_supplier_debt;
      MaterialTextView supplierDebtTxt = ViewBindings.findChildViewById(rootView, id);
      if (supplierDebtTxt == null) {
        break missingId;
      }

      // The cast of rootView is not checked until run time. If the layout's top view is not a
      // LinearLayoutCompat, this throws ClassCastException after every lookup has succeeded. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityGeneralDefinitionCharacterBinding((LinearLayoutCompat) rootView,
          accountBalanceCard, accountBalanceLay, amountAsMediatorLay, amountAsStaffLay,
          amountAsSupplierLay, financialTitle, toolbar, card, cardAccountInfo, cardFinancial,
          cardItemPriceList, cardOptionalSpecifications, chkTypeCustomer, chkTypePersonal,
          chkTypeProvider, chkTypeSeller, edtAccountBalance, edtAddress, edtAmountAsMediator,
          edtAmountAsStaff, edtAmountAsSupplier, edtBankNumber, edtCity, edtDeptCeiling,
          edtDetailed, edtDetailedGroup, edtEconomic, edtGroup, edtId, edtMail, edtMobile, edtName,
          edtNationalCode, edtPostalCode, edtProvince, edtSummery, edtTel, firstLinear,
          economicLay, mailLay, mainErrorTxt, mobileLay, binding_priceList1, binding_priceList2,
          binding_priceList3, binding_priceList4, binding_priceList5, binding_priceList6,
          binding_priceListMain, telLay, mainSpecifications, backImage, characterCircleImage,
          helpImage, cityLay, detailedLay, detailedGroupLay, groupLay, idLay, nameLay,
          nationalCodeLay, postalCodeLay, scrollView, tabLayout, accountInfoTxt, checkboxErrorTxt,
          creditCustomerTxt, debtCustomerTxt, descTitleTxt, legalTxt, mediatorCreditTxt,
          mediatorDebtTxt, optionalSpecificationsTitleTxt, priceListTitleTxt, realTxt, saveTxt,
          staffCreditTxt, staffDebtTxt, supplierCreditTxt, supplierDebtTxt);
    }
    // Reached only after a break, and id still holds the resource id of the failing lookup.
    // getResourceName turns it into the full package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind and both inflate methods
    // never return null. Callers need no null check, but the exception escapes unless they catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
