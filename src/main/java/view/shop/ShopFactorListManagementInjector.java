package view.shop;

/**
 * The interface for generated component in order to get reference to injected variables.
 *
 * <p><b>NOTE: </b>We should not directly instantiate this interface.
 */
public interface ShopFactorListManagementInjector {
    /**
     * This function is called when we want to inject variables with Inject annotation in
     * {@link ShopFactorListManagementFragment} from the component.
     *
     * @param frag Fragment which has some injected variable/s
     */
    void injectFactorListManagement(ShopFactorListManagementFragment frag);
}
