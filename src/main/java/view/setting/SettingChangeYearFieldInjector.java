/*
 * Static setters that write a GeneralApi into api and a SettingsStore into settingsStore on
 * SettingChangeYearActivity; arguments are stored unchecked, nulls included.
 */
package view.setting;

import app.service.GeneralApi;
import settings.SettingsStore;

public final class SettingChangeYearFieldInjector {
    public static void injectApi(SettingChangeYearActivity activity, GeneralApi api) {
        activity.api = api;
    }

    public static void injectHelper(SettingChangeYearActivity activity, SettingsStore helper) {
        activity.settingsStore = helper;
    }

}
