/*
 * Pairs a unit code and a unit name with a long Ratio in a serializable bean with plain getters
 * and setters.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LinkKalaUnitModel implements Serializable {
    private long CodeUnit;
    private String NameUnit;
    /**
     * Stored as a whole number; this class converts nothing with it, and an unset ratio reads as
     * 0.
     */
    private long Ratio;

    public long getCodeUnit() {
        return CodeUnit;
    }

    public String getNameUnit() {
        return NameUnit;
    }

    public long getRatio() {
        return Ratio;
    }

    public void setCodeUnit(long codeUnit) {
        CodeUnit = codeUnit;
    }

    public void setNameUnit(String nameUnit) {
        NameUnit = nameUnit;
    }

    public void setRatio(long ratio) {
        Ratio = ratio;
    }
}
