/*
 * Injection entry point that fills a SettingChangeYearActivity's fields.
 */
package view.setting;

public interface SettingChangeYearComponent {
    void injectChangeYear(SettingChangeYearActivity activity);
}
