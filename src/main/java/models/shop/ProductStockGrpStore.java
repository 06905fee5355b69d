/*
 * One stock row for a product in one store and unit. It holds the amount and a pre-invoice amount
 * as doubles, codes for product, part, store and unit, display names, and the row fields __RC and
 * __RowNo_. Every field has a plain getter and setter with no checks.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductStockGrpStore implements Serializable {
  public double getAmount() {
    return Amount;
  }

  public long getCodePart() {
    return CodePart;
  }

  /**
   * Amount and PreInvoiceAmount are separate doubles, and nothing here adds or subtracts them.
   */
  public double getPreInvoiceAmount() {
    return PreInvoiceAmount;
  }

  /**
   * ProductCode is a String here, while PriceModel's ProductCode and ProductModel's Code are
   * longs, so matching rows across these models needs a conversion.
   */
  public String getProductCode() {
    return ProductCode;
  }

  public String getProductId() {
    return ProductId;
  }

  public long getStoreCode() {
    return StoreCode;
  }

  public String getStoreName() {
    return StoreName;
  }

  public long getUnitCode() {
    return UnitCode;
  }

  public String getUnitName() {
    return UnitName;
  }

  public long get__RC() {
    return __RC;
  }

  public long get__RowNo_() {
    return __RowNo_;
  }

  public void setAmount(double Amount) {
    this.Amount = Amount;
  }

  public void setCodePart(long CodePart) {
    this.CodePart = CodePart;
  }

  public void setPreInvoiceAmount(double PreInvoiceAmount) {
    this.PreInvoiceAmount = PreInvoiceAmount;
  }

  public void setProductCode(String ProductCode) {
    this.ProductCode = ProductCode;
  }

  public void setProductId(String ProductId) {
    this.ProductId = ProductId;
  }

  public void setStoreCode(long StoreCode) {
    this.StoreCode = StoreCode;
  }

  public void setStoreName(String StoreName) {
    this.StoreName = StoreName;
  }

  public void setUnitCode(long UnitCode) {
    this.UnitCode = UnitCode;
  }

  public void setUnitName(String UnitName) {
    this.UnitName = UnitName;
  }

  /**
   * Both row fields are longs that start at 0, and no relation between them is enforced.
   */
  public void set__RC(long __RC) {
    this.__RC = __RC;
  }

  public void set__RowNo_(long __RowNo_) {
    this.__RowNo_ = __RowNo_;
  }

  private double Amount;
  private long CodePart;
  private double PreInvoiceAmount;
  private String ProductCode;
  private String ProductId;
  private long StoreCode;
  private String StoreName;
  private long UnitCode;
  private String UnitName;
  private long __RC;
  private long __RowNo_;

}
