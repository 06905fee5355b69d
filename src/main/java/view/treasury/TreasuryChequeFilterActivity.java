/*
 * Lets the user edit a cheque filter and hands it back to the caller. A ChequeFilterModel passed
 * in as an extra under the model's class name is shown in the fields; otherwise a new empty model
 * is used. Date text watchers and focus listeners on the number fields copy input into the shared
 * filterModel as the user types or leaves a field. The toolbar action then copies the remaining
 * fields, checks the price range and returns the model with RESULT_OK.
 */
package view.treasury;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import component.gheyas.GheyasBarNoSearch;

import app.filter.SanadFilterUtils;

import helper.ToastHelper;

import models.ChequeFilterModel;

import datepicker.DatePickerHelper;

import toolbar.GheyasBar;

import app.helpers.ConvertUtils;

public class TreasuryChequeFilterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = TreasuryChequeFilterActivity.class.getSimpleName();

    /**
     * Used by the customer field, which opens no picker and only shows this message.
     */
    private void showNotActiveMessage() {
        ToastHelper.showMessage(getBaseContext(), getString(R.string.still_not_active));
    }

    private TextInputEditText dateAzEdt, dateTaEdt, chequeNoEdt, customerEdt, minPriceEdt, maxPriceEdt;
    private SwitchCompat isPaySwitch;
    private TextInputLayout customerLayout;
    /**
     * One model is shared by the watchers, the focus listeners and the search action; it is
     * assigned only in onCreate.
     */
    private ChequeFilterModel filterModel;

    /**
     * Called only when a model came in with the intent. A null number becomes empty text, so a
     * missing cheque number or price shows an empty field rather than the word null. The pay
     * switch mirrors the model, but onCreate disables it, so the value can be seen but not
     * changed.
     */
    private void fillViews() {
        dateAzEdt.setText(filterModel.getDateAz());
        dateTaEdt.setText(filterModel.getDateTa());
        chequeNoEdt.setText(filterModel.getChequeNumber() != null ? filterModel.getChequeNumber() + "" : "");
        minPriceEdt.setText(filterModel.getPriceMin() != null ? filterModel.getPriceMin() + "" : "");
        maxPriceEdt.setText(filterModel.getPriceMax() != null ? filterModel.getPriceMax() + "" : "");
        customerEdt.setText(filterModel.getCustomerName());
        isPaySwitch.setChecked(filterModel.isPay());
    }

    /**
     * Returns true when there is an error, the opposite of a valid flag, so the caller goes on
     * only when it gets false. The range is checked only when both bounds are set: min 500 with
     * max 100 shows the error toast and returns true, while min 500 with no max passes.
     */
    private boolean validatePriceRange() {
        boolean error = false;
        if (filterModel.getPriceMax() != null && filterModel.getPriceMin() != null) {
            if (filterModel.getPriceMin() > filterModel.getPriceMax()) {
                ToastHelper.show(getBaseContext(), getString(R.string.error), getString(R.string.error_minimum_maximum));
                error = true;
            }
        }
        return error;
    }

    /**
     * Prices and cheque number reach the model through focus listeners, which are also run here.
     * Customer and dates are read here, trimmed, and a blank or whitespace-only field becomes null.
     */
    private void onSearchClick(View v) {
        // Focus listeners fire only when focus changes. A value typed into a field that still has
        // focus would otherwise not be in the model yet, so the listeners are called here to copy
        // the current text first.
        chequeNoEdt.getOnFocusChangeListener().onFocusChange(chequeNoEdt, chequeNoEdt.hasFocus());
        minPriceEdt.getOnFocusChangeListener().onFocusChange(minPriceEdt, minPriceEdt.hasFocus());
        // The max field's focus listener is this method, so calling it directly has the same
        // effect.
        onMaxPriceFocusChanged(maxPriceEdt, maxPriceEdt.hasFocus());
        if (!validatePriceRange()) {

            // These overwrite what the date watchers stored, so the returned dates are trimmed
            // even though the watchers keep the text untrimmed.
            filterModel.setCustomerName(!customerEdt.getText().toString().trim().isEmpty()
                    ? customerEdt.getText().toString().trim() : null);
            filterModel.setDateAz(!dateAzEdt.getText().toString().trim().isEmpty()
                    ? dateAzEdt.getText().toString().trim() : null);
            filterModel.setDateTa(!dateTaEdt.getText().toString().trim().isEmpty()
                    ? dateTaEdt.getText().toString().trim() : null);


            // The launching intent is reused as the result, so its original extras go back too.
            // The filter travels under CHEQUE_FILTER_MODEL, which is a different key from the
            // class-name key read in onCreate.
            Intent returnIntent = getIntent();
            returnIntent.putExtra("CHEQUE_FILTER_MODEL", filterModel);
            setResult(RESULT_OK, returnIntent);
            onBackPressed();
        }
    }

    /**
     * Empty text clears the upper bound. Any other text goes through parseLongSafe, and whatever
     * that returns is stored.
     */
    private void onMaxPriceFocusChanged(View v, boolean hasFocus) {
        String value = ((TextInputEditText)v).getText().toString();
        if (value.length() == 0) {
            filterModel.setPriceMax(null);
        } else {
            Long number = ConvertUtils.getInstance().parseLongSafe(value);
            filterModel.setPriceMax(number);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Only the customer field is routed here, via setOnClickListener(this) in onCreate.
        switch (v.getId()) {
            case R.id.cheque_filter_customer_title_txt: {
                showNotActiveMessage();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheque_filter);
        super.onCreate(savedInstanceState);

        GheyasBar gheyasBar = (GheyasBarNoSearch) findViewById(R.id.gheyas_bar);
        dateAzEdt = findViewById(R.id.cheque_define_dateAz_title);
        dateTaEdt = findViewById(R.id.cheque_define_dateTa_title);
        chequeNoEdt = findViewById(R.id.cheque_filter_chequeNo_title);
        customerEdt = findViewById(R.id.cheque_filter_customer_title_txt);
        minPriceEdt = findViewById(R.id.cheque_filter_minimum_price_txt);
        maxPriceEdt = findViewById(R.id.cheque_filter_max_price_txt);
        isPaySwitch = findViewById(R.id.cheque_filter_is_pay_switch);
        customerLayout = findViewById(R.id.cheque_filter_customer_name_layout);
        changeFont(isPaySwitch);

        // The incoming model is looked up under the fully qualified name of ChequeFilterModel, so
        // callers must put it under that same key.
        String className = ChequeFilterModel.class.getName();
        filterModel = (ChequeFilterModel) getIntent().getSerializableExtra(className);
        if (filterModel == null) {
            filterModel = new ChequeFilterModel();
        } else {
            fillViews();
        }
        String operationType = getIntent().getStringExtra("TRS_OPERATION_TYPE");
        // If the label cannot be parsed, the error is only logged and the toolbar title is left
        // unset. The action text and click handler below are still installed.
        try {
            String actionTitle = SanadFilterUtils.parseOperationLabel(getBaseContext(),
                    operationType);
            gheyasBar.setText(getString(R.string.cheque_filter) + actionTitle);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
        gheyasBar.setActionText(getString(R.string.show));
        gheyasBar.setOnActionClickListener(this::onSearchClick);

        DatePickerHelper.getInstance().attach(getFragmentManager(), dateAzEdt, null, false);
        DatePickerHelper.getInstance().attach(getFragmentManager(), dateTaEdt, null, false);

        // Keeps dateAz in the model in step with the field, including text written by the date
        // picker. Cleared text stores null rather than an empty string.
        dateAzEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() != 0) {
                    filterModel.setDateAz(s.toString());
                } else {
                    filterModel.setDateAz(null);
                }
            }
        });

        dateTaEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() != 0) {
                    filterModel.setDateTa(s.toString());
                } else {
                    filterModel.setDateTa(null);
                }
            }
        });

        // Empty text stores null. Otherwise the number parsed by parseLongSafe is stored. This
        // runs on both focus gain and focus loss, since hasFocus is ignored.
        chequeNoEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String value = ((TextInputEditText) v).getText().toString();
                if (value == null
                        || value.length() == 0) {
                    filterModel.setChequeNumber(null);
                } else {
                    Long number = ConvertUtils.getInstance().parseLongSafe(value);
                    filterModel.setChequeNumber(number);
                }
            }
        });

        // Same rule as the cheque number: empty text becomes null, and anything else is parsed
        // into the lower price bound.
        minPriceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String value = ((TextInputEditText)v).getText().toString();
                if (value == null ||
                        value.length() == 0) {
                    filterModel.setPriceMin(null);
                } else {
                    Long number = ConvertUtils.getInstance().parseLongSafe(value);
                    filterModel.setPriceMin(number);
                }
            }
        });

        maxPriceEdt.setOnFocusChangeListener(this::onMaxPriceFocusChanged);
        customerEdt.setOnClickListener(this);
        // The switch is disabled and onSearchClick never reads it, so the model keeps whatever pay
        // flag it arrived with.
        isPaySwitch.setEnabled(false);
    }
}
