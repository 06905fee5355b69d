/*
 * Extends the price statistics with the LastFi and last-customer prices, a thumbnail, store stock
 * and unit. Only LastPriceCustomer, PicThumb and UnitCode have setters here; LastFi, StoreStock
 * and UnitName have getters only.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class ProductShopDetailModel extends PriceStatModel {
  public LastPriceDetailModel getLastFi() {
    return LastFi;
  }

  public LastPriceDetailModel getLastPriceCustomer() {
    return LastPriceCustomer;
  }

  public String getPicThumb() {
    return PicThumb;
  }

  /**
   * StoreStock is a float that starts at 0 and is returned as is, with float precision.
   */
  public float getStoreStock() {
    return StoreStock;
  }

  public long getUnitCode() {
    return UnitCode;
  }

  public String getUnitName() {
    return UnitName;
  }

  public void setLastPriceCustomer(LastPriceDetailModel LastPriceCustomer) {
    this.LastPriceCustomer = LastPriceCustomer;
  }

  public void setPicThumb(String PicThumb) {
    this.PicThumb = PicThumb;
  }

  public void setUnitCode(long UnitCode) {
    this.UnitCode = UnitCode;
  }

  private LastPriceDetailModel LastFi;
  private LastPriceDetailModel LastPriceCustomer;
  private String PicThumb;
  private float StoreStock;
  private long UnitCode;
  private String UnitName;

}
