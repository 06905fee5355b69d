/*
 * Static helpers that store a SettingsStore in a ShopProductGroupAddProduct's productHelper field
 * and a ShopService in its productService field, one field per call.
 */
package view.shop;

import app.service.ShopService;

import settings.SettingsStore;

public final class ShopProductGroupAddProductFieldInjector {
    public static void injectProductHelper(ShopProductGroupAddProduct instance, SettingsStore productHelper) {
        instance.productHelper = productHelper;
    }

    public static void injectProductService(ShopProductGroupAddProduct instance, ShopService productService) {
        instance.productService = productService;
    }
}
