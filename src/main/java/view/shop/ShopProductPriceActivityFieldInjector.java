/*
 * Static helpers that write into a ShopProductPriceActivity: injectSettings sets the settingsStore
 * field, and injectProductPriceApi sets productPriceApi.
 */
package view.shop;

import app.service.ShopService;

import settings.SettingsStore;

public final class ShopProductPriceActivityFieldInjector {
    public static void injectSettings(ShopProductPriceActivity instance, SettingsStore settings) {
        instance.settingsStore = settings;
    }

    public static void injectProductPriceApi(ShopProductPriceActivity instance, ShopService productPriceApi) {
        instance.productPriceApi = productPriceApi;
    }
}
