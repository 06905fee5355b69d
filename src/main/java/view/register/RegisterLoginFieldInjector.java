/*
 * Static setters writing an API service into RegisterLoginActivity's generalApi field and a
 * settings store into its settings field.
 */
package view.register;

import app.service.GeneralApi;
import settings.SettingsStore;

public final class RegisterLoginFieldInjector {
  public static void setApiService(RegisterLoginActivity instance, GeneralApi apiService) {
    instance.generalApi = apiService;
  }

  public static void setSession(RegisterLoginActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
