/*
 * Static helper that stores a SettingsStore into LockActivity's settings field.
 */
package view.general;

import settings.SettingsStore;

public final class LockFieldSetters {
    public static void setSettings(LockActivity instance, SettingsStore param) {
        instance.settings = param;
    }
}
