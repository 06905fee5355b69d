/*
 * Collects cheque details (amount, bank, number, due date and notes) and passes them as a string
 * map to the host ShopSettlementTabletActivity. On OK, only the amount is checked. When it is
 * valid, the fields are packed into the map, sent through addCheque, and cleared. The amount field
 * gets number formatting and the due date field gets a date picker, both attached once in
 * onActivityCreated after initView has found the views.
 */
package view.shop;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import component.gheyas.GheyasTextNoClear;

import java.util.HashMap;
import java.util.Map;

import datepicker.DatePickerHelper;
import common.NumberFormatWatcher;
import settings.SettingsStore;

/**
 * Fragment for the input of cheque amount in order to settlement.
 */
public class ShopSettlementChequeFragment extends HiltFragmentHolderA {
    SettingsStore callback;
    private TextInputEditText chequeAmountEdit;
    private MaterialTextView chequeAmountError;
    private TextInputEditText bankNameEdit;
    private MaterialTextView bankNameError;
    private TextInputEditText chequeNumberEdit;
    private MaterialTextView chequeNumberError;
    private TextInputEditText chequeDateEdit;
    private MaterialTextView chequeDateError;
    private MaterialTextView okButton;
    private String bankCode;
    private GheyasTextNoClear chequeDetailsEdit;
    private int chequeRequestCode = 34562;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_settlement_tablet_cheque, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        setFactorListeners();
    }

    /**
     * Adds the listener to the fields and buttons.
     */
    private void setFactorListeners() {
        okButton.setOnClickListener(this::onOkClicked);
        chequeAmountEdit.addTextChangedListener(new NumberFormatWatcher(chequeAmountEdit));
        // Uses the platform android.app.FragmentManager from the host activity, which is the type
        // DatePickerHelper.attach takes here, to attach a date picker to the due date field.
        FragmentManager rckMgr = getActivity().getFragmentManager();
        DatePickerHelper.getInstance().attach(rckMgr, chequeDateEdit, null, false);
    }

    /**
     * Initialize member variables.
     */
    private void initView() {
        chequeAmountEdit = requireView().findViewById(R.id.fragment_shop_tablet_cheque_amount_txt);
        chequeAmountError = requireView().findViewById(R.id.fragment_shop_tablet_cheque_amount_error_txt);
        bankNameEdit = requireView().findViewById(R.id.fragment_shop_tablet_cheque_bank_txt);
        bankNameError = requireView().findViewById(R.id.fragment_shop_tablet_cheque_bank_error_drop);
        chequeNumberEdit = requireView().findViewById(R.id.fragment_shop_tablet_cheque_number_view);
        chequeNumberError = requireView().findViewById(R.id.fragment_shop_tablet_cheque_number_error_view);
        chequeDateEdit = requireView().findViewById(R.id.fragment_shop_tablet_cheque_dou_date_edt);
        chequeDateError = requireView().findViewById(R.id.fragment_shop_tablet_cheque_dou_date_error_view);
        okButton = requireView().findViewById(R.id.shop_settlement_tablet_cheque_ok_view);
        chequeDetailsEdit = requireView().findViewById(R.id.fragment_shop_tablet_cheque_detail_txt);
    }

    /**
     * OnClick listener for button.
     * @param view Button clicked.
     */
    private void onOkClicked(View view) {
        validateCheque();
    }

    /**
     * Sends data back to parent activity.
     */
    private void submitCheque() {
        // addCheque receives these exact key strings, including the capitalised ChequeDetails, so
        // renaming a key changes what the activity sees. The amount has its commas removed, and
        // the other fields are sent as typed.
        Map<String, String> map = new HashMap<>();
        map.put("chequeAmount", chequeAmountEdit.getText().toString().replace(",",""));
        map.put("bankName", bankNameEdit.getText().toString());
        map.put("bankCode", bankCode);
        map.put("chequeNumber", chequeNumberEdit.getText().toString());
        map.put("chequeDouDate", chequeDateEdit.getText().toString());
        map.put("ChequeDetails", chequeDetailsEdit.getText().toString());

        ((ShopSettlementTabletActivity) getActivity()).addCheque(map);
    }

    /**
     * Clears all entered data.
     */
    private void clearFields(){
        // Clears the amount, bank name, number and date after a successful submit. The details
        // field keeps its text.
        chequeAmountEdit.setText("");
        bankNameEdit.setText("");
        chequeNumberEdit.setText("");
        chequeDateEdit.setText("");
    }

    /**
     * Checks amount of the entered cheque.
     */
    private void validateCheque() {
        boolean isOk = false;
        // Follows the cash rule: empty text or the literal "0" is rejected. The bank, number and
        // date fields are not checked and may be empty.
        if (chequeAmountEdit.getText().toString().equals("") || chequeAmountEdit.getText().toString().equals("0")){
            this.chequeAmountError.setText(getString(R.string.input_correct_price));
            this.chequeAmountError.setVisibility(View.VISIBLE);
        }else if(Long.valueOf(chequeAmountEdit.getText().toString().replace(",","")) >= 0) {
            this.chequeAmountError.setVisibility(View.GONE);
            isOk = true;
        }
        else {
            this.chequeAmountError.setText(getString(R.string.negative_number_error));
            this.chequeAmountError.setVisibility(View.VISIBLE);
        }

        if(isOk) {
            // Submitting comes before clearing because submitCheque reads the field contents.
            submitCheque();
            clearFields();
        }
    }

}
