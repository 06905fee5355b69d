/*
 * Binds the shop settlement screen layout by resolving twenty-four child widgets by ID under a
 * RelativeLayout root and exposing them as final public fields. The root itself is reachable only
 * through getRoot. The two inflate methods both end in bind, which builds an instance only after
 * every lookup has succeeded. The first absent ID stops the sequence and becomes the text of a
 * thrown exception. Unlike the login binding, no field here aliases the root, so all twenty-four
 * public fields come from lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, with no setters, so pointing the
 * fields at a different view tree means calling bind again on that tree.
 */
public final class ShopSettlementBinding {
  /**
   * Kept private; callers read it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat activityShopSettlementAddReceiveChequeLin;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final LinearLayoutCompat linAddCash;

  @NonNull
  public final LinearLayoutCompat linAddCheque;

  @NonNull
  public final LinearLayoutCompat linAddDebt;

  @NonNull
  public final LinearLayoutCompat linAddPos;

  /**
   * Declared as MaterialTextView, while the other lin-prefixed fields are LinearLayoutCompat; the
   * cast at its lookup in bind uses this same type, so the layout must put that ID on a
   * MaterialTextView or a subclass of it.
   */
  @NonNull
  public final MaterialTextView linRegisterOk;

  @NonNull
  public final LinearLayoutCompat linRounding;

  /**
   * The four RecyclerView fields are only found, never configured here; adapters and layout
   * managers are up to the code holding the binding.
   */
  @NonNull
  public final RecyclerView recyclerCashPayment;

  @NonNull
  public final RecyclerView recyclerChequePayment;

  @NonNull
  public final RecyclerView recyclerDebt;

  @NonNull
  public final RecyclerView recyclerPosPayment;

  @NonNull
  public final LinearLayout registrationSettlementOnePageRoundLinear;

  @NonNull
  public final LinearLayoutCompat shopRegisterSettlementSaveLin;

  @NonNull
  public final ScrollView shopRegistrationSettlementOnePageMainScroll;

  /**
   * Its checked state lives on the widget itself, since the binding keeps no copy of any widget
   * state.
   */
  @NonNull
  public final SwitchMaterial switchRounding;

  @NonNull
  public final MaterialTextView txtAddBank;

  @NonNull
  public final MaterialTextView txtAddBankTitle;

  @NonNull
  public final MaterialTextView txtAddCash;

  @NonNull
  public final MaterialTextView txtAddCheque;

  @NonNull
  public final MaterialTextView txtRemainAmount;

  @NonNull
  public final MaterialTextView txtTotalPrice;

