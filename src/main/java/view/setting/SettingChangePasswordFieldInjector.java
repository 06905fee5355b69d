/*
 * Static setter that stores the given GeneralApi in the activity's api field.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingChangePasswordFieldInjector {
    public static void injectApi(SettingChangePasswordActivity activity, GeneralApi api) {
        activity.api = api;
    }

}
