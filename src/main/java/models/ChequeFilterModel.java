/*
 * Holds the cheque list's filter values as a plain serializable bean. The setters store each value
 * as given and nothing checks one field against another, such as PriceMin against PriceMax or
 * DateAz against DateTa.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Filter of the cheque list. Every field is optional; null means no condition.
 */
@Keep
public class ChequeFilterModel implements Serializable {

    private Long ChequeNumber;
    private String CustomerName;
    /**
     * Dates are kept as text exactly as set; no format is parsed or checked here.
     */
    private String DateAz;
    private String DateTa;
    /**
     * Price bounds are boxed, so an unset bound reads null rather than zero.
     */
    private Long PriceMin;
    private Long PriceMax;
    /**
     * Primitive, unlike the other fields, so it cannot be null and reads false until setPay is
     * called.
     */
    private boolean IsPay;

    public Long getChequeNumber() {
        return ChequeNumber;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDateAz() {
        return DateAz;
    }

    public String getDateTa() {
        return DateTa;
    }

    public Long getPriceMax() {
        return PriceMax;
    }

    public Long getPriceMin() {
        return PriceMin;
    }

    public boolean isPay() {
        return IsPay;
    }

    public void setChequeNumber(Long chequeNumber) {
        ChequeNumber = chequeNumber;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDateAz(String dateAz) {
        DateAz = dateAz;
    }

    public void setDateTa(String dateTa) {
        DateTa = dateTa;
    }

    public void setPriceMax(Long priceMax) {
        PriceMax = priceMax;
    }

    public void setPriceMin(Long priceMin) {
        PriceMin = priceMin;
    }

    public void setPay(boolean pay) {
        IsPay = pay;
    }
}
