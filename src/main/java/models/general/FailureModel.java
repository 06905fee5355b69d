package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A record that failed to transfer: its code and the error message.
 */
@Keep
public class FailureModel implements Serializable {

    private Long ErrorCode;
    private String ErrorMessage;

    public void setErrorCode(Long errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
