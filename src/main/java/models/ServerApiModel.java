/*
 * Describes one server entry: API address, virtual name, an int code, database address and lock
 * serial. Each value is copied in and out unchanged by its accessor pair, and instances are
 * Serializable.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ServerApiModel implements Serializable {

    /**
     * As a static field, name holds the class's simple name as text. It belongs to the class, so
     * Java serialization of an instance leaves it out.
     */
    public static String name = "ServerApiModel";

    private String ApiAddress;

    private String VirtualName;

    private int Code;

    private String DatabaseAddress;

    private String LockSerial;

    public String getApiAddress() {
        return ApiAddress;
    }

    public int getCode() {
        return Code;
    }

    public String getDatabaseAddress() {
        return DatabaseAddress;
    }

    public String getLockSerial() {
        return LockSerial;
    }

    public String getVirtualName() {
        return VirtualName;
    }

    public void setApiAddress(String apiAddress) {
        ApiAddress = apiAddress;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setDatabaseAddress(String databaseAddress) {
        DatabaseAddress = databaseAddress;
    }

    public void setLockSerial(String lockSerial) {
        LockSerial = lockSerial;
    }

    public void setVirtualName(String virtualName) {
        VirtualName = virtualName;
    }
}
