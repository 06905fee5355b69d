/*
 * Holds one document row for reading; every field has a getter and none a setter, so the values
 * come in from outside and are read unchanged.
 */
package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "factor" (documents) table, filled by column name.
 */
@Keep
public class FactorModel {

    private int Code;
    /**
     * Wider than Code: a long, while Code and Code_Tarafh are ints.
     */
    private long SeriFactor;
    private int SalMali;
    private int Code_Tarafh;
    private String CustomerDesc;
    /**
     * DateF and InsertTime are kept as text and not parsed here.
     */
    private String DateF;
    private String InsertTime;
    /**
     * A plain int with no meaning assigned in this class.
     */
    private int State;
    private String Tozihat;

    public int getCode() {
        return Code;
    }

    public int getCode_Tarafh() {
        return Code_Tarafh;
    }

    public String getCustomerDesc() {
        return CustomerDesc;
    }

    public String getDateF() {
        return DateF;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public int getSalMali() {
        return SalMali;
    }

    public long getSeriFactor() {
        return SeriFactor;
    }

    public int getState() {
        return State;
    }

    public String getTozihat() {
        return Tozihat;
    }
}
