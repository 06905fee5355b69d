/*
 * Write-only request holding filter, search, selected-code and sort strings, plus a customer code
 * and a page number. The fields have package access, so other classes in models.shop can also
 * assign them directly without the setters.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class CustomerPriceListReqModel {

    String Filter;
    String Search;
    String SelectedCode;
    String Sort;
    long CustomerCode ;
    int PageNo ;

    public void setCustomerCode(long customerCode) {
        CustomerCode = customerCode;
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

    public void setSelectedCode(String selectedCode) {
        SelectedCode = selectedCode;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
