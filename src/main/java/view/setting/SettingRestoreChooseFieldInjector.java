/*
 * Static setter that stores the given ShopService in the activity's factorApi field.
 */
package view.setting;

import app.service.ShopService;

public final class SettingRestoreChooseFieldInjector {
    public static void injectFactorApi(SettingRestoreChooseActivity activity, ShopService api) {
        activity.factorApi = api;
    }

}
