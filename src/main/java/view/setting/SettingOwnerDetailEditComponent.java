/*
 * Injection entry point that fills a SettingOwnerDetailEdit's fields.
 */
package view.setting;

public interface SettingOwnerDetailEditComponent {
    void injectOwnerDetailEdit(SettingOwnerDetailEdit activity);
}
