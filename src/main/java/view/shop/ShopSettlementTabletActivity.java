/*
 * Collects the payments that settle a shop sale on a tablet screen: cash, POS (card) entries and
 * cheques, each entered through one of three tabbed fragments. Those fragments call back into
 * addCash, addPos and addCheque, and each call ends in refreshTotals, which compares the sale
 * total from SaleDocumentHelper with the sum of the payments. An optional rounding rule, loaded
 * from the server at start-up, lets a small overpayment be accepted as a rounded remainder.
 * Confirming returns all payments and the rounded remainder to the caller only when the remaining
 * amount is exactly zero. Closing or cancelling goes through a Confirm dialog that discards
 * everything.
 */
package view.shop;

import app.adapters.SettlementBankDetailsAdapter;
import app.adapters.SettlementChequeAdapter;
import app.adapters.TabPagerAdapter;
import common.AppEnums;
import helper.ToastHelper;
import app.database.SaleDocumentHelper;
import app.helpers.ConvertUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.ShopService;
import date.CurrentDateTime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import component.RtlGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import models.shop.RoundModel;
import models.shop.SettlementBankDetailsModel;

import view.general.Confirm;

public class ShopSettlementTabletActivity extends ShopSettlementTabletBase {
    //region variables
    ShopService apiService;
    // Components
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private MaterialTextView cashView;
    private ImageView deleteCashImage;
    private LinearLayout cashViewLinear;
    private RecyclerView posRecycler;
    private RecyclerView chequeRecycler;
    private LinearLayout posTitleLinear;
    private LinearLayout chequeTitleLinear;
    private MaterialTextView totalChequeView;
    private MaterialTextView totalPosView;
    private MaterialTextView totalReceiveView;
    private MaterialTextView totalPayView;
    private MaterialTextView remainReceiveView;
    private MaterialTextView dateView;
    private MaterialTextView customerView;
    private CheckBox roundRemainingCheck;
    private LinearLayout roundAmountLinear;
    private MaterialTextView roundValueView;
    private ImageView closeImage;
    private MaterialTextView finalOkView;
    private MaterialTextView finalCancelView;

    /**
     * Bank and cheque payments entered so far; both lists are handed back in the result intent, so
     * their element order is the entry order.
     */
    private List<SettlementBankDetailsModel> posList = new ArrayList<>();
    private List<SettlementBankDetailsModel> chequeList = new ArrayList<>();
    /**
     * Running cash total; it is kept in step with the text of cashView, which is what
     * getTotalPayments actually sums.
     */
    private long cashPay;
    private String customerName;
    private boolean hasRound;
    private String roundValue;
    /**
     * Difference (sale total minus payments) absorbed by rounding; it is zero or negative when
     * set, because rounding only applies when payments cover the total.
     */
    private long roundedRemainder;
    /**
     * Amount still owed after payments; positive means underpaid and negative means overpaid;
     * validateRemainder accepts only zero.
     */
    private long remainingAmount;
    /**
     * Request codes that tell the Confirm results apart in onActivityResult; openDeleteConfirm
     * always uses deleteRequestCode.
     */
    private int deleteRequestCode = 65487;
    private int resetCashRequestCode = 35432;
    //endregion

