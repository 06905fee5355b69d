/*
 * Wraps a single IsSaleDocument flag fixed by the constructor; there is no setter or getter.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class ParentListReqModel {
    private boolean IsSaleDocument;

    public ParentListReqModel(boolean isSaleDocument) {
        IsSaleDocument = isSaleDocument;
    }
}
