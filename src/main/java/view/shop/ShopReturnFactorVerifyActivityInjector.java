/*
 * Contract with a single inject method that takes a ShopReturnFactorVerifyActivity.
 */
package view.shop;

public interface ShopReturnFactorVerifyActivityInjector {
    void inject(ShopReturnFactorVerifyActivity activity);
}
