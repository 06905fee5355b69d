package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionCustomerListFilterActivity.
 */
public final class CustomerListFilterInjector {
    public static void injectGeneralService(DefinitionCustomerListFilterActivity instance, GeneralApi api) {
        instance.api = api;
    }
}
