/*
 * Static setter that stores the given SettingsStore in TicketPanel's appSettings field.
 */
package view.setting;

import settings.SettingsStore;

public final class TicketPanelFieldInjector {
    public static void injectAppSettings(TicketPanel panel, SettingsStore prefs) {
        panel.appSettings = prefs;
    }

}
