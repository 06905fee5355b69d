/*
 * Holds one factor line: Shenaseh, a code, a unit code and unit name, and count, Fi, Takhfif_Riz
 * and SumMablagh as longs, plus Avarez and Maliyat as strings. Every field has a setter. Nothing
 * here computes SumMablagh from the other values, so a caller must set it explicitly.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class FactorItemModel {

    /**
     * Key_Code holds the text "Code", which matches the name of the Code field below.
     */
    public static final String Key_Code = "Code";
    private String Shenaseh ;
    private long Code ;
    private long CodeUnit ;
    private String NameUnit ;
    private long Count ;
    private long Fi ;
    private long Takhfif_Riz ;
    private long SumMablagh ;

    /**
     * Avarez and Maliyat are public and have setters but no getters, so code reads them through
     * direct field access. They are strings, unlike the long amounts above.
     */
    public String Avarez    ;
    public String Maliyat   ;

    public long getCode() {
        return Code;
    }

    public long getCodeUnit() {
        return CodeUnit;
    }

    public long getCount() {
        return Count;
    }

    public long getFi() {
        return Fi;
    }

    public String getNameUnit() {
        return NameUnit;
    }

    public String getShenaseh() {
        return Shenaseh;
    }

    public long getSumMablagh() {
        return SumMablagh;
    }

    public long getTakhfif_Riz() {
        return Takhfif_Riz;
    }

    public void setAvarez(String avarez) {
        Avarez = avarez;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setCodeUnit(long codeUnit) {
        CodeUnit = codeUnit;
    }

    public void setCount(long count) {
        Count = count;
    }

    public void setFi(long fi) {
        Fi = fi;
    }

    public void setMaliyat(String maliyat) {
        Maliyat = maliyat;
    }

    public void setNameUnit(String nameUnit) {
        NameUnit = nameUnit;
    }

    public void setShenaseh(String shenaseh) {
        Shenaseh = shenaseh;
    }

    public void setSumMablagh(long sumMablagh) {
        SumMablagh = sumMablagh;
    }

    public void setTakhfif_Riz(long takhfif_Riz) {
        Takhfif_Riz = takhfif_Riz;
    }
}
