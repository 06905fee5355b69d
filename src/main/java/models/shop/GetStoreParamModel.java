/*
 * Adds two int numbers, CreditType and StoreType, to the page, sort and filter fields inherited
 * from FilterParamModel. Those inherited fields are private there, so this class reaches them only
 * through the parent's getters and setters.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class GetStoreParamModel extends FilterParamModel {
    private int CreditType;
    private int StoreType;

    public int getCreditType() {
        return CreditType;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setCreditType(int creditType) {
        CreditType = creditType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }
}
