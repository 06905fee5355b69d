/*
 * Static setters that fill ShopSettlementPosFragment's posSettings and bankService, which its bank
 * loading and result handling read. Each sets one field, so they can run in either order.
 */
package view.shop;

import app.service.TreasuryService;

import settings.SettingsStore;

/**
 * Field injector for ShopSettlementPosFragment
 */
public final class ShopSettlementPosFieldInjector {

    public static void injectPosSettings(ShopSettlementPosFragment instance, SettingsStore posSettings){
        instance.posSettings = posSettings;
    }

    public static void injectBankService(ShopSettlementPosFragment instance, TreasuryService bankService){
        instance.bankService = bankService;
    }
}
