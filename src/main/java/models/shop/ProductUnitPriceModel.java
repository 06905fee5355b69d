package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The price of a product in one of its second units.
 */
@Keep
public class ProductUnitPriceModel implements Serializable {

    private long UnitCode;
    private String UnitName;
    private Long UnitDecimalCount;
    private Long Price;

    public Long getPrice() {
        return Price;
    }

    public long getUnitCode() {
        return UnitCode;
    }

    public Long getUnitDecimalCount() {
        return UnitDecimalCount;
    }

    public String getUnitName() {
        return UnitName;
    }
}
