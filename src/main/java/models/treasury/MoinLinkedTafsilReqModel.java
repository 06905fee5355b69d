/*
 * Carries sort, search, page number and tafsil group code for a paged lookup. Each is set by its
 * own setter, with no getters.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class MoinLinkedTafsilReqModel {
	private String Sort;
	private String Search;
	private int PageNo;
	private long TafsilGroupCode;

	public void setSort(String sort) {
		Sort = sort;
	}

	public void setSearch(String search) {
		Search = search;
	}

	public void setPageNo(int pageNo) {
		PageNo = pageNo;
	}

	public void setTafsilGroupCode(long tafsilGroupCode) {
		TafsilGroupCode = tafsilGroupCode;
	}
}
