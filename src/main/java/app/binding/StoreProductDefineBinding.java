/*
 * Holds typed references to the views of the activity_store_product_define layout, so the store
 * product form code can use fields instead of repeated id lookups. A caller either inflates the
 * layout with one of the inflate methods or passes an already inflated root to bind. Both paths
 * end in bind, which looks up each required view by id and passes them all to the private
 * constructor. Each field is final and set once, and getRoot returns the root to place on screen.
 * If any required view is absent, no binding object is produced and bind throws instead.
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

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Final with only a private constructor, so instances can only come from bind and the class cannot
 * be subclassed.
 */
public final class StoreProductDefineBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot. bind casts the
   * view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.activity_store_product_define_enumeration_card_view, the only card whose id
   * does not use the card_ prefix shared by the other four cards.
   */
  @NonNull
  public final CardView enumerationCardView;

  /**
   * Bound from R.id.card_assumption. The next three cards come from card_main_specification,
   * card_other_features and card_store.
   */
  @NonNull
  public final CardView assumptionCard;

  @NonNull
  public final CardView mainSpecificationCard;

  @NonNull
  public final CardView otherFeaturesCard;

  @NonNull
  public final CardView storeCard;

  /**
   * Bound from R.id.chb_can_return; canSaleCheckBox below comes from R.id.chb_can_sale.
   */
  @NonNull
  public final MaterialCheckBox canReturnCheckBox;

  @NonNull
  public final MaterialCheckBox canSaleCheckBox;

  /**
   * The edit fields from here through taxType come from ids with the edt_ prefix, each the
   * snake_case form of its field name except productId.
   */
  @NonNull
  public final TextInputEditText barcodeType;

  @NonNull
  public final TextInputEditText buyPrice;

  @NonNull
  public final TextInputEditText description;

  /**
   * Bound from R.id.edt_id, whose name does not contain product.
   */
  @NonNull
  public final TextInputEditText productId;

  @NonNull
  public final TextInputEditText mainUnit;

  @NonNull
  public final TextInputEditText manufacturer;

  /**
   * Bound from R.id.edt_order_count. Its matching layout field is named orderCountDefaultLayout
   * and comes from R.id.product_define_order_count_default_layout.
   */
  @NonNull
  public final TextInputEditText orderCount;

  @NonNull
  public final TextInputEditText orderCountAlarm;

  /**
   * Bound from R.id.edt_product_barcode. barcodeLayout (a LinearLayoutCompat from
   * R.id.lin_barcode) and productBarcodeLayout are separate fields.
   */
  @NonNull
  public final TextInputEditText productBarcode;

  @NonNull
  public final TextInputEditText productGroup;

  @NonNull
  public final TextInputEditText productModel;

  @NonNull
  public final TextInputEditText productName;

  @NonNull
  public final TextInputEditText property;

  @NonNull
  public final TextInputEditText salePrice;

  @NonNull
  public final TextInputEditText shelf;

  @NonNull
  public final TextInputEditText taxType;

  /**
   * The image views come from img_ ids: img_close, img_more, img_picture and img_sub_unit.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatImageView pictureImage;

  @NonNull
  public final AppCompatImageView subUnitImage;

  /**
   * Bound from R.id.lay_main_unit, not from the product_define_ ids that most other
   * TextInputLayout fields use.
   */
  @NonNull
  public final TextInputLayout mainUnitLayout;

  /**
   * The LinearLayoutCompat fields from here through defineUnitLayout come from lin_ ids.
   * unitLayout further down comes from R.id.product_define_unit_lin instead.
   */
  @NonNull
  public final LinearLayoutCompat addStoreLayout;

  @NonNull
  public final LinearLayoutCompat addSubUnitLayout;

  @NonNull
  public final LinearLayoutCompat barcodeLayout;

  @NonNull
  public final LinearLayoutCompat defineUnitLayout;

  /**
   * A plain LinearLayout, not a LinearLayoutCompat, bound from R.id.lin_img_background. The cast
   * in bind needs the view with that id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout imageBackgroundLayout;

  /**
   * Bound from R.id.main_scroll_view.
   */
  @NonNull
  public final ScrollView mainScrollView;

  /**
   * The TextInputLayout fields from here through shelfLayout come from product_define_ ids ending
   * in _layout, except groupLayout.
   */
  @NonNull
  public final TextInputLayout barcodeTypeLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  /**
   * Bound from R.id.product_define_grp_lay, the one id in this group that does not end in _layout.
   */
  @NonNull
  public final TextInputLayout groupLayout;

  @NonNull
  public final TextInputLayout manufacturerLayout;

  @NonNull
  public final TextInputLayout orderCountAlarmLayout;

  @NonNull
  public final TextInputLayout orderCountDefaultLayout;

  @NonNull
  public final TextInputLayout productBarcodeLayout;

  /**
   * Bound from R.id.product_define_product_buy_price_layout. salePriceLayout and taxTypeLayout
   * likewise carry product_define_product_ in their ids.
   */
  @NonNull
  public final TextInputLayout buyPriceLayout;

  @NonNull
  public final TextInputLayout productIdLayout;

  @NonNull
  public final TextInputLayout productModelLayout;

  @NonNull
  public final TextInputLayout productNameLayout;

  @NonNull
  public final TextInputLayout salePriceLayout;

  @NonNull
  public final TextInputLayout taxTypeLayout;

  @NonNull
  public final TextInputLayout propertyLayout;

  @NonNull
  public final TextInputLayout shelfLayout;

  /**
   * Bound from R.id.product_define_store_edt. Unlike the other TextInputEditText fields, its id
   * has no edt_ prefix.
   */
  @NonNull
  public final TextInputEditText storeEdit;

  @NonNull
  public final TextInputLayout storeLayout;

  /**
   * Bound from R.id.product_define_unit_lin.
   */
  @NonNull
  public final LinearLayoutCompat unitLayout;

  /**
   * Bound from R.id.recycler_store. This class only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView storeRecycler;

  /**
   * Bound from R.id.sw_tax_in_price.
   */
  @NonNull
  public final SwitchMaterial taxInPriceSwitch;

  /**
   * Bound from R.id.tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The text views from here through titleText come from txt_ ids: txt_assumption_title,
   * txt_enumeration_title, txt_other_features_title, txt_save, txt_store_title, txt_sub_unit and
   * txt_title.
   */
  @NonNull
  public final MaterialTextView assumptionTitle;

  @NonNull
  public final MaterialTextView enumerationTitle;

  @NonNull
  public final MaterialTextView otherFeaturesTitle;

  @NonNull
  public final MaterialTextView saveText;

  @NonNull
  public final MaterialTextView storeTitle;

  @NonNull
  public final MaterialTextView subUnitText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so only bind creates instances. The parameter order must match the argument order in
   * bind's return statement. Many parameters share a type, so two swapped TextInputEditText or
   * TextInputLayout arguments would still compile but leave the fields pointing at the wrong
   * views.
   */
  private StoreProductDefineBinding(@NonNull LinearLayout rootView,
      @NonNull CardView enumerationCardView, @NonNull CardView assumptionCard,
      @NonNull CardView mainSpecificationCard, @NonNull CardView otherFeaturesCard,
      @NonNull CardView storeCard, @NonNull MaterialCheckBox canReturnCheckBox,
      @NonNull MaterialCheckBox canSaleCheckBox, @NonNull TextInputEditText barcodeType,
      @NonNull TextInputEditText buyPrice, @NonNull TextInputEditText description,
      @NonNull TextInputEditText productId, @NonNull TextInputEditText mainUnit,
      @NonNull TextInputEditText manufacturer, @NonNull TextInputEditText orderCount,
      @NonNull TextInputEditText orderCountAlarm, @NonNull TextInputEditText productBarcode,
      @NonNull TextInputEditText productGroup, @NonNull TextInputEditText productModel,
      @NonNull TextInputEditText productName, @NonNull TextInputEditText property,
      @NonNull TextInputEditText salePrice, @NonNull TextInputEditText shelf,
      @NonNull TextInputEditText taxType, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView moreImage, @NonNull AppCompatImageView pictureImage,
      @NonNull AppCompatImageView subUnitImage, @NonNull TextInputLayout mainUnitLayout,
      @NonNull LinearLayoutCompat addStoreLayout, @NonNull LinearLayoutCompat addSubUnitLayout,
      @NonNull LinearLayoutCompat barcodeLayout, @NonNull LinearLayoutCompat defineUnitLayout,
      @NonNull LinearLayout imageBackgroundLayout, @NonNull ScrollView mainScrollView,
      @NonNull TextInputLayout barcodeTypeLayout, @NonNull TextInputLayout descriptionLayout,
      @NonNull TextInputLayout groupLayout, @NonNull TextInputLayout manufacturerLayout,
      @NonNull TextInputLayout orderCountAlarmLayout,
      @NonNull TextInputLayout orderCountDefaultLayout,
      @NonNull TextInputLayout productBarcodeLayout, @NonNull TextInputLayout buyPriceLayout,
      @NonNull TextInputLayout productIdLayout, @NonNull TextInputLayout productModelLayout,
      @NonNull TextInputLayout productNameLayout, @NonNull TextInputLayout salePriceLayout,
      @NonNull TextInputLayout taxTypeLayout, @NonNull TextInputLayout propertyLayout,
      @NonNull TextInputLayout shelfLayout, @NonNull TextInputEditText storeEdit,
      @NonNull TextInputLayout storeLayout, @NonNull LinearLayoutCompat unitLayout,
      @NonNull RecyclerView storeRecycler, @NonNull SwitchMaterial taxInPriceSwitch,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView assumptionTitle,
      @NonNull MaterialTextView enumerationTitle, @NonNull MaterialTextView otherFeaturesTitle,
      @NonNull MaterialTextView saveText, @NonNull MaterialTextView storeTitle,
      @NonNull MaterialTextView subUnitText, @NonNull MaterialTextView titleText) {
    // Plain assignments with no checks. The non-null guarantee rests on bind, which calls this
    // only after every lookup has returned a view.
    this.rootView = rootView;
    this.enumerationCardView = enumerationCardView;
    this.assumptionCard = assumptionCard;
    this.mainSpecificationCard = mainSpecificationCard;
    this.otherFeaturesCard = otherFeaturesCard;
    this.storeCard = storeCard;
    this.canReturnCheckBox = canReturnCheckBox;
    this.canSaleCheckBox = canSaleCheckBox;
    this.barcodeType = barcodeType;
    this.buyPrice = buyPrice;
    this.description = description;
    this.productId = productId;
    this.mainUnit = mainUnit;
    this.manufacturer = manufacturer;
    this.orderCount = orderCount;
    this.orderCountAlarm = orderCountAlarm;
    this.productBarcode = productBarcode;
    this.productGroup = productGroup;
    this.productModel = productModel;
    this.productName = productName;
    this.property = property;
    this.salePrice = salePrice;
    this.shelf = shelf;
    this.taxType = taxType;
    this.closeImage = closeImage;
    this.moreImage = moreImage;
    this.pictureImage = pictureImage;
    this.subUnitImage = subUnitImage;
    this.mainUnitLayout = mainUnitLayout;
    this.addStoreLayout = addStoreLayout;
    this.addSubUnitLayout = addSubUnitLayout;
    this.barcodeLayout = barcodeLayout;
    this.defineUnitLayout = defineUnitLayout;
    this.imageBackgroundLayout = imageBackgroundLayout;
    this.mainScrollView = mainScrollView;
    this.barcodeTypeLayout = barcodeTypeLayout;
    this.descriptionLayout = descriptionLayout;
    this.groupLayout = groupLayout;
    this.manufacturerLayout = manufacturerLayout;
    this.orderCountAlarmLayout = orderCountAlarmLayout;
    this.orderCountDefaultLayout = orderCountDefaultLayout;
    this.productBarcodeLayout = productBarcodeLayout;
    this.buyPriceLayout = buyPriceLayout;
    this.productIdLayout = productIdLayout;
    this.productModelLayout = productModelLayout;
    this.productNameLayout = productNameLayout;
    this.salePriceLayout = salePriceLayout;
    this.taxTypeLayout = taxTypeLayout;
    this.propertyLayout = propertyLayout;
    this.shelfLayout = shelfLayout;
    this.storeEdit = storeEdit;
    this.storeLayout = storeLayout;
    this.unitLayout = unitLayout;
    this.storeRecycler = storeRecycler;
    this.taxInPriceSwitch = taxInPriceSwitch;
    this.tabLayout = tabLayout;
    this.assumptionTitle = assumptionTitle;
    this.enumerationTitle = enumerationTitle;
    this.otherFeaturesTitle = otherFeaturesTitle;
    this.saveText = saveText;
    this.storeTitle = storeTitle;
    this.subUnitText = subUnitText;
    this.titleText = titleText;
  }

  /**
   * Returns the same root object on every call. For example, pass it to setContentView or add it
   * to a container to show the form.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreProductDefineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and the inflater ignores the layout
    // params on the layout's top element. Use the three-argument form to supply a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_store_product_define and binds it. parent may be null only while
   * attachToParent is false, because attaching calls addView on parent.
   */
  @NonNull
  public static StoreProductDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. A non-null parent still supplies layout params for the
    // root. The inflater then returns the inflated root itself rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_store_product_define, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root is this layout's LinearLayout. Each id is looked up
   * under rootView and cast to the field's class. A view with that id but of an unrelated class
   * raises ClassCastException; an absent one raises the NullPointerException at the end.
   */
  @NonNull
  public static StoreProductDefineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Labeled block: each break jumps past the return straight to the throw, and id still holds
    // the id that was not found. The block has no other exit except that return, so the throw runs
    // only after a failed lookup.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing view decides the
      // message. For example, if card_assumption is absent, id equals R.id.card_assumption when
      // the break runs, and none of the later lookups are made.
      id = R.id.activity_store_product_define_enumeration_card_view;
      CardView enumerationCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (enumerationCardView == null) {
        break missingId;
      }

      id = R.id.card_assumption;
      CardView assumptionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (assumptionCard == null) {
        break missingId;
      }

      id = R.id.card_main_specification;
      CardView mainSpecificationCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainSpecificationCard == null) {
        break missingId;
      }

      id = R.id.card_other_features;
      CardView otherFeaturesCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (otherFeaturesCard == null) {
        break missingId;
      }

      id = R.id.card_store;
      CardView storeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (storeCard == null) {
        break missingId;
      }

      id = R.id.chb_can_return;
      MaterialCheckBox canReturnCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (canReturnCheckBox == null) {
        break missingId;
      }

      id = R.id.chb_can_sale;
      MaterialCheckBox canSaleCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (canSaleCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_barcode_type;
      TextInputEditText barcodeType = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (barcodeType == null) {
        break missingId;
      }

      id = R.id.edt_buy_price;
      TextInputEditText buyPrice = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.edt_description;
      TextInputEditText description = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // productId is looked up under the short id edt_id. Renaming that id in the layout would
      // send this lookup to the throw.
      id = R.id.edt_id;
      TextInputEditText productId = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.edt_main_unit;
      TextInputEditText mainUnit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (mainUnit == null) {
        break missingId;
      }

      id = R.id.edt_manufacturer;
      TextInputEditText manufacturer = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.edt_order_count;
      TextInputEditText orderCount = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.edt_order_count_alarm;
      TextInputEditText orderCountAlarm = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (orderCountAlarm == null) {
        break missingId;
      }

      id = R.id.edt_product_barcode;
      TextInputEditText productBarcode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (productBarcode == null) {
        break missingId;
      }

      id = R.id.edt_product_group;
      TextInputEditText productGroup = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (productGroup == null) {
        break missingId;
      }

      id = R.id.edt_product_model;
      TextInputEditText productModel = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (productModel == null) {
        break missingId;
      }

      id = R.id.edt_product_name;
      TextInputEditText productName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.edt_property;
      TextInputEditText property = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.edt_sale_price;
      TextInputEditText salePrice = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.edt_shelf;
      TextInputEditText shelf = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (shelf == null) {
        break missingId;
      }

      id = R.id.edt_tax_type;
      TextInputEditText taxType = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (taxType == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView moreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.img_picture;
      AppCompatImageView pictureImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.img_sub_unit;
      AppCompatImageView subUnitImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subUnitImage == null) {
        break missingId;
      }

      id = R.id.lay_main_unit;
      TextInputLayout mainUnitLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainUnitLayout == null) {
        break missingId;
      }

      id = R.id.lin_add_store;
      LinearLayoutCompat addStoreLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (addStoreLayout == null) {
        break missingId;
      }

      id = R.id.lin_add_sub_unit;
      LinearLayoutCompat addSubUnitLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (addSubUnitLayout == null) {
        break missingId;
      }

      id = R.id.lin_barcode;
      LinearLayoutCompat barcodeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.lin_define_unit;
      LinearLayoutCompat defineUnitLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (defineUnitLayout == null) {
        break missingId;
      }

      // Cast to plain LinearLayout. A view with this id of an unrelated class fails here with
      // ClassCastException rather than as a missing view.
      id = R.id.lin_img_background;
      LinearLayout imageBackgroundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.main_scroll_view;
      ScrollView mainScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.product_define_barcode_type_layout;
      TextInputLayout barcodeTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (barcodeTypeLayout == null) {
        break missingId;
      }

      id = R.id.product_define_description_layout;
      TextInputLayout descriptionLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.product_define_grp_lay;
      TextInputLayout groupLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.product_define_manufacturer_layout;
      TextInputLayout manufacturerLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (manufacturerLayout == null) {
        break missingId;
      }

      id = R.id.product_define_order_count_alarm_layout;
      TextInputLayout orderCountAlarmLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCountAlarmLayout == null) {
        break missingId;
      }

      id = R.id.product_define_order_count_default_layout;
      TextInputLayout orderCountDefaultLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCountDefaultLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_barcode_layout;
      TextInputLayout productBarcodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_buy_price_layout;
      TextInputLayout buyPriceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyPriceLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_id_layout;
      TextInputLayout productIdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (productIdLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_model_layout;
      TextInputLayout productModelLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (productModelLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_name_layout;
      TextInputLayout productNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_sale_price_layout;
      TextInputLayout salePriceLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (salePriceLayout == null) {
        break missingId;
      }

      id = R.id.product_define_product_tax_type_layout;
      TextInputLayout taxTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (taxTypeLayout == null) {
        break missingId;
      }

      id = R.id.product_define_property_layout;
      TextInputLayout propertyLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (propertyLayout == null) {
        break missingId;
      }

      id = R.id.product_define_shelf_layout;
      TextInputLayout shelfLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (shelfLayout == null) {
        break missingId;
      }

      // storeEdit is looked up between shelfLayout and storeLayout, matching its place in the
      // constructor's parameter list.
      id = R.id.product_define_store_edt;
      TextInputEditText storeEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (storeEdit == null) {
        break missingId;
      }

      id = R.id.product_define_store_layout;
      TextInputLayout storeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.product_define_unit_lin;
      LinearLayoutCompat unitLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // Only the presence and class of the RecyclerView are checked; its adapter is not touched
      // here.
      id = R.id.recycler_store;
      RecyclerView storeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.sw_tax_in_price;
      SwitchMaterial taxInPriceSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (taxInPriceSwitch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_assumption_title;
      MaterialTextView assumptionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (assumptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_enumeration_title;
      MaterialTextView enumerationTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enumerationTitle == null) {
        break missingId;
      }

      id = R.id.txt_other_features_title;
      MaterialTextView otherFeaturesTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.txt_save;
      MaterialTextView saveText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.txt_store_title;
      MaterialTextView storeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.txt_sub_unit;
      MaterialTextView subUnitText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subUnitText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs rootView itself to be a
      // LinearLayout, or a ClassCastException is thrown even though all children were found.
      return new StoreProductDefineBinding((LinearLayout) rootView, enumerationCardView,
          assumptionCard, mainSpecificationCard, otherFeaturesCard, storeCard, canReturnCheckBox,
          canSaleCheckBox, barcodeType, buyPrice, description, productId, mainUnit, manufacturer,
          orderCount, orderCountAlarm, productBarcode, productGroup, productModel, productName,
          property, salePrice, shelf, taxType, closeImage, moreImage, pictureImage, subUnitImage,
          mainUnitLayout, addStoreLayout, addSubUnitLayout, barcodeLayout, defineUnitLayout,
          imageBackgroundLayout, mainScrollView, barcodeTypeLayout, descriptionLayout, groupLayout,
          manufacturerLayout, orderCountAlarmLayout, orderCountDefaultLayout, productBarcodeLayout,
          buyPriceLayout, productIdLayout, productModelLayout, productNameLayout, salePriceLayout,
          taxTypeLayout, propertyLayout, shelfLayout, storeEdit, storeLayout, unitLayout,
          storeRecycler, taxInPriceSwitch, tabLayout, assumptionTitle, enumerationTitle,
          otherFeaturesTitle, saveText, storeTitle, subUnitText, titleText);
    }
    // Turns the failing numeric id into its resource name, in package:type/entry form, for the
    // message. For example, it ends in id/card_store when card_store was the missing view. The
    // name comes from rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning an object with a null field, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
