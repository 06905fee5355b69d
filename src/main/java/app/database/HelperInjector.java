/*
 * Assigns a given ShopService to a helper's api field, which loadProductList uses for its request.
 */
package app.database;

import app.service.ShopService;

public final class HelperInjector {
    public static void inject(SaleDocumentHelper helper, ShopService api) {
        helper.api = api;
    }
}
