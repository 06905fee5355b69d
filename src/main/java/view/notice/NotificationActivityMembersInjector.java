/*
 * Static helper that assigns the given GeneralApi to the activity's apiService field.
 */
package view.notice;

import app.service.GeneralApi;

public final class NotificationActivityMembersInjector {

  public static void injectService(NotificationActivity instance, GeneralApi service) {
    instance.apiService = service;
  }
}
