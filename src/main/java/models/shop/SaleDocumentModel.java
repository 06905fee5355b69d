/*
 * Carries one sale document as a single Serializable object: a header, two lists of article lines
 * (SaleDocumentArticleModel and TrsDocumentArticleModel), payment parts, a zero-price flag and a
 * rounding value. Each getter returns exactly what its setter stored, and @Keep stops the code
 * shrinker from removing or renaming the class and its members.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SaleDocumentModel implements Serializable {

    /**
     * Boxed, so it reads as null until set; unboxing a null getAllowZeroPrice() into a boolean
     * throws NullPointerException.
     */
    private Boolean IsAllowZeroPrice;
    private SaleDocumentHeaderModel Header;
    private List<SaleDocumentArticleModel> Artikles;
    private List<TrsDocumentArticleModel> TrsArtikles;
    private List<PaymentPartDetailModel> PaymentPartList;
    private long RoundValue;

    public Boolean getAllowZeroPrice() {
        return IsAllowZeroPrice;
    }

    public List<SaleDocumentArticleModel> getArtikles() {
        return Artikles;
    }

    public SaleDocumentHeaderModel getHeader() {
        return Header;
    }

    public List<PaymentPartDetailModel> getPaymentPartList() {
        return PaymentPartList;
    }

    public long getRoundValue() {
        return RoundValue;
    }

    public List<TrsDocumentArticleModel> getTrsArtikles() {
        return TrsArtikles;
    }

    public void setAllowZeroPrice(Boolean allowZeroPrice) {
        IsAllowZeroPrice = allowZeroPrice;
    }

    public void setArtikles(List<SaleDocumentArticleModel> artikles) {
        Artikles = artikles;
    }

    public void setHeader(SaleDocumentHeaderModel header) {
        Header = header;
    }

    public void setPaymentPartList(List<PaymentPartDetailModel> paymentPartList) {
        PaymentPartList = paymentPartList;
    }

    public void setRoundValue(long roundValue) {
        RoundValue = roundValue;
    }

    public void setTrsArtikles(List<TrsDocumentArticleModel> trsArtikles) {
        TrsArtikles = trsArtikles;
    }
}
