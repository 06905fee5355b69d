/*
 * Edits one product's six price-list prices and returns them to the caller as a new
 * PriceViewModel. The intent provides the product's prices and the customer price lists, whose
 * entries 1 to 6 name the six fields. Each field's end icon opens ShopPriceListCalcActivity for
 * that field's list, and the returned price is written into the field whose index matches the
 * returned list code. Save rebuilds the model from the tagged views and copies the fields that
 * have no view.
 */
package view.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import images.ImageUrlBuilder;

import java.util.List;

import models.ItemModel;
import models.shop.CustomerPriceModel;
import models.shop.PriceViewModel;

import transformations.CircleTransformation;

import com.squareup.picasso.Callback;

import app.helpers.ConvertUtils;
import app.helpers.ViewHelper;

public class ShopPriceListEdtActivity extends BaseActivity {

    private AppCompatImageView backImg, productImg, moreImg;
    private MaterialTextView productCodeTxt, productNameTxt, saveTxt, productPriceTxt, productUnitTxt;
    /**
     * Slots 1 to 6 map to Price1 to Price6. Slot 0 is never assigned because Price0 is shown in
     * the header, so every loop starts at 1.
     */
    private TextInputEditText[] amountEdts = new TextInputEditText[7];

    private PriceViewModel priceViewModel;
    /**
     * Indexed by field number, so it must hold at least seven entries for get(1) to get(6).
     */
    private List<CustomerPriceModel> customerPriceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntent must run before bindListeners, because bindListeners reads customerPriceList
        // to name each field's list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_price_list_edt);
        bindViews();
        initTag();
        readIntent();
        bindListeners();
    }

    private void bindViews() {

        backImg = findViewById(R.id.shop_price_List_edt_back_img);
        View infoView = findViewById(R.id.shop_price_list_edt_header_view);
        View imgParentView = infoView.findViewById(R.id.price_list_product_img);
        moreImg = infoView.findViewById(R.id.price_list_product_more_img);
        productImg = imgParentView.findViewById(R.id.icon_img);
        productCodeTxt = infoView.findViewById(R.id.price_list_product_code_txt);
        productNameTxt = infoView.findViewById(R.id.shop_price_List_edt_name_txt);
        productPriceTxt = infoView.findViewById(R.id.shop_price_list_edt_price_txt);
        productUnitTxt = infoView.findViewById(R.id.price_list_product_unit_txt);

        amountEdts[1] = findViewById(R.id.shop_price_list_edt_amount_one_edt);
        amountEdts[2] = findViewById(R.id.shop_price_list_edt_amount_two_edt);
        amountEdts[3] = findViewById(R.id.shop_price_list_edt_amount_three_edt);
        amountEdts[4] = findViewById(R.id.shop_price_list_edt_amount_four_edt);
        amountEdts[5] = findViewById(R.id.shop_price_list_edt_amount_five_edt);
        amountEdts[6] = findViewById(R.id.shop_price_list_edt_amount_six_edt);

        saveTxt = findViewById(R.id.shop_price_list_edt_save_txt);
    }

    private void bindListeners() {
        saveTxt.setOnClickListener(this::onSaveClicked);
        backImg.setOnClickListener(this::onBackClicked);
        for (int i = 1; i < amountEdts.length; i++) {
            // Each field gets its own ItemModel, whose code is the field index. That code comes
            // back from the calculator and selects the field to fill.
            ItemModel selectedItem = new ItemModel();
            selectedItem.setCode((long) i);
            selectedItem.setName(customerPriceList.get(i).getName());
            ((TextInputLayout) amountEdts[i].getParent().getParent()).setEndIconOnClickListener(createEndIconListener(selectedItem));
        }

    }

    private void onSaveClicked(View view) {
        // Builds a fresh model from the tagged views. Code and UnitCode are bound to no view here,
        // so they are copied from the incoming model.
        PriceViewModel priceViewModel1 = (PriceViewModel) setViewToModel(PriceViewModel.class);
        priceViewModel1.setCode(priceViewModel.getCode());
        priceViewModel1.setUnitCode(priceViewModel.getUnitCode());
        Intent intent = new Intent();
        intent.putExtra("PRICE_VIEW_MODEL", priceViewModel1);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void openCalculator(ItemModel selectedItem, View view) {
        Intent intent = new Intent(ShopPriceListEdtActivity.this, ShopPriceListCalcActivity.class);
        intent.putExtra("PRICE_VIEW_MODEL", priceViewModel);
        intent.putExtra("PRICE_LIST_SELECTED_NAME", selectedItem);
        // Request code 94 is the value onActivityResult checks before reading the calculated
        // price.
        startActivityForResult(intent, 94);
    }

    private void bindProductInfo() {
        moreImg.setVisibility(View.GONE);

        for (int i = 1; i < amountEdts.length; i++) {
            // Field hints come from the price list names at the same index.
            amountEdts[i].setHint(customerPriceList.get(i).getName());
            correctCurrency(amountEdts[i]);
        }
        String url = ImageUrlBuilder.getInstance().buildUrl(priceViewModel.getProductId(), true);
        Picasso.get().load(url)
                .transform(new CircleTransformation())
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

    private View.OnClickListener createEndIconListener(ItemModel selectedItem) {
        return view -> openCalculator(selectedItem, view);
    }

    private void readIntent() {
        // Unchecked cast; the extra must be a serializable List of CustomerPriceModel.
        customerPriceList = (List<CustomerPriceModel>) getIntent().getExtras().getSerializable("CUSTOMER_PRICE_MODEL_LIST");
        priceViewModel = (PriceViewModel) getIntent().getExtras().getSerializable("PRICE_VIEW_MODEL");
        setModelToView(priceViewModel);
        bindProductInfo();
    }

    @Keep
    private void initTag() {

        setViewModelText(productPriceTxt, "Price0");

        for (int i = 1; i < amountEdts.length; i++) {
            // Tags field i with the property name Price i, for example amountEdts[3] with Price3,
            // which ties setModelToView and setViewToModel to the same slots.
            setViewModelText(amountEdts[i], "Price" + i);
        }

        setViewModelText(productNameTxt, "ProductName");
        setViewModelText(productCodeTxt, "ProductId");
        setViewModelTag(productCodeTxt, "ProductCode");
        setViewModelText(productUnitTxt, "UnitName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for OK results of this request code. A cancelled calculator
        // leaves the fields unchanged.
        if (resultCode == RESULT_OK && requestCode == 94) {
            long calculatedAmount = data.getExtras().getLong("CALCULATED_PRICE", 0);
            ItemModel selectedItem = (ItemModel) data.getExtras().getSerializable("PRICE_LIST_SELECTED_NAME");
            // The returned list code picks the field to fill. For example, code 4 writes the
            // formatted price into amountEdts[4].
            amountEdts[Integer.parseInt(selectedItem.getCode().toString())].setText(ConvertUtils.getInstance().formatNumber(calculatedAmount));
        }
    }
}
