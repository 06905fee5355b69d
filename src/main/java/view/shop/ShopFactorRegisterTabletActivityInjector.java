/*
 * Contract whose inject method ShopFactorRegisterTabletActivityBase calls on its component,
 * passing the activity.
 */
package view.shop;

public interface ShopFactorRegisterTabletActivityInjector {
    void inject(ShopFactorRegisterTabletActivity activity);
}
