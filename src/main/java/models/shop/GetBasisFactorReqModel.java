/*
 * Gathers currency, customer, store and document-type codes with paging, filter, search and sort
 * text into one object filled only through setters; no getters are declared. The Integer codes
 * stay null until set, while the int PageN starts at 0. @Keep stops code shrinking from removing
 * or renaming the class or its members, so the field names stay as declared at runtime.
 */
package models.shop;

import androidx.annotation.Keep;

import common.AppEnums;

@Keep
public class GetBasisFactorReqModel {
    Integer CurrencyCode;
    Integer CustomerCode;
    Integer DocumentTypeCode;
    Integer DocumentTypeParentCode;
    Integer StoreCode;
    int PageN;
    String Filter;
    String Search;
    String Sort;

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
     * Takes the enum rather than a raw number and stores its getValue() result; a null argument
     * throws NullPointerException.
     */
    public void setDocumentTypeParentCode(AppEnums.DocumentType documentTypeParentCode) {
        DocumentTypeParentCode = documentTypeParentCode.getValue();
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setPageN(int pageN) {
        PageN = pageN;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setStoreCode(Integer storeCode) {
        StoreCode = storeCode;
    }

}
