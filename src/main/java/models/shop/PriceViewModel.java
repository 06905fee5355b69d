/*
 * Extends PriceModel with product, group and unit names plus the row fields __RC and __RowNo_.
 * Only code has a setter in this class; the other added fields have getters only.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class PriceViewModel extends PriceModel {
  public int getCode() {
    return code;
  }

  public long getProductGroupCode() {
    return ProductGroupCode;
  }

  public String getProductId() {
    return ProductId;
  }

  public String getProductName() {
    return ProductName;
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

  public void setCode(int code) {
    this.code = code;
  }

  private long ProductGroupCode;
  private String ProductId;
  private String ProductName;
  private String UnitName;
  private long __RC;
  private long __RowNo_;
  /**
   * code is an int and is separate from the inherited long ProductCode.
   */
  private int code;

}
