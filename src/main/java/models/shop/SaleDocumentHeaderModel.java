/*
 * A plain bean with no logic: each getter returns its field as stored and each setter overwrites
 * it, with no checks or conversions. Boxed fields (Long, Integer) can hold null for a missing
 * value, while primitive ones read as 0 when never filled. Several fields have neither getter nor
 * setter, so they change only through direct field access. These include the second customer, the
 * marketer, the price and discount lists and three of the four sums.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Header of a sale/buy document: its number and serial, date and time, customers, store, cash
 * desk, price and discount lists, document type, sale system and totals. Parent codes are kept as
 * the server's integers. The document screens bind their views to these fields by name (see their
 * initTag), so the names must stay as they are.
 */
@Keep
public class SaleDocumentHeaderModel implements Serializable {

    private long FactorSerial;
    /**
     * Boxed so that a document not yet numbered holds null. Both setFactorNumber overloads write
     * here, and only the Long one can store null.
     */
    private Long FactorNumber;
    private String FactorDatePersian;
    private String FactorTime;
    private long CurrentYear;
    private long CustomerCode;
    private String CustomerName;
    private String CustomerFullName;
    private String CustomerDesc;
    private String CustomerMobile;
    private Long Customer2Code;
    private String Customer2Name;
    private Long MarketerCode;
    private String EtcTel;
    private String ProductDeliveryAddress;
    private String Summery;
    private Integer StoreCode;
    private String StoreName;
    private Long CashDeskCode;
    private Long PriceListCode;
    private Long DiscountListCode;
    private Long ShoppingCenterCode;
    private String ShoppingCenterName;
    private Long PosSystemCode;
    private Integer DocumentType;
    private Integer DocumentTypeCode;
    private String DocumentTypeName;
    /**
     * SaleDocumentDetailModel.getFactorTypeParent converts this code to a document type enum on
     * every call instead of caching it, so a new value here shows in its next result.
     */
    private Integer DocumentTypeParentCode;
    private Integer SaleSystemCode;
    /**
     * SaleDocumentDetailModel.getSaleSystem converts this code the same way, on every call.
     */
    private Integer SaleSystemParentCode;
    private String FactorTypeName;
    private String FactorPicture;
    private String UserNameInsertDocument;
    /**
     * The four sums are primitive longs, so a header without totals reads 0 rather than null. Of
     * them, only SumNetPrice has a getter.
     */
    private long SumPrice;
    private long SumDiscount;
    private long SumValueAdded;
    private long SumNetPrice;

    public long getCurrentYear() {
        return CurrentYear;
    }

    public long getCustomerCode() {
        return CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerDesc() {
        return CustomerDesc;
    }

    public Integer getDocumentTypeCode() {
        return DocumentTypeCode;
    }

    public String getDocumentTypeName() {
        return DocumentTypeName;
    }

    public Integer getDocumentTypeParentCode() {
        return DocumentTypeParentCode;
    }

    public String getFactorDatePersian() {
        return FactorDatePersian;
    }

    public Long getFactorNumber() {
        return FactorNumber;
    }

    public long getFactorSerial() {
        return FactorSerial;
    }

    public String getFactorTime() {
        return FactorTime;
    }

    public Integer getSaleSystemCode() {
        return SaleSystemCode;
    }

    public Integer getSaleSystemParentCode() {
        return SaleSystemParentCode;
    }

    public Integer getStoreCode() {
        return StoreCode;
    }

    public long getSumNetPrice() {
        return SumNetPrice;
    }

    public void setCurrentYear(long currentYear) {
        CurrentYear = currentYear;
    }

    public void setCustomerCode(long customerCode) {
        CustomerCode = customerCode;
    }

    public void setCustomerDesc(String customerDesc) {
        CustomerDesc = customerDesc;
    }

    public void setDocumentType(Integer documentType) {
        DocumentType = documentType;
    }

    public void setEtcTel(String etcTel) {
        EtcTel = etcTel;
    }

    public void setFactorDatePersian(String factorDatePersian) {
        FactorDatePersian = factorDatePersian;
    }

    /**
     * The primitive argument is boxed, so this overload never stores null. A call with a literal
     * null goes to the Long overload below, because null cannot convert to long.
     */
    public void setFactorNumber(long factorNumber) {
        FactorNumber = factorNumber;
    }

    /**
     * Keeps a missing number as null.
     */
    public void setFactorNumber(Long factorNumber) {
        FactorNumber = factorNumber;
    }

    public void setFactorSerial(long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setFactorTime(String factorTime) {
        FactorTime = factorTime;
    }

    public void setPosSystemCode(Long posSystemCode) {
        PosSystemCode = posSystemCode;
    }

    public void setSaleSystemCode(Integer saleSystemCode) {
        SaleSystemCode = saleSystemCode;
    }

    public void setStoreCode(Integer storeCode) {
        StoreCode = storeCode;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }
}
