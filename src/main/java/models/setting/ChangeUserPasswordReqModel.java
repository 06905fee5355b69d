/*
 * Holds the current password, the new password and its confirmation as three plain strings, each
 * with a getter and setter. Nothing in the class compares or validates them.
 */
package models.setting;

import androidx.annotation.Keep;

@Keep
public class ChangeUserPasswordReqModel {

    private String CurrentPassword;
    private String NewPassword;
    private String ConfirmNewPassword;

    public String getConfirmNewPassword() {
        return ConfirmNewPassword;
    }

    public String getCurrentPassword() {
        return CurrentPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        ConfirmNewPassword = confirmNewPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        CurrentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
