package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CodeNameModel implements Serializable {

    /**
     * Code is kept as text. getCode(boolean) parses it, so "12" gives 12L, while null or
     * non-numeric text throws NumberFormatException.
     */
    private String Code;
    private String Name;

    // The flag only selects this numeric overload; its value is ignored.
    public long getCode(boolean isLong) { return Long.parseLong(Code); }
    public String getCode() { return Code; }
    public String getName() { return Name; }

    public void setCode(String code) { this.Code = code; }
    public void setName(String name) { this.Name = name; }
}
