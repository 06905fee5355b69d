/*
 * Contract with a single inject method that takes a ShopSettlementActivity.
 */
package view.shop;

public interface ShopSettlementActivityInjector {
    void inject(ShopSettlementActivity activity);
}
