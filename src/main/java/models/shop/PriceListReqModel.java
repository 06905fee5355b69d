/*
 * Serializable bean holding a page number, optional product group and product codes as Long, and
 * search, sort and filter text. Only setters are declared.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PriceListReqModel implements Serializable {
	int PageNo;
	/**
	 * Long wrappers, so either code can be left null while the other is set; the int page number
	 * defaults to 0.
	 */
	Long ProductGroupCode;
	Long ProductCode;
	String Search;
	String Sort;
	String Filter;

	public void setFilter(String filter) {
		Filter = filter;
	}

	public void setPageNo(int pageNo) {
		PageNo = pageNo;
	}

	public void setProductCode(Long productCode) {
		ProductCode = productCode;
	}

	public void setProductGroupCode(Long productGroupCode) {
		ProductGroupCode = productGroupCode;
	}

	public void setSearch(String search) {
		Search = search;
	}

	public void setSort(String sort) {
		Sort = sort;
	}


}
