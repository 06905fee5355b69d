/*
 * Carries sort, condition and page number through setters only. PageNo stays -1 when setPageNo is
 * never called.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class TrsFilterModel {

    public void setSort(String sort) {
        Sort = sort;
    }

    private String Sort;

    public void setCondition(String condition) {
        Condition = condition;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }

    private String Condition;
    private int PageNo = -1;
}
