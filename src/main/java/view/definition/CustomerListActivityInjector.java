package view.definition;

import app.service.GeneralApi;

import settings.SettingsStore;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionCustomerListActivity.
 */
public final class CustomerListActivityInjector {
    public static void injectGeneralService(DefinitionCustomerListActivity instance, GeneralApi api) {
        instance.api = api;
    }

    public static void injectSettingsStore(DefinitionCustomerListActivity instance, SettingsStore settingsStore) {
        instance.settingsStore = settingsStore;
    }
}
