/*
 * Holds one store: code, name, summary, type, branch, TafsilCode, assigned users, a selection
 * flag, two credit flags, and sort and filter text. The type goes in as an
 * AppEnums.CashDeskTypeItem, is kept as its integer value and is converted back on read.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ItemModel;

import common.AppEnums;

@Keep
public class StoreModel implements Serializable {

    private long Code;
    private String Name;
    private String Summery;
    private Integer StoreType;
    private Long BranchCode;
    private Long TafsilCode;
    private List<ItemModel> Users;
    private String Sort;
    private String Filter;
    /**
     * Set to false explicitly, which matches Java's default; the two credit flags below have
     * setters only.
     */
    private boolean IsSelected = false;
    private boolean IsAllProductCredit = false;
    private boolean IsAllUserCredit = false;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    /**
     * Converts the stored code through AppEnums.toCashDeskType. StoreType may be null when it was never
     * set.
     */
    public AppEnums.CashDeskTypeItem getStoreType() {
        return AppEnums.toCashDeskType(StoreType);
    }

    public List<ItemModel> getUsers() {
        return Users;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setAllProductCredit(boolean allProductCredit) {
        IsAllProductCredit = allProductCredit;
    }

    public void setAllUserCredit(boolean allUserCredit) {
        IsAllUserCredit = allUserCredit;
    }

    public void setBranchCode(Long branchCode) {
        BranchCode = branchCode;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    /**
     * Calls getValue() on the argument, so null throws NullPointerException and StoreType cannot
     * be reset to null through this setter.
     */
    public void setStoreType(AppEnums.CashDeskTypeItem storeType) {
        StoreType = storeType.getValue();
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTafsilCode(Long tafsilCode) {
        TafsilCode = tafsilCode;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show through
     * getUsers().
     */
    public void setUsers(List<ItemModel> users) {
        Users = users;
    }
}
