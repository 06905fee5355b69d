package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A bank account or POS terminal with the accounts it posts to. The bank and POS screens bind
 * their views to these fields by name (Code, Name, ParentCode, TafsilName, Summery, Address, the
 * currency and the POS port), so the names must stay as they are.
 */
@Keep
public class BankModel implements Serializable {

    private long Code;
    private String Name;
    /**
     * For a POS terminal, the code of its bank account.
     */
    private Long ParentCode;
    private Long CashMoainCode;
    private String TafsilName;
    private Long TafsilCurrencyCode;
    private String TafsilCurrencyName;
    private String Summery;
    private String Address;
    private String PosTypeName;
    private String PortName;
    private String PortSpeed;

    public Long getCashMoainCode() {
        return CashMoainCode;
    }

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getTafsilName() {
        return TafsilName;
    }
}
