/*
 * Holds one alarm entry about an issued cheque as a plain bean of private fields, each with a
 * getter and a setter that pass the value through unchanged. Compared with ChequeInAlarmModel, it
 * carries a cheque book code and name and an issue date instead of a bank name and receive date,
 * and it adds a seen flag. @Keep keeps the class and its members through code shrinking, and
 * Serializable allows Java serialization.
 */
package models.notice;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived one, and old
 * serialized instances stop reading back.
 */
@Keep
public class ChequeOutAlarmModel implements Serializable {
    /**
     * Every field is boxed and starts as null; reading one into a primitive before it is set
     * throws NullPointerException.
     */
    private Long AlarmCode;
    /**
     * Amount is a Double, so sums of amounts can pick up binary rounding error.
     */
    private Double Amount;
    private Long ChequeBookCode;
    private String ChequeBookName;
    /**
     * Dates stay strings exactly as set; nothing here parses or orders them.
     */
    private String ChequeDateLocal;
    private String ChequeNo;
    private String ChequeSummary;
    private Long CustomerCode;
    private String CustomerMobileNo;
    private String CustomerName;
    private String IssueDateLocal;
    private String RegDateLocal;
    private Long TrsDocumentSerial;
    private Boolean IsPinned;
    private Boolean IsSeen;

    public Long getAlarmCode() {
        return AlarmCode;
    }

    public Double getAmount() {
        return Amount;
    }

    public Long getChequeBookCode() {
        return ChequeBookCode;
    }

    public String getChequeBookName() {
        return ChequeBookName;
    }

    public String getChequeDateLocal() {
        return ChequeDateLocal;
    }

    public String getChequeNo() {
        return ChequeNo;
    }

    public String getChequeSummary() {
        return ChequeSummary;
    }

    public Long getCustomerCode() {
        return CustomerCode;
    }

    public String getCustomerMobileNo() {
        return CustomerMobileNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getIssueDateLocal() {
        return IssueDateLocal;
    }

    public String getRegDateLocal() {
        return RegDateLocal;
    }

    public Long getTrsDocumentSerial() {
        return TrsDocumentSerial;
    }

    /**
     * Returns null rather than false when never set; the same holds for getSeen.
     */
    public Boolean getPinned() {
        return IsPinned;
    }

    public Boolean getSeen() {
        return IsSeen;
    }

    public void setAlarmCode(Long alarmCode) {
        AlarmCode = alarmCode;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setChequeBookCode(Long chequeBookCode) {
        ChequeBookCode = chequeBookCode;
    }

    public void setChequeBookName(String chequeBookName) {
        ChequeBookName = chequeBookName;
    }

    public void setChequeDateLocal(String chequeDateLocal) {
        ChequeDateLocal = chequeDateLocal;
    }

    public void setChequeNo(String chequeNo) {
        ChequeNo = chequeNo;
    }

    public void setChequeSummary(String chequeSummary) {
        ChequeSummary = chequeSummary;
    }

    public void setCustomerCode(Long customerCode) {
        CustomerCode = customerCode;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        CustomerMobileNo = customerMobileNo;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setIssueDateLocal(String issueDateLocal) {
        IssueDateLocal = issueDateLocal;
    }

    public void setRegDateLocal(String regDateLocal) {
        RegDateLocal = regDateLocal;
    }

    public void setTrsDocumentSerial(Long trsDocumentSerial) {
        TrsDocumentSerial = trsDocumentSerial;
    }

    public void setPinned(Boolean pinned) {
        IsPinned = pinned;
    }

    public void setSeen(Boolean seen) {
        IsSeen = seen;
    }
}
