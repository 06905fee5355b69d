/*
 * Static helper that assigns the given GeneralApi to the fragment's apiService field.
 */
package view.notice;

import app.service.GeneralApi;

public final class PaymentChequeAlarmFragmentMembersInjector {

  public static void injectService(PaymentChequeAlarmFragment instance, GeneralApi service) {
    instance.apiService = service;
  }
}
