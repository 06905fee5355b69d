/*
 * Holds a store code, a long Price and a Description, set only through setters; no getters are
 * declared.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class OpenCashDeskModel {
    private long StoreCode;
    private long Price;
    private String Description;

    public void setDescription(String description) {
        Description = description;
    }

    public void setPrice(long price) {
        Price = price;
    }

    public void setStoreCode(long storeCode) {
        StoreCode = storeCode;
    }


}
