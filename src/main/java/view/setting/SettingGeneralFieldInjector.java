/*
 * Static setters that put a SettingsStore into settingsStore and a ShopService into settingApi on
 * SettingGeneralActivity, storing whatever is passed.
 */
package view.setting;

import app.service.ShopService;
import settings.SettingsStore;

public final class SettingGeneralFieldInjector {
    public static void injectSettingsStore(SettingGeneralActivity activity, SettingsStore store) {
        activity.settingsStore = store;
    }

    public static void injectSettingApi(SettingGeneralActivity activity, ShopService api) {
        activity.settingApi = api;
    }

}
