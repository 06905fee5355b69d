/*
 * One static setter that stores the given ShopService in StoreProductDetail's package-private
 * storeService field.
 */
package view.store;

import app.service.ShopService;

public final class ProductDetailFieldInjector {
    public static void injectProductService(StoreProductDetail injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.storeService = objectParam;
    }
}
