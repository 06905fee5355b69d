/*
 * Static setters that store an AccountingApi in accountingApi and a ShopService in settingApi on
 * SettingDocumentsTypeActivity, without any checks.
 */
package view.setting;

import app.service.AccountingApi;
import app.service.ShopService;

public final class SettingDocumentsTypeFieldInjector {
    public static void injectAccountingApi(SettingDocumentsTypeActivity activity, AccountingApi api) {
        activity.accountingApi = api;
    }

    public static void injectSettingApi(SettingDocumentsTypeActivity activity, ShopService reportApi) {
        activity.settingApi = reportApi;
    }

}
