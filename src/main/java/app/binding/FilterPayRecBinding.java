/*
 * Holds typed references to the views of the activity_filter_pay_rec layout: a LinearLayout root
 * with a toolbar, close and help icons, many text inputs, and delete and save filter labels. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only once every view is found. If any view is
 * missing, binding stops with a NullPointerException that names that id, so a caller gets either a
 * complete binding or none.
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
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FilterPayRecBinding {
  /**
   * Readable only through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id cheque_management_modal_date rather than a name matching the field, so a
   * search by field name will not find the layout entry.
   */
  @NonNull
  public final TextInputLayout chequeDateLayout;

  @NonNull
  public final TextInputEditText dateFromEdit;

  @NonNull
  public final TextInputEditText dateToEdit;

  @NonNull
  public final TextInputEditText descriptionEdit;

  @NonNull
  public final TextInputEditText documentCodeEdit;

  @NonNull
  public final TextInputEditText documentStatusEdit;

  /**
   * Comes from edt_from and is distinct from dateFromEdit, which comes from edt_date_from.
   */
  @NonNull
  public final TextInputEditText fromEdit;

  @NonNull
  public final TextInputEditText operationTypeEdit;

  @NonNull
  public final TextInputEditText paidChequeCodeEdit;

  @NonNull
  public final TextInputEditText priceMaxEdit;

  @NonNull
  public final TextInputEditText priceMinEdit;

  @NonNull
  public final TextInputEditText receivedChequeCodeEdit;

  @NonNull
  public final TextInputEditText submitDateFromEdit;

  /**
   * Comes from edt_to and is distinct from dateToEdit, which comes from edt_Date_to.
   */
  @NonNull
  public final TextInputEditText toEdit;

  @NonNull
  public final TextInputEditText userNameEdit;

  @NonNull
  public final TextInputLayout payReceiveFromLayout;

  @NonNull
  public final TextInputLayout documentCodeLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView deleteFilterText;

  @NonNull
  public final MaterialTextView saveFilterText;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * the parameter order must match the call at the end of bind.
   */
  private FilterPayRecBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout chequeDateLayout, @NonNull TextInputEditText dateFromEdit,
      @NonNull TextInputEditText dateToEdit, @NonNull TextInputEditText descriptionEdit,
      @NonNull TextInputEditText documentCodeEdit, @NonNull TextInputEditText documentStatusEdit,
      @NonNull TextInputEditText fromEdit, @NonNull TextInputEditText operationTypeEdit,
      @NonNull TextInputEditText paidChequeCodeEdit, @NonNull TextInputEditText priceMaxEdit,
      @NonNull TextInputEditText priceMinEdit, @NonNull TextInputEditText receivedChequeCodeEdit,
      @NonNull TextInputEditText submitDateFromEdit, @NonNull TextInputEditText toEdit,
      @NonNull TextInputEditText userNameEdit, @NonNull TextInputLayout payReceiveFromLayout,
      @NonNull TextInputLayout documentCodeLayout, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView helpImage, @NonNull RelativeLayout toolbar,
      @NonNull MaterialTextView toolbarTitle, @NonNull MaterialTextView deleteFilterText,
      @NonNull MaterialTextView saveFilterText) {
    this.rootView = rootView;
    this.chequeDateLayout = chequeDateLayout;
    this.dateFromEdit = dateFromEdit;
    this.dateToEdit = dateToEdit;
    this.descriptionEdit = descriptionEdit;
    this.documentCodeEdit = documentCodeEdit;
    this.documentStatusEdit = documentStatusEdit;
    this.fromEdit = fromEdit;
    this.operationTypeEdit = operationTypeEdit;
    this.paidChequeCodeEdit = paidChequeCodeEdit;
    this.priceMaxEdit = priceMaxEdit;
    this.priceMinEdit = priceMinEdit;
    this.receivedChequeCodeEdit = receivedChequeCodeEdit;
    this.submitDateFromEdit = submitDateFromEdit;
    this.toEdit = toEdit;
    this.userNameEdit = userNameEdit;
    this.payReceiveFromLayout = payReceiveFromLayout;
    this.documentCodeLayout = documentCodeLayout;
    this.closeImage = closeImage;
    this.helpImage = helpImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.deleteFilterText = deleteFilterText;
    this.saveFilterText = saveFilterText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached until the caller attaches it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static FilterPayRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPayRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the inflated root itself; with true it would return
    // parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_filter_pay_rec, parent, false);
    // Attaching is done by hand here, so when attachToParent is true, parent must not be null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPayRecBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id whose view was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; reaching the return
    // inside it means all 23 child views were found.
    missingId: {
      id = R.id.cheque_management_modal_date;
      // The generic lookup is cast to the declared type of the local, so a view with this id but a
      // different class fails here with ClassCastException instead of the missing-id error.
      TextInputLayout chequeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chequeDateLayout == null) {
        break missingId;
      }

      id = R.id.edt_date_from;
      TextInputEditText dateFromEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateFromEdit == null) {
        break missingId;
      }

      // The id uses a capital D (edt_Date_to), and R ids are case-sensitive Java identifiers, so
      // it must match the layout exactly.
      id = R.id.edt_Date_to;
      TextInputEditText dateToEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateToEdit == null) {
        break missingId;
      }

      id = R.id.edt_description;
      TextInputEditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.edt_document_cod;
      TextInputEditText documentCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (documentCodeEdit == null) {
        break missingId;
      }

      id = R.id.edt_document_status;
      TextInputEditText documentStatusEdit = ViewBindings.findChildViewById(rootView, id);
      if (documentStatusEdit == null) {
        break missingId;
      }

      id = R.id.edt_from;
      TextInputEditText fromEdit = ViewBindings.findChildViewById(rootView, id);
      if (fromEdit == null) {
        break missingId;
      }

      id = R.id.edt_operation_type;
      TextInputEditText operationTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeEdit == null) {
        break missingId;
      }

      id = R.id.edt_paid_cheque_code;
      TextInputEditText paidChequeCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (paidChequeCodeEdit == null) {
        break missingId;
      }

      id = R.id.edt_price_max;
      TextInputEditText priceMaxEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceMaxEdit == null) {
        break missingId;
      }

      id = R.id.edt_price_min;
      TextInputEditText priceMinEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceMinEdit == null) {
        break missingId;
      }

      id = R.id.edt_received_cheque_code;
      TextInputEditText receivedChequeCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (receivedChequeCodeEdit == null) {
        break missingId;
      }

      id = R.id.edt_submitDate_from;
      TextInputEditText submitDateFromEdit = ViewBindings.findChildViewById(rootView, id);
      if (submitDateFromEdit == null) {
        break missingId;
      }

      id = R.id.edt_to;
      TextInputEditText toEdit = ViewBindings.findChildViewById(rootView, id);
      if (toEdit == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.filterModel_pay_receive_from_layout;
      TextInputLayout payReceiveFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (payReceiveFromLayout == null) {
        break missingId;
      }

      id = R.id.filter_pay_receive_document_code_layout;
      TextInputLayout documentCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentCodeLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_delete_filter;
      MaterialTextView deleteFilterText = ViewBindings.findChildViewById(rootView, id);
      if (deleteFilterText == null) {
        break missingId;
      }

      id = R.id.txt_save_filter;
      MaterialTextView saveFilterText = ViewBindings.findChildViewById(rootView, id);
      if (saveFilterText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, even after all children were found.
      return new FilterPayRecBinding((LinearLayout) rootView, chequeDateLayout, dateFromEdit,
          dateToEdit, descriptionEdit, documentCodeEdit, documentStatusEdit, fromEdit,
          operationTypeEdit, paidChequeCodeEdit, priceMaxEdit, priceMinEdit, receivedChequeCodeEdit,
          submitDateFromEdit, toEdit, userNameEdit, payReceiveFromLayout, documentCodeLayout,
          closeImage, helpImage, toolbar, toolbarTitle, deleteFilterText, saveFilterText);
    }
    // Example: if edt_price_max is the first view not found, id still holds R.id.edt_price_max and
    // the message ends with its full name, in the form package:id/edt_price_max; later missing ids
    // are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning, ensures no partially filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
