/*
 * Contract whose inject method ShopOpenCashDeskActivityBase calls on its component, passing the
 * activity.
 */
package view.shop;

public interface ShopOpenCashDeskActivityInjector {
    void inject(ShopOpenCashDeskActivity activity);
}
