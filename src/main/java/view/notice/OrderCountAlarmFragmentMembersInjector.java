/*
 * Static helper that assigns the given GeneralApi to the fragment's apiService field.
 */
package view.notice;

import app.service.GeneralApi;

public final class OrderCountAlarmFragmentMembersInjector {

  public static void injectService(OrderCountAlarmFragment instance, GeneralApi service) {
    instance.apiService = service;
  }
}
