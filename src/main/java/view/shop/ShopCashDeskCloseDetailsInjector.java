package view.shop;

/**
 * The interface for generated component in order to get reference to injected variables.
 *
 * <p><b>NOTE: </b>We should not directly instantiate this interface.
 */
public interface ShopCashDeskCloseDetailsInjector {
    /**
     * This function is called when we want to inject variables with Inject annotation in
     * {@link ShopCashDeskCloseDetailsActivity} from the component.
     *
     * @param activity Activity which has some injected variable/s
     */
    void injectCashDeskCloseDetails(ShopCashDeskCloseDetailsActivity activity);
}
