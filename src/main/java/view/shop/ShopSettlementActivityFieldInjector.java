/*
 * Static helpers that store a GeneralApi in a ShopSettlementActivity's settlementApi field and a
 * TreasuryService in its factorRepository field, each independent of the other.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.TreasuryService;

public final class ShopSettlementActivityFieldInjector {
    public static void injectSettlementApi(ShopSettlementActivity instance, GeneralApi settlementApi) {
        instance.settlementApi = settlementApi;
    }

    public static void injectFactorRepository(ShopSettlementActivity instance,
            TreasuryService factorRepository) {
        instance.factorRepository = factorRepository;
    }
}
