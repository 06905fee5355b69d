/*
 * Write-only request with a group code, a value, a change type, two price-list numbers A and B,
 * and a product code. GroupCode and ProductCode are boxed Longs, so either can be left null.
 * Value, ChangeType and both list numbers default to 0 when not set.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class CopyPriceReqModel {

    private Long GroupCode ;
            private long Value ;
            private int ChangeType ;
            private int PriceListA ;
            private int PriceListB ;
            private Long ProductCode ;

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public void setGroupCode(Long groupCode) {
        GroupCode = groupCode;
    }

    public void setPriceListA(int priceListA) {
        PriceListA = priceListA;
    }

    public void setPriceListB(int priceListB) {
        PriceListB = priceListB;
    }

    public void setProductCode(Long productCode) {
        ProductCode = productCode;
    }

    public void setValue(long value) {
        Value = value;
    }
}
