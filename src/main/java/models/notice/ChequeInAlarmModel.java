/*
 * Holds one alarm entry about a received cheque as a plain bean. Each private field has a getter
 * and a setter that pass the value through unchanged, with no validation. @Keep keeps the class
 * and its members through code shrinking, and Serializable lets an instance be written with Java
 * serialization.
 */
package models.notice;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and previously serialized instances then fail to read back.
 */
@Keep
public class ChequeInAlarmModel implements Serializable {
    /**
     * Every field is boxed and starts as null until set; unboxing a null Long, Double or Boolean
     * into a primitive throws NullPointerException.
     */
    private Long AlarmCode;
    private Double Amount;
    private String BankName;
    /**
     * The date fields are plain strings stored exactly as given and never parsed or checked, so
     * their format is whatever the setter received.
     */
    private String ChequeDateLocal;
    private String ChequeNo;
    private String ChequeSummary;
    private Long CustomerCode;
    private String CustomerMobileNo;
    private String CustomerName;
    private String ReceiveDateLocal;
    private String RegDateLocal;
    private Long TrsDocumentSerial;
    private Boolean IsPinned;

    public Long getAlarmCode() {
        return AlarmCode;
    }

    public Double getAmount() {
        return Amount;
    }

    public String getBankName() {
        return BankName;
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

    public String getReceiveDateLocal() {
        return ReceiveDateLocal;
    }

    public String getRegDateLocal() {
        return RegDateLocal;
    }

    public Long getTrsDocumentSerial() {
        return TrsDocumentSerial;
    }

    /**
     * Returns null, not false, when the pinned flag was never set.
     */
    public Boolean getPinned() {
        return IsPinned;
    }

    public void setAlarmCode(Long alarmCode) {
        AlarmCode = alarmCode;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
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

    public void setReceiveDateLocal(String receiveDateLocal) {
        ReceiveDateLocal = receiveDateLocal;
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
}
