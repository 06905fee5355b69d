/*
 * Holds a page number plus sort and filter strings as a plain serializable bean with one getter
 * and setter per field. GetStoreParamModel extends it to add two more numbers.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FilterParamModel implements Serializable {

    /**
     * Primitive int, so a page number that was never set reads as 0 rather than null.
     */
    private int PageNo;
    private String Sort;
    private String Filter;


    public String getFilter() {
        return Filter;
    }

    public int getPageNo() {
        return PageNo;
    }

    public String getSort() {
        return Sort;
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
}
