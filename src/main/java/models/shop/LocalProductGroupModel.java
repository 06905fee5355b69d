/*
 * Holds a named group with a user code, an int Priority and a list of product codes as Long
 * values, read and written through plain getters and setters.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LocalProductGroupModel implements Serializable {
    private String UserCode;
    private String GroupName;
    private int Priority;
    /**
     * Starts as null, unlike the list in LocalProductGroupViewModel. getProducts returns the
     * stored list itself, so changes made to it through the returned reference are seen through
     * this object.
     */
    private List<Long> Products;

    public String getGroupName() {
        return GroupName;
    }

    public int getPriority() {
        return Priority;
    }

    public List<Long> getProducts() {
        return Products;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public void setProducts(List<Long> products) {
        Products = products;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }
}
