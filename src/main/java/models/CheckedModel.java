package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A named item with a check state, such as a user role or a document type in a checkbox grid.
 */
@Keep
public class CheckedModel implements Serializable {

    /**
     * Kept as text; getCode(boolean) parses it.
     */
    private String Code;
    private String Name;
    private boolean IsChecked;

    /**
     * The flag only selects this numeric overload; its value is ignored. Null or non-numeric text
     * throws NumberFormatException.
     */
    public long getCode(boolean isLong) {
        return Long.parseLong(Code);
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
