/*
 * Serializable holder for a record's count, timestamp and an integer code. The code can be set
 * from outside but is read back only as an operation type, through AppEnums.operationTypeOf.
 */
package app.model;

import java.io.Serializable;

import common.AppEnums;

public class RecordState implements Serializable {
    private int count;
    private long timestamp;
    private int code;

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AppEnums.OperationType getState() {
        return AppEnums.operationTypeOf(code);
    }

}
