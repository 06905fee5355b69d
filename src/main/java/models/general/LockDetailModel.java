package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One module of a lock (licence) with its code, name and the number of its active users.
 */
@Keep
public class LockDetailModel implements Serializable {

    private String Code;
    private String Name;
    private int Qty;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public int getQty() {
        return Qty;
    }
}
