/*
 * Member-injection entry point that HiltActivityBaseF calls with itself, cast to
 * ShopFactorFilterActivity.
 */
package view.shop;

/**
 * Injector for ShopFactorFilterActivity
 */
public interface ShopFactorFilterInjector {
    void inject(ShopFactorFilterActivity instance);
}
