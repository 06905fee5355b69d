/*
 * Shows the current basket's totals (gross price, payable price, discount and tax/toll), each with
 * the base currency name, in a window without a title bar that is one third of the screen wide.
 * onCreate sizes the window, then looks up the text views, then fills them, because populateTotals
 * writes straight into the fields bindViews assigns. The figures come from the shared static
 * basket state and SaleDocumentHelper, not from intent extras.
 */
package view.shop;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import base.BaseActivity;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import constants.StaticManagerCloud;

import app.database.SaleDocumentHelper;
import app.helpers.ConvertUtils;
import app.helpers.DisplayHelper;

public class ShopFactorRegisterDetailsTabletModuleActivity extends BaseActivity {

    private MaterialTextView totalPriceView;
    private MaterialTextView totalPriceCurrencyView;
    private MaterialTextView payablePriceView;
    private MaterialTextView payablePriceCurrencyView;
    private MaterialTextView discountView;
    private MaterialTextView discountCurrencyView;
    private MaterialTextView taxTollView;
    private MaterialTextView taxTollCurrencyView;

    private void bindViews() {
        totalPriceView = (MaterialTextView) findViewById(R.id.shop_factor_details_total_price_view);
        totalPriceCurrencyView = (MaterialTextView) findViewById(R.id.shop_factor_details_total_price_currency_name_view);
        payablePriceView = (MaterialTextView) findViewById(R.id.shop_factor_details_payable_price_view);
        payablePriceCurrencyView = (MaterialTextView) findViewById(R.id.shop_factor_details_payable_price_currency_name_view);
        discountView = (MaterialTextView) findViewById(R.id.shop_factor_details_discount_view);
        discountCurrencyView = (MaterialTextView) findViewById(R.id.shop_factor_details_discount_currency_name_view);
        taxTollView = (MaterialTextView) findViewById(R.id.shop_factor_details_tax_toll_view);
        taxTollCurrencyView = (MaterialTextView) findViewById(R.id.shop_factor_details_tax_toll_currency_name_view);
    }

    private void initPlaceholder() {
    }

    private void populateTotals() {
        // Every figure is read from the basket at creation and is not refreshed
        // afterwards.
        totalPriceView.setText(ConvertUtils.getInstance().formatNumber(StaticManagerCloud.productPriceEditedModels.stream().mapToLong(p -> p.getSumPrice()).sum()));
        // Payable, discount and tax/toll come from SaleDocumentHelper. The gross total above
        // instead sums each edited product's sum price, so an empty basket shows a gross total of
        // 0.
        payablePriceView.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalPrice()));
        discountView.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalDiscount()));
        taxTollView.setText(ConvertUtils.getInstance().formatNumber(SaleDocumentHelper.getTotalTaxToll()));
        // All four currency labels show the same base currency of the logged-in account.
        totalPriceCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        discountCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        taxTollCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
        payablePriceCurrencyView.setText(StaticManagerCloud.loginInfoModel.getBaseCurrencyName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shop_factor_register_details);
        super.onCreate(savedInstanceState);

        // Integer division of the screen width, so 1200 px gives a 400 px wide window and 1000 px
        // gives 333 px; the height follows the content.
        getWindow().setLayout(DisplayHelper.getInstance().getScreenWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        initPlaceholder();
        // Views must be bound before populateTotals writes to them.
        bindViews();
        populateTotals();
    }
}
