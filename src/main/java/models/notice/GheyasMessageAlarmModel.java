/*
 * Holds one message alarm as a plain bean of private fields whose getters and setters store and
 * return values unchanged. @Keep keeps it through code shrinking, and it can be written with Java
 * serialization.
 */
package models.notice;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GheyasMessageAlarmModel implements Serializable {

    /**
     * All fields are boxed and start as null, so IsPinned and IsSeen read back as null, not false,
     * until they are set.
     */
    private Long AlarmCode;
    private String MessageKeyValue;
    /**
     * MessageSummary and Summary are separate fields with separate setters; setting one never
     * changes the other.
     */
    private String MessageSummary;
    /**
     * DateLocal is stored as given; no parsing or format check happens here.
     */
    private String DateLocal;
    private String Summary;
    private Boolean IsPinned;
    private Boolean IsSeen;

    public Long getAlarmCode() {
        return AlarmCode;
    }

    public String getMessageKeyValue() {
        return MessageKeyValue;
    }

    public String getMessageSummary() {
        return MessageSummary;
    }

    public String getDateLocal() {
        return DateLocal;
    }

    public String getSummary() {
        return Summary;
    }

    public Boolean getPinned() {
        return IsPinned;
    }

    public Boolean getSeen() {
        return IsSeen;
    }

    public void setAlarmCode(Long alarmCode) {
        AlarmCode = alarmCode;
    }

    public void setMessageKeyValue(String messageKeyValue) {
        MessageKeyValue = messageKeyValue;
    }

    public void setMessageSummary(String messageSummary) {
        MessageSummary = messageSummary;
    }

    public void setDateLocal(String dateLocal) {
        DateLocal = dateLocal;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setPinned(Boolean pinned) {
        IsPinned = pinned;
    }

    public void setSeen(Boolean seen) {
        IsSeen = seen;
    }
}
