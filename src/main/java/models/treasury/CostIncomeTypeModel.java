/*
 * Exposes a string Code, a Name and a long MoainCode as read-only values. With no setters, the
 * fields keep Java defaults unless they are filled from outside.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class CostIncomeTypeModel {

    private String Code;
    private String Name;
    private long MoainCode;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public long getMoainCode() {
        return MoainCode;
    }
}
