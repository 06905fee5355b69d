/*
 * Serializable holder for one alert row: several text values, a numeric code, a colour string and
 * pinned and seen flags. Only KeyValues and IsPinned can be changed through methods. Every other
 * field keeps the value it had when the instance was built, which is null, 0 or false when nothing
 * filled it.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AlarmModel implements Serializable {

    /**
     * All of these are kept as raw strings; nothing in this class parses, compares or formats
     * them.
     */
    private String ChkNo, Code_Chek, DateSarResid, Date_Sodor, Mablagh, Name, KeyValues, Color;
    private long Code;
    /**
     * Both flags default to false; only IsPinned has a setter, so IsSaw can't be changed through
     * this class.
     */
    private boolean IsPinned, IsSaw;

    public String getChkNo() { return ChkNo; }
    public long getCode() { return Code; }
    public String getCode_Chek() { return Code_Chek; }
    public String getColor() { return Color; }
    public String getDateSarResid() { return DateSarResid; }
    public String getDate_Sodor() { return Date_Sodor; }
    public String getKeyValues() { return KeyValues; }
    public String getMablagh() { return Mablagh; }
    public String getName() { return Name; }
    public boolean isPinned() { return IsPinned; }
    public boolean isSaw() { return IsSaw; }

    public void setKeyValues(String keyValues) { KeyValues = keyValues; }
    public void setPinned(boolean pinned) { IsPinned = pinned; }
}
