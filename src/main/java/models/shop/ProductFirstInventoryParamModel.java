/*
 * Bundles a product id with its list of first-inventory entries as one serializable parameter
 * object.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ProductFirstInventoryParamModel implements Serializable {
  public String getProductId() {
    return ProductId;
  }

  public List<ProductFirstInventoryModel> getProductInventory() {
    return ProductInventory;
  }

  public void setProductId(String ProductId) {
    this.ProductId = ProductId;
  }

  public void setProductInventory(List<ProductFirstInventoryModel> ProductInventory) {
    this.ProductInventory = ProductInventory;
  }

  private String ProductId;
  /**
   * The list is declared with the base type, so it can also hold ProductFirstInventoryDetailModel
   * items, and it is stored as given, not copied.
   */
  private List<ProductFirstInventoryModel> ProductInventory;

}
