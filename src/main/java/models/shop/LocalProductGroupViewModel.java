/*
 * Holds a group's code, group name, name, user code and a list of ItemModel entries in a
 * serializable bean. Serializing it needs every ItemModel in the list to be serializable as well.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

@Keep
public class LocalProductGroupViewModel implements Serializable {
    private String Code;
    private String GroupName;
    private String Name;
    /**
     * Starts as an empty ArrayList, so a new object can be added to without a null check;
     * setProducts can still replace it with null.
     */
    private List<ItemModel> Products = new ArrayList<>();
    private String UserCode;

    public String getCode() {
        return Code;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getName() {
        return Name;
    }

    /**
     * Returns the field itself, not a copy; callers that add to or remove from the result change
     * this object's list.
     */
    public List<ItemModel> getProducts() {
        return Products;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProducts(List<ItemModel> products) {
        Products = products;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }
}
