/*
 * Describes one report by its codes, name and text fields, its parameter sets and its items, as a
 * Serializable bean kept by @Keep with a getter and a setter for each field.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ItemModel;

@Keep
public class ReportListModel implements Serializable {

    /**
     * Code and CodeDataListGrp are primitive long, so they read 0 rather than null when never set.
     */
    private long Code;
    private long CodeDataListGrp;
    private String Name;
    private String Tozihat;
    private String ReportGroup;
    /**
     * Both list getters return the stored list itself and return null if nothing was set, so
     * callers must check before iterating.
     */
    private List<ReportParamModel> Parameter;
    private List<ItemModel> Report;

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public long getCodeDataListGrp() {
        return CodeDataListGrp;
    }

    public void setCodeDataListGrp(long codeDataListGrp) {
        CodeDataListGrp = codeDataListGrp;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public String getReportGroup() {
        return ReportGroup;
    }

    public void setReportGroup(String reportGroup) {
        ReportGroup = reportGroup;
    }

    public List<ReportParamModel> getParameter() {
        return Parameter;
    }

    public void setParameter(List<ReportParamModel> parameter) {
        Parameter = parameter;
    }

    public List<ItemModel> getReport() {
        return Report;
    }

    public void setReport(List<ItemModel> report) {
        Report = report;
    }
}
