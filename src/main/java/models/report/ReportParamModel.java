/*
 * Pairs parameter details with report types; the fields are public, so code can read or replace
 * them directly as well as through the getters.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ReportParamModel implements Serializable {

    public List<ReportParamDetailModel> Parameters;
    public List<ReportParamTypeModel> ReportTypes;

    public List<ReportParamDetailModel> getParameters() {
        return Parameters;
    }

    public List<ReportParamTypeModel> getReportTypes() {
        return ReportTypes;
    }
}
