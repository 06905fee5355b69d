/*
 * Holds one log string set by the constructor; there is no getter or setter for it.
 */
package models.general;

import androidx.annotation.Keep;

@Keep
public class ExceptionModel {

    private String Log;

    public ExceptionModel(String log) {
        Log = log;
    }

}
