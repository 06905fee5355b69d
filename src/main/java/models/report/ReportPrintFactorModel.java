/*
 * Holds a code, a name and a report id in public fields; the class is not Serializable, and Name
 * has no setter, so it changes only by direct assignment.
 */
package models.report;

import androidx.annotation.Keep;

@Keep
public class ReportPrintFactorModel {

    public String Code;
    public String Name;
    public String ReportId;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getReportId() {
        return ReportId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setReportId(String reportId) {
        ReportId = reportId;
    }
}
