/*
 * Serializable report export request: a report id and a list of ReportParamValueModel values, both
 * set once by the constructor.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.report.ReportParamValueModel;

@Keep
public class ExportReportReqModel implements Serializable {

    private String reportId;
    private List<ReportParamValueModel> parameters;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it afterwards show
     * through getParameters.
     */
    public ExportReportReqModel(String reportId, List<ReportParamValueModel> parameters) {
        this.reportId = reportId;
        this.parameters = parameters;
    }

    public List<ReportParamValueModel> getParameters() { return parameters; }
    public String getReportId() { return reportId; }
}
