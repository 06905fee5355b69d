package view.definition;

import app.service.GeneralApi;
import app.service.TreasuryService;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionUserEditActivity.
 */
public final class UserEditInjector {
    public static void injectGeneralService(DefinitionUserEditActivity instance, GeneralApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectTreasuryService(DefinitionUserEditActivity instance, TreasuryService cashDeskApi) {
        instance.cashDeskApi = cashDeskApi;
    }
}
