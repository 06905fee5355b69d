/*
 * Holds one settlement entry's bank, POS and cheque details, all as strings except the numeric
 * Trs_Type. Each getter returns what its setter stored, and nothing checks one field against
 * another.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SettlementBankDetailsModel implements Serializable {
    /**
     * The amount is kept as text, so any arithmetic needs the caller to parse it, and a null or
     * non-numeric value is not rejected here.
     */
    private String amount;
    private String bankCode;
    private String posCode;
    private String trackingCode;

    /**
     * Primitive int, so it reads as 0 until setTrs_Type is called; the other fields stay null
     * until set.
     */
    private int Trs_Type;
    private String ChequeNumber;
    private String DueDate;
    private String BankCheque;
    private String bankName;
    private String ChequeDetails;

    public String getAmount() {
        return amount;
    }

    public String getBankCheque() {
        return BankCheque;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChequeDetails() {
        return ChequeDetails;
    }

    public String getChequeNumber() {
        return ChequeNumber;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public int getTrsType() {
        return Trs_Type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCheque(String bankCheque) {
        BankCheque = bankCheque;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeDetails(String chequeDetails) {
        ChequeDetails = chequeDetails;
    }

    public void setChequeNumber(String chequeNumber) {
        ChequeNumber = chequeNumber;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * The setter keeps the field's underscore in its name, while the matching getter is
     * getTrsType.
     */
    public void setTrs_Type(int trsType) {
        Trs_Type = trsType;
    }
}
