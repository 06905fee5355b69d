/*
 * Static setter that stores the given GeneralApi in the activity's lockApi field.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingLockDetailFieldInjector {
    public static void injectLockApi(SettingLockDetailActivity activity, GeneralApi api) {
        activity.lockApi = api;
    }

}
