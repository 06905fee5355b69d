/*
 * Static setters that store a SystemApi in api and a SettingsStore in sessionStore on
 * SettingRegisterUserTicketPanel, with no null checks.
 */
package view.setting;

import app.service.SystemApi;
import settings.SettingsStore;

public final class SettingRegisterUserTicketPanelFieldInjector {
    public static void injectApi(SettingRegisterUserTicketPanel panel, SystemApi api) {
        panel.api = api;
    }

    public static void injectSessionStore(SettingRegisterUserTicketPanel panel, SettingsStore helper) {
        panel.sessionStore = helper;
    }

}
