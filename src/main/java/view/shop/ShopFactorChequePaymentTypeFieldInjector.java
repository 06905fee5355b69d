/*
 * Static helper that stores a supplied TreasuryService in a ShopFactorChequePaymentType's
 * treasuryService field, replacing any earlier value.
 */
package view.shop;

import app.service.TreasuryService;

public final class ShopFactorChequePaymentTypeFieldInjector {
    public static void injectTreasuryService(ShopFactorChequePaymentType instance,
            TreasuryService treasuryService) {
        instance.treasuryService = treasuryService;
    }
}
