/*
 * Static setters that each write one dependency straight into a SettingBuySailActivity field, so
 * those fields must be visible within the package; a null argument is stored as is.
 */
package view.setting;

import app.service.GeneralApi;
import app.service.ShopService;
import settings.SettingsStore;

public final class SettingBuySailFieldInjector {
    public static void injectConfigApi(SettingBuySailActivity activity, GeneralApi api) {
        activity.configApi = api;
    }

    public static void injectConfigService(SettingBuySailActivity activity, SettingsStore configurationStore) {
        activity.configService = configurationStore;
    }

    public static void injectReportService(SettingBuySailActivity activity, ShopService reportApi) {
        activity.reportService = reportApi;
    }

}
