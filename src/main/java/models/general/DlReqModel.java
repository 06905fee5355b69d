/*
 * Write-only request for a paged lookup. It has optional filter, search, selected-code and sort
 * strings, two optional Long codes, a level, a page number and a required not-assign-to-customer
 * flag.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DlReqModel implements Serializable {

    private String Filter, Search, SelectedCode, Sort;
    private Long TafsilGroupCode, MoainCode;
    /**
     * Boxed, so the constructor and setter can store null as well as true or false.
     */
    private Boolean NotAssignToCustomer;
    /**
     * Both ints default to 0 until set.
     */
    private int PageNo, Level;

    /**
     * This is the only constructor, so the flag must be given up front; null is accepted.
     */
    public DlReqModel(Boolean notAssignToCustomer) {
        NotAssignToCustomer = notAssignToCustomer;
    }

    public void setFilter(String filter) { Filter = filter; }
    public void setLevel(int level) { Level = level; }
    /**
     * MoainCode and TafsilGroupCode stay null unless their setters are called.
     */
    public void setMoainCode(Long moainCode) { MoainCode = moainCode; }
    public void setNotAssignToCustomer(Boolean notAssignToCustomer) { NotAssignToCustomer = notAssignToCustomer; }
    public void setPageNo(int pageNo) { PageNo = pageNo; }
    public void setSearch(String search) { Search = search; }
    public void setSelectedCode(String selectedCode) { SelectedCode = selectedCode; }
    public void setSort(String sort) { Sort = sort; }
    public void setTafsilGroupCode(Long tafsilGroupCode) { TafsilGroupCode = tafsilGroupCode; }
}
