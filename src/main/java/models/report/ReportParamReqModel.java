/*
 * Carries a report group name that is set at construction and can be replaced by the setter; the
 * class is not Serializable.
 */
package models.report;

import androidx.annotation.Keep;

@Keep
public class ReportParamReqModel {

    private String ReportGroupName;

    public ReportParamReqModel(String reportGroupName) {
        this.ReportGroupName = reportGroupName;
    }

    public void setReportGroupName(String reportGroupName) {
        ReportGroupName = reportGroupName;
    }
}
