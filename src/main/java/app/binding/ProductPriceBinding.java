/*
 * Gives typed access to the views of the layout activity_shop_product_price, including a nested
 * binding for the included selected_product subtree. Both inflate overloads end in bind. bind
 * checks 25 child ids in a fixed order and either returns a fully populated instance or throws on
 * the first one that is absent. The nested ShopFactorItemBinding is built while bind runs. It is
 * stored in place of the raw included view, so callers reach its children through selectedProduct.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gheyas.cloud.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only path that fills the fields. Every field is
 * either a view found under the root or the nested binding built from one.
 */
public final class ProductPriceBinding {

/**
 * Kept private. getRoot returns it typed as RelativeLayout, the type bind casts the root to.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final MaterialTextView txtSort;

@NonNull
public final MaterialTextView txtProductCount;

@NonNull
public final MaterialTextView txtPriceAll;

@NonNull
public final MaterialTextView txtFactorPrice;

@NonNull
public final TabLayout tabProductsCategory;

@NonNull
public final RelativeLayout shopProductsBasketRelative;

@NonNull
public final LinearLayout shopProductRegisterLinear;

@NonNull
public final LottieAnimationView shopProductBasketLottie;

/**
 * Unlike the other fields, this holds a binding object rather than a view. The included subtree's
 * children are reached through it, for example selectedProduct plus that binding's own fields.
 */
@NonNull
public final ShopFactorItemBinding selectedProduct;

@NonNull
public final RelativeLayout relSortList;

@NonNull
public final RelativeLayout relProductList;

@NonNull
public final RecyclerView recyclerProducts;

@NonNull
public final MaterialTextView productEmptyAddTop;

@NonNull
public final RelativeLayout mainAppbar;

@NonNull
public final LinearLayout linearTop;

@NonNull
public final LinearLayoutCompat lineSaveProduct;

@NonNull
public final LinearLayoutCompat lineDefineProduct;

@NonNull
public final LinearLayoutCompat linSort;

@NonNull
public final LinearLayoutCompat linNotFind;

@NonNull
public final TextInputLayout laySearch;

@NonNull
public final AppCompatImageView imgSearch;

@NonNull
public final AppCompatImageView imgMore;

@NonNull
public final AppCompatImageView imgBarcode;

@NonNull
public final AppCompatImageView imgBack;

@NonNull
public final TextInputEditText edtSearch;

/**
 * Only assigns. The parameter order follows the alphabetical order of the ids that bind uses, not
 * the order of the field declarations above.
 */
private ProductPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText edtSearch,
                            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBarcode,
                            @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgSearch,
                            @NonNull TextInputLayout laySearch, @NonNull LinearLayoutCompat linNotFind,
                            @NonNull LinearLayoutCompat linSort, @NonNull LinearLayoutCompat lineDefineProduct,
                            @NonNull LinearLayoutCompat lineSaveProduct, @NonNull LinearLayout linearTop,
                            @NonNull RelativeLayout mainAppbar, @NonNull MaterialTextView productEmptyAddTop,
                            @NonNull RecyclerView recyclerProducts, @NonNull RelativeLayout relProductList,
                            @NonNull RelativeLayout relSortList, @NonNull ShopFactorItemBinding selectedProduct,
                            @NonNull LottieAnimationView shopProductBasketLottie,
                            @NonNull LinearLayout shopProductRegisterLinear,
                            @NonNull RelativeLayout shopProductsBasketRelative, @NonNull TabLayout tabProductsCategory,
                            @NonNull MaterialTextView txtFactorPrice, @NonNull MaterialTextView txtPriceAll,
                            @NonNull MaterialTextView txtProductCount, @NonNull MaterialTextView txtSort) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgBarcode = imgBarcode;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.laySearch = laySearch;
    this.linNotFind = linNotFind;
    this.linSort = linSort;
    this.lineDefineProduct = lineDefineProduct;
    this.lineSaveProduct = lineSaveProduct;
    this.linearTop = linearTop;
    this.mainAppbar = mainAppbar;
    this.productEmptyAddTop = productEmptyAddTop;
    this.recyclerProducts = recyclerProducts;
    this.relProductList = relProductList;
    this.relSortList = relSortList;
    this.selectedProduct = selectedProduct;
    this.shopProductBasketLottie = shopProductBasketLottie;
    this.shopProductRegisterLinear = shopProductRegisterLinear;
    this.shopProductsBasketRelative = shopProductsBasketRelative;
    this.tabProductsCategory = tabProductsCategory;
    this.txtFactorPrice = txtFactorPrice;
    this.txtPriceAll = txtPriceAll;
    this.txtProductCount = txtProductCount;
    this.txtSort = txtSort;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The inflated root gets no LayoutParams
   * derived from a parent, so whoever adds it to a container later must supply them.
   */
  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. This way the call returns the layout
    // root itself, which bind needs, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_shop_product_price, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below. Views found before
    // the break are discarded, and no partial binding is ever returned.
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      AppCompatImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lay_search;
      TextInputLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lin_not_find;
      LinearLayoutCompat linNotFind = ViewBindings.findChildViewById(rootView, id);
      if (linNotFind == null) {
        break missingId;
      }

      id = R.id.lin_sort;
      LinearLayoutCompat linSort = ViewBindings.findChildViewById(rootView, id);
      if (linSort == null) {
        break missingId;
      }

      // Two similar-looking prefixes follow, line_ and lin_/linear_. Each lookup uses its own
      // distinct id, and line_define_product is checked before line_save_product.
      id = R.id.line_define_product;
      LinearLayoutCompat lineDefineProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineDefineProduct == null) {
        break missingId;
      }

      id = R.id.line_save_product;
      LinearLayoutCompat lineSaveProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineSaveProduct == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      RelativeLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.product_empty_add_top;
      MaterialTextView productEmptyAddTop = ViewBindings.findChildViewById(rootView, id);
      if (productEmptyAddTop == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.rel_product_list;
      RelativeLayout relProductList = ViewBindings.findChildViewById(rootView, id);
      if (relProductList == null) {
        break missingId;
      }

      id = R.id.rel_sort_list;
      RelativeLayout relSortList = ViewBindings.findChildViewById(rootView, id);
      if (relSortList == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because its own root type does not matter
      // here. Only its presence is checked before it is handed on.
      id = R.id.selected_product;
      View selectedProduct = ViewBindings.findChildViewById(rootView, id);
      if (selectedProduct == null) {
        break missingId;
      }
      // ShopFactorItemBinding.bind is given the included subtree as its root, so it resolves that
      // layout's children within the subtree only. The id variable is left at selected_product
      // while this call runs.
      ShopFactorItemBinding binding_selectedProduct = ShopFactorItemBinding.bind(selectedProduct);

      // The search resumes against the outer root after the nested binding. A missing id from here
      // on is reported by the outer block as before.
      id = R.id.shop_product_basket_lottie;
      LottieAnimationView shopProductBasketLottie = ViewBindings.findChildViewById(rootView, id);
      if (shopProductBasketLottie == null) {
        break missingId;
      }

      id = R.id.shop_product_register_linear;
      LinearLayout shopProductRegisterLinear = ViewBindings.findChildViewById(rootView, id);
      if (shopProductRegisterLinear == null) {
        break missingId;
      }

      id = R.id.shop_products_basket_relative;
      RelativeLayout shopProductsBasketRelative = ViewBindings.findChildViewById(rootView, id);
      if (shopProductsBasketRelative == null) {
        break missingId;
      }

      id = R.id.tab_products_category;
      TabLayout tabProductsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabProductsCategory == null) {
        break missingId;
      }

      id = R.id.txt_factor_price;
      MaterialTextView txtFactorPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_all;
      MaterialTextView txtPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAll == null) {
        break missingId;
      }

      id = R.id.txt_product_count;
      MaterialTextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      MaterialTextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // Reached only after all 25 lookups and the nested bind have completed. The cast requires
      // the layout's top-level view to be a RelativeLayout.
      return new ProductPriceBinding((RelativeLayout) rootView, edtSearch, imgBack, imgBarcode,
          imgMore, imgSearch, laySearch, linNotFind, linSort, lineDefineProduct, lineSaveProduct,
          linearTop, mainAppbar, productEmptyAddTop, recyclerProducts, relProductList, relSortList,
          binding_selectedProduct, shopProductBasketLottie, shopProductRegisterLinear,
          shopProductsBasketRelative, tabProductsCategory, txtFactorPrice, txtPriceAll,
          txtProductCount, txtSort);
    }
    // Resolves the failing id to its resource name, such as the entry for txt_price_all, so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resolved name appended, and
    // nothing else is thrown from bind's own checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
