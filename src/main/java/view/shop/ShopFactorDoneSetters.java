package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopFactorDoneSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity ShopFactorDone which has some variable to inject or set dependency.
     * @param factorService GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopFactorDone activity, GeneralApi factorService) {
        // Despite the parameter name, this field receives the GeneralApi binding; keep it typed to
        // match the activity field.
        activity.factorService = factorService;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity ShopFactorDone which has some variable to inject or set dependency.
     * @param reportService ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyTwo(ShopFactorDone activity, ShopService reportService) {
        // reportService is the ShopService binding here; the two setters are independent and may
        // be called in either order.
        activity.reportService = reportService;
    }
}
