/*
 * Contract whose inject method ShopPriceListCalcActivityBase calls on its component with the
 * activity.
 */
package view.shop;

public interface ShopPriceListCalcActivityInjector {
    void inject(ShopPriceListCalcActivity activity);
}
