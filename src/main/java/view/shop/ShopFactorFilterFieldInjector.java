/*
 * Static setters for ShopFactorFilterActivity: one puts a ShopService into documentTypeApi and the
 * other puts a GeneralApi into customerApi. Each sets a single field, so the order of the calls
 * does not matter.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * Field injector for ShopFactorFilterActivity
 */
public final class ShopFactorFilterFieldInjector {

    public static void injectFilterRepository(ShopFactorFilterActivity instance, ShopService documentTypeApi){
        instance.documentTypeApi = documentTypeApi;
    }

    public static void injectFilterDataSource(ShopFactorFilterActivity instance, GeneralApi customerApi){
        instance.customerApi = customerApi;
    }
}
