/*
 * Static setter that stores the given GeneralApi in SettingOwnerDetailEdit's companyService field,
 * unchecked.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingOwnerDetailEditFieldInjector {
    public static void injectCompanyService(SettingOwnerDetailEdit activity, GeneralApi registrationApi) {
        activity.companyService = registrationApi;
    }

}
