/*
 * Holds one tafsil's code, group and name, fixed by the three-argument constructor or left at 0
 * and null by the empty one.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A detailed account (tafsil), also used for cost centers and projects.
 */
@Keep
public class TafsiliModel implements Serializable {

    private long Code;
    /**
     * Stored but without a getter in this class.
     */
    private long TafsilGroupCode;
    private String Name;

    public TafsiliModel() {
    }

    public TafsiliModel(long code, long tafsilGroupCode, String name) {
        Code = code;
        TafsilGroupCode = tafsilGroupCode;
        Name = name;
    }

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
