/*
 * Declares the one method through which a ReportMainActivity receives its injected dependencies.
 */
package view.report;

public interface ReportMainComponent {
    void injectReportMain(ReportMainActivity reportMainActivity);
}
