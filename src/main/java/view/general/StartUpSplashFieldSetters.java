/*
 * Static helpers that store the SystemApi and the SettingsStore into StartUpSplashActivity's
 * apiService and settings fields.
 */
package view.general;

import app.service.SystemApi;

import settings.SettingsStore;

public final class StartUpSplashFieldSetters {
    public static void setApiService(StartUpSplashActivity instance, SystemApi param) {
        instance.apiService = param;
    }

    public static void setSettings(StartUpSplashActivity instance, SettingsStore param) {
        instance.settings = param;
    }
}
