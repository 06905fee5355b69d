package view.shop;

import app.service.ShopService;

/**
 * This class is for imitating standard DI(Dependency Injection) pattern.
 */
public final class ShopFactorDoneMoreInfoSetters {
    /**
     * Set the field with Inject tag to calculated dependency.
     *
     * @param frag       Instance which has some variable to inject or set dependency.
     * @param factorService       ShopService. Used to call methods of the webservice.
     */
    public static void injectDependency(ShopFactorDoneMoreInfo frag, ShopService factorService) {
        // Plain assignment with no null check; whatever is passed, including null, is what the
        // fragment later calls through.
        frag.factorService = factorService;
    }
}
