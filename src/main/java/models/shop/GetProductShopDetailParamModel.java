/*
 * Holds store, customer and unit codes, a product id string, a document type code, a StateInOut
 * number and a shop-mode flag. Every field has a setter, but only customer code, unit code and
 * StateInOut have getters.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class GetProductShopDetailParamModel {
    private long StoreCode;
    private long CustomerCode;
    private long UnitCode;
    private String ProductId;
    /**
     * The only nullable number here; the long and int fields start at 0 and IsShopMode at false
     * when never set.
     */
    private Integer DocumentTypeCode;
    private int StateInOut;
    private boolean IsShopMode;

    public long getCustomerCode() {
        return CustomerCode;
    }

    public int getStateInOut() {
        return StateInOut;
    }

    public long getUnitCode() {
        return UnitCode;
    }

    public void setCustomerCode(long customerCode) {
        CustomerCode = customerCode;
    }

    public void setDocumentTypeCode(Integer documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setShopMode(boolean shopMode) {
        IsShopMode = shopMode;
    }

    public void setStateInOut(int stateInOut) {
        StateInOut = stateInOut;
    }

    public void setStoreCode(long storeCode) {
        StoreCode = storeCode;
    }

    public void setUnitCode(long unitCode) {
        UnitCode = unitCode;
    }
}
