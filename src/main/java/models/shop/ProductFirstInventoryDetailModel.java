/*
 * Adds store and unit names to a first-inventory row by overriding the four name accessors with
 * its own fields. On a detail instance, the superclass's StoreName and UnitName fields are
 * therefore not touched through these accessors.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class ProductFirstInventoryDetailModel extends ProductFirstInventoryModel {
  @Override
  public String getStoreName() {
    return StoreName;
  }

  @Override
  public String getUnitName() {
    return UnitName;
  }

  @Override
  public void setStoreName(String StoreName) {
    this.StoreName = StoreName;
  }

  @Override
  public void setUnitName(String UnitName) {
    this.UnitName = UnitName;
  }

  private String StoreName;
  private String UnitName;

}
