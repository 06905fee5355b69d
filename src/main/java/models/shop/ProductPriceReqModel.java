/*
 * Request parameters for a product price lookup. They include store, price list, discount list and
 * document type codes, a date, search text, a sort key, and sale and shop-mode flags. Values are
 * stored as given, with no checks.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductPriceReqModel implements Serializable {
  /**
   * Date, Search and Sort are free strings, and no format is parsed or validated here.
   */
  public String getDate() {
    return Date;
  }

  /**
   * The codes are boxed and start null, so a caller can leave any of them unset. The two booleans
   * cannot be unset and start false.
   */
  public Long getDiscountListCode() {
    return DiscountListCode;
  }

  public Integer getDocumentTypeCode() {
    return DocumentTypeCode;
  }

  public Long getPriceListCode() {
    return PriceListCode;
  }

  public String getSearch() {
    return Search;
  }

  public String getSort() {
    return Sort;
  }

  public Integer getStoreCode() {
    return StoreCode;
  }

  public boolean isCanSale() {
    return CanSale;
  }

  public boolean isShopMode() {
    return IsShopMode;
  }

  public void setCanSale(boolean CanSale) {
    this.CanSale = CanSale;
  }

  public void setDate(String Date) {
    this.Date = Date;
  }

  public void setDiscountListCode(Long DiscountListCode) {
    this.DiscountListCode = DiscountListCode;
  }

  public void setDocumentTypeCode(Integer DocumentTypeCode) {
    this.DocumentTypeCode = DocumentTypeCode;
  }

  public void setPriceListCode(Long PriceListCode) {
    this.PriceListCode = PriceListCode;
  }

  public void setSearch(String Search) {
    this.Search = Search;
  }

  /**
   * The field is IsShopMode, but its accessors are isShopMode and setShopMode.
   */
  public void setShopMode(boolean ShopMode) {
    IsShopMode = ShopMode;
  }

  public void setSort(String Sort) {
    this.Sort = Sort;
  }

  public void setStoreCode(Integer StoreCode) {
    this.StoreCode = StoreCode;
  }

  private boolean CanSale;
  private String Date;
  private Long DiscountListCode;
  private Integer DocumentTypeCode;
  private Long PriceListCode;
  private String Search;
  private String Sort;
  private Integer StoreCode;
  private boolean IsShopMode;

}
