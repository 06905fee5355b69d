/*
 * Describes one report parameter control by its caption, position and size values, default value,
 * list query, flags and combo values. Every getter returns its stored field except getCtrlType,
 * which turns the stored string into an AppEnums.CtrlType constant.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ComboValuesModel;

import common.AppEnums;

@Keep
public class ReportParamDetailModel implements Serializable {

    private String Caption;
    private long Code;
    private long CtrlHeight;
    private long CtrlLeft;
    private long CtrlTop;
    private String CtrlType;
    private long CtrlWidth;
    private String DefValue;
    private String ListSql;
    private String Name;
    private long SystemId;
    /**
     * Both flags are primitive boolean and read false when unset.
     */
    private boolean IsEnabled;
    private boolean NeedInit;
    private List<ComboValuesModel> ComboValues;

    public String getCaption() {
        return Caption;
    }

    public long getCode() {
        return Code;
    }

    public List<ComboValuesModel> getComboValues() {
        return ComboValues;
    }

    public long getCtrlHeight() {
        return CtrlHeight;
    }

    public long getCtrlLeft() {
        return CtrlLeft;
    }

    public long getCtrlTop() {
        return CtrlTop;
    }

    // Maps the numeric CtrlType string to its enum constant; null when none matches.
    public AppEnums.CtrlType getCtrlType() {
        AppEnums.CtrlType[] keyList = AppEnums.CtrlType.values();
        AppEnums.CtrlType ctrlType = null;
        for (AppEnums.CtrlType key : keyList) {
            // The string is parsed on every pass, so a null or non-numeric CtrlType throws
            // NumberFormatException; for example, "3" selects the constant whose getValue() is 3.
            if (Integer.parseInt(this.CtrlType) == key.getValue())
                ctrlType = key;
        }
        // The loop never breaks, so if two constants shared a value, the later one in declaration
        // order would be returned.
        return ctrlType;
    }

    public long getCtrlWidth() {
        return CtrlWidth;
    }

    public String getDefValue() {
        return DefValue;
    }

    public String getListSql() {
        return ListSql;
    }

    public String getName() {
        return Name;
    }

    public long getSystemId() {
        return SystemId;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public boolean isNeedInit() {
        return NeedInit;
    }

}
