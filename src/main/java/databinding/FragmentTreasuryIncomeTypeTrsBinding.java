package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for fragment_treasury_income_type_trs: the income type, the target account ("to")
 * and the optional detailed account, cost center and project on both sides. The root is a
 * LinearLayoutCompat.
 */
public final class FragmentTreasuryIncomeTypeTrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;
  @NonNull
  public final TextInputEditText edtBottomCostCenter;
  @NonNull
  public final TextInputEditText edtBottomDl;
  @NonNull
  public final TextInputEditText edtBottomProject;
  @NonNull
  public final TextInputEditText edtIncomeType;
  @NonNull
  public final TextInputEditText edtPrice;
  @NonNull
  public final TextInputEditText edtSummery;
  @NonNull
  public final TextInputEditText edtTo;
  @NonNull
  public final TextInputEditText edtTopCostCenter;
  @NonNull
  public final TextInputEditText edtTopDl;
  @NonNull
  public final TextInputEditText edtTopProject;
  @NonNull
  public final AppCompatImageView imgBack;
  @NonNull
  public final AppCompatImageView imgHelp;
  @NonNull
  public final TextInputLayout layBottomCostCenter;
  @NonNull
  public final TextInputLayout layBottomDl;
  @NonNull
  public final TextInputLayout layBottomProject;
  @NonNull
  public final TextInputLayout layIncomeType;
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
  @NonNull
  public final ScrollView mainScroll;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final MaterialTextView txtRegister;
  private FragmentTreasuryIncomeTypeTrsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edtBottomCostCenter,
      @NonNull TextInputEditText edtBottomDl,
      @NonNull TextInputEditText edtBottomProject,
      @NonNull TextInputEditText edtIncomeType,
      @NonNull TextInputEditText edtPrice,
      @NonNull TextInputEditText edtSummery,
      @NonNull TextInputEditText edtTo,
      @NonNull TextInputEditText edtTopCostCenter,
      @NonNull TextInputEditText edtTopDl,
      @NonNull TextInputEditText edtTopProject,
      @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHelp,
      @NonNull TextInputLayout layBottomCostCenter,
      @NonNull TextInputLayout layBottomDl,
      @NonNull TextInputLayout layBottomProject,
      @NonNull TextInputLayout layIncomeType,
      @NonNull TextInputLayout layPrice,
      @NonNull TextInputLayout laySendTo,
      @NonNull TextInputLayout laySummery,
      @NonNull TextInputLayout layTopCostCenter,
      @NonNull TextInputLayout layTopDl,
      @NonNull TextInputLayout layTopProject,
      @NonNull ScrollView mainScroll,
      @NonNull RelativeLayout toolbar,
      @NonNull MaterialTextView txtRegister) {
    this.rootView = rootView;
    this.edtBottomCostCenter = edtBottomCostCenter;
    this.edtBottomDl = edtBottomDl;
    this.edtBottomProject = edtBottomProject;
    this.edtIncomeType = edtIncomeType;
    this.edtPrice = edtPrice;
    this.edtSummery = edtSummery;
    this.edtTo = edtTo;
    this.edtTopCostCenter = edtTopCostCenter;
    this.edtTopDl = edtTopDl;
    this.edtTopProject = edtTopProject;
    this.imgBack = imgBack;
    this.imgHelp = imgHelp;
    this.layBottomCostCenter = layBottomCostCenter;
    this.layBottomDl = layBottomDl;
    this.layBottomProject = layBottomProject;
    this.layIncomeType = layIncomeType;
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreasuryIncomeTypeTrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreasuryIncomeTypeTrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_treasury_income_type_trs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view of the layout that is missing.
   */
  @NonNull
  public static FragmentTreasuryIncomeTypeTrsBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.edt_income_type;
      TextInputEditText edtIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (edtIncomeType == null) {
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

      id = R.id.edt_to;
      TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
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

      id = R.id.lay_income_type;
      TextInputLayout layIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (layIncomeType == null) {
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

      return new FragmentTreasuryIncomeTypeTrsBinding((LinearLayoutCompat) rootView, edtBottomCostCenter, edtBottomDl, edtBottomProject, edtIncomeType, edtPrice, edtSummery, edtTo, edtTopCostCenter, edtTopDl, edtTopProject, imgBack, imgHelp, layBottomCostCenter, layBottomDl, layBottomProject, layIncomeType, layPrice, laySendTo, laySummery, layTopCostCenter, layTopDl, layTopProject, mainScroll, toolbar, txtRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
