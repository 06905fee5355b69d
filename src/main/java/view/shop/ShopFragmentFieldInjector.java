/*
 * Writes the given ShopService into a ShopCashDeskDocFragment's shopService field and does nothing
 * else.
 */
package view.shop;

import app.service.ShopService;

/**
 * Field injector for ShopCashDeskDocFragment
 */
public final class ShopFragmentFieldInjector {

    public static void injectBankRepository(ShopCashDeskDocFragment instance, ShopService shopService){
        instance.shopService = shopService;
    }
}
