/*
 * Static setters for ShopReturnFactorProductListActivity: one puts a ShopService into
 * factorService and the other puts a SettingsStore into tutorialState. Each sets one field, so
 * they can run in either order.
 */
package view.shop;

import app.service.ShopService;

import settings.SettingsStore;

/**
 * Field injector for ShopReturnFactorProductListActivity
 */
public final class ShopReturnProductListFieldInjector {

    public static void injectReturnRepository(ShopReturnFactorProductListActivity instance, ShopService factorService){
        instance.factorService = factorService;
    }

    public static void injectReturnSettings(ShopReturnFactorProductListActivity instance, SettingsStore tutorialState){
        instance.tutorialState = tutorialState;
    }
}
