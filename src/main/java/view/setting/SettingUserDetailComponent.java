/*
 * Injection entry point that fills a SettingUserDetailActivity's fields.
 */
package view.setting;

public interface SettingUserDetailComponent {
    void injectUserDetail(SettingUserDetailActivity activity);
}
