/*
 * Injection entry point that fills a SettingResetFactory's fields.
 */
package view.setting;

public interface SettingResetFactoryComponent {
    void injectResetFactory(SettingResetFactory activity);
}
