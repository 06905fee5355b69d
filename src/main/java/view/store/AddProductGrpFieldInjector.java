/*
 * One static setter that stores the given ShopService in StoreAddProductGrp's package-private
 * itemService field.
 */
package view.store;

import app.service.ShopService;

public final class AddProductGrpFieldInjector {
    public static void injectProductService(StoreAddProductGrp injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.itemService = objectParam;
    }
}
