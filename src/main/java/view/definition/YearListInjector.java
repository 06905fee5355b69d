package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionYearList.
 */
public final class YearListInjector {
    public static void injectGeneralService(DefinitionYearList instance, GeneralApi yearService) {
        instance.yearService = yearService;
    }
}
