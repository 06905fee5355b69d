/*
 * Static setters writing an API service into RegisterServerAddressUrlActivity's generalApi field
 * and a settings store into its settings field.
 */
package view.register;

import app.service.GeneralApi;
import settings.SettingsStore;

public final class RegisterServerAddressUrlFieldInjector {
  public static void setApiService(RegisterServerAddressUrlActivity instance, GeneralApi apiService) {
    instance.generalApi = apiService;
  }

  public static void setSession(RegisterServerAddressUrlActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
