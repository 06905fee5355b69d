/*
 * Static setters that assign the three service fields of VerificationByPhoneChangePassActivity
 * from outside it; sharing its package lets them write the package-private smsService and the
 * protected fields directly.
 */
package view;

import app.service.GeneralApi;
import app.service.SystemApi;

import settings.SettingsStore;

/**
 * Sets the injected fields of {@link VerificationByPhoneChangePassActivity}.
 */
public final class ActivityFieldSetter {

    public static void setSmsService(VerificationByPhoneChangePassActivity instance, SystemApi smsService) {
        instance.smsService = smsService;
    }

    public static void setApiService(VerificationByPhoneChangePassActivity instance, GeneralApi apiService) {
        instance.apiService = apiService;
    }

    public static void setUserSettings(VerificationByPhoneChangePassActivity instance, SettingsStore userSettings) {
        instance.userSettings = userSettings;
    }
}
