/*
 * Contract with a single inject method that takes a ShopProductPriceActivity.
 */
package view.shop;

public interface ShopProductPriceActivityInjector {
    void inject(ShopProductPriceActivity activity);
}
