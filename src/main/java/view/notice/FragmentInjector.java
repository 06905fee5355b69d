/*
 * Assigns the given service straight to the package-visible apiService field of a
 * MessageAlarmFragment.
 */
package view.notice;

import app.service.GeneralApi;

public final class FragmentInjector {

    public static void injectApiService(
            MessageAlarmFragment fragment, GeneralApi apiService) {
        fragment.apiService = apiService;
    }
}
