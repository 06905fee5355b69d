/*
 * Static helpers that put a GeneralApi into a ShopMainReportFragment's reportApi field and a
 * ShopService into its shopApi field.
 */
package view.shop;

import app.service.GeneralApi;
import app.service.ShopService;

public final class ShopMainReportFragmentFieldInjector {
    public static void injectReportApi(ShopMainReportFragment instance, GeneralApi reportApi) {
        instance.reportApi = reportApi;
    }

    public static void injectShopApi(ShopMainReportFragment instance, ShopService shopApi) {
        instance.shopApi = shopApi;
    }
}
