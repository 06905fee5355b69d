package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A product line of a sale/buy document. Amounts are whole currency units; Amount is a count that
 * may have a fraction. The return fields are filled on the return screens only.
 */
@Keep
public class SaleDocumentArticleModel implements Serializable {

    private long Code;
    /**
     * Code of the line this one returns; set only on return documents.
     */
    private long ArticleBaseCode;
    /**
     * Id and Name are the two lines a two-line list shows; the details screen fills them.
     */
    private String Id;
    private String Name;
    private long ProductCode;
    private String ProductId;
    private String ProductName;
    private long UnitCode;
    private String UnitName;
    private Long UnitDecimalCount;
    private double Amount;
    private long Price;
    private long SumPrice;
    private Long Discount;
    private long Tax;
    private long Toll;
    private long NetPrice;
    private String Summery;
    private String TrackingCode;
    private String TrackingDate;
    private long RemainCount;
    private long RemainAmount;
    private long ReturnCount;
    private Long ReturnFi;
    /**
     * Whether the line's details are expanded in the list; not sent by the server.
     */
    private boolean IsCollapse;

    public double getAmount() {
        return Amount;
    }

    public long getCode() {
        return Code;
    }

    public Long getDiscount() {
        return Discount;
    }

    public long getNetPrice() {
        return NetPrice;
    }

    public long getPrice() {
        return Price;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public long getRemainAmount() {
        return RemainAmount;
    }

    public long getRemainCount() {
        return RemainCount;
    }

    public long getReturnCount() {
        return ReturnCount;
    }

    public Long getReturnFi() {
        return ReturnFi;
    }

    public long getSumPrice() {
        return SumPrice;
    }

    public long getTax() {
        return Tax;
    }

    public long getToll() {
        return Toll;
    }

    public long getUnitCode() {
        return UnitCode;
    }

    public Long getUnitDecimalCount() {
        return UnitDecimalCount;
    }

    public String getUnitName() {
        return UnitName;
    }

    public boolean isCollapse() {
        return IsCollapse;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setArticleBaseCode(long articleBaseCode) {
        ArticleBaseCode = articleBaseCode;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setCollapse(boolean collapse) {
        IsCollapse = collapse;
    }

    public void setDiscount(Long discount) {
        Discount = discount;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setProductCode(long productCode) {
        ProductCode = productCode;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setReturnCount(long returnCount) {
        ReturnCount = returnCount;
    }

    public void setReturnFi(Long returnFi) {
        ReturnFi = returnFi;
    }

    public void setSumPrice(long sumPrice) {
        SumPrice = sumPrice;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTax(long tax) {
        Tax = tax;
    }

    public void setToll(long toll) {
        Toll = toll;
    }

    public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

    public void setTrackingDate(String trackingDate) {
        TrackingDate = trackingDate;
    }

    public void setUnitCode(long unitCode) {
        UnitCode = unitCode;
    }
}
