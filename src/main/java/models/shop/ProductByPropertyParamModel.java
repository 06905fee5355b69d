/*
 * Pairs a product id with a list of ItemModel property entries as one serializable parameter
 * object.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import models.ItemModel;

@Keep
public class ProductByPropertyParamModel implements Serializable {
  public String getProductId() {
    return ProductId;
  }

  public List<ItemModel> getPropertyList() {
    return PropertyList;
  }

  public void setProductId(String ProductId) {
    this.ProductId = ProductId;
  }

  public void setPropertyList(List<ItemModel> PropertyList) {
    this.PropertyList = PropertyList;
  }

  private String ProductId;
  /**
   * The list is stored by reference as given, so later changes to the caller's list show here.
   */
  private List<ItemModel> PropertyList;

}
