/*
 * Holds one party row for reading only: contact text, identity codes, a picture thumbnail, three
 * role flags and six price-list flags. The identifiers that look numeric are split between numeric
 * and text fields, so code that matches rows across tables must use the right type. The flags are
 * all independent booleans with their own getters.
 */
package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "tarafh" (parties) table. Dal fills the fields by column name, so
 * each field is named after its column.
 */
@Keep
public class TarafHModel {

    /**
     * Code is an int, while CityCode and Hesab_No are longs; a value past the int range does not
     * fit here.
     */
    private int Code;
    private String Name;
    private String Address;
    private long CityCode;
    /**
     * Phone and mobile numbers are text, so leading zeros survive.
     */
    private String TelPhone;
    private String MobileNo;
    private String Email;
    private String Tozihat;
    private long Hesab_No;
    private String ShomareHesab;
    /**
     * CodeMelli, CodeEgtesadi and CodePosti are text, so leading zeros and any non-digit
     * characters are kept as they came.
     */
    private String CodeMelli;
    private String CodeEgtesadi;
    private String CodePosti;
    /**
     * Returned as the same array, not a copy; changing it changes this row.
     */
    private byte[] PicThumb;
    /**
     * A party may have any mix of these three flags, including all or none.
     */
    private boolean Customer;
    private boolean Supplier;
    private boolean Seller;
    /**
     * Six separate flags with six getters; there is no array form, so code that loops over price
     * lists must call each getter.
     */
    private boolean HasPriceList1;
    private boolean HasPriceList2;
    private boolean HasPriceList3;
    private boolean HasPriceList4;
    private boolean HasPriceList5;
    private boolean HasPriceList6;

    public String getAddress() {
        return Address;
    }

    public long getCityCode() {
        return CityCode;
    }

    public int getCode() {
        return Code;
    }

    public String getCodeEgtesadi() {
        return CodeEgtesadi;
    }

    public String getCodeMelli() {
        return CodeMelli;
    }

    public String getCodePosti() {
        return CodePosti;
    }

    public String getEmail() {
        return Email;
    }

    public long getHesab_No() {
        return Hesab_No;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public byte[] getPicThumb() {
        return PicThumb;
    }

    public String getShomareHesab() {
        return ShomareHesab;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public boolean isCustomer() {
        return Customer;
    }

    public boolean isHasPriceList1() {
        return HasPriceList1;
    }

    public boolean isHasPriceList2() {
        return HasPriceList2;
    }

    public boolean isHasPriceList3() {
        return HasPriceList3;
    }

    public boolean isHasPriceList4() {
        return HasPriceList4;
    }

    public boolean isHasPriceList5() {
        return HasPriceList5;
    }

    public boolean isHasPriceList6() {
        return HasPriceList6;
    }

    public boolean isSeller() {
        return Seller;
    }

    public boolean isSupplier() {
        return Supplier;
    }
}
