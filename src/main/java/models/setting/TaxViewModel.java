/*
 * Bundles one TaxModel with its list of TaxDetailModel rows and a list of Long codes, all behind
 * plain getters and setters. The lists are stored and returned as given, so callers share them and
 * may get null.
 */
package models.setting;

import androidx.annotation.Keep;

import java.util.List;

import models.shop.TaxModel;

@Keep
public class TaxViewModel {

    private TaxModel Tax ;
    private List<TaxDetailModel> TaxDetailList;
    /**
     * Elements are boxed Longs, so an entry may be null and must be checked before unboxing to
     * long.
     */
    private List<Long> TaxFactorCodeList  ;

    public TaxModel getTax() {
        return Tax;
    }

    public List<TaxDetailModel> getTaxDetailList() {
        return TaxDetailList;
    }

    public List<Long> getTaxFactorCodeList() {
        return TaxFactorCodeList;
    }

    public void setTax(TaxModel tax) {
        Tax = tax;
    }

    public void setTaxDetailList(List<TaxDetailModel> taxDetailList) {
        TaxDetailList = taxDetailList;
    }

    public void setTaxFactorCodeList(List<Long> taxFactorCodeList) {
        TaxFactorCodeList = taxFactorCodeList;
    }
}
