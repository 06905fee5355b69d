/*
 * Injection entry point that fills a SettingSecurityActivity's fields.
 */
package view.setting;

public interface SettingSecurityComponent {
    void injectSecurity(SettingSecurityActivity activity);
}
