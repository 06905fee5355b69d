/*
 * Immutable wrapper around one code string, set once by either constructor.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class CodeModel {

    private final String Code;

    /**
     * Converts the number to its decimal text, e.g. 42 becomes "42" and -7 becomes "-7".
     */
    public CodeModel(long code) { Code = String.valueOf(code); }
    public CodeModel(String code) { Code = code; }

    public String getCode() { return Code; }
}
