package view.store;

/**
 * Declares the one method a component needs to inject StoreProductDetail.
 */
public interface ProductDetailInjector {
    void injectProductDetail(StoreProductDetail storeProductDetail);
}
