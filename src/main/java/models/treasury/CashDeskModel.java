/*
 * Holds one cash desk record: names, the code fields, an active state, the assigned users and a
 * desk type, all read and written through plain getters and setters. Most code fields are stored
 * boxed, so a field that was never set stays null, while the setters box whatever primitive they
 * receive. The desk type is kept as its raw number and is converted to and from
 * AppEnums.CashDeskTypeItem only at its getter and setter. Because the class implements
 * Serializable, it can be written with Java serialization, but only if the Users list and its
 * items are serializable too.
 */
package models.treasury;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ItemModel;

import common.AppEnums;

@Keep
public class CashDeskModel implements Serializable {

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getSummery() {
        return Summery;
    }

    /**
     * Unboxes the Long field. This getter and the other long getters for boxed codes (guarantee,
     * tafsil, cash desk, currency) throw NullPointerException while their field is still null.
     */
    public long getCashMoainCode() {
        return CashMoainCode;
    }

    public long getGuaranteeMoainCode() {
        return GuaranteeMoainCode;
    }

    public long getTafsilCode() {
        return TafsilCode;
    }

    public String getTafsilName() {
        return TafsilName;
    }

    public long getCashDeskMoainCode() {
        return CashDeskMoainCode;
    }

    public long getCurrencyCode() {
        return CurrencyCode;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getActiveName() {
        return ActiveName;
    }

    public boolean isActive() {
        return Active;
    }

    public List<ItemModel> getUsers() {
        return Users;
    }

    /**
     * Maps the stored integer back through AppEnums.toCashDeskType on every call rather than
     * caching an enum value.
     */
    public AppEnums.CashDeskTypeItem getCashDeskType() {
        return AppEnums.toCashDeskType(CashDeskType);
    }

    public long get__RC() {
        return __RC;
    }

    public int get__RowNo_() {
        return __RowNo_;
    }

    private String TafsilName;
    private String CurrencyName;
    private String ActiveName;
    private List<ItemModel> Users;
    private boolean Active;
    private long Code;
    private String Name;
    private String Summery;
    private Long CashMoainCode;
    private Long GuaranteeMoainCode;
    private Long TafsilCode;
    private Long CashDeskMoainCode;
    private Long CurrencyCode;
    private Integer CashDeskType;
    private long __RC;
    private int __RowNo_;

    public void setActiveName(String activeName) {
        ActiveName = activeName;
    }


    public void setCashDeskMoainCode(long cashDeskMoainCode) {
        CashDeskMoainCode = cashDeskMoainCode;
    }

    public void setCurrencyCode(long currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public void setTafsilName(String tafsilName) {
        TafsilName = tafsilName;
    }

    public void setTafsilCode(long tafsilCode) {
        TafsilCode = tafsilCode;
    }

    public void setGuaranteeMoainCode(long guaranteeMoainCode) {
        GuaranteeMoainCode = guaranteeMoainCode;
    }

    public void setCashMoainCode(long cashMoainCode) {
        CashMoainCode = cashMoainCode;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public void setUsers(List<ItemModel> users) {
        this.Users = users;
    }

    /**
     * Stores only the number from the item's getValue(); a null argument throws
     * NullPointerException before anything is assigned.
     */
    public void setCashDeskType(AppEnums.CashDeskTypeItem cashDeskType) {
        CashDeskType = cashDeskType.getValue();
    }

    public void set__RC(long __RC) {
        this.__RC = __RC;
    }

    public void set__RowNo_(int __RowNo_) {
        this.__RowNo_ = __RowNo_;
    }
}