    //region Init Submethods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are read by refreshDateAndCustomer (through refreshTotals), so bindViews must run
        // before it, and customerName must be read before it is shown. loadRound only enqueues
        // requests, so its callbacks touch the rounding views later, after they are bound.
        setContentView(R.layout.activity_shop_settlement_tablet);
        super.onCreate(savedInstanceState);
        readCustomerName();
        loadRound();
        bindViews();
        setClickListeners();
        refreshDateAndCustomer();
        setupPager();
    }

    private void readCustomerName() {
        customerName = getIntent().getStringExtra("CustomerName");
    }

    private void bindViews() {
        viewPager = findViewById(R.id.shop_settlement_tablet_viewpager);
        tabLayout = findViewById(R.id.shop_settlement_tablet_tablayout);
        cashView = findViewById(R.id.shop_settlement_tablet_cash_view);
        deleteCashImage = findViewById(R.id.shop_settlement_tablet_delete_cash_image);
        cashViewLinear = findViewById(R.id.activity_shop_settlement_tablet_cash_view_linear);
        posRecycler = findViewById(R.id.shop_settlement_tablet_pos_recycler);
        chequeRecycler = findViewById(R.id.shop_settlement_tablet_cheque_recycler);
        posTitleLinear = findViewById(R.id.shop_settlement_tablet_pos_title_linear);
        chequeTitleLinear = findViewById(R.id.shop_settlement_tablet_cheque_title_linear);
        totalChequeView = findViewById(R.id.shop_settlement_tablet_total_cheque_view);
        totalPosView = findViewById(R.id.shop_settlement_tablet_total_pos_view);
        totalReceiveView = findViewById(R.id.shop_settlement_tablet_total_settlement_receive_view);
        remainReceiveView = findViewById(R.id.shop_settlement_tablet_remain_settlement_receive_view);
        totalPayView = findViewById(R.id.shop_settlement_tablet_total_settlement_pay_view);
        dateView = findViewById(R.id.shop_settlement_tablet_date_view);
        customerView = findViewById(R.id.shop_settlement_tablet_customer_view);
        roundRemainingCheck = findViewById(R.id.shop_settlement_tablet_round_amount_remaining_chk);
        roundAmountLinear = findViewById(R.id.shop_settlement_tablet_round_amount_remaining_linear);
        roundValueView = findViewById(R.id.shop_settlement_tablet_round_value_view);
        closeImage = findViewById(R.id.shop_settlement_tablet_close_img);
        finalOkView = findViewById(R.id.shop_settlement_tablet_final_ok_view);
        finalCancelView = findViewById(R.id.shop_settlement_tablet_final_cancel_view);

        // Customise
        posRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chequeRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setClickListeners() {
        deleteCashImage.setOnClickListener(this::onDeleteCashClick);
        roundRemainingCheck.setOnClickListener(this::onRoundCheckClick);
        closeImage.setOnClickListener(this::onCloseClick);
        finalOkView.setOnClickListener(this::onFinalOkClick);
        finalCancelView.setOnClickListener(this::onFinalCancelClick);
    }

    /**
     * Three pages are added in the order cash, POS, cheque, so page index 0 is cash. An offscreen
     * limit of 2 keeps all three fragments alive whichever tab is shown, so entered data in a
     * hidden tab is not rebuilt.
     */
    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.addFragment(new ShopSettlementCashFragment(), getString(R.string.cash));
        pagerAdapter.addFragment(new ShopSettlementPosFragment(), getString(R.string.pos));
        pagerAdapter.addFragment(new ShopSettlementChequeFragment(), getString(R.string.cheque));

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
    }
    //endregion

    //region Common public methods
    public long getTotalPayments() {
        // Cash comes from the text shown in cashView, not from cashPay; an empty text counts as
        // zero instead of being parsed.
        long totalCash = 0;
        long totalCheque = 0;
        long totalPos = 0;

        if (!cashView.getText().toString().equals("")) {
            totalCash = ConvertUtils.getInstance().parseCommaLong(cashView.getText().toString());
        }

        // POS and cheque amounts are stored as comma-grouped strings, so each is parsed before
        // adding. Example: cash "1,000", POS "2,500" and cheque "500" give 4000.
        for (int i = 0; posList.size() > i; i++)
            totalPos += ConvertUtils.getInstance().parseCommaLong(posList.get(i).getAmount());

        for (int i = 0; chequeList.size() > i; i++)
            totalCheque += ConvertUtils.getInstance().parseCommaLong(chequeList.get(i).getAmount());

        return totalCash + totalPos + totalCheque;
    }

    /**
     * Copies the cheque form values from the map keys listed below into a new model tagged with
     * the Cheque payment type; missing keys leave the matching field null.
     */
    public void addCheque(Map<String, String> map) {
        SettlementBankDetailsModel model = new SettlementBankDetailsModel();
        model.setAmount(map.get("chequeAmount"));
        model.setBankCheque(map.get("bankName"));
        model.setTrackingCode(map.get("chequeNumber"));
        model.setDueDate(map.get("chequeDouDate"));
        model.setChequeDetails(map.get("ChequeDetails"));
        model.setTrs_Type(AppEnums.PaymentType.Cheque.getValue());
        chequeList.add(model);

        // Totals are refreshed before the list so the remaining amount already includes the new
        // cheque.
        refreshTotals();
        refreshChequeList();
    }

    public void addPos(Map<String, String> map) {
        // Builds a POS entry tagged with the Bank payment type; the POS name goes into bankName
        // and the tracking number into trackingCode.
        SettlementBankDetailsModel model = new SettlementBankDetailsModel();
        model.setBankName(map.get("posSelect"));
        model.setBankCode(map.get("bankCode"));
        model.setAmount(map.get("amount"));
        model.setTrackingCode(map.get("txtTracking"));
        model.setTrs_Type(AppEnums.PaymentType.Bank.getValue());
        posList.add(model);

        refreshTotals();
        refreshPosList();
    }

    public void refreshChequeList() {
        // Rebuilds the cheque list from scratch: a new adapter and a single-column RTL grid
        // manager replace the old ones on every call, after the title row and cheque total are
        // updated.
        updateChequeSection(true);

        SettlementChequeAdapter adapter = new SettlementChequeAdapter(this, chequeList);
        chequeRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        chequeRecycler.setNestedScrollingEnabled(true);
        chequeRecycler.setAdapter(adapter);
    }

    public void refreshPosList() {
        updatePosSection(true);

        SettlementBankDetailsAdapter adapter = new SettlementBankDetailsAdapter(this, posList);
        posRecycler.setLayoutManager(new RtlGridLayoutManager(this, 1));
        posRecycler.setNestedScrollingEnabled(true);
        posRecycler.setAdapter(adapter);
    }

    public void addCash(String cash) {
        // Adds to the running cash total instead of replacing it, so repeated entries accumulate;
        // a total below zero is clamped to zero.
        cashPay += ConvertUtils.getInstance().parseCommaLong(cash);
        if (cashPay < 0) {
            cashPay = 0;
        }
        // The cash row is hidden while the total is zero and shown once there is any cash.
        cashViewLinear.setVisibility(cashPay > 0 ? View.VISIBLE : View.GONE);
        cashView.setText(ConvertUtils.getInstance().formatNumber(cashPay));
    }

    public void updateChequeSection(boolean shouldUpdate) {
        // true shows the cheque title row and writes the cheque total; false hides the row without
        // touching the total. Amounts have their commas removed before parsing.
        if (shouldUpdate) {
            chequeTitleLinear.setVisibility(View.VISIBLE);
            long totalCheque = 0;
            for (int i = 0; i < chequeList.size(); i++) {
                totalCheque += Long.valueOf(chequeList.get(i).getAmount().replace(",", ""));
                totalChequeView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(totalCheque)));
            }
        } else {
            chequeTitleLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateChequeSection for POS entries; the total is written after the loop, so an
     * empty list shows 0.
     */
    public void updatePosSection(boolean shouldUpdate) {
        if (shouldUpdate) {
            posTitleLinear.setVisibility(View.VISIBLE);
            long totalPos = 0;
            for (int i = 0; i < posList.size(); i++) {
                totalPos += Long.valueOf(posList.get(i).getAmount());
            }
            totalPosView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(totalPos)));
        } else {
            posTitleLinear.setVisibility(View.GONE);
        }
    }

    public void refreshTotals() {
        // Sale total comes from the current sale document, and payments from getTotalPayments;
        // both are shown before the remaining amount is worked out.
        long totalProductsPrice = SaleDocumentHelper.getTotalPrice();
        long totalPayments = getTotalPayments();

        totalPayView.setText(ConvertUtils.getInstance().formatNumber(totalPayments));
        totalReceiveView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(totalProductsPrice)));

        // With rounding on, an overpayment whose difference is below the rounding value is
        // absorbed: total 10,000, payments 10,300, round value 500 gives diff -300, so
        // roundedRemainder is -300 and remainingAmount 0. Any other case, such as payments 9,800
        // (diff 200), keeps the full difference as remaining and unticks the box.
        if (roundRemainingCheck.isChecked()) {
            long diff = totalProductsPrice - totalPayments;

            if (diff < Long.valueOf(roundValue) && totalProductsPrice <= totalPayments) {
                roundedRemainder = diff;
                remainingAmount = 0;
            } else {
                remainingAmount = diff;
                roundedRemainder = 0;
                roundRemainingCheck.setChecked(false);
            }
        } else {
            remainingAmount = totalProductsPrice - totalPayments;
            roundedRemainder = 0;
        }

        remainReceiveView.setText(ConvertUtils.getInstance().formatNumber(remainingAmount));
    }
    //endregion

    //region Pickers and Handlers
    private void onDeleteCashClick(View v) {
        deleteCash();
    }

    private void onRoundCheckClick(View v) {
        // The box state has already changed by the time this runs; refreshTotals may untick it
        // again, and validateRoundAmount then reports an amount that rounding cannot cover.
        refreshTotals();
        validateRoundAmount();
    }

    private void onCloseClick(View v) {
        openDeleteConfirm();


    }

    private void onFinalOkClick(View v) {
        // Nothing is returned until the remaining amount is exactly zero; on success the cash
        // total, both lists and the rounded remainder go back with RESULT_OK and the screen
        // closes.
        if (!validateRemainder()) return;

        Intent intent = new Intent();
        intent.putExtra("CashPay", cashPay);
        intent.putExtra("CHEQUE_LIST", (Serializable) chequeList);
        intent.putExtra("POS_LIST", (Serializable) posList);
        intent.putExtra("RoundValue", roundedRemainder);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onFinalCancelClick(View v) {
        openDeleteConfirm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed results are handled; a cancelled Confirm dialog leaves the entered
        // payments untouched.
        if (resultCode == RESULT_OK){
            // Results with code 45345 are forwarded to the fragment on the current page, which
            // started that request.
            if(requestCode ==  45345) {
                pagerAdapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
            }

            // Confirmed discard: clears all payments and closes without setting a result.
            if(requestCode == deleteRequestCode){
                posList.clear();
                chequeList.clear();
                cashPay = 0;
                finish();
            }
            // Confirmed cash reset: zeroes both the shown cash and cashPay, recomputes totals and
            // hides the cash row.
            if(requestCode == resetCashRequestCode){
                cashView.setText("0");
                cashPay = 0;
                refreshTotals();
                cashViewLinear.setVisibility(View.GONE);
            }
        }
    }
    //endregion

    //region private methods
    private boolean validateRemainder() {
        // Reads the remaining amount from its displayed text, so it reflects the last
        // refreshTotals call. Positive and negative remainders show different messages.
        long remainder = ConvertUtils.getInstance().parseCommaLong(remainReceiveView.getText().toString());

        if (remainder > 0) {
            ToastHelper.show(this, getResources().getString(R.string.factor_bigger_error_message));
            return false;
        } else if (remainder < 0) {
            ToastHelper.show(this, getResources().getString(R.string.factor_smaller_error_message));
            return false;
        } else {
            return true;
        }
    }

    private void openDeleteConfirm() {
        // Used by both the close icon and the cancel button; the title and message describe
        // removing the settlements, and the result arrives under deleteRequestCode.
        Intent intent = new Intent(this, Confirm.class);
        intent.putExtra("title", getString(R.string.delete_settlements_error));
        intent.putExtra("message", getString(R.string.delete_settlements_error_message));
        startActivityForResult(intent, deleteRequestCode);
    }

    private void undoDeleteCash(String oldValue,View v) {
        // Restores the cash text captured by deleteCash and parses cashPay back from it, so the
        // shown value and the field agree again before totals are recomputed.
        cashView.setText(oldValue);
        cashPay = ConvertUtils.getInstance().parseCommaLong(oldValue);
        refreshTotals();
        cashViewLinear.setVisibility(View.VISIBLE);
    }

    private void refreshDateAndCustomer() {
        refreshTotals();
        dateView.setText(CurrentDateTime.getInstance().getCurrentDate());
        customerView.setText(customerName);
    }

    private void loadRound() {
        // Fetches the rounding settings; when rounding is off, the rounding row is hidden and
        // hasRound is false, otherwise the row shows the server's round value.
        Call<RoundModel> call = apiService.getRound();
        call.enqueue(new BaseApiCallback<RoundModel>(this){
            @Override
            public void onSuccess(Call<RoundModel> call, Response<RoundModel> response) {
                RoundModel round = response.body();
                if (!round.isRoundStatus()) {
                    hasRound = false;
                    roundAmountLinear.setVisibility(View.GONE);
                } else {
                    roundAmountLinear.setVisibility(View.VISIBLE);
                    hasRound = true;
                    roundValue = round.getRoundValue();
                    roundValueView.setText(roundValue);
                }
            }

            @Override
            public void onError(Call<RoundModel> call, Throwable t) {

            }

        });

        // A second getRound request sets the row visibility from the round status and copies the
        // round value in both cases.
        call = apiService.getRound();
        call.enqueue(new BaseApiCallback<RoundModel>(this){
            @Override
            public void onSuccess(Call<RoundModel> call, Response<RoundModel> response) {
                RoundModel round = response.body();
                roundAmountLinear.setVisibility(round.isRoundStatus() ? View.VISIBLE : View.GONE);
                roundValue = round.getRoundValue();
                roundValueView.setText(roundValue);
            }

            @Override
            public void onError(Call<RoundModel> call, Throwable t) {

            }
        });
    }

    private void validateRoundAmount() {
        // Warns only when rounding is unticked and the remaining amount is outside the range 0 to
        // round value. Example: round value 500 and remaining 700, or remaining -50, shows the
        // message; remaining 300 does not.
        if (!roundRemainingCheck.isChecked() && remainingAmount > Long.valueOf(roundValue) || !roundRemainingCheck.isChecked() && remainingAmount < 0) {
            ToastHelper.showMessage(this, getString(R.string.round_amount_remaining_error), getString(R.string.round_amount_remaining_error_message));
        }
    }

    private void deleteCash() {
        // Deletes cash immediately and offers an undo on a short snackbar anchored to the delete
        // icon.
        Snackbar snackBar = Snackbar.make(deleteCashImage, getString(R.string.cash_pay_delete), Snackbar.LENGTH_SHORT);
        ViewCompat.setImportantForAccessibility(snackBar.getView(), 1);

        // The old cash text is captured before it is overwritten so the undo action can restore
        // it.
        String oldStr = cashView.getText().toString();


        // Zeroing both the text and cashPay keeps getTotalPayments, which reads the text, in step
        // with the field.
        cashView.setText("0");
        cashPay = 0;
        refreshTotals();
        cashViewLinear.setVisibility(View.GONE);

        // The undo lambda holds the captured old text; if the snackbar times out, the deletion
        // stays.
        snackBar.setAction(getString(R.string.undo), view -> undoDeleteCash(oldStr,view));
        snackBar.setActionTextColor(getResources().getColor(R.color.snack_action));
        snackBar.show();
    }
    //endregion
}
