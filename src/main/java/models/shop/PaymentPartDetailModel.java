/*
 * Serializable bean holding an Amount and an InterestAmount as Double, an Integer DebitType, and
 * tracking code and local tracking date strings, each with a plain getter and setter.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PaymentPartDetailModel implements Serializable {
    /**
     * Double wrappers rather than double, so an unset amount is null, and unboxing it for
     * arithmetic throws NullPointerException. Being floating point, sums of several amounts can
     * carry rounding error.
     */
    private Double Amount;
    private Integer DebitType;
    private Double InterestAmount;
    private String TrackingCode;
    private String TrackingDateLocal;

    public Double getAmount() {
        return Amount;
    }

    public Integer getDebitType() {
        return DebitType;
    }

    public Double getInterestAmount() {
        return InterestAmount;
    }

    public String getTrackingCode() {
        return TrackingCode;
    }

    public String getTrackingDateLocal() {
        return TrackingDateLocal;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setDebitType(Integer debitType) {
        DebitType = debitType;
    }

    public void setInterestAmount(Double interestAmount) {
        InterestAmount = interestAmount;
    }

    public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

    public void setTrackingDateLocal(String trackingDateLocal) {
        TrackingDateLocal = trackingDateLocal;
    }
}
