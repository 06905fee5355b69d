/*
 * Declares the one method a component needs to inject StoreShowProduct.
 */
package view.store;

public interface ShowProductInjector {
    void injectShowProduct(StoreShowProduct storeShowProduct);
}
