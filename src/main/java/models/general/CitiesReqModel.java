/*
 * Request parameters for a paged city lookup. It is keyed by a required province code and has
 * optional filter, search, selected-code and sort strings. PageNo starts at 0 here, whereas
 * FilterModel starts its page at -1.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class CitiesReqModel {

    private long ProvinceCode;
    private int PageNo;
    private String Filter, Search, SelectedCode, Sort;

    /**
     * This is the only constructor, so every instance starts with a province code; setProvinceCode
     * can replace it later.
     */
    public CitiesReqModel(long provinceCode) {
        ProvinceCode = provinceCode;
    }

    public void setFilter(String filter) { Filter = filter; }
    public void setPageNo(int pageNo) { PageNo = pageNo; }
    public void setProvinceCode(long provinceCode) { ProvinceCode = provinceCode; }
    public void setSearch(String search) { Search = search; }
    public void setSelectedCode(String selectedCode) { SelectedCode = selectedCode; }
    public void setSort(String sort) { Sort = sort; }
}
