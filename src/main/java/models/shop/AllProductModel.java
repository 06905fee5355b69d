/*
 * Read-only view of one product: a long code, a name, a group name and Shenaseh. There are getters
 * only, so the values come from outside the class's own methods.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class AllProductModel {



    private long Code;
    private String Name;
    private String NameGrp;
    private String Shenaseh;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getNameGrp() {
        return NameGrp;
    }

    public String getShenaseh() {
        return Shenaseh;
    }
}
