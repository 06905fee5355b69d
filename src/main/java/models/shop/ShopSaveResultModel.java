/*
 * Holds the outcome of a save: a result code and message, a print flag, the current year, factor
 * number, factor and paid prices, and a net sum.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ShopSaveResultModel implements Serializable {
    /**
     * No setter or constructor fills this or the next six fields, so in this class they keep 0,
     * null or false unless written reflectively.
     */
    private long Code;
    private String Message;
    private boolean Print;
    private long CurrentYear;
    private long FactorNumber;
    private long FactorPrice;
    private long PaidPrice;
    /**
     * Boxed, so it can be null, unlike the primitive price fields above it.
     */
    private Double SumNetPrice;

    public long getCode() {
        return Code;
    }

    public long getCurrentYear() {
        return CurrentYear;
    }

    public long getFactorNumber() {
        return FactorNumber;
    }

    public long getFactorPrice() {
        return FactorPrice;
    }

    public String getMessage() {
        return Message;
    }

    public long getPaidPrice() {
        return PaidPrice;
    }

    public boolean getPrint() {
        return Print;
    }

    public Double getSumNetPrice() {
        return SumNetPrice;
    }

    public void setSumNetPrice(Double sumNetPrice) {
        SumNetPrice = sumNetPrice;
    }
}
