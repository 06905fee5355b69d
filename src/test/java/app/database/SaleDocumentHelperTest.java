package app.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.AppEnums;
import models.shop.ProductPriceModel;

/** A basket line's totals, as the basket and the invoice show and send them. */
@RunWith(RobolectricTestRunner.class)
public class SaleDocumentHelperTest {

    @Test
    public void aLargeAmountDiscountKeepsEveryRial() {
        ProductPriceModel line = new ProductPriceModel();
        line.setCount(1);
        line.setSalePrice(20_000_000L);
        line.setDiscount(16_777_217L);
        line.setTaxType(AppEnums.TaxType.No_tax);
        assertEquals(3_222_783, SaleDocumentHelper.calculatePrice(line).getTotalPrice());
    }
}
