/*
 * Member-injection entry point for ShopBankPosSelectActivity; an implementation receives the
 * instance to fill.
 */
package view.shop;

/**
 * Injector for ShopBankPosSelectActivity
 */
public interface ShopBankPosSelectInjector {
    void inject(ShopBankPosSelectActivity instance);
}
