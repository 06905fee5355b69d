/*
 * One static setter that stores the given ShopService in StoreMainActivity's package-private
 * unitService field.
 */
package view.store;

import app.service.ShopService;

public final class MainActivityFieldInjector {
    public static void injectProductService(StoreMainActivity injectedFieldSupplierInstance,
        ShopService objectParam) {
        injectedFieldSupplierInstance.unitService = objectParam;
    }
}
