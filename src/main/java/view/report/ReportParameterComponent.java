/*
 * Declares the one method through which a ReportParameterActivity receives its injected
 * dependencies.
 */
package view.report;

public interface ReportParameterComponent {
    void injectReportParameter(ReportParameterActivity reportParameterActivity);
}
