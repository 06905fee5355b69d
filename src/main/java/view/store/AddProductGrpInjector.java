package view.store;

/**
 * Declares the one method a component needs to inject StoreAddProductGrp.
 */
public interface AddProductGrpInjector {
    void injectAddProductGrp(StoreAddProductGrp storeAddProductGrp);
}
