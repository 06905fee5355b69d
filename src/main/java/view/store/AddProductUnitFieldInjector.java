/*
 * One static setter that stores the given ShopService in StoreAddProductUnit's package-private
 * unitService field.
 */
package view.store;

import app.service.ShopService;

public final class AddProductUnitFieldInjector {
    public static void injectProductService(StoreAddProductUnit injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.unitService = objectParam;
    }
}
