/*
 * Static setter that stores the given GeneralApi in the activity's api field.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingReceiptPrintFieldInjector {
    public static void injectApi(SettingReceiptPrintActivity activity, GeneralApi api) {
        activity.api = api;
    }

}
