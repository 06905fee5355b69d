/*
 * Holds a count and a total price for one parent document type, storing that type as the Integer
 * code of an AppEnums.DocumentType. setDocumentTypeParent stores the enum's getCode(), and
 * getDocumentTypeParent converts the stored code back through AppEnums.fromCode. Passing null to
 * the setter throws NullPointerException, and before any set the stored code is null.
 */
package models.shop;

import androidx.annotation.Keep;

import common.AppEnums;

@Keep
public class FactorTypeModel {

    private Integer DocumentTypeParentCode ;

    private long totalPrice ;
    private int count ;

    public int getCount() {
        return count;
    }

    public AppEnums.DocumentType getDocumentTypeParent() {
       return AppEnums.fromCode(DocumentTypeParentCode);
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDocumentTypeParent(AppEnums.DocumentType documentTypeParent) {
        DocumentTypeParentCode = documentTypeParent.getCode();
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
