/*
 * Read-only parent document type: a long code, a name, an int in/out state and a submit-permission
 * flag, each exposed by a getter only.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class DocumentTypeParentModel {

    private long Code;
    private String Name;
    private int StateInOut;
    private boolean CanSubmitDocument;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public int getStateInOut() {
        return StateInOut;
    }

    public boolean isCanSubmitDocument() {
        return CanSubmitDocument;
    }
}
