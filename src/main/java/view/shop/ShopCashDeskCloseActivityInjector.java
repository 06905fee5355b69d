/*
 * Contract with a single inject method that takes a ShopCashDeskCloseActivity.
 */
package view.shop;

public interface ShopCashDeskCloseActivityInjector {
    void inject(ShopCashDeskCloseActivity activity);
}
