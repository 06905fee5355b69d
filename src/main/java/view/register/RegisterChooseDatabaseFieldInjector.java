/*
 * Static setters writing an API service and a settings store into RegisterChooseDatabaseActivity's
 * package-visible fields, with no null checks.
 */
package view.register;

import app.service.GeneralApi;
import settings.SettingsStore;

public final class RegisterChooseDatabaseFieldInjector {
  public static void setApiService(RegisterChooseDatabaseActivity instance, GeneralApi apiService) {
    instance.apiService = apiService;
  }

  public static void setSession(RegisterChooseDatabaseActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
