/*
 * Static helpers that write three services into a ShopFactorRegisterActivity: the GeneralApi to
 * customerService, the ShopService to saleService and the TreasuryService to cashDeskService. Each
 * method touches only its own field, so they can run in any order.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;
import app.service.TreasuryService;

public final class ShopFactorRegisterActivityFieldInjector {
    public static void injectCustomerService(ShopFactorRegisterActivity instance,
            GeneralApi customerService) {
        instance.customerService = customerService;
    }

    public static void injectSaleService(ShopFactorRegisterActivity instance, ShopService saleService) {
        instance.saleService = saleService;
    }

    public static void injectCashDeskService(ShopFactorRegisterActivity instance,
            TreasuryService cashDeskService) {
        instance.cashDeskService = cashDeskService;
    }
}
