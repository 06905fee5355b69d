/*
 * Static helper that writes a GeneralApi into a ShopPriceListCalcActivity's priceListService
 * field, overwriting any earlier value.
 */
package view.shop;

import app.service.GeneralApi;

public final class ShopPriceListCalcActivityFieldInjector {
    public static void injectPriceListService(ShopPriceListCalcActivity instance, GeneralApi priceListService) {
        instance.priceListService = priceListService;
    }
}
