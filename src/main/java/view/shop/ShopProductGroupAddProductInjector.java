/*
 * Contract with a single inject method that takes a ShopProductGroupAddProduct.
 */
package view.shop;

public interface ShopProductGroupAddProductInjector {
    void inject(ShopProductGroupAddProduct product);
}
