package view.store;

/**
 * Declares the one method a component needs to inject StoreProductList.
 */
public interface ProductListInjector {
    void injectProductList(StoreProductList storeProductList);
}
