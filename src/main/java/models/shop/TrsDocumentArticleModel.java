/*
 * Describes one transaction line of the kind SaleDocumentModel keeps in its TrsArtikles list: cash
 * desk or bank, cheque details, tracking data, operation type, amounts and currency. It is a
 * Serializable holder with no logic or cross-field checks, and each getter returns exactly what
 * its setter stored.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrsDocumentArticleModel implements Serializable {
    /**
     * ChequeCode is a primitive long, so it reads as 0 when unset, while every other field here is
     * boxed or a String and reads as null.
     */
    private long ChequeCode;
    private Long ChequeType;
    /**
     * TrsType and TrsOperationType are nullable Integers, so a caller unboxing them must handle
     * the unset case.
     */
    private Integer TrsType;
    private Long CashDeskCode;
    private Long BankCode;
    private String ChequeBankName;
    private Long ChequeBookCode;
    private String TrackingCode;
    /**
     * The date is kept as text, so its format is whatever the caller supplies; nothing here parses
     * or checks it.
     */
    private String TrackingDate;
    private Integer TrsOperationType;
    /**
     * Price, Commission and CurrencyRate are whole-number Longs, so no fractional amount or rate
     * can be stored; unboxing any of them while null throws NullPointerException.
     */
    private Long Price;
    private Long Commission;
    private String TelEtc;
    private Long CurrencyCode;
    private Long CurrencyRate;
    private String Summery;
    /**
     * The lower-case v_ prefix differs from the other fields, and the accessors keep that exact
     * spelling.
     */
    private String v_ChequeTypeName;

    public Long getBankCode() {
        return BankCode;
    }

    public Long getCashDeskCode() {
        return CashDeskCode;
    }

    public String getChequeBankName() {
        return ChequeBankName;
    }

    public Long getChequeBookCode() {
        return ChequeBookCode;
    }

    public long getChequeCode() {
        return ChequeCode;
    }

    public Long getChequeType() {
        return ChequeType;
    }

    public Long getCommission() {
        return Commission;
    }

    public Long getCurrencyCode() {
        return CurrencyCode;
    }

    public Long getCurrencyRate() {
        return CurrencyRate;
    }

    public Long getPrice() {
        return Price;
    }

    public String getSummery() {
        return Summery;
    }

    public String getTelEtc() {
        return TelEtc;
    }

    public String getTrackingCode() {
        return TrackingCode;
    }

    public String getTrackingDate() {
        return TrackingDate;
    }

    public Integer getTrsOperationType() {
        return TrsOperationType;
    }

    public Integer getTrsType() {
        return TrsType;
    }

    public String getV_ChequeTypeName() {
        return v_ChequeTypeName;
    }

    public void setBankCode(Long bankCode) {
        BankCode = bankCode;
    }

    public void setCashDeskCode(Long cashDeskCode) {
        CashDeskCode = cashDeskCode;
    }

    public void setChequeBankName(String chequeBankName) {
        ChequeBankName = chequeBankName;
    }

    public void setChequeBookCode(Long chequeBookCode) {
        ChequeBookCode = chequeBookCode;
    }

    public void setChequeCode(long chequeCode) {
        ChequeCode = chequeCode;
    }

    public void setChequeType(Long chequeType) {
        ChequeType = chequeType;
    }

    public void setCommission(Long commission) {
        Commission = commission;
    }

    public void setCurrencyCode(Long currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencyRate(Long currencyRate) {
        CurrencyRate = currencyRate;
    }

    public void setPrice(Long price) {
        Price = price;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTelEtc(String telEtc) {
        TelEtc = telEtc;
    }

    public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

    public void setTrackingDate(String trackingDate) {
        TrackingDate = trackingDate;
    }

    public void setTrsOperationType(Integer trsOperationType) {
        TrsOperationType = trsOperationType;
    }

    public void setTrsType(Integer trsType) {
        TrsType = trsType;
    }

    public void setV_ChequeTypeName(String v_ChequeTypeName) {
        this.v_ChequeTypeName = v_ChequeTypeName;
    }
}
