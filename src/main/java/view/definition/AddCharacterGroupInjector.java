package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionAddCharacterGroupActivity.
 */
public final class AddCharacterGroupInjector {
    public static void injectGeneralService(DefinitionAddCharacterGroupActivity instance, GeneralApi apiService) {
        instance.apiService = apiService;
    }
}
