/*
 * Each static setter stores one service in the matching field of the given BaseActivity. This lets
 * code in this package fill the fields one at a time. Nothing here checks for null or for repeated
 * calls.
 */
package base;

import app.service.GeneralApi;
import app.service.HelpService;

import settings.SettingsStore;

// Assigns the injected services to the fields of a BaseActivity.
public final class ActivityFieldInjector {
    public static void setGeneralService(BaseActivity baseActivity, GeneralApi generalService) {
        baseActivity.generalService = generalService;
    }

    public static void setPrefManagerCloud(BaseActivity baseActivity, SettingsStore prefManagerCloud) {
        baseActivity.prefManagerCloud = prefManagerCloud;
    }

    /**
     * The seyaghService field is typed as HelpService.
     */
    public static void setSeyaghService(BaseActivity baseActivity, HelpService seyaghService) {
        baseActivity.seyaghService = seyaghService;
    }
}
