/*
 * Describes one report category by its id, name, description, position and list of
 * ReportGroupModel groups.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class ReportModel implements Serializable {

    /**
     * Only position and desc have setters; the other fields have none here. Position is an int and
     * reads 0 until set.
     */
    private int position;
    private String Id;
    private String Name;
    private String desc;
    private ArrayList<ReportGroupModel> ReportGroups;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ReportGroupModel> getReportGroups() {
        return ReportGroups;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
