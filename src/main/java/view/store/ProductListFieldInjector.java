/*
 * One static setter that stores the given ShopService in StoreProductList's package-private
 * productService field.
 */
package view.store;

import app.service.ShopService;

public final class ProductListFieldInjector {
    public static void injectProductService(StoreProductList injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.productService = objectParam;
    }
}
