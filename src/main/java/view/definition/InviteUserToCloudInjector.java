package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of InviteUserToCloudActivity.
 */
public final class InviteUserToCloudInjector {
    public static void injectGeneralService(InviteUserToCloudActivity instance, GeneralApi userService) {
        instance.userService = userService;
    }
}
