/*
 * Lets the user derive one price-list price for a product from another list's price by a
 * percentage or a fixed amount, added or subtracted, and returns the result to the caller.
 * onCreate finds the views, tags the header views, fills them from the intent's PriceViewModel and
 * target list, and only then attaches listeners. Choosing a source list in the server-backed
 * picker copies that list's price into amountTxt. Every change of amount, source or mode re-runs
 * calculate, which writes either a formatted result or a placeholder into calculatedTxt. Save
 * reads calculatedTxt back and returns it as a long together with the target list.
 */
package view.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import app.service.BaseApiCallback;
import app.service.GeneralApi;

import dialog.SelectionDialog;

import images.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.ItemModel;
import models.shop.CustomerPriceListReqModel;
import models.shop.CustomerPriceModel;
import models.shop.PriceViewModel;

import transformations.CircleTransformation;

import com.squareup.picasso.Callback;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Response;

import common.AppEnums;

public class ShopPriceListCalcActivity extends ShopPriceListCalcActivityBase {

    /**
     * Service that showPriceListDialog asks for the customer price lists offered in the source
     * picker.
     */
    GeneralApi priceListService;

    private AppCompatImageView closeImg, productImg, productMoreImg;
    private MaterialTextView productNameTxt, productCodeTxt, productPriceTxt, productUnitTxt, listNameTxt, amountTxt, calculatedTxt, saveTxt;
    private RadioGroup calcTypeGroup;
    private RadioButton firstTypeRbtn, secondTypeRbtn, thirdTypeRbtn, fourthTypeRbtn;
    private TextInputEditText sourceEdt, amountEdt;
    /**
     * Product prices passed in by the caller; its Price0 to Price6 values supply the base price
     * for whichever source list is picked.
     */
    private PriceViewModel priceViewModel;
    /**
     * Target price list named by the caller; it is shown as the list name and sent back unchanged
     * on save so the caller knows which field to fill.
     */
    private ItemModel selectedItem;
    private ScrollView mainScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be found before tagging, and the intent must be read before
        // listeners exist. The final calculate call shows the placeholder, since both fields start
        // empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_price_list_calculate);
        bindViews();
        initTag();
        readIntent();
        bindListeners();
        calculate();
    }

    private void bindViews() {
        closeImg = findViewById(R.id.shop_price_list_calc_close_img);
        View infoView = findViewById(R.id.shop_price_list_header_view);
        productImg = infoView.findViewById(R.id.price_list_product_img).findViewById(R.id.icon_img);
        productNameTxt = infoView.findViewById(R.id.shop_price_List_edt_name_txt);
        productCodeTxt = infoView.findViewById(R.id.price_list_product_code_txt);
        productPriceTxt = infoView.findViewById(R.id.shop_price_list_edt_price_txt);
        productUnitTxt = infoView.findViewById(R.id.price_list_product_unit_txt);
        productMoreImg = infoView.findViewById(R.id.price_list_product_more_img);
        productMoreImg.setVisibility(View.GONE);
        listNameTxt = findViewById(R.id.shop_price_list_calc_list_name_txt);
        calcTypeGroup = findViewById(R.id.shop_price_list_calc_rgroup);
        firstTypeRbtn = findViewById(R.id.shop_price_list_calc_first_rbtn);
        secondTypeRbtn = findViewById(R.id.shop_price_list_calc_second_rbtn);
        thirdTypeRbtn = findViewById(R.id.shop_price_list_calc_third_rbtn);
        fourthTypeRbtn = findViewById(R.id.shop_price_list_calc_fourth_rbtn);
        sourceEdt = findViewById(R.id.shop_price_list_calc_src_edt);
        amountEdt = findViewById(R.id.shop_price_list_calc_amount_edt);
        amountTxt = findViewById(R.id.shop_price_list_calc_amount_txt);
        calculatedTxt = findViewById(R.id.shop_price_list_calc_calculated_txt);
        saveTxt = findViewById(R.id.shop_price_list_calc_save_txt);
        mainScroll = findViewById(R.id.shop_price_list_calc_main_scroll);

    }

    private void bindListeners() {
        closeImg.setOnClickListener(this::onCloseClicked);
        sourceEdt.setOnClickListener(this::showPriceListDialog);
        amountEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recalculates after every edit, so the result follows the typed value live.
                calculate();
            }
        });
        calcTypeGroup.setOnCheckedChangeListener(this::onCalcTypeChanged);

        saveTxt.setOnClickListener(this::onSaveClicked);
    }

    private void onCloseClicked(View view) {
        closeActivity();
    }

    /**
     * Fetches the price lists on each tap, then opens the picker over the tapped source field
     * using that field's hint as the title.
     */
    private void showPriceListDialog(View view) {
        CustomerPriceListReqModel priceListReqModel = new CustomerPriceListReqModel();
        priceListService.getCustomerPriceList(priceListReqModel).enqueue(new BaseApiCallback<List<CustomerPriceModel>>(this) {
            @Override
            public void onSuccess(Call<List<CustomerPriceModel>> call, Response<List<CustomerPriceModel>> response) {
                List<CustomerPriceModel> customerPriceModelList = response.body();

                SelectionDialog.getInstance().show(ShopPriceListCalcActivity.this, customerPriceModelList, (EditText) view, sourceEdt.getHint().toString(), selectedItem -> {
                    // Codes outside 0 to 6 match no case, so amount stays 0 and the base price
                    // shows as 0.
                    long amount = 0;
                    // The list code is read through its string form. For example, code 2 selects
                    // getPrice2 as the base price.
                    int priceCode = Integer.parseInt(String.valueOf(((CustomerPriceModel) selectedItem).getCode()));
                    switch (priceCode) {
                        case 0:
                            amount = priceViewModel.getPrice0();
                            break;
                        case 1:
                            amount = priceViewModel.getPrice1();
                            break;
                        case 2:
                            amount = priceViewModel.getPrice2();
                            break;
                        case 3:
                            amount = priceViewModel.getPrice3();
                            break;
                        case 4:
                            amount = priceViewModel.getPrice4();
                            break;
                        case 5:
                            amount = priceViewModel.getPrice5();
                            break;
                        case 6:
                            amount = priceViewModel.getPrice6();
                            break;
                    }
                    // amountTxt is the store that calculate parses back as the source price. It
                    // must stay a comma-formatted number for parseCommaLong.
                    amountTxt.setText(ConvertUtils.getInstance().formatNumber(amount));
                    calculate();
                });
            }

            @Override
            public void onError(Call<List<CustomerPriceModel>> call, Throwable throwable) {
            }
        });
    }

    private void onCalcTypeChanged(RadioGroup radioGroup, int id) {
        // The first and third buttons are the percentage modes, so the input is relabelled as a
        // percent. The other two take an absolute amount.
        if (id == firstTypeRbtn.getId() || id == thirdTypeRbtn.getId())
            ((TextInputLayout) amountEdt.getParent().getParent()).setHint(getString(R.string.percent));
        else ((TextInputLayout) amountEdt.getParent().getParent()).setHint(getString(R.string.amount));
        // Re-running calculate here applies the new mode to the values already entered.
        calculate();
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    private void calculate() {
        // Both the amount field and the source field must be non-empty. The source field only
        // gates the calculation; the base value itself comes from amountTxt.
        if (!amountEdt.getText().toString().isEmpty() && !sourceEdt.getText().toString().isEmpty()) {
            long amount = ConvertUtils.getInstance().parseCommaLong(amountEdt.getText().toString());
            long source = ConvertUtils.getInstance().parseCommaLong(amountTxt.getText().toString());
            Long output = null;
            // Percent modes turn the percentage into an absolute amount, then fall through
            switch (calcTypeGroup.getCheckedRadioButtonId()) {
                case R.id.shop_price_list_calc_first_rbtn:
                    // Integer arithmetic truncates. For example, source 200000 and 10 percent give
                    // an amount of 20000 and a result of 180000, while source 999 and 15 percent
                    // give 14985 / 100 = 149.
                    amount = (source * amount) / 100;
                case R.id.shop_price_list_calc_second_rbtn:
                    output = source - amount;
                    break;
                case R.id.shop_price_list_calc_third_rbtn:
                    amount = (source * amount) / 100;
                case R.id.shop_price_list_calc_fourth_rbtn:
                    // For example, source 50000 with fixed amount 2500 gives 52500; with the third
                    // mode and 20 percent it gives 50000 + 10000 = 60000.
                    output = source + amount;
                    break;
                default:
                    Toast.makeText(ShopPriceListCalcActivity.this, R.string.first_select_change_type, Toast.LENGTH_SHORT).show();
                    break;
            }
            // When no mode is checked, output stays null, so the previously shown result is left
            // in place.
            if (output != null)
                calculatedTxt.setText(ConvertUtils.getInstance().formatNumber(output.toString()));
        } else {
            // This placeholder text doubles as the not-ready marker that onSaveClicked compares
            // against.
            calculatedTxt.setText(R.string.fill_empty_four);
        }

    }

    private void onSaveClicked(View view) {
        String calculated = calculatedTxt.getText().toString();
        // A placeholder means a field is still empty, so the user is pointed at the empty field
        // instead of returning a value.
        if (calculated.equals(getString(R.string.fill_empty_four))) {
            validateFields();
        } else {
            Intent intent = new Intent();
            // The shown result is comma-formatted, so it is parsed back to a long. The caller
            // reads it under CALCULATED_PRICE with a default of 0.
            intent.putExtra("CALCULATED_PRICE", ConvertUtils.getInstance().parseCommaLong(calculated));
            intent.putExtra("PRICE_LIST_SELECTED_NAME", selectedItem);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void bindData(PriceViewModel priceViewModel, ItemModel selectedItem) {
        // Fills the tagged header views from the model, using the names set in initTag.
        setModelToView(priceViewModel);
        listNameTxt.setText(selectedItem.getName());
        firstTypeRbtn.setText(AppEnums.LocalizedKey.percent_reduction.getValue());
        secondTypeRbtn.setText(AppEnums.LocalizedKey.price_reduction.getValue());
        thirdTypeRbtn.setText(AppEnums.LocalizedKey.percent_increase.getValue());
        fourthTypeRbtn.setText(AppEnums.LocalizedKey.price_increase.getValue());
        // Checked while listeners are not yet bound, so onCalcTypeChanged does not run for this
        // default and the hint is not changed here.
        firstTypeRbtn.setChecked(true);
        String url = ImageUrlBuilder.getInstance().buildUrl(priceViewModel.getProductId(), true);
        // Loads the product image as a circle. If loading fails, the placeholder drawable is shown
        // and the image's padding is adjusted.
        Picasso.get().load(url).transform(new CircleTransformation())
                .error(R.drawable.product)
                .into(productImg, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        ViewHelper.getInstance().applyPadding(productImg, false);
                    }
                });
    }

    private void readIntent() {
        // Both extras are required keys; getExtras is dereferenced directly, so an intent without
        // extras fails here.
        priceViewModel = (PriceViewModel) getIntent().getExtras().getSerializable("PRICE_VIEW_MODEL");
        selectedItem = (ItemModel) getIntent().getExtras().getSerializable("PRICE_LIST_SELECTED_NAME");
        // Without a target list nothing is bound, so the header and radio labels keep their layout
        // defaults.
        if (selectedItem != null) bindData(priceViewModel, selectedItem);
    }

    @Keep
    private void initTag() {
        // Pairs header views with PriceViewModel property names. It runs before readIntent so the
        // names exist when bindData fills the views.
        setViewModelText(productNameTxt, "ProductName");
        setViewModelText(productCodeTxt, "ProductId");
        setViewModelText(productPriceTxt, "Price0");
        setViewModelText(productUnitTxt, "UnitName");
        setViewModelTag(productUnitTxt, "UnitCode");
    }

    private boolean validateFields() {
        // Only the amount and source fields are checked, and checkField is also given the scroll
        // view.
        List<TextInputEditText> textInputEditTextList = new ArrayList<>(Arrays.asList(amountEdt, sourceEdt));
        return checkField(textInputEditTextList, mainScroll);
    }

}
