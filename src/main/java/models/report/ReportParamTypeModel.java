/*
 * Describes one report type by its code, id, name and an int IsSystemic flag that reads 0 when
 * unset.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportParamTypeModel implements Serializable {

    /**
     * The fields are public, and only Code and Id have setters; Name and IsSystemic change only by
     * direct field access.
     */
    public String Code;
    public String Id;
    public int IsSystemic;
    public String Name;

    public String getCode() {
        return Code;
    }

    public String getId() {
        return Id;
    }

    public int getIsSystemic() {
        return IsSystemic;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setId(String id) {
        Id = id;
    }
}
