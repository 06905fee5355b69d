/*
 * Write-only holder of the four values that identify a session, with a setter for each field and
 * no getters.
 */
package models;

import androidx.annotation.Keep;

/**
 * Identifies the online session to end.
 */
@Keep
public class OnlineUserParamModel {

    private String LockSerial;
    private String DbName;
    private String SessionId;
    /**
     * Primitive, so an unset user code reads 0 rather than null.
     */
    private long UserCode;

    public void setDbName(String dbName) {
        DbName = dbName;
    }

    public void setLockSerial(String lockSerial) {
        LockSerial = lockSerial;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setUserCode(long userCode) {
        UserCode = userCode;
    }
}
