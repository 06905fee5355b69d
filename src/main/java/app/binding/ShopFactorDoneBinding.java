/*
 * Binds the activity_shop_factor_done layout: a RelativeLayout root and thirteen views under it,
 * namely another RelativeLayout, two LinearLayoutCompats, one image view and nine text views.
 * Either inflate overload builds the tree and hands it to bind. bind resolves each child by ID in
 * a fixed order and calls the private constructor only when all thirteen exist. If any is missing,
 * it throws NullPointerException naming that ID, and no partial binding is returned.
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

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ShopFactorDoneBinding {
  // Private root, typed as RelativeLayout because bind casts the view it receives to that class.
  @NonNull
  private final RelativeLayout rootView;

  // Found by the ID activity_shop_factor_done_btn_lin, not by a name matching the field, which
  // matters when the layout is searched for this view.
  @NonNull
  public final LinearLayoutCompat btnDoneLayout;

  // Found by the ID activity_shop_factor_done_toolbar; it is a RelativeLayout distinct from
  // rootView, although both have the same type.
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayoutCompat linAddDetail;

  @NonNull
  public final MaterialTextView txtFactorNetPrice;

  @NonNull
  public final MaterialTextView txtFactorNumber;

  @NonNull
  public final MaterialTextView txtFactorPrice;

  @NonNull
  public final MaterialTextView txtFactorSerial;

  @NonNull
  public final MaterialTextView txtNewFactor;

  @NonNull
  public final MaterialTextView txtPaidPrice;

  @NonNull
  public final MaterialTextView txtShare;

  @NonNull
  public final MaterialTextView txtShow;

  @NonNull
  public final MaterialTextView txtSummery;

  // Private, so the only path to an instance is through bind, after all thirteen lookups have
  // passed.
  private ShopFactorDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnDoneLayout, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayoutCompat linAddDetail,
      @NonNull MaterialTextView txtFactorNetPrice, @NonNull MaterialTextView txtFactorNumber,
      @NonNull MaterialTextView txtFactorPrice, @NonNull MaterialTextView txtFactorSerial,
      @NonNull MaterialTextView txtNewFactor, @NonNull MaterialTextView txtPaidPrice,
      @NonNull MaterialTextView txtShare, @NonNull MaterialTextView txtShow,
      @NonNull MaterialTextView txtSummery) {
    this.rootView = rootView;
    this.btnDoneLayout = btnDoneLayout;
    this.toolbar = toolbar;
    this.imgClose = imgClose;
    this.linAddDetail = linAddDetail;
    this.txtFactorNetPrice = txtFactorNetPrice;
    this.txtFactorNumber = txtFactorNumber;
    this.txtFactorPrice = txtFactorPrice;
    this.txtFactorSerial = txtFactorSerial;
    this.txtNewFactor = txtNewFactor;
    this.txtPaidPrice = txtPaidPrice;
    this.txtShare = txtShare;
    this.txtShow = txtShow;
    this.txtSummery = txtSummery;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  // Gives a detached tree; the caller must place getRootView, for example as an activity's content
  // view.
  @NonNull
  public static ShopFactorDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFactorDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation, and attaching waits
    // until the next step so the inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.activity_shop_factor_done, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFactorDoneBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path below can name the view that was absent.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, skipping every later lookup and the constructor.
    missingId: {
      id = R.id.activity_shop_factor_done_btn_lin;
      LinearLayoutCompat btnDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneLayout == null) {
        break missingId;
      }

      id = R.id.activity_shop_factor_done_toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // img_close is the same ID constant that AddYearBinding and ShopFactorFilterBinding look up;
      // each lookup is limited to its own rootView.
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lin_add_detail;
      LinearLayoutCompat linAddDetail = ViewBindings.findChildViewById(rootView, id);
      if (linAddDetail == null) {
        break missingId;
      }

      id = R.id.txt_factor_net_price;
      MaterialTextView txtFactorNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorNetPrice == null) {
        break missingId;
      }

      id = R.id.txt_factor_number;
      MaterialTextView txtFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorNumber == null) {
        break missingId;
      }

      id = R.id.txt_factor_price;
      MaterialTextView txtFactorPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorPrice == null) {
        break missingId;
      }

      id = R.id.txt_factor_serial;
      MaterialTextView txtFactorSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtFactorSerial == null) {
        break missingId;
      }

      id = R.id.txt_new_factor;
      MaterialTextView txtNewFactor = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFactor == null) {
        break missingId;
      }

      id = R.id.txt_paid_price;
      MaterialTextView txtPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidPrice == null) {
        break missingId;
      }

      id = R.id.txt_share;
      MaterialTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_show;
      MaterialTextView txtShow = ViewBindings.findChildViewById(rootView, id);
      if (txtShow == null) {
        break missingId;
      }

      id = R.id.txt_summery;
      MaterialTextView txtSummery = ViewBindings.findChildViewById(rootView, id);
      if (txtSummery == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found, so a wrong root type gives
      // ClassCastException rather than the missing-view error.
      return new ShopFactorDoneBinding((RelativeLayout) rootView, btnDoneLayout, toolbar, imgClose,
          linAddDetail, txtFactorNetPrice, txtFactorNumber, txtFactorPrice, txtFactorSerial,
          txtNewFactor, txtPaidPrice, txtShare, txtShow, txtSummery);
    }
    // Worked case: if all views up to txt_paid_price are found but txt_share is not, id equals
    // R.id.txt_share here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
