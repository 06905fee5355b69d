/*
 * Injection entry point that fills a SettingDocumentsTypeActivity's fields.
 */
package view.setting;

public interface SettingDocumentsTypeComponent {
    void injectDocumentsType(SettingDocumentsTypeActivity activity);
}
