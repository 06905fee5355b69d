/*
 * Holds paging, filter, sort, a from/to date pair, store, currency and customer codes, several
 * other codes and a MySelf flag as a serializable object filled through setters; isMySelf is the
 * only getter. Four of the Integer codes start at 0 instead of null, so they carry a value even
 * when the caller never sets them.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

import common.AppEnums;

@Keep
public class GetSaleFactorReqModel implements Serializable {

	public GetSaleFactorReqModel() {
	}

	private boolean MySelf;

	private String Filter;
	private String Sort;
	private int PageNo;
	private Integer StoreCode;
	private Integer CurrencyCode;
	private Integer CustomerCode;
	private String FromDate;
	private String ToDate;

	/**
	 * These four start at 0, while StoreCode, CurrencyCode and CustomerCode above stay null until
	 * set. A setter can still store null again, for example setSaleSystemCode(null).
	 */
	private Integer SaleSystemCode = 0;
	private Integer DocumentTypeParentCode = 0;
	private Integer DocumentTypeCode = 0;
	private Integer ShopCashDeskCode = 0;


	public boolean isMySelf() {
		return MySelf;
	}

	public void setCurrencyCode(Integer currencyCode) {
		CurrencyCode = currencyCode;
	}

	public void setCustomerCode(Integer customerCode) {
		CustomerCode = customerCode;
	}

	public void setDocumentTypeCode(Integer documentTypeCode) {
		DocumentTypeCode = documentTypeCode;
	}

	/**
	 * Stores the enum's getValue() result in place of the default 0; a null argument throws
	 * NullPointerException.
	 */
	public void setDocumentTypeParentCode(AppEnums.DocumentType documentTypeParentCode) {
		DocumentTypeParentCode = documentTypeParentCode.getValue();
	}

	public void setFilter(String filter) {
		Filter = filter;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public void setMySelf(boolean mySelf) {
		MySelf = mySelf;
	}

	public void setPageNo(int pageNo) {
		PageNo = pageNo;
	}

	public void setSaleSystemCode(Integer saleSystemCode) {
		SaleSystemCode = saleSystemCode;
	}

	public void setShopCashDeskCode(Integer shopCashDeskCode) {
		ShopCashDeskCode = shopCashDeskCode;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public void setStoreCode(Integer storeCode) {
		StoreCode = storeCode;
	}

	public void setToDate(String toDate) {
		ToDate = toDate;
	}

}
