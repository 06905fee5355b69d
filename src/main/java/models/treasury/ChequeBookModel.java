/*
 * Describes a cheque book: its code, name, Summery text, bank code, print form, and a FromNumber
 * and ToNumber. Each field has its own getter and setter pair.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class ChequeBookModel {

    private long Code;
    private String Name;
    private String Summery;
    private long FromNumber;
    private long ToNumber;
    private long BankCode;
    private String printForm;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getSummery() {
        return Summery;
    }

    public long getFromNumber() {
        return FromNumber;
    }

    public long getToNumber() {
        return ToNumber;
    }

    public long getBankCode() {
        return BankCode;
    }

    public String getPrintForm() {
        return printForm;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    /**
     * FromNumber and ToNumber are stored as given, and neither setter compares them. Keeping
     * FromNumber at or below ToNumber is left to callers.
     */
    public void setFromNumber(long fromNumber) {
        FromNumber = fromNumber;
    }

    public void setToNumber(long toNumber) {
        ToNumber = toNumber;
    }

    public void setBankCode(long bankCode) {
        BankCode = bankCode;
    }

    public void setPrintForm(String printForm) {
        this.printForm = printForm;
    }
}
