/*
 * Holds what the server returned about the logged-in user, read through getters; the session id is
 * the only field that can be replaced afterwards. The boolean and numeric fields are primitives
 * except WebUserId and Sandoog_Group, so a value the server leaves out reads as false or 0 for
 * most fields but as null for those two.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * What the server returns for the logged-in user: the session, the user, the current financial
 * year, the licence dates and the user's access.
 */
@Keep
public class LoginInfoModel implements Serializable {

    private String SessionId;
    private String UserCode;
    private String UserName;
    private String MobileNo;
    private String LockSerial;
    /**
     * Boxed, so callers must allow for null before unboxing it into a long.
     */
    private Long WebUserId;
    /**
     * The three access flags are independent; being an admin does not set the other two here.
     */
    private boolean IsAdminUser;
    private boolean IsAccessStore;
    private boolean IsAccessCashDesk;
    private String BaseCurrencyName;
    /**
     * A missing year reads as 0, which callers cannot tell apart from a real code of 0.
     */
    private long CurrentYear;
    private String CurrentYearName;
    /**
     * Both year dates are kept as text and never parsed or compared here.
     */
    private String CurrentYearFromDate;
    private String CurrentYearToDate;
    /**
     * ExpireDate and ExpireDateLocal are stored side by side as given; neither is computed from
     * the other.
     */
    private String ExpireDate;
    private String ExpireDateLocal;
    /**
     * RemainedExpireDays and IsExpiredDate come from the server; this class does not derive them
     * from the expiry date, so it never recomputes them as time passes.
     */
    private int RemainedExpireDays;
    private boolean IsExpiredDate;
    private int OnlineUser;
    private Long Sandoog_Group;

    public String getBaseCurrencyName() {
        return BaseCurrencyName;
    }

    public long getCurrentYear() {
        return CurrentYear;
    }

    public String getCurrentYearFromDate() {
        return CurrentYearFromDate;
    }

    public String getCurrentYearName() {
        return CurrentYearName;
    }

    public String getCurrentYearToDate() {
        return CurrentYearToDate;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getExpireDateLocal() {
        return ExpireDateLocal;
    }

    public String getLockSerial() {
        return LockSerial;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public int getOnlineUser() {
        return OnlineUser;
    }

    public int getRemainedExpireDays() {
        return RemainedExpireDays;
    }

    /**
     * Tafsil group of the cash desks.
     */
    public Long getSandoog_Group() {
        return Sandoog_Group;
    }

    public String getSessionId() {
        return SessionId;
    }

    /**
     * Changes this instance in place, so every holder of the same object sees the new session id.
     */
    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public Long getWebUserId() {
        return WebUserId;
    }

    public boolean isAccessCashDesk() {
        return IsAccessCashDesk;
    }

    public boolean isAccessStore() {
        return IsAccessStore;
    }

    public boolean isAdminUser() {
        return IsAdminUser;
    }

    public boolean isExpiredDate() {
        return IsExpiredDate;
    }
}
