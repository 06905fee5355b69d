package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A help page; its address is built from the help type, subject, item code and name.
 */
@Keep
public class HelpDocumentModel implements Serializable {

    private String HelpType;
    private String SubjectCode;
    private String CodeItem;
    private String Name;

    public String getCodeItem() {
        return CodeItem;
    }

    public String getHelpType() {
        return HelpType;
    }

    public String getName() {
        return Name;
    }

    public String getSubjectCode() {
        return SubjectCode;
    }
}
