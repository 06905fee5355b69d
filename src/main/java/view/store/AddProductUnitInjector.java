package view.store;

/**
 * Declares the one method a component needs to inject StoreAddProductUnit.
 */
public interface AddProductUnitInjector {
    void injectAddProductUnit(StoreAddProductUnit storeAddProductUnit);
}
