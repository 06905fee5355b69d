/*
 * Describes a customer's moain entry with its currency, currency decimal count and three child
 * counts, all readable through getters.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class CustomerMoainModel {

    private long MoainCode;
    private String Name;
    private int CurrencyDecimalCount;
    private String Code;
    private int ChildCountProject;
    private int ChildCountCostCenter;
    private int ChildCountTafsil;
    private String CurrencyName;
    private long CurrencyCode;
    private long CustomerCode;

    public long getMoainCode() {
        return MoainCode;
    }

    public String getName() {
        return Name;
    }

    public int getCurrencyDecimalCount() {
        return CurrencyDecimalCount;
    }

    public String getCode() {
        return Code;
    }

    public int getChildCountProject() {
        return ChildCountProject;
    }

    public int getChildCountCostCenter() {
        return ChildCountCostCenter;
    }

    public int getChildCountTafsil() {
        return ChildCountTafsil;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public long getCurrencyCode() {
        return CurrencyCode;
    }

    public long getCustomerCode() {
        return CustomerCode;
    }

    /**
     * Code is the only field with a setter here. Every other getter returns 0 or null until its
     * field is filled by other means. Code is a String, while MoainCode and CustomerCode are long.
     */
    public void setCode(String code) {
        Code = code;
    }
}
