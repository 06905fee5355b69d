/*
 * A read-only record of one session. Every field has a getter and none has a setter, so values
 * arrive only by direct field access, as when the Serializable object is deserialized.
 */
package models.unused.refund;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A session currently logged in on the same lock serial.
 */
@Keep
public class OnlineUserModel implements Serializable {

    private String UniqueId;
    private String SessionId;
    private String LockSerial;
    private String DbName;
    /**
     * The only primitive field, so a record without it reads 0. Every other field is a String that
     * may be null.
     */
    private long UserCode;
    private String UserName;
    private String UserImageFolderPath;
    private String DeviceName;
    /**
     * How long the session has been open, as display text.
     */
    private String Duration;

    public String getDbName() {
        return DbName;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDuration() {
        return Duration;
    }

    public String getLockSerial() {
        return LockSerial;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public long getUserCode() {
        return UserCode;
    }

    public String getUserImageFolderPath() {
        return UserImageFolderPath;
    }

    public String getUserName() {
        return UserName;
    }
}
