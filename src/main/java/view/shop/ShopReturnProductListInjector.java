/*
 * Member-injection entry point for ShopReturnFactorProductListActivity; an implementation receives
 * the instance to fill.
 */
package view.shop;

/**
 * Injector for ShopReturnFactorProductListActivity
 */
public interface ShopReturnProductListInjector {
    void inject(ShopReturnFactorProductListActivity instance);
}
