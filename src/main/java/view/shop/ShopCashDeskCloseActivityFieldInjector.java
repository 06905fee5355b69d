/*
 * Static helpers that assign a ShopService to a ShopCashDeskCloseActivity's closeService field and
 * a TreasuryService to its treasuryService field. Each call sets only its own field.
 */
package view.shop;

import app.service.ShopService;
import app.service.TreasuryService;

public final class ShopCashDeskCloseActivityFieldInjector {
    public static void injectCloseService(ShopCashDeskCloseActivity instance, ShopService closeService) {
        instance.closeService = closeService;
    }

    public static void injectTreasuryService(ShopCashDeskCloseActivity instance,
            TreasuryService treasuryService) {
        instance.treasuryService = treasuryService;
    }
}
