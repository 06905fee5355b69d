/*
 * One opening-stock entry for a product, giving an amount and price per store and unit, with names
 * and a note. ProductFirstInventoryParamModel uses these as its list items.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductFirstInventoryModel implements Serializable {
  /**
   * Amount and Price are boxed Longs that start null, so callers unboxing getAmount or getPrice
   * must check for null. StoreCode and UnitCode are primitives that start at 0.
   */
  public Long getAmount() {
    return Amount;
  }

  public Long getPrice() {
    return Price;
  }

  public long getStoreCode() {
    return StoreCode;
  }

  /**
   * ProductFirstInventoryDetailModel overrides these name accessors with its own fields.
   */
  public String getStoreName() {
    return StoreName;
  }

  public String getSummery() {
    return Summery;
  }

  public long getUnitCode() {
    return UnitCode;
  }

  public String getUnitName() {
    return UnitName;
  }

  public void setAmount(Long Amount) {
    this.Amount = Amount;
  }

  public void setPrice(Long Price) {
    this.Price = Price;
  }

  public void setStoreCode(long StoreCode) {
    this.StoreCode = StoreCode;
  }

  public void setStoreName(String StoreName) {
    this.StoreName = StoreName;
  }

  public void setSummery(String Summery) {
    this.Summery = Summery;
  }

  public void setUnitCode(long UnitCode) {
    this.UnitCode = UnitCode;
  }

  public void setUnitName(String UnitName) {
    this.UnitName = UnitName;
  }

  private Long Amount;
  private Long Price;
  private long StoreCode;
  private String StoreName;
  private String Summery;
  private long UnitCode;
  private String UnitName;


}
