/*
 * Collects the query for a sale-document listing: cash desk, sale system and parent, mode, type,
 * sort, filter, date range and page number; the class has setters only and no getters.
 */
package models.shop;

import androidx.annotation.Keep;

import common.AppEnums;

@Keep
public class SaleDocumentReqModel {
    private Long ShopCashDeskCode;
    private int SaleSystemCode;
    private int SaleSystemParentCode;
    private int DocumentMode;
    private long DocumentTypeCode;
    private String Sort;
    private String Filter;
    private String FromDate;
    private String ToDate;
    private int PageNo;

    /**
     * Stores the enum's getValue() number rather than the enum itself; a null argument throws
     * NullPointerException.
     */
    public void setDocumentMode(AppEnums.SaleMode documentMode) {
        DocumentMode = documentMode.getValue();
    }

    public void setDocumentTypeCode(long documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setSaleSystemCode(Integer code) {
        SaleSystemCode = code;
    }

    public void setSaleSystemParentCode(AppEnums.SaleSystem saleSystem) {
        SaleSystemParentCode = saleSystem.getValue();
    }

    public void setShopCashDeskCode(Long shopCashDeskCode) {
        ShopCashDeskCode = shopCashDeskCode;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }
}
