/*
 * Serializable holder for one dated entry. It holds date, local date and time strings, a currency
 * code, rate and name, an optional customer code, a Fi amount and a DecimalCount, each with a
 * plain getter and setter. CustomerCode is the only nullable number; the other numeric fields are
 * primitives that read 0 when unset.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LastPriceDetailModel implements Serializable {
    private String Date;
    private String DateLocal;
    private String Time;
    private long CurrencyCode;
    private long CurrencyRate;
    /**
     * Long rather than long, so a missing customer code stays null; unboxing getCustomerCode()
     * into a long throws NullPointerException in that case.
     */
    private Long CustomerCode;
    private String CurrencyName;
    /**
     * Fi and CurrencyRate are whole-number longs, and DecimalCount is a separate int; nothing in
     * this class applies the decimal count to either of them.
     */
    private long Fi;
    private int DecimalCount;

    public long getCurrencyCode() {
        return CurrencyCode;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public long getCurrencyRate() {
        return CurrencyRate;
    }

    public Long getCustomerCode() {
        return CustomerCode;
    }

    public String getDate() {
        return Date;
    }

    public String getDateLocal() {
        return DateLocal;
    }

    public int getDecimalCount() {
        return DecimalCount;
    }

    public long getFi() {
        return Fi;
    }

    public String getTime() {
        return Time;
    }

    public void setCurrencyCode(long currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public void setCurrencyRate(long currencyRate) {
        CurrencyRate = currencyRate;
    }

    public void setCustomerCode(Long customerCode) {
        CustomerCode = customerCode;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDateLocal(String dateLocal) {
        DateLocal = dateLocal;
    }

    public void setDecimalCount(int decimalCount) {
        DecimalCount = decimalCount;
    }

    public void setFi(long fi) {
        Fi = fi;
    }

    public void setTime(String time) {
        Time = time;
    }

}
