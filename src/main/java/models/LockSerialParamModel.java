/*
 * Carries one LockSerial text, which can be set but not read here.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class LockSerialParamModel {

    private String LockSerial;

    public void setLockSerial(String lockSerial) {
        LockSerial = lockSerial;
    }
}
