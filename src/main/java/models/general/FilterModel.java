/*
 * Serializable base for paged list requests, with filter, search, selected-code and sort strings
 * and a page number. CustomerReq extends it to add its own fields.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FilterModel implements Serializable {

    private String Filter,Search, SelectedCode, Sort;
    /**
     * Starts at -1 instead of 0, so a request whose page was never set can be told apart from a
     * request for page 0.
     */
    private int PageNo = -1;

    /**
     * The setter is named setCondition but writes the Filter field; there is no setFilter or any
     * getter.
     */
    public void setCondition(String condition) { Filter = condition; }
    public void setPageNo(int pageNo) { PageNo = pageNo; }
    public void setSearch(String search) { Search = search; }
    public void setSelectedCode(String selectedCode) { SelectedCode = selectedCode; }
    public void setSort(String sort) { Sort = sort; }
}
