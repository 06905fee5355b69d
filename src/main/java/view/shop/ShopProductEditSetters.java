package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopProductEditSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity       Activity which has some variable to inject or set dependency.
     * @param customerApi       GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopProductEditActivity activity, GeneralApi customerApi) {
        // The GeneralApi instance is stored as given, with no null check; customer calls in the
        // activity go through it.
        activity.customerApi = customerApi;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity Activity which has some variable to inject or set dependency.
     * @param productApi ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyTwo(ShopProductEditActivity activity, ShopService productApi) {
        // productApi receives the ShopService binding; this setter and the GeneralApi one are
        // independent and may run in either order.
        activity.productApi = productApi;
    }
}
