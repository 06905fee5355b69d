package view.general;

import config.SettingsStore;

public final class FirstLoginFieldSetters {
    /**
     * Needs settings to be package-visible in FirstLoginActivity.
     */
    public static void setSettings(FirstLoginActivity instance, SettingsStore param) {
        instance.settings = param;
    }
}
