/*
 * Static setter that stores the given SettingsStore in SettingSecurityActivity's securityPrefs
 * field.
 */
package view.setting;

import settings.SettingsStore;

public final class SettingSecurityFieldInjector {
    public static void injectSecurityPrefs(SettingSecurityActivity activity, SettingsStore access) {
        activity.securityPrefs = access;
    }

}
