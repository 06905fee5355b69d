/*
 * Copies one customer price list into another with a percent or fixed-amount increase or
 * reduction. The source and destination fields open a selection dialog filled from the server.
 * Typing an amount, picking a list or choosing one of the four radio buttons redraws a sentence
 * that reads back the pending operation. Save sends the two list ids, the change type and the
 * amount: savePriceList parses the list ids from the fields' tags and the change type from the
 * checked radio's tag. On success the screen closes with RESULT_OK.
 */
package view.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import constants.StaticManagerCloud;

import dialog.SelectionDialog;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import common.AppEnums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.general.ResultModel;
import models.shop.CopyPriceReqModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import helper.ToastHelper;

public class ShopPriceEdtGrpActivity extends ShopPriceEdtGrpActivityBase {
    private AppCompatImageView closeImage;
    private RadioGroup radioGroup;
    private MaterialRadioButton firstRadio;
    private MaterialRadioButton secondRadio;
    private MaterialRadioButton thirdRadio;
    private MaterialRadioButton fourthRadio;
    private TextInputEditText sourceEdt;
    private TextInputEditText destEdt;
    private TextInputEditText amountEdt;
    private MaterialTextView amountText;
    private MaterialTextView saveText;
    private ScrollView scrollView;

    ShopService api;
    GeneralApi priceListApi;

    /**
     * Each empty input is replaced by the placeholder string, so the sentence always reads whole.
     * For example, an amount of 10 with the first radio gives "10" followed by the percent symbol,
     * and with the second radio the base currency name from the login info.
     */
    private void updateAmountLabel() {
        String amount = amountEdt.getText().toString().isEmpty() ? getString(R.string.fill_empty_four) : amountEdt.getText().toString();
        String source = sourceEdt.getText().toString().isEmpty() ? getString(R.string.fill_empty_four) : sourceEdt.getText().toString();
        String dest = destEdt.getText().toString().isEmpty() ? getString(R.string.fill_empty_four) : destEdt.getText().toString();

        String postfix;
        // The first and third radios are percent types and the second and fourth are amount types,
        // matching the enum codes set on them in setupRadioLabels.
        if (firstRadio.isChecked() || thirdRadio.isChecked()) {
            postfix = getString(R.string.percent_symbol) + getString(R.string.space);
            amountEdt.setHint(getString(R.string.percent));
        } else if (secondRadio.isChecked() || fourthRadio.isChecked()) {
            postfix = getString(R.string.space) + StaticManagerCloud.loginInfoModel.getBaseCurrencyName() + getString(R.string.space);
            amountEdt.setHint(getString(R.string.amount));
        } else {
            // With no radio checked, the placeholder stands in for the unit and the amount hint is
            // left as it was.
            postfix = getString(R.string.space) + getString(R.string.fill_empty_four) + getString(R.string.space);
        }

        // The sentence is built from localized pieces in order: the on-amount text, the amount and
        // its unit, the from-price text with the source list, the to-price text with the
        // destination list, and the closing verb.
        String label = getString(R.string.on_amount) + getString(R.string.space) + amount + postfix +
                getString(R.string.from_product_Price) + getString(R.string.space) + source + getString(R.string.space) +
                getString(R.string.to_product_Price) + getString(R.string.space) + dest + getString(R.string.space) +
                getString(R.string.be);
        amountText.setText(label);
    }

