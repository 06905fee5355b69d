package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The server's answer to an insert, update or delete: whether it succeeded, the messages, and the
 * value it returned (for example the new record's code as text).
 */
@Keep
public class ResultModel implements Serializable {

    /**
     * Primitive, so a missing value reads as false (failure).
     */
    private boolean Result;
    private String ErrorMessage;
    private String FinalMessage;
    private String ReturnValue;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getFinalMessage() {
        return FinalMessage;
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }
}
