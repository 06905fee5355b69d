package view.definition;

import app.service.AccountingApi;
import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionCharacterEditActivity.
 */
public final class CharacterEditInjector {
    public static void injectGeneralService(DefinitionCharacterEditActivity instance, GeneralApi customerService) {
        instance.customerService = customerService;
    }

    public static void injectAccountingApi(DefinitionCharacterEditActivity instance, AccountingApi tafsilService) {
        instance.tafsilService = tafsilService;
    }
}
