/*
 * Assigns the given SettingsStore to a ShopSettlementChequeFragment's callback field, storing the
 * reference exactly as passed.
 */
package view.shop;

import settings.SettingsStore;

/**
 * Field injector for ShopSettlementChequeFragment
 */
public final class PosSettingsFieldInjector {

    public static void injectPosSettings(ShopSettlementChequeFragment instance, SettingsStore posSettings) {
        instance.callback = posSettings;
    }
}
