/*
 * One static setter that stores the given ShopService in StoreProductAddEdit's package-private
 * apiService field.
 */
package view.store;

import app.service.ShopService;

public final class ProductAddEditFieldInjector {
    public static void injectProductService(StoreProductAddEdit injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.apiService = objectParam;
    }
}
