/*
 * Write-only holder of a password and a user string; neither has a getter.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class ChangePasswordReqModel {

    private String Password, User;

    public void setPassword(String password) { this.Password = password; }
    public void setUser(String user) { this.User = user; }
}
