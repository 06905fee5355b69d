/*
 * Wraps the view tree of the activity_shop_show_factore_details layout so that callers reach each
 * named child through a typed public field instead of repeated lookups. Both inflate overloads end
 * in bind. bind resolves every required child under the root by resource ID and stops at the first
 * one that is absent; otherwise it hands all of them to the private constructor. Because bind is
 * the only path to the constructor, every field of a returned object refers to a view that was
 * present when binding ran. The root itself must be a LinearLayoutCompat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final and holding only final references, so an instance stays tied to the one view tree it was
 * bound to; a new tree needs a new call to inflate or bind.
 */
public final class ShopFactorDetailsBinding {

  /**
   * Holds the exact view bind received, cast to LinearLayoutCompat. It is private and exposed only
   * through getRoot, unlike the child fields, which are public.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final AppCompatImageView imgClose;

  @NonNull public final AppCompatImageView imgDivider;

  @NonNull public final AppCompatImageView imgEdit;

  @NonNull public final AppCompatImageView imgFactorHeaderType;

  @NonNull public final AppCompatImageView imgMore;

  @NonNull public final AppCompatImageView imgMoreAmountDetail;

  @NonNull public final AppCompatImageView imgMoreDetail;

  @NonNull public final AppCompatImageView imgPdf;

  @NonNull public final LinearLayoutCompat linAmountDetail;

  @NonNull public final LinearLayoutCompat linCommission;

  @NonNull public final LinearLayout linFactorTypeBackground;

  @NonNull public final LinearLayoutCompat linMoreDetail;

  @NonNull public final ScrollView mainScrollView;

  @NonNull public final CardView moreDetailCard;

  @NonNull public final RecyclerView recyclerProduct;

  @NonNull public final CardView shopFactorMoreDetailCard;

  @NonNull public final MaterialTextView txtCommission;

  @NonNull public final MaterialTextView txtCurrency;

  @NonNull public final MaterialTextView txtDiscount;

  @NonNull public final MaterialTextView txtDiscountCurrencyName;

  @NonNull public final MaterialTextView txtFactorExporter;

  @NonNull public final MaterialTextView txtHeaderCode;

  @NonNull public final MaterialTextView txtHeaderCustomerName;

  @NonNull public final MaterialTextView txtHeaderDate;

  @NonNull public final MaterialTextView txtHeaderFactorNumber;

  @NonNull public final MaterialTextView txtHeaderPayablePrice;

  @NonNull public final MaterialTextView txtHeaderPayablePriceCurrencyName;

  @NonNull public final MaterialTextView txtHeaderTime;

  @NonNull public final MaterialTextView txtHeaderTwoPoint;

  @NonNull public final MaterialTextView txtName;

  @NonNull public final MaterialTextView txtPayablePrice;

  @NonNull public final MaterialTextView txtPayablePriceCurrencyName;

  @NonNull public final MaterialTextView txtSummery;

  @NonNull public final MaterialTextView txtTax;

  @NonNull public final MaterialTextView txtTaxCurrencyName;

  @NonNull public final MaterialTextView txtTotalPrice;

  @NonNull public final MaterialTextView txtTotalPriceCurrencyName;

  private ShopFactorDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatImageView imgFactorHeaderType,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgMoreAmountDetail,
      @NonNull AppCompatImageView imgMoreDetail, @NonNull AppCompatImageView imgPdf,
      @NonNull LinearLayoutCompat linAmountDetail, @NonNull LinearLayoutCompat linCommission,
      @NonNull LinearLayout linFactorTypeBackground, @NonNull LinearLayoutCompat linMoreDetail,
      @NonNull ScrollView mainScrollView, @NonNull CardView moreDetailCard,
      @NonNull RecyclerView recyclerProduct, @NonNull CardView shopFactorMoreDetailCard,
      @NonNull MaterialTextView txtCommission, @NonNull MaterialTextView txtCurrency,
      @NonNull MaterialTextView txtDiscount, @NonNull MaterialTextView txtDiscountCurrencyName,
      @NonNull MaterialTextView txtFactorExporter, @NonNull MaterialTextView txtHeaderCode,
      @NonNull MaterialTextView txtHeaderCustomerName, @NonNull MaterialTextView txtHeaderDate,
      @NonNull MaterialTextView txtHeaderFactorNumber,
      @NonNull MaterialTextView txtHeaderPayablePrice,
      @NonNull MaterialTextView txtHeaderPayablePriceCurrencyName,
      @NonNull MaterialTextView txtHeaderTime, @NonNull MaterialTextView txtHeaderTwoPoint,
      @NonNull MaterialTextView txtName, @NonNull MaterialTextView txtPayablePrice,
      @NonNull MaterialTextView txtPayablePriceCurrencyName, @NonNull MaterialTextView txtSummery,
      @NonNull MaterialTextView txtTax, @NonNull MaterialTextView txtTaxCurrencyName,
      @NonNull MaterialTextView txtTotalPrice, @NonNull MaterialTextView txtTotalPriceCurrencyName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDivider = imgDivider;
    this.imgEdit = imgEdit;
    this.imgFactorHeaderType = imgFactorHeaderType;
    this.imgMore = imgMore;
    this.imgMoreAmountDetail = imgMoreAmountDetail;
    this.imgMoreDetail = imgMoreDetail;
    this.imgPdf = imgPdf;
    this.linAmountDetail = linAmountDetail;
    this.linCommission = linCommission;
    this.linFactorTypeBackground = linFactorTypeBackground;
    this.linMoreDetail = linMoreDetail;
    this.mainScrollView = mainScrollView;
    this.moreDetailCard = moreDetailCard;
    this.recyclerProduct = recyclerProduct;
    this.shopFactorMoreDetailCard = shopFactorMoreDetailCard;
    this.txtCommission = txtCommission;
    this.txtCurrency = txtCurrency;
    this.txtDiscount = txtDiscount;
    this.txtDiscountCurrencyName = txtDiscountCurrencyName;
    this.txtFactorExporter = txtFactorExporter;
    this.txtHeaderCode = txtHeaderCode;
    this.txtHeaderCustomerName = txtHeaderCustomerName;
    this.txtHeaderDate = txtHeaderDate;
    this.txtHeaderFactorNumber = txtHeaderFactorNumber;
    this.txtHeaderPayablePrice = txtHeaderPayablePrice;
    this.txtHeaderPayablePriceCurrencyName = txtHeaderPayablePriceCurrencyName;
    this.txtHeaderTime = txtHeaderTime;
    this.txtHeaderTwoPoint = txtHeaderTwoPoint;
    this.txtName = txtName;
    this.txtPayablePrice = txtPayablePrice;
    this.txtPayablePriceCurrencyName = txtPayablePriceCurrencyName;
    this.txtSummery = txtSummery;
    this.txtTax = txtTax;
    this.txtTaxCurrencyName = txtTaxCurrencyName;
    this.txtTotalPrice = txtTotalPrice;
    this.txtTotalPriceCurrencyName = txtTotalPriceCurrencyName;
  }

  /**
   * Returns the same root instance on every call. For a binding made by inflate this is the
   * freshly inflated view, not the parent, even when attachToParent was true.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; the caller decides them when it later adds the view somewhere.
   */
  @NonNull
  public static ShopFactorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attachToParent, so the null parent is never dereferenced on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFactorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. Inflating with true would make the
    // inflater return the parent rather than the new view. Passing the parent still lets the
    // inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_shop_show_factore_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen in bind, so an inflated layout that lacks any required ID fails here with
    // bind's NullPointerException, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree carries the expected IDs, whether it came from inflate or from a
   * layout inflated elsewhere. The root must be a LinearLayoutCompat, or the cast when building
   * the result throws ClassCastException.
   */
  @NonNull
  public static ShopFactorDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block turns each failed lookup into a jump past the return. id is assigned
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.img_close;
      // findChildViewById searches the descendants of rootView, so a child nested inside the
      // scroll view or a card is found too. A view with a matching ID but a different class would
      // fail with ClassCastException at this assignment rather than yield null.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_divider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      // Example: if img_divider exists but img_edit and txt_tax do not, this check breaks first
      // and id still equals R.id.img_edit. The exception then names only that ID, and txt_tax is
      // never looked up.
      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_factor_header_type;
      AppCompatImageView imgFactorHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (imgFactorHeaderType == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_more_amount_detail;
      AppCompatImageView imgMoreAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAmountDetail == null) {
        break missingId;
      }

