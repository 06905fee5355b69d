/*
 * Binds the item_save_trs_article_type layout: a LinearLayoutCompat root containing text views,
 * images and nested layouts. inflate builds the hierarchy and calls bind. bind looks up each child
 * by id in a fixed order and returns an instance only when all of them are present; otherwise it
 * throws with the resource name of the first missing id. The root is exposed twice, through
 * getRoot and as the linMain field, and it is never searched for by id.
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
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSaveTrsArticleTypeBinding {
  /**
   * Root view. The same object is also stored in linMain.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.document_article_summery_txt_title, not from an id that matches the field
   * name. txtSummery is a separate view, bound from txt_summery.
   */
  @NonNull
  public final MaterialTextView txtArticleSummery;

  /**
   * Bound from R.id.document_article_to_txt_title. txtArticleTo below is a different view, bound
   * from txt_article_to.
   */
  @NonNull
  public final MaterialTextView txtDocumentArticleTo;

  @NonNull
  public final AppCompatImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final LinearLayoutCompat linCommission;

  /**
   * Same object as rootView. bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat linMain;

  @NonNull
  public final LinearLayoutCompat linMoreDetail;

  /**
   * Bound from R.id.report_rizsanad_cardview, and the view there is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reportCardView;

  @NonNull
  public final MaterialTextView txtAccountName;

  @NonNull
  public final MaterialTextView txtArticleTo;

  @NonNull
  public final MaterialTextView txtCommission;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtDateTitle;

  @NonNull
  public final MaterialTextView txtMoreDetail;

  @NonNull
  public final MaterialTextView txtPrice;

  @NonNull
  public final MaterialTextView txtSummery;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final AppCompatImageView viewDivider;

  /**
   * Private. bind is the only caller, and it passes the root twice, once as rootView and once as
   * linMain.
   */
  private ItemSaveTrsArticleTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView txtArticleSummery,
      @NonNull MaterialTextView txtDocumentArticleTo, @NonNull AppCompatImageView imgCoin,
      @NonNull AppCompatImageView imgMore, @NonNull LinearLayoutCompat linCommission,
      @NonNull LinearLayoutCompat linMain, @NonNull LinearLayoutCompat linMoreDetail,
      @NonNull RelativeLayout reportCardView, @NonNull MaterialTextView txtAccountName,
      @NonNull MaterialTextView txtArticleTo, @NonNull MaterialTextView txtCommission,
      @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtDateTitle,
      @NonNull MaterialTextView txtMoreDetail, @NonNull MaterialTextView txtPrice,
      @NonNull MaterialTextView txtSummery, @NonNull MaterialTextView txtTitle,
      @NonNull AppCompatImageView viewDivider) {
    this.rootView = rootView;
    this.txtArticleSummery = txtArticleSummery;
    this.txtDocumentArticleTo = txtDocumentArticleTo;
    this.imgCoin = imgCoin;
    this.imgMore = imgMore;
    this.linCommission = linCommission;
    this.linMain = linMain;
    this.linMoreDetail = linMoreDetail;
    this.reportCardView = reportCardView;
    this.txtAccountName = txtAccountName;
    this.txtArticleTo = txtArticleTo;
    this.txtCommission = txtCommission;
    this.txtDate = txtDate;
    this.txtDateTitle = txtDateTitle;
    this.txtMoreDetail = txtMoreDetail;
    this.txtPrice = txtPrice;
    this.txtSummery = txtSummery;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTrsArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. The
    // parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_save_trs_article_type, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException. Attaching happens before bind, so if bind fails, the view remains in
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTrsArticleTypeBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block to the throw below. Because id is updated before each
    // lookup, it names the view that was not found.
    missingId: {
      id = R.id.document_article_summery_txt_title;
      MaterialTextView txtArticleSummery = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleSummery == null) {
        break missingId;
      }

      id = R.id.document_article_to_txt_title;
      MaterialTextView txtDocumentArticleTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentArticleTo == null) {
        break missingId;
      }

      id = R.id.img_coin;
      AppCompatImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lin_commission;
      LinearLayoutCompat linCommission = ViewBindings.findChildViewById(rootView, id);
      if (linCommission == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only rootView's children and
      // could never return the root itself. The cast runs before the remaining lookups, so a root
      // of the wrong type throws ClassCastException here, even if later views are also missing.
      LinearLayoutCompat linMain = (LinearLayoutCompat) rootView;

      id = R.id.lin_more_detail;
      LinearLayoutCompat linMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (linMoreDetail == null) {
        break missingId;
      }

      id = R.id.report_rizsanad_cardview;
      RelativeLayout reportCardView = ViewBindings.findChildViewById(rootView, id);
      if (reportCardView == null) {
        break missingId;
      }

      id = R.id.txt_account_name;
      MaterialTextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txt_article_to;
      MaterialTextView txtArticleTo = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleTo == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      MaterialTextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_date;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_title;
      MaterialTextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_more_detail;
      MaterialTextView txtMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDetail == null) {
        break missingId;
      }

      id = R.id.txt_price;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_summery;
      MaterialTextView txtSummery = ViewBindings.findChildViewById(rootView, id);
      if (txtSummery == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      AppCompatImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded. rootView is cast again here for
      // the rootView field.
      return new ItemSaveTrsArticleTypeBinding((LinearLayoutCompat) rootView, txtArticleSummery,
          txtDocumentArticleTo, imgCoin, imgMore, linCommission, linMain, linMoreDetail,
          reportCardView, txtAccountName, txtArticleTo, txtCommission, txtDate, txtDateTitle,
          txtMoreDetail, txtPrice, txtSummery, txtTitle, viewDivider);
    }
    // For example, if txt_price were the first view not found, the message would end with that
    // id's full package:id/txt_price resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
