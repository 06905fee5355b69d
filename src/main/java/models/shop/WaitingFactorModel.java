/*
 * Holds a waiting factor: its product price lines, description, time text and amount. Unlike most
 * models here it does not implement Serializable, so it cannot be put into a Bundle as a
 * Serializable extra as it stands.
 */
package models.shop;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class WaitingFactorModel {
    private List<ProductPriceModel> productPrices;
    private String factorDesc;
    private String factorTime;
    /**
     * Primitive long, so it reads as 0 until set.
     */
    private long factorAmount;

    public long getFactorAmount() {
        return factorAmount;
    }

    public String getFactorDesc() {
        return factorDesc;
    }

    public String getFactorTime() {
        return factorTime;
    }

    public List<ProductPriceModel> getProductPrices() {
        return productPrices;
    }

    public void setFactorAmount(long factorAmount) {
        this.factorAmount = factorAmount;
    }

    public void setFactorDesc(String factorDesc) {
        this.factorDesc = factorDesc;
    }

    public void setFactorTime(String factorTime) {
        this.factorTime = factorTime;
    }

    public void setProductPrices(List<ProductPriceModel> productPrices) {
        this.productPrices = productPrices;
    }
}
