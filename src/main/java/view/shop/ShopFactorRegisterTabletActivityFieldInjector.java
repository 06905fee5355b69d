/*
 * Static helpers that store a GeneralApi in a ShopFactorRegisterTabletActivity's customerApi field
 * and a ShopService in its apiService field, independently of each other.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

public final class ShopFactorRegisterTabletActivityFieldInjector {
    public static void injectCustomerApi(ShopFactorRegisterTabletActivity instance,
            GeneralApi customerApi) {
        instance.customerApi = customerApi;
    }

    public static void injectApiService(ShopFactorRegisterTabletActivity instance,
            ShopService apiService) {
        instance.apiService = apiService;
    }
}
