package view.shop;

/**
 * The interface for generated component in order to get reference to injected variables.
 *
 * <p><b>NOTE: </b>We should not directly instantiate this interface.
 */
public interface ShopFactorDoneMoreInfoInjector {
    /**
     * This function is called when we want to inject variables with Inject annotation in
     * {@link ShopFactorDoneMoreInfo} from the component.
     *
     * @param activity Instance which has some injected variable/s
     */
    void injectFactorDoneMoreInfo(ShopFactorDoneMoreInfo activity);
}
