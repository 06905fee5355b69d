/*
 * Static setters that store a GeneralApi in accountApi and a ShopService in productApi on
 * SettingRestoreProgressActivity, with no checks.
 */
package view.setting;

import app.service.GeneralApi;
import app.service.ShopService;

public final class SettingRestoreProgressFieldInjector {
    public static void injectAccountApi(SettingRestoreProgressActivity activity, GeneralApi api) {
        activity.accountApi = api;
    }

    public static void injectProductApi(SettingRestoreProgressActivity activity, ShopService api) {
        activity.productApi = api;
    }

}
