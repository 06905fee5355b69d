/*
 * Static setters that store a SettingsStore in session and a ShopService in navigator on
 * SettingMainActivity, with no checks.
 */
package view.setting;

import app.service.ShopService;
import settings.SettingsStore;

public final class SettingMainFieldInjector {
    public static void injectSession(SettingMainActivity activity, SettingsStore prefs) {
        activity.session = prefs;
    }

    public static void injectNavigator(SettingMainActivity activity, ShopService reportApi) {
        activity.navigator = reportApi;
    }

}
