/*
 * Holds one parameter's name, value and control type, writable only through setters; CtrlType is
 * an int here, whereas ReportParamDetailModel keeps its CtrlType as a string.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportParamValueModel implements Serializable {
    private String Name;
    private String Value;
    private int CtrlType;

    public void setCtrlType(int ctrlType) {
        CtrlType = ctrlType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        Value = value;
    }
}
