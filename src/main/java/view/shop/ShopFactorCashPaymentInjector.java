package view.shop;

/**
 * The interface for generated component in order to get reference to injected variables.
 *
 * <p><b>NOTE: </b>We should not directly instantiate this interface.
 */
public interface ShopFactorCashPaymentInjector {
    /**
     * This function is called when we want to inject variables with Inject annotation in
     * {@link ShopFactorCashPayment} from the component.
     *
     * @param frag Instance which has some injected variable/s
     */
    void injectFactorCashPayment(ShopFactorCashPayment frag);
}
