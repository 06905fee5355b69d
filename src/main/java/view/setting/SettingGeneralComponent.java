/*
 * Injection entry point that fills a SettingGeneralActivity's fields.
 */
package view.setting;

public interface SettingGeneralComponent {
    void injectGeneral(SettingGeneralActivity activity);
}