    /**
     * Shared by the source and destination fields; the clicked view is the field the dialog fills.
     * An empty request model is sent, so the full list of customer price levels is requested.
     */
    private void pickPriceList(View v) {
        CustomerPriceListReqModel requestModel = new CustomerPriceListReqModel();
        priceListApi.getCustomerPriceList(requestModel).enqueue(new BaseApiCallback<List<CustomerPriceModel>>(this) {
            @Override
            public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                List<CustomerPriceModel> priceList = response.body();
                // The dialog title is the hint of the TextInputLayout two parents up from the
                // field. After a pick, the label is redrawn so it names the new list.
                SelectionDialog.getInstance().show(ShopPriceEdtGrpActivity.this, priceList, (TextInputEditText) v, ((TextInputLayout) v.getParent().getParent()).getHint().toString(), id ->
                        updateAmountLabel()
                );
            }

            @Override
            public void onError(Call<List<CustomerPriceModel>> call, Throwable t) {
            }
        });
    }

    private void bindListeners() {
        sourceEdt.setOnClickListener(this::pickPriceList);
        destEdt.setOnClickListener(this::pickPriceList);

        // Only afterTextChanged does work: every edit of the amount rebuilds the sentence.
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateAmountLabel();
            }
        });

        closeImage.setOnClickListener(this::onCloseClick);
        // Changing the radio also rebuilds the sentence, so the unit and the amount hint follow
        // the chosen change type.
        radioGroup.setOnCheckedChangeListener(this::onCheckedChanged);
        saveText.setOnClickListener(this::onSaveClick);
    }

    private void bindViews() {
        closeImage = findViewById(R.id.edt_price_list_grp_close_img);
        radioGroup = findViewById(R.id.edt_product_price_grp_rgroup);
        firstRadio = findViewById(R.id.edt_product_price_grp_first_rbtn);
        secondRadio = findViewById(R.id.edt_product_price_grp_second_rbtn);
        thirdRadio = findViewById(R.id.edt_product_price_grp_third_rbtn);
        fourthRadio = findViewById(R.id.edt_product_price_grp_fourth_rbtn);
        sourceEdt = findViewById(R.id.edt_price_grp_src_edt);
        destEdt = findViewById(R.id.edt_price_grp_dest_edt);
        amountEdt = findViewById(R.id.edt_price_grp_amount_edt);
        amountText = findViewById(R.id.edt_price_grp_amount_txt);
        saveText = findViewById(R.id.edt_price_grp_save_txt);
        scrollView = findViewById(R.id.edt_product_price_grp_scroll);
    }

    /**
     * The three fields go through the base checkField first, and a change type is checked only
     * when they pass. getCheckedRadioButtonId returns -1 while no radio is selected.
     */
    private boolean validateFields() {
        List<EditText> fields = new ArrayList<>(Arrays.asList(sourceEdt, destEdt, amountEdt));
        if (!checkField(fields, scrollView)) return false;

        // A change type must be selected before saving
        return radioGroup.getCheckedRadioButtonId() != -1;
    }

    private void onCloseClick(View v) {
        closeActivity();
    }

    private void onCheckedChanged(RadioGroup group, int checkedId) {
        updateAmountLabel();
    }

    private void onSaveClick(View v) {
        if (validateFields()) {
            savePriceList();
        }
    }

    /**
     * Each radio's title and tag come from the same enum entry, so the change type shown to the
     * user and the code sent to the server stay paired.
     */
    private void setupRadioLabels() {
        firstRadio.setText(AppEnums.LocalizedKey.percent_reduction.getTitle());
        secondRadio.setText(AppEnums.LocalizedKey.price_reduction.getTitle());
        thirdRadio.setText(AppEnums.LocalizedKey.percent_increase.getTitle());
        fourthRadio.setText(AppEnums.LocalizedKey.price_increase.getTitle());

        firstRadio.setTag(AppEnums.LocalizedKey.percent_reduction.getCode());
        secondRadio.setTag(AppEnums.LocalizedKey.price_reduction.getCode());
        thirdRadio.setTag(AppEnums.LocalizedKey.percent_increase.getCode());
        fourthRadio.setTag(AppEnums.LocalizedKey.price_increase.getCode());
    }

    private void savePriceList() {
        CopyPriceReqModel request = new CopyPriceReqModel();
        // Both list ids are parsed as ints from the field tags, and the change type from the
        // checked radio's tag. The amount is sent as a whole number parsed from the trimmed text,
        // so " 15 " becomes 15.
        request.setPriceListA(Integer.parseInt(sourceEdt.getTag().toString()));
        request.setPriceListB(Integer.parseInt(destEdt.getTag().toString()));
        request.setChangeType(Integer.parseInt(findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString()));
        request.setValue(Long.parseLong(amountEdt.getText().toString().trim()));

        api.copyPriceList(request).enqueue(new BaseApiCallback<ResultModel>(this) {
            @Override
            public void onSuccess(Call<ResultModel> call, Response<ResultModel> response) {
                // RESULT_OK tells the price list screen that opened this one to reload, because
                // the copy changed prices on the server.
                Toast.makeText(ShopPriceEdtGrpActivity.this, getString(R.string.success_save), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call<ResultModel> call, Throwable t) {
                ToastHelper.show(getBaseContext(), t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle instanceState) {
        // The base runs first here, then the layout is set. setupRadioLabels needs the radios that
        // bindViews found.
        super.onCreate(instanceState);
        setContentView(R.layout.activity_shop_price_list_edt_grp);
        bindViews();
        bindListeners();
        setupRadioLabels();
    }
}
