/*
 * Static helpers that write a supplied SettingsStore and TreasuryService into a
 * ShopBankPosSelectActivity's settings and api fields, one field per call.
 */
package view.shop;

import app.service.TreasuryService;

import settings.SettingsStore;

public final class ShopBankPosSelectActivityFieldInjector {
    public static void injectSettings(ShopBankPosSelectActivity instance, SettingsStore settings) {
        instance.settings = settings;
    }

    public static void injectApi(ShopBankPosSelectActivity instance, TreasuryService api) {
        instance.api = api;
    }
}
