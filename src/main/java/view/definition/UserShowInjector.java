package view.definition;

import app.service.GeneralApi;

import settings.SettingsStore;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionUserShowActivity.
 */
public final class UserShowInjector {
    public static void injectGeneralService(DefinitionUserShowActivity instance, GeneralApi userService) {
        instance.userService = userService;
    }

    public static void injectSettingsStore(DefinitionUserShowActivity instance, SettingsStore permissions) {
        instance.permissions = permissions;
    }
}
