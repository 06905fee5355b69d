/*
 * Wraps one boxed document type code set by the constructor; the code may be null.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class DocumentTypeCodeModel {

    private Integer DocumentTypeCode ;

    public DocumentTypeCodeModel(Integer documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }
}
