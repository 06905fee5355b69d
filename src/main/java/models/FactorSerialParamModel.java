/*
 * Holds one FactorSerial value with its getter and setter.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class FactorSerialParamModel {

    /**
     * Primitive, so it reads 0 until set.
     */
    private long FactorSerial;

    public long getFactorSerial() {
        return FactorSerial;
    }

    public void setFactorSerial(long factorSerial) {
        FactorSerial = factorSerial;
    }
}
