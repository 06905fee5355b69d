/*
 * Static setters for ShopPriceListActivity: one puts a GeneralApi into priceListApi and the other
 * puts a ShopService into api. Each is independent of the other.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

/**
 * Field injector for ShopPriceListActivity
 */
public final class ShopPriceListFieldInjector {

    public static void injectPriceListDataSource(ShopPriceListActivity instance, GeneralApi priceListApi) {
        instance.priceListApi = priceListApi;
    }

    public static void injectPriceListRepository(ShopPriceListActivity instance, ShopService api){
        instance.api = api;
    }
}
