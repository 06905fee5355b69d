/*
 * Holds one product order-count alarm as a plain bean whose getters and setters pass values
 * straight through, with no comparison or calculation between fields. @Keep keeps it through code
 * shrinking, and Serializable allows Java serialization.
 */
package models.notice;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ProductOrderCountAlarmModel implements Serializable {
    /**
     * ProductId and StoreCode are strings, while ProductGroupCode and AlarmCode are Long, so code
     * that matches on these keys must compare values of the right type.
     */
    private String ProductId;
    private Long ProductGroupCode;
    private String StoreCode;
    private String ProductGroupName;
    private String ProductName;
    private String StoreName;
    private String UnitName;
    /**
     * RemainCount and OrderCountAlarm are Double, so they can hold fractional quantities; this
     * class never compares one with the other.
     */
    private Double RemainCount;
    private Double OrderCountAlarm;
    private Long AlarmCode;
    /**
     * Both flags are boxed and start as null; unboxing them into boolean before they are set
     * throws NullPointerException.
     */
    private Boolean IsPinned;
    private Boolean IsSeen;

    public Long getAlarmCode() {
        return AlarmCode;
    }

    /**
     * Returns null if no value was set, so a caller doing arithmetic must check for null first.
     */
    public Double getOrderCountAlarm() {
        return OrderCountAlarm;
    }

    public Boolean getPinned() {
        return IsPinned;
    }

    public Long getProductGroupCode() {
        return ProductGroupCode;
    }

    public String getProductGroupName() {
        return ProductGroupName;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public Double getRemainCount() {
        return RemainCount;
    }

    public Boolean getSeen() {
        return IsSeen;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public String getUnitName() {
        return UnitName;
    }


    public void setAlarmCode(Long alarmCode) {
        AlarmCode = alarmCode;
    }

    public void setOrderCountAlarm(Double orderCountAlarm) {
        OrderCountAlarm = orderCountAlarm;
    }

    public void setPinned(Boolean pinned) {
        IsPinned = pinned;
    }

    public void setProductGroupCode(Long productGroupCode) {
        ProductGroupCode = productGroupCode;
    }

    public void setProductGroupName(String productGroupName) {
        ProductGroupName = productGroupName;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRemainCount(Double remainCount) {
        RemainCount = remainCount;
    }

    public void setSeen(Boolean seen) {
        IsSeen = seen;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
