/*
 * Static helper that stores a SettingsStore into FirstLoginActivity's settings field.
 */
package view.general;

import settings.SettingsStore;

public final class FirstLoginFieldSetters {
    public static void setSettings(FirstLoginActivity instance, SettingsStore param) {
        instance.settings = param;
    }
}
