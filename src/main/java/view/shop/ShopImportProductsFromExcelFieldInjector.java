/*
 * Static helper writing a supplied GeneralApi into a ShopImportProductsFromExcel's api field.
 */
package view.shop;

import app.service.GeneralApi;

public final class ShopImportProductsFromExcelFieldInjector {
    public static void injectApi(ShopImportProductsFromExcel instance, GeneralApi api) {
        instance.api = api;
    }
}
