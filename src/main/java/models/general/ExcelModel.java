/*
 * Serializable pair of strings, Base64 and Key, each with one plain getter and setter.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ExcelModel implements Serializable {

    /**
     * Both stay null until set; nothing here decodes or checks the Base64 text.
     */
    private String Base64, Key;

    public String getBase64() { return Base64; }
    public String getKey() { return Key; }

    public void setBase64(String base64) { Base64 = base64; }
    public void setKey(String key) { Key = key; }
}
