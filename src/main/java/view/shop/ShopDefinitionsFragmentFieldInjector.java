/*
 * Static helper that writes a supplied ShopService into a ShopDefinitionsFragment's apiService
 * field.
 */
package view.shop;

import app.service.ShopService;

public final class ShopDefinitionsFragmentFieldInjector {
    public static void injectApiService(ShopDefinitionsFragment instance, ShopService apiService) {
        instance.apiService = apiService;
    }
}
