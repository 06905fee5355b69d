/*
 * Records POS payments: the user picks a terminal and enters an amount and a tracking number, and
 * each valid entry goes to the host activity as a map of strings. On creation it fetches bank
 * accounts through TreasuryService and preselects one: the sole entry, the code saved in
 * posSettings, or an entry with a fixed name marker. Tapping the drop-down fetches the list again
 * and opens a searchable picker. The amount and tracking fields are cleared after each submit.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fullmodulelist.FullModuleListFragment;
import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.gheyas.GheyasDropDown;
import component.gheyas.GheyasTextNoClear;

import app.service.BaseApiCallback;
import app.service.TreasuryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.BankModel;
import models.ComboItem;
import models.treasury.BankReq;

import retrofit2.Call;
import retrofit2.Response;

import common.NumberFormatWatcher;
import settings.SettingsStore;
import helper.ToastHelper;

/**
 * Fragment for entering a POS payment in the tablet shop settlement
 */
public class ShopSettlementPosFragment extends HiltFragmentHolderC {
    /**
     * onActivityResult updates the terminal selection only for results that carry this code.
     */
    private int requestCode = 45345;

    //region Views
    public GheyasDropDown bankDropDown;
    private GheyasTextNoClear trackingTxt;
    private GheyasTextNoClear amountTxt;
    private MaterialTextView okView;

    public MaterialTextView bankErrorTxt;
    private MaterialTextView amountErrorTxt;
    //endregion

    SettingsStore posSettings;

    /**
     * loadBanks reads this field, so it must be set before onActivityCreated;
     * ShopSettlementPosFieldInjector assigns it.
     */
    TreasuryService bankService;
    /**
     * Stays 0 until a bank is preselected or picked from a result; submit sends the drop-down's tag,
     * which the picker list sets too.
     */
    private long selectedBankCode;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are bound before loading or adding listeners, because the list callback and the
        // handlers write to them.
        bindViews();

