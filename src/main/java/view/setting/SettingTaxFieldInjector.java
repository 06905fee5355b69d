/*
 * Static setter that stores the given ShopService in the activity's apiService field.
 */
package view.setting;

import app.service.ShopService;

public final class SettingTaxFieldInjector {
    public static void injectApiService(SettingTaxActivity activity, ShopService service) {
        activity.apiService = service;
    }

}
