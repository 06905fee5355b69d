/*
 * Holds the widgets of a filter form: text fields for date ranges, amount limits, document and
 * cheque codes, user name, description, operation type and status, plus a toolbar with close and
 * help icons and two text actions. inflate builds the form from its layout resource, optionally
 * adds it to a supplied parent, and passes the root to bind. bind resolves all 24 child views by
 * id in a fixed order and only then calls the constructor. A missing id ends binding with an
 * exception naming that id, so a constructed instance has every field set. Reading or validating
 * the entered values is left to the caller.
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

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class TreasuryFilterTrsArticleBinding {
  /**
   * Returned by getRoot; its LinearLayout type must match the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputLayout container, not an edit field; its text must be read from the edit field
   * placed inside it in the layout.
   */
  @NonNull
  public final TextInputLayout chequeManagementModalDate;

  @NonNull
  public final TextInputEditText edtDateFrom;

  /**
   * Looked up under edt_Date_to, with a capital D; resource ids are case-sensitive, so the layout
   * must use that exact spelling.
   */
  @NonNull
  public final TextInputEditText edtDateTo;

  @NonNull
  public final TextInputEditText edtDescription;

  /**
   * Looked up under edt_document_cod; the id name and the field name differ, so search the layout
   * by the id.
   */
  @NonNull
  public final TextInputEditText edtDocumentCode;

  @NonNull
  public final TextInputEditText edtDocumentStatus;

  @NonNull
  public final TextInputEditText edtFrom;

  @NonNull
  public final TextInputEditText edtOperationType;

  @NonNull
  public final TextInputEditText edtPaidChequeCode;

  /**
   * Both price bounds are plain text fields; this binding does no parsing, and it does not check
   * whether the minimum is below the maximum.
   */
  @NonNull
  public final TextInputEditText edtPriceMax;

  @NonNull
  public final TextInputEditText edtPriceMin;

  @NonNull
  public final TextInputEditText edtReceivedChequeCode;

  /**
   * Found under edt_submitDate_from, which mixes camel case into the id.
   */
  @NonNull
  public final TextInputEditText edtSubmitDateFrom;

  @NonNull
  public final TextInputEditText edtTo;

  @NonNull
  public final TextInputEditText edtUserName;

  /**
   * Its id begins filterModel_, unlike the filter_ prefix of the next field, so the two are not
   * found under a shared naming pattern.
   */
  @NonNull
  public final TextInputLayout filterModelPayReceiveFromLayout;

  @NonNull
  public final TextInputLayout filterPayReceiveDocumentCodeLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final TextInputLayout layDocumentStatus;

  /**
   * Bound from the plain toolbar id of this layout; the same field name in other bindings here
   * maps to different ids.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final MaterialTextView toolbarTitleView;

  /**
   * Both actions are text views; the click behaviour for deleting or saving the filter must be set
   * by the caller on these fields.
   */
  @NonNull
  public final MaterialTextView txtDeleteFilter;

  @NonNull
  public final MaterialTextView txtSaveFilter;

  /**
   * Fifteen adjacent parameters share the TextInputEditText type, so swapping two in bind's call
   * still compiles but puts views into the wrong fields; keep this order and that call in step.
   */
  private TreasuryFilterTrsArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout chequeManagementModalDate, @NonNull TextInputEditText edtDateFrom,
      @NonNull TextInputEditText edtDateTo, @NonNull TextInputEditText edtDescription,
      @NonNull TextInputEditText edtDocumentCode, @NonNull TextInputEditText edtDocumentStatus,
      @NonNull TextInputEditText edtFrom, @NonNull TextInputEditText edtOperationType,
      @NonNull TextInputEditText edtPaidChequeCode, @NonNull TextInputEditText edtPriceMax,
      @NonNull TextInputEditText edtPriceMin, @NonNull TextInputEditText edtReceivedChequeCode,
      @NonNull TextInputEditText edtSubmitDateFrom, @NonNull TextInputEditText edtTo,
      @NonNull TextInputEditText edtUserName,
      @NonNull TextInputLayout filterModelPayReceiveFromLayout,
      @NonNull TextInputLayout filterPayReceiveDocumentCodeLayout,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgHelp,
      @NonNull TextInputLayout layDocumentStatus, @NonNull RelativeLayout toolbar,
      @NonNull MaterialTextView toolbarTitleView, @NonNull MaterialTextView txtDeleteFilter,
      @NonNull MaterialTextView txtSaveFilter) {
    this.rootView = rootView;
    this.chequeManagementModalDate = chequeManagementModalDate;
    this.edtDateFrom = edtDateFrom;
    this.edtDateTo = edtDateTo;
    this.edtDescription = edtDescription;
    this.edtDocumentCode = edtDocumentCode;
    this.edtDocumentStatus = edtDocumentStatus;
    this.edtFrom = edtFrom;
    this.edtOperationType = edtOperationType;
    this.edtPaidChequeCode = edtPaidChequeCode;
    this.edtPriceMax = edtPriceMax;
    this.edtPriceMin = edtPriceMin;
    this.edtReceivedChequeCode = edtReceivedChequeCode;
    this.edtSubmitDateFrom = edtSubmitDateFrom;
    this.edtTo = edtTo;
    this.edtUserName = edtUserName;
    this.filterModelPayReceiveFromLayout = filterModelPayReceiveFromLayout;
    this.filterPayReceiveDocumentCodeLayout = filterPayReceiveDocumentCodeLayout;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.layDocumentStatus = layDocumentStatus;
    this.toolbar = toolbar;
    this.toolbarTitleView = toolbarTitleView;
    this.txtDeleteFilter = txtDeleteFilter;
    this.txtSaveFilter = txtSaveFilter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers supply parent and the flag explicitly; a true flag with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static TreasuryFilterTrsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is used exactly as it stands; renaming the resource requires changing this
    // reference as well.
    View root = inflater.inflate(R.layout.fragment_treasury_filter_trs_artickle, parent, false);
    // Attaching by hand after inflate(..., false) keeps root as the layout's own view, which bind
    // needs; letting the inflater attach would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasuryFilterTrsArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the first missing
    // view, and later checks are skipped.
    missingId: {
      id = R.id.cheque_management_modal_date;
      // findChildViewById searches the descendants of rootView; finding this id on a view of
      // another class throws ClassCastException here instead of reporting it as missing.
      TextInputLayout chequeManagementModalDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (chequeManagementModalDate == null) {
        break missingId;
      }

      id = R.id.edt_date_from;
      TextInputEditText edtDateFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDateFrom == null) {
        break missingId;
      }

      id = R.id.edt_Date_to;
      TextInputEditText edtDateTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDateTo == null) {
        break missingId;
      }

      id = R.id.edt_description;
      TextInputEditText edtDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_document_cod;
      TextInputEditText edtDocumentCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentCode == null) {
        break missingId;
      }

      id = R.id.edt_document_status;
      TextInputEditText edtDocumentStatus = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentStatus == null) {
        break missingId;
      }

      id = R.id.edt_from;
      TextInputEditText edtFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edt_operation_type;
      TextInputEditText edtOperationType = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtOperationType == null) {
        break missingId;
      }

      id = R.id.edt_paid_cheque_code;
      TextInputEditText edtPaidChequeCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPaidChequeCode == null) {
        break missingId;
      }

      id = R.id.edt_price_max;
      TextInputEditText edtPriceMax = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPriceMax == null) {
        break missingId;
      }

      id = R.id.edt_price_min;
      TextInputEditText edtPriceMin = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPriceMin == null) {
        break missingId;
      }

      id = R.id.edt_received_cheque_code;
      TextInputEditText edtReceivedChequeCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtReceivedChequeCode == null) {
        break missingId;
      }

      id = R.id.edt_submitDate_from;
      TextInputEditText edtSubmitDateFrom = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSubmitDateFrom == null) {
        break missingId;
      }

      id = R.id.edt_to;
      TextInputEditText edtTo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.filterModel_pay_receive_from_layout;
      TextInputLayout filterModelPayReceiveFromLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterModelPayReceiveFromLayout == null) {
        break missingId;
      }

      id = R.id.filter_pay_receive_document_code_layout;
      TextInputLayout filterPayReceiveDocumentCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterPayReceiveDocumentCodeLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lay_document_status;
      TextInputLayout layDocumentStatus = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDocumentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      MaterialTextView toolbarTitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      id = R.id.txt_delete_filter;
      MaterialTextView txtDeleteFilter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteFilter == null) {
        break missingId;
      }

      id = R.id.txt_save_filter;
      MaterialTextView txtSaveFilter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSaveFilter == null) {
        break missingId;
      }

      // Reached only when all 24 lookups were non-null; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new TreasuryFilterTrsArticleBinding((LinearLayout) rootView, chequeManagementModalDate,
          edtDateFrom, edtDateTo, edtDescription, edtDocumentCode, edtDocumentStatus, edtFrom,
          edtOperationType, edtPaidChequeCode, edtPriceMax, edtPriceMin, edtReceivedChequeCode,
          edtSubmitDateFrom, edtTo, edtUserName, filterModelPayReceiveFromLayout,
          filterPayReceiveDocumentCodeLayout, imgClose, imgHelp, layDocumentStatus, toolbar,
          toolbarTitleView, txtDeleteFilter, txtSaveFilter);
    }
    // getResourceName yields the package:id/name form, so a missing save action gives a message
    // ending in id/txt_save_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
