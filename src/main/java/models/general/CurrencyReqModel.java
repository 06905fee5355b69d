/*
 * Serializable paging request with filter and sort strings and a page number. Unlike FilterModel,
 * its PageNo starts at 0.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CurrencyReqModel implements Serializable {


    private String Filter, Sort;
    /**
     * Defaults to 0; setPageNo accepts any int, including negative values.
     */
    private int PageNo;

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
