/*
 * Declares the one method through which a RegisterLoginSettingActivity receives its injected
 * dependencies.
 */
package view.register;

public interface RegisterLoginSettingComponent {
    void injectRegisterLoginSetting(RegisterLoginSettingActivity registerLoginSettingActivity);
}
