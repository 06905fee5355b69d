/*
 * Pairs one parameter name with its value as two strings, each read and written through plain
 * accessors with no checks.
 */
package models.setting;

import androidx.annotation.Keep;

@Keep
public class ConfigParamModel {

    private String Param ;
    private String Value ;

    public String getParam() {
        return Param;
    }

    public String getValue() {
        return Value;
    }

    public void setParam(String param) {
        Param = param;
    }

    public void setValue(String value) {
        Value = value;
    }
}
