/*
 * Request built around one level value, with optional filter, search, selected code and sort
 * strings and a page number. The constructor requires the level, and setLevel can change it later.
 * The string fields stay null until set.
 */
package models.accounting;

import androidx.annotation.Keep;

@Keep
public class TafsilGroupsReqModel {
    private String Filter;
    private long Level;
    private int PageNo;
    private String Search;
    private String SelectedCode;
    private String Sort;

    public TafsilGroupsReqModel(long level) {
        Level = level;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setLevel(long level) {
        Level = level;
    }

    /**
     * PageNo is a primitive int, so a request whose page was never set reads as 0, not null.
     */
    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSelectedCode(String selectedCode) {
        SelectedCode = selectedCode;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
