/*
 * Serializable customer group with a long code, a name and a summary string.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CustomerGroupModel implements Serializable {

    private String Name, Summery;
    private long Code;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getSummery() {
        return Summery;
    }

    public void setCode(long code) {
        Code = code;
    }

    /**
     * The setter is named setDesc but writes Summery, so a value set here is read back with
     * getSummery; there is no setSummery.
     */
    public void setDesc(String desc) {
        this.Summery = desc;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
