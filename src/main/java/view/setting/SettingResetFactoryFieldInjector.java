/*
 * Static setters that store a SystemApi in smsApi and a GeneralApi in userApi on
 * SettingResetFactory, unchecked.
 */
package view.setting;

import app.service.GeneralApi;
import app.service.SystemApi;

public final class SettingResetFactoryFieldInjector {
    public static void injectSmsApi(SettingResetFactory activity, SystemApi api) {
        activity.smsApi = api;
    }

    public static void injectUserApi(SettingResetFactory activity, GeneralApi registrationApi) {
        activity.userApi = registrationApi;
    }

}
