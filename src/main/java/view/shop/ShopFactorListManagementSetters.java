package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopFactorListManagementSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param frag       Fragment which has some variable to inject or set dependency.
     * @param reportApi       GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopFactorListManagementFragment frag, GeneralApi reportApi) {
        // The field receives the GeneralApi instance as given, null included; report calls in the
        // fragment go through this reference.
        frag.reportApi = reportApi;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param frag ShopFactorListManagementFragment which has some variable to inject or set dependency.
     * @param factorApi ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyTwo(ShopFactorListManagementFragment frag, ShopService factorApi) {
        // factorApi holds the ShopService binding; this setter and the GeneralApi one do not
        // depend on each other's order.
        frag.factorApi = factorApi;
    }
}
