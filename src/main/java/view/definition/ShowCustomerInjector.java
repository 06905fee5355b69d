package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionShowCustomerActivity.
 */
public final class ShowCustomerInjector {
    public static void injectGeneralService(DefinitionShowCustomerActivity instance, GeneralApi customerService) {
        instance.customerService = customerService;
    }
}
