/*
 * Holds two strings, Description and Message, each with a plain getter and setter. Both stay null
 * until set.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class RetrofitErrorModel {

    private String Description;
    private String Message;

    public String getDescription() {
        return Description;
    }

    public String getMessage() {
        return Message;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
