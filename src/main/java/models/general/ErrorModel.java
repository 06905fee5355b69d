/*
 * Error details as three strings: a description, a message and an error code. The code is kept as
 * text, so comparing it with numeric codes needs a parse or a string comparison.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class ErrorModel {

    private String Description, Message;
    /**
     * A String rather than a number, so leading zeros or non-digit codes are kept as they are.
     */
    private String ErrorCode;

    public String getDescription() { return Description; }
    public String getErrorCode() { return ErrorCode; }
    public String getMessage() { return Message; }

    public void setDescription(String description) { this.Description = description; }
    public void setErrorCode(String errorCode) { this.ErrorCode = errorCode; }
    public void setMessage(String message) { this.Message = message; }
}
