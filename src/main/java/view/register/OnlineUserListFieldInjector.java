/*
 * Static setters writing an API service and a settings store into OnlineUserListActivity's
 * package-visible fields, with no null checks.
 */
package view.register;

import app.service.GeneralApi;
import settings.SettingsStore;

public final class OnlineUserListFieldInjector {
  public static void setApiService(OnlineUserListActivity instance, GeneralApi apiService) {
    instance.apiService = apiService;
  }

  public static void setSession(OnlineUserListActivity instance, SettingsStore session) {
    instance.settings = session;
  }
}
