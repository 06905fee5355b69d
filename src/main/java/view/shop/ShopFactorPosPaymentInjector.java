package view.shop;

/**
 * Injector for ShopFactorPosPayment
 */
public interface ShopFactorPosPaymentInjector {
    /**
     * Entry point that receives a ShopFactorPosPayment for field injection.
     */
    void inject(ShopFactorPosPayment instance);
}
