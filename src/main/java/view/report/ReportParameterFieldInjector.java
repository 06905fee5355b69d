/*
 * Static setter placing an API service into ReportParameterActivity's apiService field.
 */
package view.report;

import app.service.GeneralApi;

public final class ReportParameterFieldInjector {
  public static void setApiService(ReportParameterActivity instance, GeneralApi apiService) {
    instance.apiService = apiService;
  }
}
