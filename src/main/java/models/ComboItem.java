package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A code and name pair shown in a drop-down; customer rows also carry a mobile number.
 */
@Keep
public class ComboItem implements Serializable {

    private long Code;
    private String Name;
    private String MobileNo;

    public long getCode() {
        return Code;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }
}
