/*
 * Serializable request bean holding AzDate and TaDate strings, filter and sort text, an int page
 * number and a long UserCode, each with a plain getter and setter.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PosOpenCloseReqModel implements Serializable {
    private String AzDate;
    private String TaDate;
    /**
     * Filter and Sort start as empty strings, so they stay non-null until a setter stores null;
     * AzDate and TaDate start as null.
     */
    private String Filter = "";
    private String Sort = "";
    /**
     * Primitive int and long, so an unset page number and user code read as 0.
     */
    private int PageNo;
    private long UserCode;

    public String getAzDate() {
        return AzDate;
    }

    public String getFilter() {
        return Filter;
    }

    public int getPageNo() {
        return PageNo;
    }

    public String getSort() {
        return Sort;
    }

    public String getTaDate() {
        return TaDate;
    }

    public long getUserCode() {
        return UserCode;
    }

    public void setAzDate(String azDate) {
        AzDate = azDate;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setTaDate(String taDate) {
        TaDate = taDate;
    }

    public void setUserCode(long userCode) {
        UserCode = userCode;
    }
}
