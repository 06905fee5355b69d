/*
 * Extends FilterModel with one long state value fixed by the constructor, with no getter or
 * setter.
 */
package models.shop;

import androidx.annotation.Keep;

import models.general.FilterModel;

@Keep
public class DocumentTypeListReqModel extends FilterModel {

    private long State;

    public DocumentTypeListReqModel(long state) {
        State = state;
    }
}
