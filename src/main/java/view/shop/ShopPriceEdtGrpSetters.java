package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopPriceEdtGrpSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity       Activity which has some variable to inject or set dependency.
     * @param priceListApi       GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopPriceEdtGrpActivity activity, GeneralApi priceListApi) {
        // The GeneralApi instance is stored without checks; price-list calls in the activity use
        // this reference.
        activity.priceListApi = priceListApi;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity Activity which has some variable to inject or set dependency.
     * @param api ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyTwo(ShopPriceEdtGrpActivity activity, ShopService api) {
        // The ShopService binding lands in the field named api; both setters assign independent
        // fields and may run in either order.
        activity.api = api;
    }
}