      id = R.id.img_more_detail;
      AppCompatImageView imgMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreDetail == null) {
        break missingId;
      }

      id = R.id.img_pdf;
      AppCompatImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.lin_amount_detail;
      LinearLayoutCompat linAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (linAmountDetail == null) {
        break missingId;
      }

      id = R.id.lin_commission;
      LinearLayoutCompat linCommission = ViewBindings.findChildViewById(rootView, id);
      if (linCommission == null) {
        break missingId;
      }

      id = R.id.lin_factor_type_background;
      // Typed as a plain LinearLayout, unlike the other lin_ views, which are LinearLayoutCompat.
      // The element in the layout must match this class for the assignment to succeed.
      LinearLayout linFactorTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (linFactorTypeBackground == null) {
        break missingId;
      }

      id = R.id.lin_more_detail;
      LinearLayoutCompat linMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (linMoreDetail == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.more_detail_card;
      CardView moreDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailCard == null) {
        break missingId;
      }

      id = R.id.recycler_product;
      // Only located here: this class sets no adapter or layout manager on it, so whatever fills
      // the list must do so through the returned field.
      RecyclerView recyclerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.shop_factor_more_detail_card;
      CardView shopFactorMoreDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (shopFactorMoreDetailCard == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      MaterialTextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      MaterialTextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      MaterialTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount_currency_name;
      MaterialTextView txtDiscountCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_factor_exporter;
      MaterialTextView txtFactorExporter = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorExporter == null) {
        break missingId;
      }

      id = R.id.txt_header_code;
      MaterialTextView txtHeaderCode = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCode == null) {
        break missingId;
      }

      id = R.id.txt_header_customer_name;
      MaterialTextView txtHeaderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCustomerName == null) {
        break missingId;
      }

      id = R.id.txt_header_date;
      MaterialTextView txtHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDate == null) {
        break missingId;
      }

      id = R.id.txt_header_factor_number;
      MaterialTextView txtHeaderFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFactorNumber == null) {
        break missingId;
      }

      id = R.id.txt_header_payable_price;
      MaterialTextView txtHeaderPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPayablePrice == null) {
        break missingId;
      }

      id = R.id.txt_header_payable_price_currency_name;
      MaterialTextView txtHeaderPayablePriceCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPayablePriceCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_header_time;
      MaterialTextView txtHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTime == null) {
        break missingId;
      }

      id = R.id.txt_header_two_point;
      MaterialTextView txtHeaderTwoPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTwoPoint == null) {
        break missingId;
      }

      id = R.id.txt_name;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_payable_price;
      MaterialTextView txtPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPayablePrice == null) {
        break missingId;
      }

      id = R.id.txt_payable_price_currency_name;
      MaterialTextView txtPayablePriceCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtPayablePriceCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_summery;
      MaterialTextView txtSummery = ViewBindings.findChildViewById(rootView, id);
      if (txtSummery == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      MaterialTextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txt_tax_currency_name;
      MaterialTextView txtTaxCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      MaterialTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price_currency_name;
      MaterialTextView txtTotalPriceCurrencyName = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; getting past it means every required ID was found.
      if (txtTotalPriceCurrencyName == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because many parameters share a type and a swapped
      // pair would still compile.
      return new ShopFactorDetailsBinding((LinearLayoutCompat) rootView, imgClose, imgDivider,
          imgEdit, imgFactorHeaderType, imgMore, imgMoreAmountDetail, imgMoreDetail, imgPdf,
          linAmountDetail, linCommission, linFactorTypeBackground, linMoreDetail, mainScrollView,
          moreDetailCard, recyclerProduct, shopFactorMoreDetailCard, txtCommission, txtCurrency,
          txtDiscount, txtDiscountCurrencyName, txtFactorExporter, txtHeaderCode,
          txtHeaderCustomerName, txtHeaderDate, txtHeaderFactorNumber, txtHeaderPayablePrice,
          txtHeaderPayablePriceCurrencyName, txtHeaderTime, txtHeaderTwoPoint, txtName,
          txtPayablePrice, txtPayablePriceCurrencyName, txtSummery, txtTax, txtTaxCurrencyName,
          txtTotalPrice, txtTotalPriceCurrencyName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name ending in something like id/img_edit rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than through a null return, so
    // bind and both inflate overloads either return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
