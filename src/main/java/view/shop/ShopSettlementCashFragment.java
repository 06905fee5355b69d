/*
 * Reads a cash amount and checks it when the OK button is pressed. A valid amount is passed to the
 * host ShopSettlementTabletActivity, which then refreshes its totals, and the field is cleared for
 * the next entry. Invalid input shows an error in errorView and keeps the typed text.
 */
package view.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.gheyas.GheyasTextNoClear;

import base.BaseFragment;

import common.NumberFormatWatcher;

/**
 * Fragment for the input of cash amount in order to settlement.
 */
public class ShopSettlementCashFragment extends BaseFragment {
    private GheyasTextNoClear amountEdit;
    private MaterialTextView okButton;
    private MaterialTextView errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_settlement_tablet_cash, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        setFactorListeners();
    }

    /**
     * Adds onClick listeners to views and edt texts.
     */
    private void setFactorListeners() {
        okButton.setOnClickListener(this::onOkClicked);
        // NumberFormatWatcher is attached to the amount field. validateAmount removes commas
        // before parsing, so text grouped with commas is accepted.
        amountEdit.addTextChangedListener(new NumberFormatWatcher(amountEdit));
    }

    /**
     * Initializes member variables.
     */
    private void initView() {
        amountEdit = requireView().findViewById(R.id.fragment_shop_tablet_settlement_cash_amount_cleartxt);
        okButton = requireView().findViewById(R.id.shop_settlement_tablet_cash_ok);
        errorView = requireView().findViewById(R.id.fragment_shop_tablet_cash_error_view);
    }

    /**
     * OnClick listener for button.
     * @param view Button clicked.
     */
    private void onOkClicked(View view) {
        validateAmount();
    }

    /**
     * Validates the entered cash value.
     */
    private void validateAmount() {
        boolean isOk = false;

        // Empty text and the literal "0" are rejected with input_correct_price before any parsing.
        if (!amountEdit.getText().toString().equals("") && !amountEdit.getText().toString().equals("0")) {

            // Commas are removed before parsing, so "1,250,000" becomes 1250000.
            long amount = Long.valueOf(amountEdit.getText().toString().replace(",", ""));
            // Only a negative value reaches negative_number_error. A valid amount also hides any
            // error left from an earlier attempt.
            if (amount >= 0){
                this.errorView.setVisibility(View.GONE);
                isOk = true;
            }
            else {
                this.errorView.setText(R.string.negative_number_error);
                this.errorView.setVisibility(View.VISIBLE);
            }

        }else {
            this.errorView.setText(R.string.input_correct_price);
            this.errorView.setVisibility(View.VISIBLE);
        }

        if(isOk) {

            // Submitting must come before clearing because submitAmount reads the field's text. It
            // passes that text unchanged, commas included, and casts getContext, so the host must
            // be ShopSettlementTabletActivity.
            submitAmount();
            clearAmount();
        }
    }

    /**
     * Sends data back to parent activity.
     */
    private void submitAmount() {
        ((ShopSettlementTabletActivity)getContext()).addCash(amountEdit.getText().toString());
        ((ShopSettlementTabletActivity)getContext()).refreshTotals();
    }

    /**
     * Clears all entered data.
     */
    private void clearAmount() {
        amountEdit.setText("");
    }
}
