/*
 * Static setter that stores the given GeneralApi in the activity's userService field.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingUserDetailFieldInjector {
    public static void injectUserService(SettingUserDetailActivity activity, GeneralApi api) {
        activity.userService = api;
    }

}
