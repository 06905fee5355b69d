/*
 * Injection entry point that fills a SettingRestoreChooseActivity's fields.
 */
package view.setting;

public interface SettingRestoreChooseComponent {
    void injectRestoreChoose(SettingRestoreChooseActivity activity);
}
