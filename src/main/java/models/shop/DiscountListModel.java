/*
 * Read-only description of one discount: active, required and percent flags, a name, a long code,
 * and from and to dates, each held as two strings, a plain one and a Persian one. Only getters
 * exist, so every field is filled from outside the class's methods.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class DiscountListModel {


    private boolean IsActive ;
    private boolean IsRequire ;
    /**
     * IsPercent only flags the kind of discount; there is no amount field in this class to apply
     * it to.
     */
    private boolean IsPercent ;
    private String Name ;

    private long Code ;
    private String FromDate ;
    private String FromDatePersian ;
    private String ToDate ;
    private String ToDatePersian ;

    public long getCode() {
        return Code;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getFromDatePersian() {
        return FromDatePersian;
    }

    public String getName() {
        return Name;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getToDatePersian() {
        return ToDatePersian;
    }

    public boolean isActive() {
        return IsActive;
    }

    public boolean isPercent() {
        return IsPercent;
    }

    public boolean isRequire() {
        return IsRequire;
    }
}
