/*
 * Static helpers that store injected services and settings into MainCloudActivity; each method
 * writes a field whose name differs from its own.
 */
package view.general;

import app.service.GeneralApi;
import app.service.ShopService;
import app.service.SystemApi;

import settings.SettingsStore;

public final class MainCloudFieldSetters {
    /**
     * Writes the SystemApi into smsApi.
     */
    public static void setApiService(MainCloudActivity instance, SystemApi param) {
        instance.smsApi = param;
    }

    /**
     * Writes the GeneralApi into apiService.
     */
    public static void setRepository(MainCloudActivity instance, GeneralApi param) {
        instance.apiService = param;
    }

    /**
     * Writes the SettingsStore into sessionStore.
     */
    public static void setSettings(MainCloudActivity instance, SettingsStore param) {
        instance.sessionStore = param;
    }

    /**
     * Writes the ShopService into saleFactorApi.
     */
    public static void setProvider(MainCloudActivity instance, ShopService param) {
        instance.saleFactorApi = param;
    }
}
