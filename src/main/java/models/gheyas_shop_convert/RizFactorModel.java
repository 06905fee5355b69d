/*
 * Holds one document line for reading only; the line's codes are boxed and may be null, while the
 * quantity and amounts are doubles.
 */
package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "RizFactor" (document lines) table, filled by column name.
 */
@Keep
public class RizFactorModel {

    private Long Code;
    private Long Code_kala;
    private Long Code_Unit;
    /**
     * Null when the column is empty; unboxing it then throws.
     */
    private Long CodeRizMabna;
    /**
     * A double, so fractional quantities such as 2.5 are kept.
     */
    private double Qty;
    /**
     * Each amount is stored as read; nothing here computes a total from Qty or subtracts the
     * discount, so the amounts are not checked against each other.
     */
    private double SumMablagh;
    private double Takhfif_Riz;
    private double MablaghMaliyat;
    private double MablaghAvarez;
    private String Tozihat;
    /**
     * Active_No and Active_Date stay text and are not parsed.
     */
    private String Active_No;
    private String Active_Date;

    public String getActive_Date() {
        return Active_Date;
    }

    public String getActive_No() {
        return Active_No;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCodeRizMabna() {
        return CodeRizMabna;
    }

    public Long getCode_Unit() {
        return Code_Unit;
    }

    public Long getCode_kala() {
        return Code_kala;
    }

    public double getMablaghAvarez() {
        return MablaghAvarez;
    }

    public double getMablaghMaliyat() {
        return MablaghMaliyat;
    }

    public double getQty() {
        return Qty;
    }

    public double getSumMablagh() {
        return SumMablagh;
    }

    public double getTakhfif_Riz() {
        return Takhfif_Riz;
    }

    public String getTozihat() {
        return Tozihat;
    }
}