        // A null view preselects a terminal without opening the picker.
        loadBanks(null);
        setListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results and other request codes leave the selection
        // unchanged.
        if (resultCode == -1) {
            if (requestCode == this.requestCode) {
                ComboItem item = (ComboItem) data.getSerializableExtra("ITEM");
                bankDropDown.setText(item.getName());
                bankDropDown.setTag(item.getCode());
                selectedBankCode = item.getCode();
                // Saving the code as text makes the next selectBank prefer this terminal over the
                // name marker.
                posSettings.setPosCode(String.valueOf(item.getCode()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shop_settlement_tablet_pos, container, false);
    }

    private void validateInputs() {
        boolean isValid = true;

        // An empty amount, or the exact text "0", shows the enter-a-price error.
        if (amountTxt.getText().toString().equals("") || amountTxt.getText().toString().equals("0")) {
            isValid = false;
            amountErrorTxt.setText(R.string.input_correct_price);
            amountErrorTxt.setVisibility(View.VISIBLE);
        } else {
            // Commas are stripped before parsing, so "1,250,000" becomes 1250000; a negative value
            // shows its own error.
            long amount = Long.valueOf(amountTxt.getText().toString().replace(",", ""));
            if (amount < 0) {
                isValid = false;
                amountErrorTxt.setText(R.string.negative_number_error);
                amountErrorTxt.setVisibility(View.VISIBLE);
            } else {
                amountErrorTxt.setVisibility(View.GONE);
            }
        }

        // The bank check runs even when the amount check failed, so both errors can show at once.
        if (bankDropDown.getText().toString().equals("")) {
            isValid = false;
            bankErrorTxt.setVisibility(View.VISIBLE);
        } else {
            bankErrorTxt.setVisibility(View.GONE);
        }

        if (isValid) {
            // Submitting comes first so the map reads the amount and tracking text before
            // clearInputs empties them.
            submitPayment();
            clearInputs();
        }
    }

    /**
     * view is the tapped drop-down, or null when called from onActivityCreated; only a non-null
     * view opens the picker.
     */
    private void loadBanks(View view) {
        bankService.getBankAccountList(new BankReq(false))
                .enqueue(new BaseApiCallback<List<BankModel>>() {
                    @Override
                    public void onSuccess(Call<List<BankModel>> call, Response<List<BankModel>> response) {
                        List<BankModel> list = response.body();
                        // With no accounts only a message appears and the drop-down stays empty,
                        // so validation then blocks submitting.
                        if (list.isEmpty()) {
                            ToastHelper.show(
                                    getContext(),
                                    getResources().getString(R.string.pos_definition),
                                    getString(R.string.no_pos_message));
                        } else if (list.size() == 1) {
                            // A single account is chosen outright, and any saved code is ignored.
                            bankDropDown.setText(list.get(0).getName());
                            bankDropDown.setTag(list.get(0).getCode());
                            selectedBankCode = list.get(0).getCode();
                        } else {
                            // With several accounts the preselection runs first, then the picker
                            // opens on the tapped view so a choice can replace it.
                            selectBank(list);
                            if (view != null) {
                                FullModuleListFragment<BankModel> fullModuleList = new FullModuleListFragment<>(list);
                                fullModuleList.setTitle(getResources().getString(R.string.pos_select)).setTargetView(view).setSearchEnabled(true).setClickable(true)
                                        .show(getActivity().getSupportFragmentManager(), this.getClass().getName());
                            }
                        }
                    }

                    @Override
                    public void onError(Call<List<BankModel>> call, Throwable t) {
                    }
                });
    }

    private void selectBank(List<BankModel> list) {
        // With no saved code, entries are matched by a fixed marker in their name.
        if (posSettings.getPosCode().equals("")) {
            for (int i = 0; i < list.size(); i++) {
                // Each match overwrites the text, tag and code, so the last match wins; each
                // non-matching entry sets the fixed prompt hint.
                if (list.get(i).getName().contains("KS8223")) {
                    bankDropDown.setText(list.get(i).getName());
                    bankDropDown.setTag(list.get(i).getCode());
                    selectedBankCode = list.get(i).getCode();
                } else {
                    bankDropDown.setHint("انتخاب کارت خوان");
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Saved codes are compared as text with each entry's code; if none matches,
                // nothing is preselected.
                if (posSettings.getPosCode().equals(String.valueOf(list.get(i).getCode()))) {
                    bankDropDown.setText(list.get(i).getName());
                    bankDropDown.setTag(list.get(i).getCode());
                    selectedBankCode = list.get(i).getCode();
                }
            }
        }
    }

    //region Handlers

    private void setListeners() {
        okView.setOnClickListener(this::onOkClick);
        // Passing the clicked drop-down as the view makes loadBanks open the picker after fetching
        // the list again.
        bankDropDown.setOnClickListener(this::loadBanks);
        // validateInputs and submitPayment strip commas from this text before using the number.
        amountTxt.addTextChangedListener(new NumberFormatWatcher(amountTxt));
    }
    //endregion

    //region Helpers

    private void bindViews() {
        // getView() is non-null only after onCreateView has returned the layout, and
        // onActivityCreated comes after that.
        amountTxt = getView().findViewById(R.id.shop_tablet_pos_amount_txt);
        amountErrorTxt = getView().findViewById(R.id.shop_tablet_pos_amount_error_txt);
        bankDropDown = getView().findViewById(R.id.shop_tablet_pos_bank_drop);
        bankErrorTxt = getView().findViewById(R.id.shop_tablet_pos_bank_error_drop);
        trackingTxt = getView().findViewById(R.id.shop_tablet_pos_tracking_txt);
        okView = getView().findViewById(R.id.shop_settlement_tablet_pos_ok_view);
    }
    //endregion

    //region private methods

    private void onOkClick(View view) {
        validateInputs();
    }

    /*
    Collects the entered POS payment and hands it to ShopSettlementTabletActivity
    */
    private void submitPayment() {

        // Every value is a string, and the host activity must be a ShopSettlementTabletActivity
        // for the addPos cast.
        Map<String, String> map = new HashMap<>();

        // The amount is sent without separators, for example "12,500" as "12500".
        map.put("amount", amountTxt.getText().toString().replace(",", ""));
        map.put("posSelect", bankDropDown.getText().toString());
        // posTag and bankCode carry the same tag value.
        map.put("posTag", bankDropDown.getTag().toString());
        map.put("txtTracking", trackingTxt.getText().toString());
        // The code of the terminal shown, preselected or chosen in the picker.
        map.put("bankCode", bankDropDown.getTag().toString());

        ((ShopSettlementTabletActivity) getActivity()).addPos(map);
    }

    /**
     * The chosen terminal is kept, so back-to-back payments reuse it.
     */
    private void clearInputs() {
        amountTxt.setText("");
        trackingTxt.setText("");
    }
    //endregion
}
