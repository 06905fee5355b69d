/*
 * Static helper that assigns an ItemFactory's package-private SettingsStore field.
 */
package app.database;

import settings.SettingsStore;

public final class ComponentBinder {

    public static void setComponent(ItemFactory item, SettingsStore component) {
        item.component = component;
    }

}
