/*
 * Static setter placing an API service into ReportMainActivity's apiService field.
 */
package view.report;

import app.service.GeneralApi;

public final class ReportMainFieldInjector {
  public static void setApiService(ReportMainActivity instance, GeneralApi apiService) {
    instance.apiService = apiService;
  }
}
