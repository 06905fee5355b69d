/*
 * Extends FilterModel with a date string and a price-list code, both write-only through setters.
 * Everything FilterModel provides is inherited unchanged.
 */
package models.shop;

import androidx.annotation.Keep;

import models.general.FilterModel;

@Keep
public class DiscountListReq extends FilterModel {

    private String Date ;
    private long PriceListCode ;

    public void setDate(String date) {
        Date = date;
    }

    public void setPriceListCode(long priceListCode) {
        PriceListCode = priceListCode;
    }
}
