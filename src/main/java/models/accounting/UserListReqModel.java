/*
 * Request for a user list with filter, search, sort and page number, plus an IsActive flag. Every
 * field starts null or 0 until its setter runs.
 */
package models.accounting;

import androidx.annotation.Keep;

@Keep
public class UserListReqModel {
    private String Filter;
    /**
     * A Boolean wrapper, so it has three states: null when never set, true or false.
     */
    private Boolean IsActive;
    private int PageNo;
    private String Search;
    private String Sort;

    public void setActive(Boolean active) {
        IsActive = active;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
