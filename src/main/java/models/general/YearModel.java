/*
 * Holds one financial year with a getter and a setter for each field, so a screen can build or
 * edit a year in place. Active and IsCurrent are separate flags, and setting one never changes the
 * other.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A financial year. Dates are Persian calendar text such as "1402/01/01".
 */
@Keep
public class YearModel implements Serializable {

    /**
     * A year built with the empty constructor keeps code 0 until setCode is called.
     */
    private long Code;
    private String Name;
    /**
     * Both dates stay text; nothing here parses them or checks that the start is before the end,
     * so a reversed range is kept as given.
     */
    private String FromDatePersian;
    private String ToDatePersian;
    /**
     * DefinitionAddYear binds its active switch to this field by name.
     */
    private boolean Active;
    private boolean IsCurrent;

    public long getCode() {
        return Code;
    }

    public String getFromDatePersian() {
        return FromDatePersian;
    }

    public String getName() {
        return Name;
    }

    public String getToDatePersian() {
        return ToDatePersian;
    }

    public boolean isActive() {
        return Active;
    }

    public boolean isCurrent() {
        return IsCurrent;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setCurrent(boolean current) {
        IsCurrent = current;
    }

    public void setFromDatePersian(String fromDatePersian) {
        FromDatePersian = fromDatePersian;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setToDatePersian(String toDatePersian) {
        ToDatePersian = toDatePersian;
    }
}
