/*
 * Writes the given TreasuryService into a ShopFactorPosPayment's bankService field with no checks.
 */
package view.shop;

import app.service.TreasuryService;

/**
 * Field injector for ShopFactorPosPayment
 */
public final class ShopFactorPosPaymentFieldInjector {

    public static void injectPaymentService(ShopFactorPosPayment instance, TreasuryService bankService){
        instance.bankService = bankService;
    }
}
