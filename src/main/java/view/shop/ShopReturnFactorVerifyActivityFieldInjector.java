/*
 * Static helpers that assign a ShopService to a ShopReturnFactorVerifyActivity's factorApi field
 * and a TreasuryService to its cashDeskApi field, each independently.
 */
package view.shop;

import app.service.ShopService;
import app.service.TreasuryService;

public final class ShopReturnFactorVerifyActivityFieldInjector {
    public static void injectFactorApi(ShopReturnFactorVerifyActivity instance, ShopService factorApi) {
        instance.factorApi = factorApi;
    }

    public static void injectCashDeskApi(ShopReturnFactorVerifyActivity instance, TreasuryService cashDeskApi) {
        instance.cashDeskApi = cashDeskApi;
    }
}
