/*
 * Names a group of ReportChildModel entries; getReportChildren hands back the stored list itself,
 * so a caller's edits change this model.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ReportGroupModel implements Serializable {
    private String Name;
    private List<ReportChildModel> ReportChildren;

    public String getName() {
        return Name;
    }

    public List<ReportChildModel> getReportChildren() {
        return ReportChildren;
    }
}
