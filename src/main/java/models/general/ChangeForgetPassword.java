/*
 * Write-only request body that pairs a new password with a UserLockSerial user; it has no getters.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

import models.UserLockSerial;

@Keep
public class ChangeForgetPassword implements Serializable {
    private String Password;
    private UserLockSerial User;

    /**
     * The setter name differs from the field: setForgetListUser is the only way to fill User.
     */
    public void setForgetListUser(UserLockSerial forgetListUser) {
        User = forgetListUser;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
