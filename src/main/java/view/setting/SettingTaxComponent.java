/*
 * Injection entry point that fills a SettingTaxActivity's fields.
 */
package view.setting;

public interface SettingTaxComponent {
    void injectTax(SettingTaxActivity activity);
}
