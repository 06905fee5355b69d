/*
 * Describes one discount for a product with plain accessors and no checks. It holds the discount's
 * code, name and amount, its type as a raw int, and a from/to range held as strings.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductDiscountModel implements Serializable {
  public long getCode() {
    return Code;
  }

  /**
   * Discount is a whole-number long, and DiscountType stays a raw int here with no enum
   * conversion.
   */
  public long getDiscount() {
    return Discount;
  }

  public int getDiscountType() {
    return DiscountType;
  }

  /**
   * The date range is kept as unparsed strings, so no format and no ordering of from before to is
   * enforced.
   */
  public String getFromDateLocal() {
    return FromDateLocal;
  }

  public String getName() {
    return Name;
  }

  public long getProductCode() {
    return ProductCode;
  }

  public String getProductName() {
    return ProductName;
  }

  public String getToDateLocal() {
    return ToDateLocal;
  }

  public void setCode(long Code) {
    this.Code = Code;
  }

  public void setDiscount(long Discount) {
    this.Discount = Discount;
  }

  public void setDiscountType(int DiscountType) {
    this.DiscountType = DiscountType;
  }

  public void setFromDateLocal(String FromDateLocal) {
    this.FromDateLocal = FromDateLocal;
  }

  public void setName(String Name) {
    this.Name = Name;
  }

  /**
   * As in PriceModel, the argument named ProductGroupCode is written to ProductCode.
   */
  public void setProductCode(long ProductGroupCode) {
    ProductCode = ProductGroupCode;
  }

  public void setProductName(String ProductName) {
    this.ProductName = ProductName;
  }

  public void setToDateLocal(String ToDateLocal) {
    this.ToDateLocal = ToDateLocal;
  }

  private long Code;
  private long Discount;
  private int DiscountType;
  private String FromDateLocal;
  private String Name;
  private long ProductCode;
  private String ProductName;
  private String ToDateLocal;

}
