package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionShowYearActivity.
 */
public final class ShowYearInjector {
    public static void injectGeneralService(DefinitionShowYearActivity instance, GeneralApi service) {
        instance.service = service;
    }
}
