/*
 * Static setter that stores the given GeneralApi in SettingOwnerDescription's companyService
 * field, unchecked.
 */
package view.setting;

import app.service.GeneralApi;

public final class SettingOwnerDescriptionFieldInjector {
    public static void injectCompanyService(SettingOwnerDescription activity, GeneralApi registrationApi) {
        activity.companyService = registrationApi;
    }

}
