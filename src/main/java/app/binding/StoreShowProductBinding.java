/*
 * Inflates the product-detail layout and gathers 27 of its child views into one holder: image
 * views, linear layouts, a RecyclerView and text views. Callers use one of the inflate overloads,
 * which build the view tree and hand it to bind, or call bind directly on an already inflated
 * tree. bind resolves each required id in turn and builds the holder through the private
 * constructor only if every view is found. Otherwise it stops at the first missing id and throws,
 * so no field of a returned holder is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built: every view reference is final and set once in the constructor, and the
 * class cannot be subclassed.
 */
public final class StoreShowProductBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the tree's top view without being
   * able to reassign it.
   */
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat generalShowProductBarcodeLin;

  public final AppCompatImageView imgBarcodeStatus;

  public final AppCompatImageView imgCanReturn;

  public final AppCompatImageView imgCanSale;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView imgDelete;

  public final AppCompatImageView imgEdit;

  public final AppCompatImageView imgHelp;

  public final AppCompatImageView imgProduct;

  public final LinearLayoutCompat linBarcodeList;

  public final LinearLayoutCompat linStores;

  public final RecyclerView recyclerSubUnit;

  public final MaterialTextView txtBarcode;

  public final MaterialTextView txtBuyPrice;

  public final MaterialTextView txtDescription;

  public final MaterialTextView txtGroupName;

  public final MaterialTextView txtId;

  public final MaterialTextView txtManufacturer;

  public final MaterialTextView txtModel;

  public final MaterialTextView txtName;

  public final MaterialTextView txtOrderAmount;

  public final MaterialTextView txtOrderPoint;

  public final MaterialTextView txtSalePrice;

  public final MaterialTextView txtShelf;

  public final MaterialTextView txtStores;

  public final MaterialTextView txtUnitName;

  public final MaterialTextView txtValueAdded;

  /**
   * Only bind calls this, after confirming every argument is non-null. The argument order must
   * match the order bind passes its locals in.
   */
  private StoreShowProductBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat generalShowProductBarcodeLin,
      AppCompatImageView imgBarcodeStatus, AppCompatImageView imgCanReturn,
      AppCompatImageView imgCanSale, AppCompatImageView imgClose,
      AppCompatImageView imgDelete, AppCompatImageView imgEdit,
      AppCompatImageView imgHelp, AppCompatImageView imgProduct,
      LinearLayoutCompat linBarcodeList, LinearLayoutCompat linStores,
      RecyclerView recyclerSubUnit, MaterialTextView txtBarcode,
      MaterialTextView txtBuyPrice, MaterialTextView txtDescription,
      MaterialTextView txtGroupName, MaterialTextView txtId,
      MaterialTextView txtManufacturer, MaterialTextView txtModel,
      MaterialTextView txtName, MaterialTextView txtOrderAmount,
      MaterialTextView txtOrderPoint, MaterialTextView txtSalePrice,
      MaterialTextView txtShelf, MaterialTextView txtStores,
      MaterialTextView txtUnitName, MaterialTextView txtValueAdded) {
    this.rootView = rootView;
    this.generalShowProductBarcodeLin = generalShowProductBarcodeLin;
    this.imgBarcodeStatus = imgBarcodeStatus;
    this.imgCanReturn = imgCanReturn;
    this.imgCanSale = imgCanSale;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgHelp = imgHelp;
    this.imgProduct = imgProduct;
    this.linBarcodeList = linBarcodeList;
    this.linStores = linStores;
    this.recyclerSubUnit = recyclerSubUnit;
    this.txtBarcode = txtBarcode;
    this.txtBuyPrice = txtBuyPrice;
    this.txtDescription = txtDescription;
    this.txtGroupName = txtGroupName;
    this.txtId = txtId;
    this.txtManufacturer = txtManufacturer;
    this.txtModel = txtModel;
    this.txtName = txtName;
    this.txtOrderAmount = txtOrderAmount;
    this.txtOrderPoint = txtOrderPoint;
    this.txtSalePrice = txtSalePrice;
    this.txtShelf = txtShelf;
    this.txtStores = txtStores;
    this.txtUnitName = txtUnitName;
    this.txtValueAdded = txtValueAdded;
  }

  /**
   * Returns the view that was inflated or handed to bind, which is what a caller adds to a window
   * or returns from a view-creation callback.
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no parent-derived layout params and stays
   * detached until the caller adds it somewhere.
   */
  public static StoreShowProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  public static StoreShowProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflater returns the layout's own root rather
    // than the parent. bind can then cast that root, and the optional attach follows by hand.
    View root = inflater.inflate(R.layout.activity_store_show_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a tree from either inflate overload or one inflated elsewhere, as long as it comes
   * from this layout or one with the same ids and view types. The root must be a
   * LinearLayoutCompat, or the final cast fails with ClassCastException.
   */
  public static StoreShowProductBinding bind(View rootView) {
    // Declared outside the labeled block so that the error path can still read the id that was
    // being looked up when the block was left.
    int id;
    // Each lookup below follows the same three steps: record the id, find the child view, and
    // break on null. Adding a view means adding one such step and a matching constructor argument.
    missingId: {
      // The lookups run in a fixed order. If both this view and a later one are missing, only this
      // one is reported, because the first break ends the search.
      id = R.id.general_show_product_barcode_lin;
      // The cast assumes the id belongs to a LinearLayoutCompat in the layout. A different widget
      // type under the same id would throw ClassCastException here rather than reach the
      // missing-view error.
      LinearLayoutCompat generalShowProductBarcodeLin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (generalShowProductBarcodeLin == null) {
        break missingId;
      }

      id = R.id.img_barcode_status;
      AppCompatImageView imgBarcodeStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBarcodeStatus == null) {
        break missingId;
      }

      id = R.id.img_can_return;
      AppCompatImageView imgCanReturn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCanReturn == null) {
        break missingId;
      }

      id = R.id.img_can_sale;
      AppCompatImageView imgCanSale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCanSale == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_product;
      AppCompatImageView imgProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lin_barcode_list;
      LinearLayoutCompat linBarcodeList = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linBarcodeList == null) {
        break missingId;
      }

      id = R.id.lin_stores;
      LinearLayoutCompat linStores = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linStores == null) {
        break missingId;
      }

      id = R.id.recycler_sub_unit;
      // The RecyclerView is only located here; any adapter or layout manager has to be attached by
      // the caller after binding.
      RecyclerView recyclerSubUnit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubUnit == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      MaterialTextView txtBarcode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_buy_price;
      MaterialTextView txtBuyPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBuyPrice == null) {
        break missingId;
      }

      id = R.id.txt_description;
      MaterialTextView txtDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      MaterialTextView txtGroupName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_id;
      MaterialTextView txtId = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txt_manufacturer;
      MaterialTextView txtManufacturer = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtManufacturer == null) {
        break missingId;
      }

      id = R.id.txt_model;
      MaterialTextView txtModel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      MaterialTextView txtName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_amount;
      MaterialTextView txtOrderAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmount == null) {
        break missingId;
      }

      id = R.id.txt_order_point;
      MaterialTextView txtOrderPoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPoint == null) {
        break missingId;
      }

      id = R.id.txt_sale_price;
      MaterialTextView txtSalePrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      id = R.id.txt_shelf;
      MaterialTextView txtShelf = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtShelf == null) {
        break missingId;
      }

      id = R.id.txt_stores;
      MaterialTextView txtStores = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStores == null) {
        break missingId;
      }

      id = R.id.txt_unit_name;
      MaterialTextView txtUnitName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUnitName == null) {
        break missingId;
      }

      id = R.id.txt_value_added;
      MaterialTextView txtValueAdded = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValueAdded == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root itself is never looked up by
      // id, only cast.
      return new StoreShowProductBinding((LinearLayoutCompat) rootView,
          generalShowProductBarcodeLin, imgBarcodeStatus, imgCanReturn, imgCanSale, imgClose,
          imgDelete, imgEdit, imgHelp, imgProduct, linBarcodeList, linStores, recyclerSubUnit,
          txtBarcode, txtBuyPrice, txtDescription, txtGroupName, txtId, txtManufacturer, txtModel,
          txtName, txtOrderAmount, txtOrderPoint, txtSalePrice, txtShelf, txtStores, txtUnitName,
          txtValueAdded);
    }
    // Control arrives here only through a break, with id still set to the lookup that failed. The
    // resource name shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller never receives a
    // half-filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
