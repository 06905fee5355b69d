/*
 * Binds the views of the fragment_treasury_cost_type_trs layout: a toolbar with back and help
 * icons and a register text, and a scrolling form of TextInputLayout wrappers and
 * TextInputEditText inputs, including separate top and bottom sets for cost center, Dl and
 * project. inflate creates the tree and passes it to bind, which resolves each view by id in a
 * fixed order and throws on the first missing one, so a binding exists only when every field is
 * filled. The fields are final, so code holding a binding works with the same views for as long as
 * it keeps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTreasuryCostTypeBinding {
  /**
   * bind casts its argument to LinearLayoutCompat at the final return, so a different root type
   * fails with ClassCastException only after all lookups have passed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Inputs found by edt_ ids; the top and bottom groups use separate ids, so each cost center, Dl
   * and project pair is two distinct views.
   */
  @NonNull
  public final TextInputEditText edtBottomCostCenter;

  @NonNull
  public final TextInputEditText edtBottomDl;

  @NonNull
  public final TextInputEditText edtBottomProject;

  @NonNull
  public final TextInputEditText edtCommission;

  @NonNull
  public final TextInputEditText edtCostType;

  @NonNull
  public final TextInputEditText edtFrom;

  /**
   * edtPrice and edtSummery share their id names with the cheque type binding; each bind searches
   * only under its own rootView, so the two do not collide.
   */
  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final TextInputEditText edtSummery;

  @NonNull
  public final TextInputEditText edtTopCostCenter;

  @NonNull
  public final TextInputEditText edtTopDl;

  @NonNull
  public final TextInputEditText edtTopProject;

  /**
   * Toolbar icons, resolved right after the last edt_ input.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHelp;

  /**
   * Wrappers with lay_ ids, looked up after all inputs and icons, so a missing input is reported
   * before any missing wrapper.
   */
  @NonNull
  public final TextInputLayout layBottomCostCenter;

  @NonNull
  public final TextInputLayout layBottomDl;

  @NonNull
  public final TextInputLayout layBottomProject;

  @NonNull
  public final TextInputLayout layCommission;

  @NonNull
  public final TextInputLayout layCostType;

  @NonNull
  public final TextInputLayout layPrice;

  @NonNull
  public final TextInputLayout laySendTo;

  @NonNull
  public final TextInputLayout laySummery;

  @NonNull
  public final TextInputLayout layTopCostCenter;

  @NonNull
  public final TextInputLayout layTopDl;

  @NonNull
  public final TextInputLayout layTopProject;

  /**
   * Scroll container, toolbar row and register text are the last three lookups; toolbar is found
   * by R.id.toolbar, a different id from the toolbar_main used in the cheque form.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final MaterialTextView txtRegister;

  /**
   * Private and only called from bind once every lookup has returned a view, so no field is ever
   * null.
   */
  private FragmentTreasuryCostTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edtBottomCostCenter, @NonNull TextInputEditText edtBottomDl,
      @NonNull TextInputEditText edtBottomProject, @NonNull TextInputEditText edtCommission,
      @NonNull TextInputEditText edtCostType, @NonNull TextInputEditText edtFrom,
      @NonNull TextInputEditText edtPrice, @NonNull TextInputEditText edtSummery,
      @NonNull TextInputEditText edtTopCostCenter, @NonNull TextInputEditText edtTopDl,
      @NonNull TextInputEditText edtTopProject, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHelp, @NonNull TextInputLayout layBottomCostCenter,
      @NonNull TextInputLayout layBottomDl, @NonNull TextInputLayout layBottomProject,
      @NonNull TextInputLayout layCommission, @NonNull TextInputLayout layCostType,
      @NonNull TextInputLayout layPrice, @NonNull TextInputLayout laySendTo,
      @NonNull TextInputLayout laySummery, @NonNull TextInputLayout layTopCostCenter,
      @NonNull TextInputLayout layTopDl, @NonNull TextInputLayout layTopProject,
      @NonNull ScrollView mainScroll, @NonNull RelativeLayout toolbar,
      @NonNull MaterialTextView txtRegister) {
    this.rootView = rootView;
    this.edtBottomCostCenter = edtBottomCostCenter;
    this.edtBottomDl = edtBottomDl;
    this.edtBottomProject = edtBottomProject;
    this.edtCommission = edtCommission;
    this.edtCostType = edtCostType;
    this.edtFrom = edtFrom;
    this.edtPrice = edtPrice;
    this.edtSummery = edtSummery;
    this.edtTopCostCenter = edtTopCostCenter;
    this.edtTopDl = edtTopDl;
    this.edtTopProject = edtTopProject;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.layBottomCostCenter = layBottomCostCenter;
    this.layBottomDl = layBottomDl;
    this.layBottomProject = layBottomProject;
    this.layCommission = layCommission;
    this.layCostType = layCostType;
    this.layPrice = layPrice;
    this.laySendTo = laySendTo;
    this.laySummery = laySummery;
    this.layTopCostCenter = layTopCostCenter;
    this.layTopDl = layTopDl;
    this.layTopProject = layTopProject;
    this.mainScroll = mainScroll;
    this.toolbar = toolbar;
    this.txtRegister = txtRegister;
  }

  /**
   * Returns the root bind received, typed as LinearLayoutCompat instead of the plain View passed
   * in.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The only factory here that inflates; a null parent means the root gets no container layout
   * params.
   */
  @NonNull
  public static FragmentTreasuryCostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root instead of parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_treasury_cost_type_trs, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be
    // null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, whether inflated here or elsewhere, and checks it
   * before wrapping it.
   */
  @NonNull
  public static FragmentTreasuryCostTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Trace: if the three edt_bottom_ inputs and edt_commission exist but edt_cost_type does not,
    // id holds R.id.edt_cost_type when the block is left, edt_from and every later view are never
    // searched, and the error names edt_cost_type.
    missingId: {
      id = R.id.edt_bottom_cost_center;
      TextInputEditText edtBottomCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (edtBottomCostCenter == null) {
        break missingId;
      }

      id = R.id.edt_bottom_dl;
      TextInputEditText edtBottomDl = ViewBindings.findChildViewById(rootView, id);
      if (edtBottomDl == null) {
        break missingId;
      }

      id = R.id.edt_bottom_project;
      TextInputEditText edtBottomProject = ViewBindings.findChildViewById(rootView, id);
      if (edtBottomProject == null) {
        break missingId;
      }

      id = R.id.edt_commission;
      TextInputEditText edtCommission = ViewBindings.findChildViewById(rootView, id);
      if (edtCommission == null) {
        break missingId;
      }

      id = R.id.edt_cost_type;
      TextInputEditText edtCostType = ViewBindings.findChildViewById(rootView, id);
      if (edtCostType == null) {
        break missingId;
      }

      id = R.id.edt_from;
      TextInputEditText edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      id = R.id.edt_price;
      TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_summery;
      TextInputEditText edtSummery = ViewBindings.findChildViewById(rootView, id);
      if (edtSummery == null) {
        break missingId;
      }

      id = R.id.edt_top_cost_center;
      TextInputEditText edtTopCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (edtTopCostCenter == null) {
        break missingId;
      }

      id = R.id.edt_top_dl;
      TextInputEditText edtTopDl = ViewBindings.findChildViewById(rootView, id);
      if (edtTopDl == null) {
        break missingId;
      }

      id = R.id.edt_top_project;
      TextInputEditText edtTopProject = ViewBindings.findChildViewById(rootView, id);
      if (edtTopProject == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_help;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      // The lay_ wrappers are checked from here on; getting here means all eleven edt_ inputs and
      // both icons were found.
      id = R.id.lay_bottom_cost_center;
      TextInputLayout layBottomCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCostCenter == null) {
        break missingId;
      }

      id = R.id.lay_bottom_dl;
      TextInputLayout layBottomDl = ViewBindings.findChildViewById(rootView, id);
      if (layBottomDl == null) {
        break missingId;
      }

      id = R.id.lay_bottom_project;
      TextInputLayout layBottomProject = ViewBindings.findChildViewById(rootView, id);
      if (layBottomProject == null) {
        break missingId;
      }

      id = R.id.lay_commission;
      TextInputLayout layCommission = ViewBindings.findChildViewById(rootView, id);
      if (layCommission == null) {
        break missingId;
      }

      id = R.id.lay_cost_type;
      TextInputLayout layCostType = ViewBindings.findChildViewById(rootView, id);
      if (layCostType == null) {
        break missingId;
      }

      id = R.id.lay_price;
      TextInputLayout layPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPrice == null) {
        break missingId;
      }

      id = R.id.lay_send_to;
      TextInputLayout laySendTo = ViewBindings.findChildViewById(rootView, id);
      if (laySendTo == null) {
        break missingId;
      }

      id = R.id.lay_summery;
      TextInputLayout laySummery = ViewBindings.findChildViewById(rootView, id);
      if (laySummery == null) {
        break missingId;
      }

      id = R.id.lay_top_cost_center;
      TextInputLayout layTopCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCostCenter == null) {
        break missingId;
      }

      id = R.id.lay_top_dl;
      TextInputLayout layTopDl = ViewBindings.findChildViewById(rootView, id);
      if (layTopDl == null) {
        break missingId;
      }

      id = R.id.lay_top_project;
      TextInputLayout layTopProject = ViewBindings.findChildViewById(rootView, id);
      if (layTopProject == null) {
        break missingId;
      }

      // Last group: scroll view, toolbar row and register text; a missing txt_register is reported
      // only after all earlier views have passed.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_register;
      MaterialTextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the order of the arguments must match the
      // constructor's parameter list, because many share a type and a swap would still compile.
      return new FragmentTreasuryCostTypeBinding((LinearLayoutCompat) rootView, edtBottomCostCenter,
          edtBottomDl, edtBottomProject, edtCommission, edtCostType, edtFrom, edtPrice, edtSummery,
          edtTopCostCenter, edtTopDl, edtTopProject, imgBack, imgHelp, layBottomCostCenter,
          layBottomDl, layBottomProject, layCommission, layCostType, layPrice, laySendTo,
          laySummery, layTopCostCenter, layTopDl, layTopProject, mainScroll, toolbar, txtRegister);
    }
    // Converts the numeric id to its package:type/entry resource name for the message; throwing
    // here means callers never receive a binding with unset views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
