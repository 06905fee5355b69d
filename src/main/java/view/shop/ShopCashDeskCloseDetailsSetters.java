package view.shop;

import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopCashDeskCloseDetailsSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity       Activity which has some variable to inject or set dependency.
     * @param apiService       ShopService. Used to call methods of the webservice.
     */
    public static void injectDependency(ShopCashDeskCloseDetailsActivity activity, ShopService apiService) {
        // The value is assigned as passed, with no null check; the activity then calls the
        // webservice through this exact instance.
        activity.apiService = apiService;
    }
}
