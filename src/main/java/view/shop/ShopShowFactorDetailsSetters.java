package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopShowFactorDetailsSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity ShopShowFactorDetailsActivity which has some variable to inject or set dependency.
     * @param reportService GeneralApi. Used to call methods of the webservice.
     */
    public static void injectDependencyOne(ShopShowFactorDetailsActivity activity, GeneralApi reportService) {
        // The field is typed GeneralApi; the injector must pass that binding here, not a
        // ShopService, whatever the names suggest.
        activity.reportService = reportService;
    }

    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param activity ShopShowFactorDetailsActivity which has some variable to inject or set dependency.
     * @param apiService ShopService. Used to call methods of the webservice.
     */
    public static void injectDependencyTwo(ShopShowFactorDetailsActivity activity, ShopService apiService) {
        // The ShopService binding goes into apiService; the two setters are independent and may
        // run in either order.
        activity.apiService = apiService;
    }
}
