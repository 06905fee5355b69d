/*
 * Holds one product-and-unit row of seven price levels, Price0 through Price6, as a serializable
 * bean with plain getters and setters and no logic between them. @Keep keeps the class and its
 * members through code shrinking.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PriceModel implements Serializable {
  public long getCodePartProperty() {
    return CodePartProperty;
  }

  public long getPrice0() {
    return Price0;
  }

  public long getPrice1() {
    return Price1;
  }

  public long getPrice2() {
    return Price2;
  }

  public long getPrice3() {
    return Price3;
  }

  public long getPrice4() {
    return Price4;
  }

  public long getPrice5() {
    return Price5;
  }

  public long getPrice6() {
    return Price6;
  }

  public long getProductCode() {
    return ProductCode;
  }

  public long getUnitCode() {
    return UnitCode;
  }

  public void setCodePartProperty(long CodePartProperty) {
    this.CodePartProperty = CodePartProperty;
  }

  public void setPrice0(long Price0) {
    this.Price0 = Price0;
  }

  public void setPrice1(long Price1) {
    this.Price1 = Price1;
  }

  public void setPrice2(long Price2) {
    this.Price2 = Price2;
  }

  public void setPrice3(long Price3) {
    this.Price3 = Price3;
  }

  public void setPrice4(long Price4) {
    this.Price4 = Price4;
  }

  public void setPrice5(long Price5) {
    this.Price5 = Price5;
  }

  public void setPrice6(long Price6) {
    this.Price6 = Price6;
  }

  /**
   * The argument is named ProductGroupCode, but it is written to ProductCode, the field that
   * getProductCode reads.
   */
  public void setProductCode(long ProductGroupCode) {
    ProductCode = ProductGroupCode;
  }

  public void setUnitCode(long UnitCode) {
    this.UnitCode = UnitCode;
  }

  /**
   * Until setCodePartProperty is called, getCodePartProperty returns -1, whereas every other
   * getter here starts by returning 0.
   */
  public PriceModel() {
    CodePartProperty = -1;
  }

  /**
   * Every price is a whole-number long, so no fractional part is kept in this model.
   */
  private long Price0;
  private long Price1;
  private long Price2;
  private long Price3;
  private long Price4;
  private long Price5;
  private long Price6;
  private long ProductCode;
  private long UnitCode;
  private long CodePartProperty;

}
