/*
 * Injection entry point that fills a SettingLockDetailActivity's fields.
 */
package view.setting;

public interface SettingLockDetailComponent {
    void injectLockDetail(SettingLockDetailActivity activity);
}
