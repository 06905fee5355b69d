/*
 * Adds tax, discount, sum-price, toll and net-price longs, plus product id, product name and unit
 * name strings, to the inherited article code, amount and price. All added fields have getters
 * only, so they stay 0 or null unless filled from outside the class. Because its parent is
 * Serializable, this class is too.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class CalculatedFactorPriceViewModel extends CalculatedFactorPriceModel {


    private long Tax ;
    private long Discount ;
    private long SumPrice ;
    private long Toll ;
    private long NetPrice ;
    private String ProductId ;
    private String ProductName ;
    private String UnitName ;

    public long getDiscount() {
        return Discount;
    }

    public long getNetPrice() {
        return NetPrice;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public long getSumPrice() {
        return SumPrice;
    }

    public long getTax() {
        return Tax;
    }

    public long getToll() {
        return Toll;
    }

    public String getUnitName() {
        return UnitName;
    }
}
