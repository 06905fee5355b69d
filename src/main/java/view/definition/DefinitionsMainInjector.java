package view.definition;

import app.service.GeneralApi;

import settings.SettingsStore;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionsMainActivity.
 */
public final class DefinitionsMainInjector {
    public static void injectGeneralService(DefinitionsMainActivity instance, GeneralApi mainService) {
        instance.mainService = mainService;
    }

    public static void injectSettingsStore(DefinitionsMainActivity instance, SettingsStore bindingHelper) {
        instance.bindingHelper = bindingHelper;
    }
}
