/*
 * Collects sort, filter, page, date range, customer code and NoeOpr for a cheque listing query,
 * plus two flags. Each field is written through its own setter, and the class exposes no getters.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class ChequeManagerModel {
	private String Sort;
	private String Filter;
	private int PageNo;
	private String FromDate;
	private String ToDate;
	private String CustomerCode;
	private String NoeOpr;
	private boolean IsDarjarianOrNazd;
	private boolean IsChequeIn;

	public void setSort(String sort) {
		Sort = sort;
	}

	public void setFilter(String filter) {
		Filter = filter;
	}

	public void setPageNo(int pageNo) {
		PageNo = pageNo;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}

	public void setCustomerCode(String customerCode) {
		CustomerCode = customerCode;
	}

	public void setNoeOpr(String noeOpr) {
		NoeOpr = noeOpr;
	}

	/**
	 * These two setter names drop the Is prefix that the IsDarjarianOrNazd and IsChequeIn fields
	 * carry.
	 */
	public void setDarjarianOrNazd(boolean darjarianOrNazd) {
		IsDarjarianOrNazd = darjarianOrNazd;
	}

	public void setChequeIn(boolean chequeIn) {
		IsChequeIn = chequeIn;
	}
}
