/*
 * Request body carrying a single lock serial, set once and read by nothing here.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class LockDetailReqModel {

    private String LockSerial;

    public void setLockSerial(String lockSerial) {
        LockSerial = lockSerial;
    }
}
