/*
 * Binds the shop_product_edit_last_price_selection layout, rooted at a RelativeLayout, to 34 typed
 * final fields. These cover cards, two text inputs, two TextInputLayouts, a close image, three
 * RelativeLayout containers and many MaterialTextView labels. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and either
 * constructs the holder or throws a NullPointerException naming the first id not found. Callers
 * read the public fields directly and call getRoot for the view to show. The references never
 * change after construction, so each holder stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond view references. The fields cannot be re-pointed, so each inflated or
 * bound view tree needs its own instance.
 */
public final class ShopProductEditLastPriceSelectionBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, this is non-null once construction completes, because bind stops
   * before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardLastPurchasePrice;

  @NonNull
  public final TextInputEditText edtPurchaseFrom;

  @NonNull
  public final TextInputEditText edtSaleTo;

  @NonNull
  public final AppCompatImageView imgSelectionClose;

  /**
   * Each field is filled from the view bind found under its matching R.id, and the field name does
   * not always echo the id. For example, lastPriceAppbar comes from
   * shop_product_edit_last_price_selection_appbar.
   */
  @NonNull
  public final RelativeLayout lastPriceAppbar;

  @NonNull
  public final MaterialTextView buyPriceCurrencyTxt;

  @NonNull
  public final MaterialTextView buyPriceDateTxt;

  @NonNull
  public final MaterialTextView buyPriceFromDateTxt;

  @NonNull
  public final TextInputLayout buyPriceFromLay;

  @NonNull
  public final MaterialTextView buyPriceTimeTitleTxt;

  @NonNull
  public final MaterialTextView buyPriceTxt;

  @NonNull
  public final CardView saleCardView;

  @NonNull
  public final MaterialTextView salePriceDateTxt;

  /**
   * This is one of three RelativeLayout children kept as fields, along with lastPriceAppbar and
   * timeLin. Views inside them are bound to their own fields, so hiding a container leaves those
   * references in place.
   */
  @NonNull
  public final RelativeLayout salePriceTimeLin;

  @NonNull
  public final MaterialTextView salePriceTimeTitleTxt;

  @NonNull
  public final MaterialTextView salePriceTitleTxt;

  @NonNull
  public final TextInputLayout salePriceToLay;

  @NonNull
  public final MaterialTextView saleToDateTxt;

  @NonNull
  public final RelativeLayout timeLin;

  @NonNull
  public final MaterialTextView txtLastPurchasePrice;

  @NonNull
  public final MaterialTextView txtLastPurchaseTime;

  @NonNull
  public final MaterialTextView txtLastSalePriceAmount;

  @NonNull
  public final MaterialTextView txtLastSalePriceCurrency;

  @NonNull
  public final MaterialTextView txtLastSalePriceTime;

  @NonNull
  public final MaterialTextView txtPurchaseFromCurrency;

  @NonNull
  public final MaterialTextView txtPurchaseFromTime;

  @NonNull
  public final MaterialTextView txtPurchasePriceFromAmount;

  @NonNull
  public final MaterialTextView txtPurchaseTimeTwoPoint;

  @NonNull
  public final MaterialTextView txtPurchaseTwoPoint;

  @NonNull
  public final MaterialTextView txtSalePriceToAmount;

  @NonNull
  public final MaterialTextView txtSalePriceToCurrency;

  @NonNull
  public final MaterialTextView txtSaleToTime;

  @NonNull
  public final MaterialTextView txtTimeTwoPoint;

  @NonNull
  public final MaterialTextView txtTwoPoint;

  /**
   * Takes the root plus 34 children in the exact order bind passes them. 24 of these parameters
   * share the MaterialTextView type, so the compiler cannot catch two of them being swapped at the
   * call site. Adding a view means editing the fields, this list, the assignments and bind
   * together.
   */
  private ShopProductEditLastPriceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardLastPurchasePrice, @NonNull TextInputEditText edtPurchaseFrom,
      @NonNull TextInputEditText edtSaleTo, @NonNull AppCompatImageView imgSelectionClose,
      @NonNull RelativeLayout lastPriceAppbar, @NonNull MaterialTextView buyPriceCurrencyTxt,
      @NonNull MaterialTextView buyPriceDateTxt, @NonNull MaterialTextView buyPriceFromDateTxt,
      @NonNull TextInputLayout buyPriceFromLay, @NonNull MaterialTextView buyPriceTimeTitleTxt,
      @NonNull MaterialTextView buyPriceTxt, @NonNull CardView saleCardView,
      @NonNull MaterialTextView salePriceDateTxt, @NonNull RelativeLayout salePriceTimeLin,
      @NonNull MaterialTextView salePriceTimeTitleTxt,
      @NonNull MaterialTextView salePriceTitleTxt, @NonNull TextInputLayout salePriceToLay,
      @NonNull MaterialTextView saleToDateTxt, @NonNull RelativeLayout timeLin,
      @NonNull MaterialTextView txtLastPurchasePrice,
      @NonNull MaterialTextView txtLastPurchaseTime,
      @NonNull MaterialTextView txtLastSalePriceAmount,
      @NonNull MaterialTextView txtLastSalePriceCurrency,
      @NonNull MaterialTextView txtLastSalePriceTime,
      @NonNull MaterialTextView txtPurchaseFromCurrency,
      @NonNull MaterialTextView txtPurchaseFromTime,
      @NonNull MaterialTextView txtPurchasePriceFromAmount,
      @NonNull MaterialTextView txtPurchaseTimeTwoPoint,
      @NonNull MaterialTextView txtPurchaseTwoPoint,
      @NonNull MaterialTextView txtSalePriceToAmount,
      @NonNull MaterialTextView txtSalePriceToCurrency, @NonNull MaterialTextView txtSaleToTime,
      @NonNull MaterialTextView txtTimeTwoPoint, @NonNull MaterialTextView txtTwoPoint) {
    // Plain one-to-one assignments with no checks; the non-null guarantee comes entirely from bind
    // having verified each lookup first.
    this.rootView = rootView;
    this.cardLastPurchasePrice = cardLastPurchasePrice;
    this.edtPurchaseFrom = edtPurchaseFrom;
    this.edtSaleTo = edtSaleTo;
    this.imgSelectionClose = imgSelectionClose;
    this.lastPriceAppbar = lastPriceAppbar;
    this.buyPriceCurrencyTxt = buyPriceCurrencyTxt;
    this.buyPriceDateTxt = buyPriceDateTxt;
    this.buyPriceFromDateTxt = buyPriceFromDateTxt;
    this.buyPriceFromLay = buyPriceFromLay;
    this.buyPriceTimeTitleTxt = buyPriceTimeTitleTxt;
    this.buyPriceTxt = buyPriceTxt;
    this.saleCardView = saleCardView;
    this.salePriceDateTxt = salePriceDateTxt;
    this.salePriceTimeLin = salePriceTimeLin;
    this.salePriceTimeTitleTxt = salePriceTimeTitleTxt;
    this.salePriceTitleTxt = salePriceTitleTxt;
    this.salePriceToLay = salePriceToLay;
    this.saleToDateTxt = saleToDateTxt;
    this.timeLin = timeLin;
    this.txtLastPurchasePrice = txtLastPurchasePrice;
    this.txtLastPurchaseTime = txtLastPurchaseTime;
    this.txtLastSalePriceAmount = txtLastSalePriceAmount;
    this.txtLastSalePriceCurrency = txtLastSalePriceCurrency;
    this.txtLastSalePriceTime = txtLastSalePriceTime;
    this.txtPurchaseFromCurrency = txtPurchaseFromCurrency;
    this.txtPurchaseFromTime = txtPurchaseFromTime;
    this.txtPurchasePriceFromAmount = txtPurchasePriceFromAmount;
    this.txtPurchaseTimeTwoPoint = txtPurchaseTimeTwoPoint;
    this.txtPurchaseTwoPoint = txtPurchaseTwoPoint;
    this.txtSalePriceToAmount = txtSalePriceToAmount;
    this.txtSalePriceToCurrency = txtSalePriceToCurrency;
    this.txtSaleToTime = txtSaleToTime;
    this.txtTimeTwoPoint = txtTimeTwoPoint;
    this.txtTwoPoint = txtTwoPoint;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view to pass to setContentView or
   * to add to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout parameters from a parent
   * and stays detached until the caller adds it.
   */
  @NonNull
  public static ShopProductEditLastPriceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductEditLastPriceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, because the parent only
    // supplies layout parameters here. Attaching separately keeps bind working on the inflated
    // root rather than on the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.shop_product_edit_last_price_selection, parent, false);
    // A null parent together with attachToParent true makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but requires it to be a RelativeLayout. Lookups start from this view, so it
   * can be a freshly inflated root or a tree that already exists.
   */
  @NonNull
  public static ShopProductEditLastPriceSelectionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup sits inside this labeled block, and a null result breaks out past the return.
    // Reaching the code after the block therefore means the id assigned last was not found.
    missingId: {
      // The id is written before each lookup, never after, so on a break it still holds the
      // missing view's id. Reordering these steps changes which id is reported when several are
      // absent; as written, a missing card_last_purchase_price is reported ahead of a missing
      // txt_two_point.
      id = R.id.card_last_purchase_price;
      CardView cardLastPurchasePrice = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLastPurchasePrice == null) {
        break missingId;
      }

      id = R.id.edt_purchase_from;
      // A child found under this id but of another class fails this cast with ClassCastException
      // instead of reaching the missing-view error.
      TextInputEditText edtPurchaseFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPurchaseFrom == null) {
        break missingId;
      }

      id = R.id.edt_sale_to;
      TextInputEditText edtSaleTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSaleTo == null) {
        break missingId;
      }

      id = R.id.img_selection_close;
      AppCompatImageView imgSelectionClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectionClose == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_appbar;
      RelativeLayout lastPriceAppbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastPriceAppbar == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_buy_price_currency_txt;
      MaterialTextView buyPriceCurrencyTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceCurrencyTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_buy_price_date_txt;
      MaterialTextView buyPriceDateTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceDateTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_buy_price_from_date_txt;
      MaterialTextView buyPriceFromDateTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceFromDateTxt == null) {
        break missingId;
      }

      // This id is spelled with a capital P (buy_Price_from_lay). Resource ids are case-sensitive,
      // so renaming it in the layout without updating this lookup makes bind throw.
      id = R.id.shop_product_edit_last_price_selection_buy_Price_from_lay;
      TextInputLayout buyPriceFromLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceFromLay == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_buy_price_time_title_txt;
      MaterialTextView buyPriceTimeTitleTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceTimeTitleTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_buy_price_txt;
      MaterialTextView buyPriceTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_card_view;
      CardView saleCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (saleCardView == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_price_date_txt;
      MaterialTextView salePriceDateTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (salePriceDateTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_price_time_lin;
      RelativeLayout salePriceTimeLin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (salePriceTimeLin == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_price_time_title_txt;
      MaterialTextView salePriceTimeTitleTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (salePriceTimeTitleTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_price_title_txt;
      MaterialTextView salePriceTitleTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (salePriceTitleTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_price_to_lay;
      TextInputLayout salePriceToLay = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (salePriceToLay == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_sale_to_date_txt;
      MaterialTextView saleToDateTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (saleToDateTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_last_price_selection_time_lin;
      RelativeLayout timeLin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLin == null) {
        break missingId;
      }

      // From here the ids no longer carry the layout-specific prefix. R.id names are shared across
      // all resources, so a short name such as txt_two_point may be declared in other layouts too,
      // but only a view inside rootView's tree is found.
      id = R.id.txt_last_purchase_price;
      MaterialTextView txtLastPurchasePrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastPurchasePrice == null) {
        break missingId;
      }

      id = R.id.txt_last_purchase_time;
      MaterialTextView txtLastPurchaseTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastPurchaseTime == null) {
        break missingId;
      }

      id = R.id.txt_last_sale_price_amount;
      MaterialTextView txtLastSalePriceAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastSalePriceAmount == null) {
        break missingId;
      }

      id = R.id.txt_last_sale_price_currency;
      MaterialTextView txtLastSalePriceCurrency = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastSalePriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_last_sale_price_time;
      MaterialTextView txtLastSalePriceTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastSalePriceTime == null) {
        break missingId;
      }

      id = R.id.txt_purchase_from_currency;
      MaterialTextView txtPurchaseFromCurrency = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseFromCurrency == null) {
        break missingId;
      }

      id = R.id.txt_purchase_from_time;
      MaterialTextView txtPurchaseFromTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseFromTime == null) {
        break missingId;
      }

      id = R.id.txt_purchase_price_from_amount;
      MaterialTextView txtPurchasePriceFromAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasePriceFromAmount == null) {
        break missingId;
      }

      id = R.id.txt_purchase_time_two_point;
      MaterialTextView txtPurchaseTimeTwoPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseTimeTwoPoint == null) {
        break missingId;
      }

      id = R.id.txt_purchase_two_point;
      MaterialTextView txtPurchaseTwoPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseTwoPoint == null) {
        break missingId;
      }

      id = R.id.txt_sale_price_to_amount;
      MaterialTextView txtSalePriceToAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSalePriceToAmount == null) {
        break missingId;
      }

      id = R.id.txt_sale_price_to_currency;
      MaterialTextView txtSalePriceToCurrency = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSalePriceToCurrency == null) {
        break missingId;
      }

      id = R.id.txt_sale_to_time;
      MaterialTextView txtSaleToTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSaleToTime == null) {
        break missingId;
      }

      id = R.id.txt_time_two_point;
      MaterialTextView txtTimeTwoPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTwoPoint == null) {
        break missingId;
      }

      // This is the last required lookup; once it succeeds, every local below is known to be
      // non-null and construction proceeds.
      id = R.id.txt_two_point;
      MaterialTextView txtTwoPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTwoPoint == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all children are found, so a root of another
      // class surfaces as ClassCastException rather than the missing-view message. The arguments
      // must follow the constructor's parameter order exactly.
      return new ShopProductEditLastPriceSelectionBinding((RelativeLayout) rootView,
          cardLastPurchasePrice, edtPurchaseFrom, edtSaleTo, imgSelectionClose, lastPriceAppbar,
          buyPriceCurrencyTxt, buyPriceDateTxt, buyPriceFromDateTxt, buyPriceFromLay,
          buyPriceTimeTitleTxt, buyPriceTxt, saleCardView, salePriceDateTxt, salePriceTimeLin,
          salePriceTimeTitleTxt, salePriceTitleTxt, salePriceToLay, saleToDateTxt, timeLin,
          txtLastPurchasePrice, txtLastPurchaseTime, txtLastSalePriceAmount,
          txtLastSalePriceCurrency, txtLastSalePriceTime, txtPurchaseFromCurrency,
          txtPurchaseFromTime, txtPurchasePriceFromAmount, txtPurchaseTimeTwoPoint,
          txtPurchaseTwoPoint, txtSalePriceToAmount, txtSalePriceToCurrency, txtSaleToTime,
          txtTimeTwoPoint, txtTwoPoint);
    }
    // getResourceName expands the numeric id into the full package:type/name form for the message.
    // This runs only after a break, because the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers can never receive a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
