/*
 * Holds an article code, an amount and a price as longs with plain accessors.
 * CalculatedFactorPriceViewModel extends it, and since it is Serializable its subclasses are too.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CalculatedFactorPriceModel implements Serializable {


    private long ArticleCode ;
    private long Amount ;
    /**
     * Amount and Price are longs, so they cannot hold fractions.
     */
    private long Price ;

    public long getAmount() {
        return Amount;
    }

    public long getArticleCode() {
        return ArticleCode;
    }

    public long getPrice() {
        return Price;
    }

    public void setAmount(long amount) {
        Amount = amount;
    }

    public void setArticleCode(long articleCode) {
        ArticleCode = articleCode;
    }

    public void setPrice(long price) {
        Price = price;
    }
}
