package view.definition;

import app.service.GeneralApi;

import settings.SettingsStore;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionUserListActivity.
 */
public final class UserListInjector {
    public static void injectGeneralService(DefinitionUserListActivity instance, GeneralApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectSettingsStore(DefinitionUserListActivity instance, SettingsStore configApi) {
        instance.configApi = configApi;
    }
}
