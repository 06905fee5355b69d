/*
 * Contract whose inject method ShopFactorRegisterActivityBase calls on its component, passing the
 * activity.
 */
package view.shop;

public interface ShopFactorRegisterActivityInjector {
    void inject(ShopFactorRegisterActivity activity);
}
