/*
 * Describes one report entry by group name, icon and name; the class has only getters and no
 * setters, so nothing in it can change a value once filled.
 */
package models.report;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportChildModel implements Serializable {
    private String GroupName;
    private String Icon;
    private String Name;


    public String getGroupName() {
        return GroupName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getName() {
        return Name;
    }
}
