/*
 * Injection entry point that fills a SettingRestoreProgressActivity's fields.
 */
package view.setting;

public interface SettingRestoreProgressComponent {
    void injectRestoreProgress(SettingRestoreProgressActivity activity);
}
