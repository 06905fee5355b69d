/*
 * Carries the list of factor serials given to the constructor, stored as passed and not read here.
 */
package models.shop;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DeleteDocumentReqModel {

    private List<Long> FactorSerials ;

    public DeleteDocumentReqModel(List<Long> factorSerials) {
        FactorSerials = factorSerials;
    }
}
