/*
 * Member-injection entry point that HiltActivityBaseC calls with itself, cast to
 * ShopFactorChequePaymentType.
 */
package view.shop;

/**
 * Injector for ShopFactorChequePaymentType
 */
public interface ShopChequePaymentInjector {
    void inject(ShopFactorChequePaymentType instance);
}
