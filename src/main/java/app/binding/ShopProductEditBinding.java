/*
 * Holds typed references to every child view of the activity_shop_product_edit layout, so callers
 * read fields instead of searching the tree. Either inflate overload inflates the layout and hands
 * the root to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks
 * up each child by id in a fixed order inside one labeled block and stops at the first one that is
 * absent. It calls the private constructor only after all are found, so a binding never exists
 * with a missing view. A missing child ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ShopProductEditBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * the root of the bound tree has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned exactly once in the constructor, from a view that
   * bind has already found, so readers can use it without null checks for the life of the binding.
   */
  @NonNull
  public final MaterialTextView activityShopProductEditLastPriceCurrencyTxt;

  @NonNull
  public final CardView bottomCard;

  /**
   * The fields hold only references. Click handlers, text and visibility are left to whoever owns
   * the binding, since nothing here sets any listener or value.
   */
  @NonNull
  public final MaterialButton btnAddProduct;

  @NonNull
  public final MaterialButton btnDeleteProduct;

  @NonNull
  public final MaterialButton btnProductRecord;

  @NonNull
  public final MaterialButton btnRemoveProductCount;

  /**
   * The TextInputEditText fields give direct access to their editors. Values read from them are
   * whatever the user typed, as nothing here parses or validates input.
   */
  @NonNull
  public final TextInputEditText edtDiscount;

  @NonNull
  public final TextInputEditText edtProductCount;

  @NonNull
  public final TextInputEditText edtProductSummery;

  @NonNull
  public final TextInputEditText edtProductTaxTall;

  @NonNull
  public final TextInputEditText edtProductUnit;

  @NonNull
  public final TextInputEditText edtSalePrice;

  /**
   * The AppCompatImageView fields are plain references, and this class attaches no image, tint or
   * click handling to them.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final AppCompatImageView imgProductCircle;

  @NonNull
  public final AppCompatImageView imgStoreDetail;

  @NonNull
  public final TextInputLayout layProductDiscount;

  @NonNull
  public final TextInputLayout layProductTaxTall;

  @NonNull
  public final TextInputLayout laySalePrice;

  @NonNull
  public final LinearLayoutCompat linStoreItem;

  @NonNull
  public final MaterialTextView productEditTitle;

  /**
   * Found like the other views, but no adapter or layout manager is set on it here, so the caller
   * has to supply both before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerStoreStockItem;

  /**
   * The RelativeLayout fields point at containers below the root, never the root itself, because
   * the lookups search only under it; the root stays private behind getRoot.
   */
  @NonNull
  public final RelativeLayout relLastPriceDetail;

  @NonNull
  public final RelativeLayout relativeProfit;

  @NonNull
  public final RelativeLayout shopProductAppBar;

  @NonNull
  public final TextInputLayout shopProductEditCountLay;

  @NonNull
  public final MaterialTextView shopProductEditProfitUnitNameTxt;

  @NonNull
  public final MaterialTextView shopProductEditTotalPriceCurrencyNameTxt;

  @NonNull
  public final MaterialTextView txtCode;

  @NonNull
  public final MaterialTextView txtLastPrice;

  @NonNull
  public final MaterialTextView txtLastPriceInOut;

  @NonNull
  public final MaterialTextView txtLastPriceInOutMoreDetail;

  @NonNull
  public final MaterialTextView txtLastPriceMoreDetail;

  @NonNull
  public final MaterialTextView txtLastSalePrice;

  @NonNull
  public final MaterialTextView txtName;

  @NonNull
  public final MaterialTextView txtPayAblePriceTitle;

  @NonNull
  public final MaterialTextView txtPriceInOutAmount;

  @NonNull
  public final MaterialTextView txtProductPayableCurrencyName;

  @NonNull
  public final MaterialTextView txtProductPayablePriceBottom;

  @NonNull
  public final MaterialTextView txtProductSumPrice;

  @NonNull
  public final MaterialTextView txtProductSumPriceCurrency;

  @NonNull
  public final MaterialTextView txtProfit;

  @NonNull
  public final MaterialTextView txtProfitTitle;

  @NonNull
  public final MaterialTextView txtStoreStock;

  @NonNull
  public final MaterialTextView txtStoreStockError;

  @NonNull
  public final MaterialTextView txtStoreStockTitle;

  /**
   * Last field. Together with rootView these make up the whole state, and none of it changes after
   * construction.
   */
  @NonNull
  public final MaterialTextView txtTotalPriceTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only once all
   * lookups have succeeded.
   */
  private ShopProductEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView activityShopProductEditLastPriceCurrencyTxt,
      @NonNull CardView bottomCard, @NonNull MaterialButton btnAddProduct,
      @NonNull MaterialButton btnDeleteProduct, @NonNull MaterialButton btnProductRecord,
      @NonNull MaterialButton btnRemoveProductCount, @NonNull TextInputEditText edtDiscount,
      @NonNull TextInputEditText edtProductCount, @NonNull TextInputEditText edtProductSummery,
      @NonNull TextInputEditText edtProductTaxTall, @NonNull TextInputEditText edtProductUnit,
      @NonNull TextInputEditText edtSalePrice, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgProductCircle,
      @NonNull AppCompatImageView imgStoreDetail, @NonNull TextInputLayout layProductDiscount,
      @NonNull TextInputLayout layProductTaxTall, @NonNull TextInputLayout laySalePrice,
      @NonNull LinearLayoutCompat linStoreItem, @NonNull MaterialTextView productEditTitle,
      @NonNull RecyclerView recyclerStoreStockItem, @NonNull RelativeLayout relLastPriceDetail,
      @NonNull RelativeLayout relativeProfit, @NonNull RelativeLayout shopProductAppBar,
      @NonNull TextInputLayout shopProductEditCountLay,
      @NonNull MaterialTextView shopProductEditProfitUnitNameTxt,
      @NonNull MaterialTextView shopProductEditTotalPriceCurrencyNameTxt,
      @NonNull MaterialTextView txtCode, @NonNull MaterialTextView txtLastPrice,
      @NonNull MaterialTextView txtLastPriceInOut,
      @NonNull MaterialTextView txtLastPriceInOutMoreDetail,
      @NonNull MaterialTextView txtLastPriceMoreDetail,
      @NonNull MaterialTextView txtLastSalePrice, @NonNull MaterialTextView txtName,
      @NonNull MaterialTextView txtPayAblePriceTitle,
      @NonNull MaterialTextView txtPriceInOutAmount,
      @NonNull MaterialTextView txtProductPayableCurrencyName,
      @NonNull MaterialTextView txtProductPayablePriceBottom,
      @NonNull MaterialTextView txtProductSumPrice,
      @NonNull MaterialTextView txtProductSumPriceCurrency, @NonNull MaterialTextView txtProfit,
      @NonNull MaterialTextView txtProfitTitle, @NonNull MaterialTextView txtStoreStock,
      @NonNull MaterialTextView txtStoreStockError,
      @NonNull MaterialTextView txtStoreStockTitle,
      @NonNull MaterialTextView txtTotalPriceTitle) {
    // Arguments are matched by position, and adjacent parameters often share a type. Swapping two
    // of them in the call inside bind would still compile but would wire fields to the wrong
    // views.
    this.rootView = rootView;
    this.activityShopProductEditLastPriceCurrencyTxt = activityShopProductEditLastPriceCurrencyTxt;
    this.bottomCard = bottomCard;
    this.btnAddProduct = btnAddProduct;
    this.btnDeleteProduct = btnDeleteProduct;
    this.btnProductRecord = btnProductRecord;
    this.btnRemoveProductCount = btnRemoveProductCount;
    this.edtDiscount = edtDiscount;
    this.edtProductCount = edtProductCount;
    this.edtProductSummery = edtProductSummery;
    this.edtProductTaxTall = edtProductTaxTall;
    this.edtProductUnit = edtProductUnit;
    this.edtSalePrice = edtSalePrice;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.imgProductCircle = imgProductCircle;
    this.imgStoreDetail = imgStoreDetail;
    this.layProductDiscount = layProductDiscount;
    this.layProductTaxTall = layProductTaxTall;
    this.laySalePrice = laySalePrice;
    this.linStoreItem = linStoreItem;
    this.productEditTitle = productEditTitle;
    this.recyclerStoreStockItem = recyclerStoreStockItem;
    this.relLastPriceDetail = relLastPriceDetail;
    this.relativeProfit = relativeProfit;
    this.shopProductAppBar = shopProductAppBar;
    this.shopProductEditCountLay = shopProductEditCountLay;
    this.shopProductEditProfitUnitNameTxt = shopProductEditProfitUnitNameTxt;
    this.shopProductEditTotalPriceCurrencyNameTxt = shopProductEditTotalPriceCurrencyNameTxt;
    this.txtCode = txtCode;
    this.txtLastPrice = txtLastPrice;
    this.txtLastPriceInOut = txtLastPriceInOut;
    this.txtLastPriceInOutMoreDetail = txtLastPriceInOutMoreDetail;
    this.txtLastPriceMoreDetail = txtLastPriceMoreDetail;
    this.txtLastSalePrice = txtLastSalePrice;
    this.txtName = txtName;
    this.txtPayAblePriceTitle = txtPayAblePriceTitle;
    this.txtPriceInOutAmount = txtPriceInOutAmount;
    this.txtProductPayableCurrencyName = txtProductPayableCurrencyName;
    this.txtProductPayablePriceBottom = txtProductPayablePriceBottom;
    this.txtProductSumPrice = txtProductSumPrice;
    this.txtProductSumPriceCurrency = txtProductSumPriceCurrency;
    this.txtProfit = txtProfit;
    this.txtProfitTitle = txtProfitTitle;
    this.txtStoreStock = txtStoreStock;
    this.txtStoreStockError = txtStoreStockError;
    this.txtStoreStockTitle = txtStoreStockTitle;
    this.txtTotalPriceTitle = txtTotalPriceTitle;
  }

  /**
   * Returns the same view object bind received, typed as RelativeLayout. It is the top of the tree
   * that every field points into.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left unattached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching is deferred to the explicit addView below, so the view returned is the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_shop_product_edit, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but its lookups search only below root, so the result is the
    // same whether or not root has been added to the parent.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated some other way, as long as its root is a RelativeLayout
   * holding every required id.
   */
  @NonNull
  public static ShopProductEditBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup leave with a single break. The locals declared
    // inside it go out of scope at that point, which is why id is declared outside: the failing id
    // survives to the error path.
    missingId: {
      id = R.id.activity_shop_product_edit_last_price_currency_txt;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class fails with ClassCastException here
      // instead of reaching the null check.
      MaterialTextView activityShopProductEditLastPriceCurrencyTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityShopProductEditLastPriceCurrencyTxt == null) {
        break missingId;
      }

      // Order decides what gets reported. If both bottom_card and txt_name were absent, this check
      // fails first and the exception names bottom_card, never txt_name.
      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btn_add_product;
      MaterialButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      // If two views shared this id, the search would return whichever it met first; the check
      // proves only that one exists, not that it is unique.
      id = R.id.btn_delete_product;
      MaterialButton btnDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProduct == null) {
        break missingId;
      }

      id = R.id.btn_product_record;
      MaterialButton btnProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnProductRecord == null) {
        break missingId;
      }

      id = R.id.btn_remove_product_count;
      MaterialButton btnRemoveProductCount = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveProductCount == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so at any break id is the id just tried and not
      // an earlier one.
      id = R.id.edt_discount;
      TextInputEditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edt_product_count;
      TextInputEditText edtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (edtProductCount == null) {
        break missingId;
      }

      id = R.id.edt_product_summery;
      TextInputEditText edtProductSummery = ViewBindings.findChildViewById(rootView, id);
      if (edtProductSummery == null) {
        break missingId;
      }

      id = R.id.edt_product_tax_tall;
      TextInputEditText edtProductTaxTall = ViewBindings.findChildViewById(rootView, id);
      if (edtProductTaxTall == null) {
        break missingId;
      }

      id = R.id.edt_product_unit;
      TextInputEditText edtProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtProductUnit == null) {
        break missingId;
      }

      id = R.id.edt_sale_price;
      TextInputEditText edtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtSalePrice == null) {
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

      id = R.id.img_product_circle;
      AppCompatImageView imgProductCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgProductCircle == null) {
        break missingId;
      }

      id = R.id.img_store_detail;
      AppCompatImageView imgStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreDetail == null) {
        break missingId;
      }

      // TextInputLayout and TextInputEditText fields are looked up separately by id. The binding
      // does not derive one from the other, so each must carry its own id in the layout.
      id = R.id.lay_product_discount;
      TextInputLayout layProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layProductDiscount == null) {
        break missingId;
      }

      id = R.id.lay_product_tax_tall;
      TextInputLayout layProductTaxTall = ViewBindings.findChildViewById(rootView, id);
      if (layProductTaxTall == null) {
        break missingId;
      }

      id = R.id.lay_sale_price;
      TextInputLayout laySalePrice = ViewBindings.findChildViewById(rootView, id);
      if (laySalePrice == null) {
        break missingId;
      }

      id = R.id.lin_store_item;
      LinearLayoutCompat linStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (linStoreItem == null) {
        break missingId;
      }

      id = R.id.product_edit_title;
      MaterialTextView productEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (productEditTitle == null) {
        break missingId;
      }

      // A successful lookup here says nothing about later ones. A failure at any subsequent step
      // still discards everything found so far, since all results stay locals until the return.
      id = R.id.recycler_store_stock_item;
      RecyclerView recyclerStoreStockItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreStockItem == null) {
        break missingId;
      }

      id = R.id.rel_last_price_detail;
      RelativeLayout relLastPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (relLastPriceDetail == null) {
        break missingId;
      }

      id = R.id.relative_profit;
      RelativeLayout relativeProfit = ViewBindings.findChildViewById(rootView, id);
      if (relativeProfit == null) {
        break missingId;
      }

      id = R.id.shop_product_app_bar;
      RelativeLayout shopProductAppBar = ViewBindings.findChildViewById(rootView, id);
      if (shopProductAppBar == null) {
        break missingId;
      }

      // TextInputLayout lookups return the wrapper, not the editor inside it; the editors come
      // from their own ids above.
      id = R.id.shop_product_edit_count_lay;
      TextInputLayout shopProductEditCountLay = ViewBindings.findChildViewById(rootView, id);
      if (shopProductEditCountLay == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_profit_unit_name_txt;
      MaterialTextView shopProductEditProfitUnitNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopProductEditProfitUnitNameTxt == null) {
        break missingId;
      }

      id = R.id.shop_product_edit_total_price_currency_name_txt;
      MaterialTextView shopProductEditTotalPriceCurrencyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (shopProductEditTotalPriceCurrencyNameTxt == null) {
        break missingId;
      }

      id = R.id.txt_code;
      MaterialTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_last_price;
      MaterialTextView txtLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPrice == null) {
        break missingId;
      }

      id = R.id.txt_last_price_in_out;
      MaterialTextView txtLastPriceInOut = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPriceInOut == null) {
        break missingId;
      }

      id = R.id.txt_last_price_in_out_more_detail;
      MaterialTextView txtLastPriceInOutMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPriceInOutMoreDetail == null) {
        break missingId;
      }

      id = R.id.txt_last_price_more_detail;
      MaterialTextView txtLastPriceMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPriceMoreDetail == null) {
        break missingId;
      }

      id = R.id.txt_last_sale_price;
      MaterialTextView txtLastSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSalePrice == null) {
        break missingId;
      }

      // Example: a layout that lacks txt_name but has every id checked before it gets this far,
      // breaks here, and produces a message ending in :id/txt_name.
      id = R.id.txt_name;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pay_able_price_title;
      MaterialTextView txtPayAblePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAblePriceTitle == null) {
        break missingId;
      }

      id = R.id.txt_price_in_out_amount;
      MaterialTextView txtPriceInOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInOutAmount == null) {
        break missingId;
      }

      id = R.id.txt_product_payable_currency_name;
      MaterialTextView txtProductPayableCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPayableCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_product_payable_price_bottom;
      MaterialTextView txtProductPayablePriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPayablePriceBottom == null) {
        break missingId;
      }

      id = R.id.txt_product_sum_price;
      MaterialTextView txtProductSumPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSumPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_sum_price_currency;
      MaterialTextView txtProductSumPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSumPriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_profit;
      MaterialTextView txtProfit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txt_profit_title;
      MaterialTextView txtProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfitTitle == null) {
        break missingId;
      }

      // Lookups past this point run only if every earlier one succeeded. No child in this layout
      // is optional, so one absent view stops the whole binding.
      id = R.id.txt_store_stock;
      MaterialTextView txtStoreStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStock == null) {
        break missingId;
      }

      id = R.id.txt_store_stock_error;
      MaterialTextView txtStoreStockError = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStockError == null) {
        break missingId;
      }

      id = R.id.txt_store_stock_title;
      MaterialTextView txtStoreStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreStockTitle == null) {
        break missingId;
      }

      // The last of 47 lookups. Passing its check means every required child was found, and the
      // block's final statement runs.
      id = R.id.txt_total_price_title;
      MaterialTextView txtTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPriceTitle == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a RelativeLayout; otherwise it throws
      // ClassCastException even though every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new ShopProductEditBinding((RelativeLayout) rootView,
          activityShopProductEditLastPriceCurrencyTxt, bottomCard, btnAddProduct, btnDeleteProduct,
          btnProductRecord, btnRemoveProductCount, edtDiscount, edtProductCount, edtProductSummery, 
          edtProductTaxTall, edtProductUnit, edtSalePrice, imgClose, imgHelp, imgProductCircle, 
          imgStoreDetail, layProductDiscount, layProductTaxTall, laySalePrice, linStoreItem, 
          productEditTitle, recyclerStoreStockItem, relLastPriceDetail, relativeProfit, 
          shopProductAppBar, shopProductEditCountLay, shopProductEditProfitUnitNameTxt,
          shopProductEditTotalPriceCurrencyNameTxt, txtCode, txtLastPrice, txtLastPriceInOut,
          txtLastPriceInOutMoreDetail, txtLastPriceMoreDetail, txtLastSalePrice, txtName,
          txtPayAblePriceTitle, txtPriceInOutAmount, txtProductPayableCurrencyName,
          txtProductPayablePriceBottom, txtProductSumPrice, txtProductSumPriceCurrency, txtProfit,
          txtProfitTitle, txtStoreStock, txtStoreStockError, txtStoreStockTitle,
          txtTotalPriceTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into the form
    // package:type/entry, e.g. <package>:id/txt_profit, which is far easier to match against the
    // layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers relying on the @NonNull result never see a
    // partial binding. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
