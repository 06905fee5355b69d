package view.shop;

import app.service.TreasuryService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopFactorCashPaymentSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param frag       Instance which has some variable to inject or set dependency.
     * @param cashDeskService       TreasuryService. Used to call methods of the webservice.
     */
    public static void injectDependency(ShopFactorCashPayment frag, TreasuryService cashDeskService) {
        // Stored as given, null included; payment calls in the fragment go through this instance
        // until it is replaced.
        frag.cashDeskService = cashDeskService;
    }
}
