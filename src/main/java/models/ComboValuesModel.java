package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One choice of a report parameter's combo. The code is text; ReportParamAdapter parses it.
 */
@Keep
public class ComboValuesModel implements Serializable {

    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
