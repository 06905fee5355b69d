/*
 * Static helper storing a supplied ShopService in a ShopOpenCashDeskActivity's api field.
 */
package view.shop;

import app.service.ShopService;

public final class ShopOpenCashDeskActivityFieldInjector {
    public static void injectApi(ShopOpenCashDeskActivity instance, ShopService api) {
        instance.api = api;
    }
}
