/*
 * Describes a product as a serializable bean with identity and group, buy and sale prices, unit
 * and second units, barcodes, stores, tax settings, order-count limits and flags. Almost every
 * accessor reads or writes a field directly. Two of them convert: getBarcodeType maps the stored
 * int through AppEnums.toBarcodeType, and getCodeGroup turns a null group code into 0. The barcode
 * type can be set from an int or from the enum, and both paths write the same int field.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ProductPartPropertyName;

import common.AppEnums;

@Keep
public class ProductModel implements Serializable {
    /**
     * The int is not checked when written, so any stored value reaches AppEnums.toBarcodeType, and
     * that method alone decides the result for codes that match no enum value.
     */
    public AppEnums.BarcodeType2 getBarcodeType() {
        return AppEnums.toBarcodeType(BarcodeType);
    }


    public List<BarcodeModel> getBarcodes() {
        return Barcodes;
    }

    /**
     * BuyPrice and SalePrice are boxed Longs that start null and are returned as they are, so a
     * caller unboxing them must check for null first.
     */
    public Long getBuyPrice() {
        return BuyPrice;
    }

    public long getCode() {
        return Code;
    }

    /**
     * CodeGroup is a boxed Long but this returns long. Reading it while the field is still null
     * returns 0. setCodeGroup takes a long, so it never stores null.
     */
    public long getCodeGroup() {
        return CodeGroup == null ? 0 : CodeGroup;
    }

    public String getFileImage() {
        return FileImage;
    }

    public String getId() {
        return Id;
    }

    public String getMade() {
        return Made;
    }

    public String getModel() {
        return Model;
    }

    public String getName() {
        return Name;
    }

    public String getNameGroup() {
        return NameGroup;
    }

    /**
     * The three order counts are plain longs that start at 0, and no ordering between alarm,
     * default and max is enforced here.
     */
    public long getOrderCountAlarm() {
        return OrderCountAlarm;
    }

    public long getOrderCountDefault() {
        return OrderCountDefault;
    }

    public long getOrderCountMax() {
        return OrderCountMax;
    }

    public ProductPartPropertyName getProductPartPropertyName() {
        return ProductPartPropertyName;
    }

    public Long getSalePrice() {
        return SalePrice;
    }

    public List<LinkKalaUnitModel> getSecondUnits() {
        return SecondUnits;
    }

    public String getShelf() {
        return Shelf;
    }

    public String getStateSerial() {
        return StateSerial;
    }

    public List<StoreModel> getStores() {
        return Stores;
    }

    public String getSummery() {
        return Summery;
    }

    public long getTaxTypeCode() {
        return TaxTypeCode;
    }

    public String getTaxTypeName() {
        return TaxTypeName;
    }

    public long getUnitCode() {
        return UnitCode;
    }

    /**
     * Starts at 0, and setUnitDecimalCount accepts any int without a range check.
     */
    public int getUnitDecimalCount() {
        return UnitDecimalCount;
    }

    public String getUnitName() {
        return UnitName;
    }

    /**
     * __RC is an int here, while PriceViewModel and ProductStockGrpStore keep __RC as a long.
     */
    public int get__RC() {
        return __RC;
    }

    public boolean isCanReturn() {
        return CanReturn;
    }

    public boolean isCanSale() {
        return CanSale;
    }

    public boolean isHasPicThumb() {
        return HasPicThumb;
    }

    /**
     * The field is IsInEShop, but its accessors are isInEShop and setInEShop. IsServices follows
     * the same pattern with isServices and setServices.
     */
    public boolean isInEShop() {
        return IsInEShop;
    }

    public boolean isServices() {
        return IsServices;
    }

    public boolean isTaxInPrice() {
        return TaxInPrice;
    }

    /**
     * Stores the raw code as given, with no check that it matches a BarcodeType2 value.
     */
    public void setBarcodeType(int BarcodeType) {
        this.BarcodeType = BarcodeType;
    }

    /**
     * Writes barcodeType.getValue() into the same int field, so a null argument throws
     * NullPointerException. Reading it back goes through AppEnums.toBarcodeType.
     */
    public void setBarcodeType(AppEnums.BarcodeType2 barcodeType) {
        this.BarcodeType = barcodeType.getValue();
    }

    /**
     * The lists are stored by reference and start null. Nothing here creates or copies them, so
     * getBarcodes, getSecondUnits and getStores return null until they are set.
     */
    public void setBarcodes(List<BarcodeModel> Barcodes) {
        this.Barcodes = Barcodes;
    }

    public void setBuyPrice(Long BuyPrice) {
        this.BuyPrice = BuyPrice;
    }

    public void setCanReturn(boolean CanReturn) {
        this.CanReturn = CanReturn;
    }

    public void setCanSale(boolean CanSale) {
        this.CanSale = CanSale;
    }

    public void setCode(long Code) {
        this.Code = Code;
    }

    public void setCodeGroup(long CodeGroup) {
        this.CodeGroup = CodeGroup;
    }

    public void setFileImage(String FileImage) {
        this.FileImage = FileImage;
    }

    public void setHasPicThumb(boolean HasPicThumb) {
        this.HasPicThumb = HasPicThumb;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setInEShop(boolean InEShop) {
        IsInEShop = InEShop;
    }

    public void setMade(String Made) {
        this.Made = Made;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNameGroup(String NameGroup) {
        this.NameGroup = NameGroup;
    }

    public void setOrderCountAlarm(long OrderCountAlarm) {
        this.OrderCountAlarm = OrderCountAlarm;
    }

    public void setOrderCountDefault(long OrderCountDefault) {
        this.OrderCountDefault = OrderCountDefault;
    }

    public void setOrderCountMax(long OrderCountMax) {
        this.OrderCountMax = OrderCountMax;
    }

    public void setProductPartPropertyName(ProductPartPropertyName ProductPartPropertyName) {
        this.ProductPartPropertyName = ProductPartPropertyName;
    }

    public void setSalePrice(Long SalePrice) {
        this.SalePrice = SalePrice;
    }

    public void setSecondUnits(List<LinkKalaUnitModel> SecondUnits) {
        this.SecondUnits = SecondUnits;
    }

    public void setServices(boolean Services) {
        IsServices = Services;
    }

    public void setShelf(String Shelf) {
        this.Shelf = Shelf;
    }

    public void setStateSerial(String StateSerial) {
        this.StateSerial = StateSerial;
    }

    public void setStores(List<StoreModel> Stores) {
        this.Stores = Stores;
    }

    public void setSummery(String Summery) {
        this.Summery = Summery;
    }

    public void setTaxInPrice(boolean TaxInPrice) {
        this.TaxInPrice = TaxInPrice;
    }

    public void setTaxTypeCode(long TaxTypeCode) {
        this.TaxTypeCode = TaxTypeCode;
    }

    public void setTaxTypeName(String TaxTypeName) {
        this.TaxTypeName = TaxTypeName;
    }

    public void setUnitCode(long UnitCode) {
        this.UnitCode = UnitCode;
    }

    public void setUnitDecimalCount(int UnitDecimalCount) {
        this.UnitDecimalCount = UnitDecimalCount;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public void set__RC(int __RC) {
        this.__RC = __RC;
    }

    /**
     * Fields start at Java defaults: 0 for numeric primitives, false for flags, and null for boxed
     * Longs, strings, lists and ProductPartPropertyName.
     */
    private int BarcodeType;
    private List<BarcodeModel> Barcodes;
    private Long BuyPrice;
    private long Code;
    private Long CodeGroup;
    private String FileImage;
    private String Id;
    private boolean IsInEShop;
    private boolean IsServices;
    private long OrderCountAlarm;
    private long OrderCountDefault;
    private long OrderCountMax;
    private Long SalePrice;
    private String Shelf;
    private String Summery;
    private boolean TaxInPrice;
    private long TaxTypeCode;
    private String TaxTypeName;
    private long UnitCode;
    private int __RC;

    private String Made;
    private String Model;
    private String Name;
    private String NameGroup;
    private int UnitDecimalCount;
    private String UnitName;
    private boolean CanReturn;
    private boolean CanSale;
    private boolean HasPicThumb;
    private ProductPartPropertyName ProductPartPropertyName;
    private List<LinkKalaUnitModel> SecondUnits;
    private String StateSerial;
    private List<StoreModel> Stores;
}
