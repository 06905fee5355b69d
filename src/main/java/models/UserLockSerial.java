/*
 * Serializable record tying a lock serial to a user's code, name and password, with optional
 * introducer and mobile values. The constructor fills the four core values and setters replace any
 * field afterwards. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserLockSerial implements Serializable {
    private String Introducer;
    private String LockSerial;
    private String Mobile;
    private String Password;
    private String UserCode;
    private String UserName;

    /**
     * The order is lockSerial, userCode, userName, password, all strings, so swapped arguments
     * still compile. Introducer and Mobile stay null until their setters run.
     */
    public UserLockSerial(String lockSerial,String userCode,String userName,String password) {
        LockSerial = lockSerial;
        UserCode = userCode;
        UserName = userName;
        Password = password;
    }

    public String getIntroducer() {
        return Introducer;
    }

    public String getLockSerial() {
        return LockSerial;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPassword() {
        return Password;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setIntroducer(String introducer) {
        Introducer = introducer;
    }

    public void setLockSerial(String lockSerial) {
        LockSerial = lockSerial;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
