/*
 * Carries a list of Long codes given to the constructor, stored by reference with no accessor.
 */
package models.shop;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DeleteTrsDocumentReqModel {
    private List<Long> CodeList ;

    public DeleteTrsDocumentReqModel(List<Long> codeList) {
        CodeList = codeList;
    }
}
