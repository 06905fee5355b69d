/*
 * A priced line for a product, combining catalogue values such as prices, stock, barcodes, tax and
 * unit with values such as count, totals, discount and tax and toll amounts. Accessors mostly read
 * or write fields directly. Discount type and tax type are stored as ints: they are set from enums
 * and converted back through AppEnums on read. clone gives a shallow copy, so a clone shares its
 * lists with the original.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import common.AppEnums;

@Keep
public class ProductPriceModel implements Serializable, Cloneable {
    /**
     * A boxed Boolean with no initial value, so isManualNoTax returns null until it is set, and
     * callers must handle null apart from true and false.
     */
    private Boolean manualNoTax;

    public Boolean isManualNoTax() {
        return manualNoTax;
    }

    public void setManualNoTax(Boolean manualNoTax) {
        this.manualNoTax = manualNoTax;
    }

    public int getBarcodeFoundStatus() {
        return barcodeFoundStatus;
    }

    public List<BarcodeModel> getBarcodes() {
        return Barcodes;
    }

    public Long getBuyPrice() {
        return BuyPrice;
    }

    public long getCode() {
        return Code;
    }

    public Long getCodePart() {
        return CodePart;
    }

    /**
     * count is a double, while totalPrice and sumPrice are whole longs. Nothing in this class
     * derives the totals from count or from the prices; callers set each of them.
     */
    public double getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public Long getDiscount() {
        return Discount;
    }

    public List<ProductDiscountModel> getDiscountList() {
        return DiscountList;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    /**
     * Reads the stored int through AppEnums.toDiscountType. The field starts at 0, so before
     * setDiscountType is called, the result is whatever that method returns for 0.
     */
    public AppEnums.DiscountType getDiscountType() {
        return AppEnums.toDiscountType(DiscountType);
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public long getOrderCountAlarm() {
        return OrderCountAlarm;
    }

    public long getProductTax() {
        return productTax;
    }

    public long getProductTaxToll() {
        return productTaxToll;
    }

    public long getProductToll() {
        return productToll;
    }

    public Long getSalePrice() {
        return SalePrice;
    }

    public List<ProductUnitPriceModel> getSecondUnits() {
        return SecondUnits;
    }

    public String getStateSerial() {
        return StateSerial;
    }

    public String getStateSerialName() {
        return StateSerialName;
    }

    public long getStock() {
        return Stock;
    }

    public long getSumPrice() {
        return sumPrice;
    }

    /**
     * Tax and Toll are stored as primitive longs. The getters therefore box a value that is never
     * null, and the setters unbox their Long argument, which must not be null.
     */
    public Long getTax() {
        return Tax;
    }

    /**
     * No getter exposes TaxTypeCode directly; the int, which is 0 until set, is seen only through
     * AppEnums.toTaxType.
     */
    public AppEnums.TaxType getTaxType() {
        return AppEnums.toTaxType(TaxTypeCode);
    }

    public Long getToll() {
        return Toll;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public long getUnitCode() {
        return UnitCode;
    }

    /**
     * A boxed Long that starts null, unlike ProductModel's int UnitDecimalCount.
     */
    public Long getUnitDecimalCount() {
        return UnitDecimalCount;
    }

    public String getUnitName() {
        return UnitName;
    }

    public boolean isTaxInPrice() {
        return TaxInPrice;
    }

    public boolean isWeightBarcode() {
        return IsWeightBarcode;
    }

    public void setBarcodeFoundStatus(int barcodeFoundStatus) {
        this.barcodeFoundStatus = barcodeFoundStatus;
    }

    public void setBarcodes(List<BarcodeModel> Barcodes) {
        this.Barcodes = Barcodes;
    }

    public void setBuyPrice(Long BuyPrice) {
        this.BuyPrice = BuyPrice;
    }

    public void setCode(long Code) {
        this.Code = Code;
    }

    public void setCodePart(Long CodePart) {
        this.CodePart = CodePart;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(Long Discount) {
        this.Discount = Discount;
    }

    public void setDiscountList(List<ProductDiscountModel> DiscountList) {
        this.DiscountList = DiscountList;
    }

    public void setDiscountName(String DiscountName) {
        this.DiscountName = DiscountName;
    }

    /**
     * Stores DiscountType.getValue(), so a null enum throws NullPointerException. setTaxType
     * follows the same pattern for TaxTypeCode.
     */
    public void setDiscountType(AppEnums.DiscountType DiscountType) {
        this.DiscountType = DiscountType.getValue();
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOrderCountAlarm(long OrderCountAlarm) {
        this.OrderCountAlarm = OrderCountAlarm;
    }

    public void setProductTax(long productTax) {
        this.productTax = productTax;
    }

    public void setProductTaxToll(long productTaxToll) {
        this.productTaxToll = productTaxToll;
    }

    public void setProductToll(long productToll) {
        this.productToll = productToll;
    }

    public void setSalePrice(Long SalePrice) {
        this.SalePrice = SalePrice;
    }

    public void setSecondUnits(List<ProductUnitPriceModel> SecondUnits) {
        this.SecondUnits = SecondUnits;
    }

    public void setStateSerial(String StateSerial) {
        this.StateSerial = StateSerial;
    }

    public void setStateSerialName(String StateSerialName) {
        this.StateSerialName = StateSerialName;
    }

    public void setStock(long Stock) {
        this.Stock = Stock;
    }

    public void setSumPrice(long sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setTax(Long Tax) {
        this.Tax = Tax;
    }

    public void setTaxInPrice(boolean TaxInPrice) {
        this.TaxInPrice = TaxInPrice;
    }

    public void setTaxType(AppEnums.TaxType taxType) {
        this.TaxTypeCode = taxType.getValue();
    }

    public void setToll(Long Toll) {
        this.Toll = Toll;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitCode(long UnitCode) {
        this.UnitCode = UnitCode;
    }

    public void setUnitDecimalCount(Long UnitDecimalCount) {
        this.UnitDecimalCount = UnitDecimalCount;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public void setWeightBarcode(boolean WeightBarcode) {
        IsWeightBarcode = WeightBarcode;
    }

    /**
     * Object.clone copies each field value into the new instance. Primitive and boxed values
     * become independent, but Barcodes, SecondUnits and DiscountList point at the same list
     * objects as the original, so changing a list through the clone changes it in the original
     * too.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Starts as an empty list, so getBarcodes returns a non-null list unless setBarcodes is given
     * null. SecondUnits and DiscountList start null.
     */
    private List<BarcodeModel> Barcodes = new ArrayList<>();
    private Long BuyPrice;
    private long Code;
    private Long CodePart;
    private String Id;
    private String Name;
    private long OrderCountAlarm;
    private Long SalePrice;
    private String StateSerial;
    private String StateSerialName;
    private long Stock;
    private long Tax;
    private int TaxTypeCode;
    private long Toll;
    private boolean TaxInPrice;
    private long UnitCode;
    private Long UnitDecimalCount;
    private String UnitName;
    private List<ProductUnitPriceModel> SecondUnits;
    private boolean IsWeightBarcode;

    private String description;
    private long totalPrice;
    private long sumPrice;
    private double count;
    private int barcodeFoundStatus;
    /**
     * Discount is boxed and starts null, while DiscountType starts at 0.
     */
    private Long Discount;
    private int DiscountType;
    private String DiscountName;
    private List<ProductDiscountModel> DiscountList;
    /**
     * productTax, productToll and productTaxToll are three independent fields, and productTaxToll
     * is not computed from the other two here.
     */
    private long productTax;
    private long productToll;
    private long productTaxToll;
}
