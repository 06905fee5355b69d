package models.shop;

import androidx.annotation.Keep;

import common.AppEnums;

/**
 * One row of the sale/buy document list: the document's header fields plus its total. The parent
 * document type and sale system are read from the header codes and converted to the enums on each
 * call.
 */
@Keep
public class SaleDocumentDetailModel extends SaleDocumentHeaderModel {

    private long TotalPrice;

    /**
     * Null when the code is missing or unknown.
     */
    public AppEnums.DocumentType getFactorTypeParent() {
        return AppEnums.toDocumentTypeParent(getDocumentTypeParentCode());
    }

    /**
     * Null when the code is missing or unknown.
     */
    public AppEnums.SaleSystem getSaleSystem() {
        return AppEnums.toSaleSystemParent(getSaleSystemParentCode());
    }

    public long getTotalPrice() {
        return TotalPrice;
    }
}
