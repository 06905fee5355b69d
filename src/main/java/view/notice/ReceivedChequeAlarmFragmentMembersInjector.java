/*
 * Static helper that assigns the given GeneralApi to the ReceivedChequeAlarmFragment's apiService
 * field.
 */
package view.notice;

import app.service.GeneralApi;

public final class ReceivedChequeAlarmFragmentMembersInjector {

  public static void injectService(ReceivedChequeAlarmFragment instance, GeneralApi service) {
    instance.apiService = service;
  }
}
