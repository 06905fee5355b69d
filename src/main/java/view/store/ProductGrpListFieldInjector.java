/*
 * One static setter that stores the given ShopService in StoreProductGrpList's package-private
 * itemService field.
 */
package view.store;

import app.service.ShopService;

public final class ProductGrpListFieldInjector {
    public static void injectProductService(StoreProductGrpList injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.itemService = objectParam;
    }
}
