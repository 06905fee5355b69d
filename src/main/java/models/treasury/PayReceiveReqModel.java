/*
 * Holds the filter, sort, paging, date range, code range and flags for a pay/receive listing
 * request. Only filter, sort, page number and MySelf can be read back.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class PayReceiveReqModel {

    private String Filter;
    private String Sort;
    /**
     * Starts at -1, so a request built without setPageNo carries -1 rather than 0.
     */
    private int PageNo = -1;
    private String TrsOperationType;
    private String FromDate;
    private String ToDate;
    /**
     * The boxed Boolean gives three states: true, false, or null when setCertain is never called
     * or is passed null.
     */
    private Boolean IsCertain;
    /**
     * FromCode and ToCode default to 0, and the setters store them without checking their order.
     */
    private long FromCode;
    private long ToCode;
    private boolean ShowOnlyTrs;
    private boolean MySelf;

    public String getFilter() {
        return Filter;
    }

    public String getSort() {
        return Sort;
    }

    public int getPageNo() {
        return PageNo;
    }

    public boolean isMySelf() {
        return MySelf;
    }

    public void setTrsOperationType(String trsOperationType) {
        TrsOperationType = trsOperationType;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setCertain(Boolean certain) {
        IsCertain = certain;
    }

    public void setFromCode(long fromCode) {
        FromCode = fromCode;
    }

    public void setToCode(long toCode) {
        ToCode = toCode;
    }

    public void setShowOnlyTrs(boolean showOnlyTrs) {
        ShowOnlyTrs = showOnlyTrs;
    }

    public void setMySelf(boolean mySelf) {
        MySelf = mySelf;
    }
}
