/*
 * Bundles the values of one SMS request: message text, mobile number, a key, a pattern and an
 * array of parameter strings. Each value has a plain accessor pair.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class SmsModelReq {

    private String Message;
    private String MobileNo;
    private String[] Parameter;
    private String Key;
    private String Pattern;

    public String getKey() {
        return Key;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    /**
     * The array is handed out and taken in by reference. Changing its elements after setParameter
     * changes what this request holds.
     */
    public String[] getParameter() {
        return Parameter;
    }

    public String getPattern() {
        return Pattern;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setParameter(String[] parameter) {
        Parameter = parameter;
    }

    public void setPattern(String pattern) {
        Pattern = pattern;
    }

}
