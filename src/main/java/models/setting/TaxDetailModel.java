/*
 * Carries one tax detail row: a description, a long code, tax and toll values and a from-date
 * string. Only the code has a setter.
 */
package models.setting;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TaxDetailModel implements Serializable {

    public String getDescription() {
        return Description;
    }

    private String Description;

    public long getCodeSl_Tax() {
        return CodeSl_Tax;
    }

    public long getTaxValue() {
        return TaxValue;
    }

    public long getTollValue() {
        return TollValue;
    }

    private long CodeSl_Tax;
    /**
     * TaxValue and TollValue are longs, so they hold whole numbers only.
     */
    private long TaxValue;
    private long TollValue;
    private String FromDateLocal;

    public String getFromDateLocal() {
        return FromDateLocal;
    }

    public void setCodeSl_Tax(long codeSl_Tax) {
        CodeSl_Tax = codeSl_Tax;
    }
}
