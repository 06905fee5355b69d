/*
 * Write-only, Serializable description of the running device: a name, a unique id, a version
 * string and a device type stored as an int.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

import common.AppEnums;

@Keep
public class DeviceDetailsModel implements Serializable {

    private String DeviceName, DeviceUniqueId, DeviceVersion;
    private int DeviceType;

    public void setDeviceName(String deviceName) { this.DeviceName = deviceName; }

    /**
     * Stores the enum's int value rather than the enum itself; passing null throws
     * NullPointerException at the getValue call.
     */
    public void setDeviceType(AppEnums.DeviceType deviceType) {
        this.DeviceType = deviceType.getValue();
    }

    public void setDeviceUniqueId(String deviceUniqueId) { this.DeviceUniqueId = deviceUniqueId; }
    public void setDeviceVersion(String deviceVersion) { this.DeviceVersion = deviceVersion; }
}
