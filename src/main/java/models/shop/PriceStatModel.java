/*
 * Carries average and last incoming and outgoing prices for a product, with the two last prices
 * held as LastPriceDetailModel objects.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PriceStatModel implements Serializable {
  /**
   * The stored values are floats, and these getters widen them to double, so the result carries
   * only float precision.
   */
  public double getAvgPriceIn() {
    return AvgPriceIn;
  }

  public double getAvgPriceOut() {
    return AvgPriceOut;
  }

  public LastPriceDetailModel getLastPriceIn() {
    return LastPriceIn;
  }

  public LastPriceDetailModel getLastPriceOut() {
    return LastPriceOut;
  }

  public void setAvgPriceIn(float AvgPriceIn) {
    this.AvgPriceIn = AvgPriceIn;
  }

  public void setAvgPriceOut(float AvgPriceOut) {
    this.AvgPriceOut = AvgPriceOut;
  }

  public void setLastPriceIn(LastPriceDetailModel LastPriceIn) {
    this.LastPriceIn = LastPriceIn;
  }

  public void setLastPriceOut(LastPriceDetailModel LastPriceOut) {
    this.LastPriceOut = LastPriceOut;
  }

  private float AvgPriceIn;
  private float AvgPriceOut;
  /**
   * These start null, and the getters return null until the setters are called.
   */
  private LastPriceDetailModel LastPriceIn;
  private LastPriceDetailModel LastPriceOut;

}
