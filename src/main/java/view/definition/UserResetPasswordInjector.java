package view.definition;

import app.service.GeneralApi;

/**
 * Assigns the injected services straight to the package-visible fields of DefinitionUserResetPassword.
 */
public final class UserResetPasswordInjector {
    public static void injectGeneralService(DefinitionUserResetPassword instance, GeneralApi userApi) {
        instance.userApi = userApi;
    }
}
