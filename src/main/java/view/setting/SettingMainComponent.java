/*
 * Injection entry point that fills a SettingMainActivity's fields.
 */
package view.setting;

public interface SettingMainComponent {
    void injectMain(SettingMainActivity activity);
}
