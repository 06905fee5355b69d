/*
 * Carries date, search, sort and filter text, document type, page, price list, discount list and
 * store codes, and two Boolean flags, as a serializable bean with a getter and setter per field.
 * Every field uses a reference type, so anything never set reads back as null. A caller that
 * unboxes a getter result, for example getPageNo() into an int, throws NullPointerException on an
 * unset value.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GetProductPricesWithStockParamModel implements Serializable {
    private String Date;
    private String Search;
    private String Sort;
    private String Filter;
    private Integer DocumentTypeCode;
    private Integer PageNo;
    /**
     * The price and discount list codes are Long, while the store and document type codes are
     * Integer; keep the wrapper types matched when copying values between these fields and others.
     */
    private Long PriceListCode;
    private Long DiscountListCode;
    private Integer StoreCode;
    private Boolean IsShopMode;
    private Boolean CanSale;

    public Boolean getCanSale() {
        return CanSale;
    }

    public String getDate() {
        return Date;
    }

    public Long getDiscountListCode() {
        return DiscountListCode;
    }

    public Integer getDocumentTypeCode() {
        return DocumentTypeCode;
    }

    public String getFilter() {
        return Filter;
    }

    public Integer getPageNo() {
        return PageNo;
    }

    public Long getPriceListCode() {
        return PriceListCode;
    }

    public String getSearch() {
        return Search;
    }

    /**
     * The accessors for IsShopMode drop the Is prefix, so the value is reached through getShopMode
     * and setShopMode.
     */
    public Boolean getShopMode() {
        return IsShopMode;
    }

    public String getSort() {
        return Sort;
    }

    public Integer getStoreCode() {
        return StoreCode;
    }

    public void setCanSale(Boolean canSale) {
        CanSale = canSale;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDiscountListCode(Long discountListCode) {
        DiscountListCode = discountListCode;
    }

    public void setDocumentTypeCode(Integer documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setPageNo(Integer pageNo) {
        PageNo = pageNo;
    }

    public void setPriceListCode(Long priceListCode) {
        PriceListCode = priceListCode;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setShopMode(Boolean shopMode) {
        IsShopMode = shopMode;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setStoreCode(Integer storeCode) {
        StoreCode = storeCode;
    }
}
