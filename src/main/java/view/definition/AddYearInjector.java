package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionAddYear.
 */
public final class AddYearInjector {
    public static void injectGeneralService(DefinitionAddYear instance, GeneralApi apiService) {
        instance.apiService = apiService;
    }
}
