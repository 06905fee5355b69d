/*
 * Records the debt (credit) part of an invoice payment and hands it back to the calling screen.
 * onCreate reads the total and remaining prices from the intent extras and shows them, and the
 * amount field starts out holding the remaining price. The user picks a settlement date and can
 * edit the amount, phone number and summary. Confirm checks the fields and then builds a
 * FactorPaymentModel with the Debit type. The other register button builds the model without any
 * checks. Both paths return the model with RESULT_OK and close the screen.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import base.BaseActivity;

import com.gheyas.cloud.R;

import common.AppEnums;
import common.NumberFormatWatcher;

import app.binding.ActivityShopDebtRegistrationBinding;

import datepicker.DatePickerHelper;

import java.util.ArrayList;
import java.util.List;

import models.shop.FactorPaymentModel;
import models.shop.TrsDocumentArticleModel;

import app.helpers.ConvertUtils;
import app.helpers.TextHelper;

public class ActivityShopDebtRegistration extends BaseActivity {

    private ActivityShopDebtRegistrationBinding binding;

    private FactorPaymentModel factorPayment;

    /**
     * Both prices are set once in onCreate from the intent extras and are never changed
     * afterwards; a missing extra leaves the value at 0.
     */
    private long totalPrice;
    private long remainPrice;

    private final List<TrsDocumentArticleModel> articles = new ArrayList<>();

    private void updatePayment(final boolean resetValue) {
        // The base class fills a new model from the form views, and initTag links the settlement
        // date field to the TrackingDateLocal property.
        factorPayment = (FactorPaymentModel) setViewToModel(FactorPaymentModel.class);
        factorPayment.setDebitType(AppEnums.DebitType.Debit.getValue());
        // The amount is read again from the amount field and parsed as a double, and it overwrites
        // whatever the view mapping set.
        factorPayment.setAmount(ConvertUtils.getInstance().parseDoubleSafe(TextHelper.getInstance().getEditTextValue(binding.edtAmount)));
        // Clearing the fields comes after the model is built, so the returned model keeps the
        // values that were entered.
        if (resetValue) {
            resetView(binding.edtAmount);
            resetView(binding.edtSettlementDate);
            resetView(binding.edtPhoneNumber);
            resetView(binding.edtSummery);
        }
    }

    private void initViews() {

        binding.txtRemainPrice.setText(ConvertUtils.getInstance().formatNumber(remainPrice));

        binding.txtTotalPrice.setText(ConvertUtils.getInstance().formatNumber(totalPrice));

        binding.imgClose.setOnClickListener((v) -> {
            ActivityShopDebtRegistration.this.onBackClick(v);
        });

        // Attaches a date picker to the settlement date field, which validateFields treats as
        // required.
        DatePickerHelper.getInstance().attach(getFragmentManager(), binding.edtSettlementDate, null, false);

        // Two watchers are on the amount field, and they run in the order they were added, with
        // the NumberFormatWatcher first.
        binding.edtAmount.addTextChangedListener(new NumberFormatWatcher(binding.edtAmount));

        binding.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                ConvertUtils.getInstance().formatNumber(editable);
            }
        });

        binding.btnRegister.setOnClickListener((v) -> {
            ActivityShopDebtRegistration.this.onConfirmClick(v);
        });

        // Focusing the field selects the prefilled amount, so typing replaces it instead of adding
        // to it.
        binding.edtAmount.setSelectAllOnFocus(true);

        // Tapping the remaining price puts the full remaining amount back into the amount field.
        binding.txtRemainPrice.setOnClickListener((v) -> {
            ActivityShopDebtRegistration.this.onResetAmountClick(v);
        });

        // This button runs onPayAllClick, which skips validateFields, so an empty date or a zero
        // amount still goes back to the caller.
        binding.btnRegisterNew.setOnClickListener((v) -> {
            ActivityShopDebtRegistration.this.onPayAllClick(v);
        });

        // Prefills the amount with the remaining price, so confirming right away records the whole
        // open balance as debt.
        binding.edtAmount.setText(ConvertUtils.getInstance().formatNumber(remainPrice));

        binding.imgHelp.setOnClickListener((v) -> {
            ActivityShopDebtRegistration.this.onHelpClick(v);
        });

    }

    private void onBackClick(final View view) {
        onBackPressed();
    }

    private void onConfirmClick(final View view) {

        // The model is built and returned only when the amount is not "0" and both required fields
        // pass checkField.
        if (validateFields()) {
            updatePayment(false);
            returnResult();
        }

    }

    private void onResetAmountClick(final View view) {
        binding.edtAmount.setText(ConvertUtils.getInstance().formatNumber(remainPrice));
    }

    private void onPayAllClick(final View view) {
        // updateRemain changes the text on screen just before returnResult finishes the activity,
        // and it has no effect on the returned model.
        updateRemain();
        updatePayment(true);
        returnResult();
    }

    private void onHelpClick(final View view) {
        getHelpList();
    }

    private void returnResult() {
        final Intent intent = new Intent();
        // The caller reads the payment from this key as a Serializable or Parcelable extra.
        intent.putExtra("FACTOR_PAYMENT_PART", factorPayment);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateRemain() {
        // The amount is subtracted from totalPrice, not from remainPrice. For example, with a
        // total of 200000 and "50,000" in the amount field, the remaining price shows 150000.
        final long amount = ConvertUtils.getInstance().parseCommaLong(String.valueOf(totalPrice)) - ConvertUtils.getInstance().parseCommaLong(getText(binding.edtAmount));

        binding.txtRemainPrice.setText(ConvertUtils.getInstance().formatNumber(amount));

    }

    private void initTag() {
        setViewModelText(binding.edtSettlementDate, "TrackingDateLocal");
    }

    private boolean validateFields() {

        // Only the exact text "0" is rejected here. An empty amount is caught by the
        // required-field check below.
        if (getText(binding.edtAmount).equals("0")) {
            binding.layAmount.setErrorEnabled(true);
            binding.layAmount.setError(getString(R.string.fill_amount));
            return false;
        }

        final List<EditText> required = new ArrayList<>();
        required.add(binding.edtSettlementDate);
        required.add(binding.edtAmount);
        return checkField(required, binding.mainScroll);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopDebtRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The code assumes the extras bundle is present; without it getExtras() returns null and
        // this line throws.
        remainPrice = getIntent().getExtras().getLong("SETTLEMENT_REMAIN_PRICE");
        totalPrice = getIntent().getExtras().getLong("SETTLEMENT_TOTAL_PRICE");

        // initViews must run after both prices are read, because it shows them and prefills the
        // amount.
        initViews();
        initTag();

    }

}