  private ShopSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat activityShopSettlementAddReceiveChequeLin,
      @NonNull RelativeLayout appBar, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHelp, @NonNull LinearLayoutCompat linAddCash,
      @NonNull LinearLayoutCompat linAddCheque, @NonNull LinearLayoutCompat linAddDebt,
      @NonNull LinearLayoutCompat linAddPos, @NonNull MaterialTextView linRegisterOk,
      @NonNull LinearLayoutCompat linRounding, @NonNull RecyclerView recyclerCashPayment,
      @NonNull RecyclerView recyclerChequePayment, @NonNull RecyclerView recyclerDebt,
      @NonNull RecyclerView recyclerPosPayment,
      @NonNull LinearLayout registrationSettlementOnePageRoundLinear,
      @NonNull LinearLayoutCompat shopRegisterSettlementSaveLin,
      @NonNull ScrollView shopRegistrationSettlementOnePageMainScroll,
      @NonNull SwitchMaterial switchRounding, @NonNull MaterialTextView txtAddBank,
      @NonNull MaterialTextView txtAddBankTitle, @NonNull MaterialTextView txtAddCash,
      @NonNull MaterialTextView txtAddCheque, @NonNull MaterialTextView txtRemainAmount,
      @NonNull MaterialTextView txtTotalPrice) {
    this.rootView = rootView;
    this.activityShopSettlementAddReceiveChequeLin = activityShopSettlementAddReceiveChequeLin;
    this.appBar = appBar;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.linAddCash = linAddCash;
    this.linAddCheque = linAddCheque;
    this.linAddDebt = linAddDebt;
    this.linAddPos = linAddPos;
    this.linRegisterOk = linRegisterOk;
    this.linRounding = linRounding;
    this.recyclerCashPayment = recyclerCashPayment;
    this.recyclerChequePayment = recyclerChequePayment;
    this.recyclerDebt = recyclerDebt;
    this.recyclerPosPayment = recyclerPosPayment;
    this.registrationSettlementOnePageRoundLinear = registrationSettlementOnePageRoundLinear;
    this.shopRegisterSettlementSaveLin = shopRegisterSettlementSaveLin;
    this.shopRegistrationSettlementOnePageMainScroll = shopRegistrationSettlementOnePageMainScroll;
    this.switchRounding = switchRounding;
    this.txtAddBank = txtAddBank;
    this.txtAddBankTitle = txtAddBankTitle;
    this.txtAddCash = txtAddCash;
    this.txtAddCheque = txtAddCheque;
    this.txtRemainAmount = txtRemainAmount;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static ShopSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout parameters from
    // that parent without adding the view; the add happens on the next step only when requested.
    View root = inflater.inflate(R.layout.activity_shop_settlement, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks below decides which ID is reported when several are absent: with both
   * app_bar and txt_total_price missing, the break happens at app_bar and only that name reaches
   * the message.
   */
  @NonNull
  public static ShopSettlementBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // id always holds the ID currently being checked, so the code after the labeled block can
      // name the one whose lookup came back null.
      id = R.id.activity_shop_settlement_add_receive_cheque_lin;
      LinearLayoutCompat activityShopSettlementAddReceiveChequeLin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (activityShopSettlementAddReceiveChequeLin == null) {
        break missingId;
      }

      id = R.id.app_bar;
      RelativeLayout appBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The login binding looks up the same img_help ID; R IDs are shared across layouts, but this
      // lookup searches only under the given root, so each binding finds its own screen's view.
      id = R.id.img_help;
      AppCompatImageView imgHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lin_add_cash;
      LinearLayoutCompat linAddCash = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linAddCash == null) {
        break missingId;
      }

      id = R.id.lin_add_cheque;
      LinearLayoutCompat linAddCheque = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linAddCheque == null) {
        break missingId;
      }

      id = R.id.lin_add_debt;
      LinearLayoutCompat linAddDebt = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linAddDebt == null) {
        break missingId;
      }

      id = R.id.lin_add_pos;
      LinearLayoutCompat linAddPos = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linAddPos == null) {
        break missingId;
      }

      // A MaterialTextView is expected here; a view of an unrelated class under this ID would
      // throw ClassCastException before the null check is reached.
      id = R.id.lin_register_ok;
      MaterialTextView linRegisterOk = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (linRegisterOk == null) {
        break missingId;
      }

      id = R.id.lin_rounding;
      LinearLayoutCompat linRounding = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linRounding == null) {
        break missingId;
      }

      // Each of the four RecyclerView lookups is checked separately, so any one absent list stops
      // the whole bind even if the others were found.
      id = R.id.recycler_cash_payment;
      RecyclerView recyclerCashPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCashPayment == null) {
        break missingId;
      }

      id = R.id.recycler_cheque_payment;
      RecyclerView recyclerChequePayment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerChequePayment == null) {
        break missingId;
      }

      id = R.id.recycler_debt;
      RecyclerView recyclerDebt = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDebt == null) {
        break missingId;
      }

      id = R.id.recycler_pos_payment;
      RecyclerView recyclerPosPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPosPayment == null) {
        break missingId;
      }

      id = R.id.registration_settlement_one_page_round_linear;
      LinearLayout registrationSettlementOnePageRoundLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registrationSettlementOnePageRoundLinear == null) {
        break missingId;
      }

      id = R.id.shop_register_settlement_save_lin;
      LinearLayoutCompat shopRegisterSettlementSaveLin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (shopRegisterSettlementSaveLin == null) {
        break missingId;
      }

      id = R.id.shop_registration_settlement_one_page_main_scroll;
      ScrollView shopRegistrationSettlementOnePageMainScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (shopRegistrationSettlementOnePageMainScroll == null) {
        break missingId;
      }

      // Cast to SwitchMaterial, so a switch widget of a more general class under this ID would
      // fail the cast.
      id = R.id.switch_rounding;
      SwitchMaterial switchRounding = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchRounding == null) {
        break missingId;
      }

      id = R.id.txt_add_bank;
      MaterialTextView txtAddBank = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddBank == null) {
        break missingId;
      }

      id = R.id.txt_add_bank_title;
      MaterialTextView txtAddBankTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddBankTitle == null) {
        break missingId;
      }

      id = R.id.txt_add_cash;
      MaterialTextView txtAddCash = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddCash == null) {
        break missingId;
      }

      id = R.id.txt_add_cheque;
      MaterialTextView txtAddCheque = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddCheque == null) {
        break missingId;
      }

      id = R.id.txt_remain_amount;
      MaterialTextView txtRemainAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRemainAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      MaterialTextView txtTotalPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only if none of the twenty-four checks broke out; the root cast happens here, so a
      // root of another class throws only after all the lookups have already run.
      return new ShopSettlementBinding((RelativeLayout) rootView,
          activityShopSettlementAddReceiveChequeLin, appBar, imgClose, imgHelp, linAddCash,
          linAddCheque, linAddDebt, linAddPos, linRegisterOk, linRounding, recyclerCashPayment,
          recyclerChequePayment, recyclerDebt, recyclerPosPayment,
          registrationSettlementOnePageRoundLinear, shopRegisterSettlementSaveLin,
          shopRegistrationSettlementOnePageMainScroll, switchRounding, txtAddBank, txtAddBankTitle,
          txtAddCash, txtAddCheque, txtRemainAmount, txtTotalPrice);
    }
    // Runs only after a break; id then holds the last ID assigned, which is the one whose lookup
    // returned null, and getResourceName gives a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
