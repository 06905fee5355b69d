package view.shop;

/**
 * The interface for generated component in order to get reference to injected variables.
 *
 * <p><b>NOTE: </b>We should not directly instantiate this interface.
 */
public interface ShopProductEditInjector {
    /**
     * This function is called when we want to inject variables with Inject annotation in
     * {@link ShopProductEditActivity} from the component.
     *
     * @param activity Activity which has some injected variable/s
     */
    void injectProductEdit(ShopProductEditActivity activity);
}
