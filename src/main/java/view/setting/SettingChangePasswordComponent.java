/*
 * Injection entry point that fills a SettingChangePasswordActivity's fields.
 */
package view.setting;

public interface SettingChangePasswordComponent {
    void injectChangePassword(SettingChangePasswordActivity activity);
}
