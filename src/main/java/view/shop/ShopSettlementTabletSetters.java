package view.shop;

import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopSettlementTabletSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity       Activity which has some variable to inject or set dependency.
     * @param apiService       ShopService. Used to call methods of the webservice.
     */
    public static void injectDependency(ShopSettlementTabletActivity activity, ShopService apiService) {
        // Stored as passed, with no null check; settlement webservice calls use this instance.
        activity.apiService = apiService;
    }
}
