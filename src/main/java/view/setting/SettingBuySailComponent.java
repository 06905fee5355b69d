/*
 * Injection entry point that fills a SettingBuySailActivity's fields from the component.
 */
package view.setting;

public interface SettingBuySailComponent {
    void injectBuySail(SettingBuySailActivity activity);
}
