/*
 * Serializable record of one party and its account details. It holds identity and contact strings,
 * city, province, currency and group references, credit and debit amounts, a set of role flags,
 * six price-list flags and image references. Nothing in it is computed, and no setter checks its
 * argument. The main things to watch are the field types: primitive fields default to 0 or false
 * and can't tell "unset" from zero, while the boxed Longs start as null, and the codes don't all
 * share one type.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CustomerModel implements Serializable {

    /**
     * Primitive longs default to 0, so an unset credit, debit or code looks the same as a real
     * zero.
     */
    private long __RC, AccountStatus, CityCode, Credit,
            CurrencyCode, CustomerGroupCode, Debit, TafsilCode;

    /**
     * These boxed Longs stay null until set; their getters return Long, so unboxing them without a
     * check throws NullPointerException.
     */
    private Long Code, MaxDebit, TafsilGroupCode;

    /**
     * ProvinceCode is a String here, while CityCode is a long; code that needs it as a number must
     * parse it, and Long.parseLong throws NumberFormatException on null or non-digit text.
     */
    private String Address, CityName, CurrencyName, CustomerBankNo, CustomerGroupName,
            CustomerTypeName, EconomicCode, Email, FileImage, Id, ImgAddress, MobileNo, Name,
            NationalCode, PostalCode, ProvinceCode, ProvinceName, Summery, TafsilName,
            TafsilGroupName, Tel;

    /**
     * Defaults to 0 when the currency's decimal count was never set.
     */
    private int CurrencyDecimalCount;

    /**
     * All flags default to false and are independent of each other; nothing stops several role
     * flags from being true at once.
     */
    private boolean HasPicThumb, HasPriceList1, HasPriceList2, HasPriceList3, HasPriceList4,
            HasPriceList5, HasPriceList6, IsCustomer, IsMarketer, IsPersonnel,
            IsRealCustomer, IsSupplier;

    public long getAccountStatus() {
        return AccountStatus;
    }

    public String getAddress() {
        return Address;
    }

    public long getCityCode() {
        return CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    /**
     * May return null, unlike getCityCode or getTafsilCode, which return 0 when unset.
     */
    public Long getCode() {
        return Code;
    }

    /**
     * A whole number; nothing in this class applies CurrencyDecimalCount to it.
     */
    public long getCredit() {
        return Credit;
    }

    public long getCurrencyCode() {
        return CurrencyCode;
    }

    public int getCurrencyDecimalCount() {
        return CurrencyDecimalCount;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getCustomerBankNo() {
        return CustomerBankNo;
    }

    public long getCustomerGroupCode() {
        return CustomerGroupCode;
    }

    public String getCustomerGroupName() {
        return CustomerGroupName;
    }

    public String getCustomerTypeName() {
        return CustomerTypeName;
    }

    /**
     * Like Credit, a whole number with no scaling applied here.
     */
    public long getDebit() {
        return Debit;
    }

    public String getEconomicCode() {
        return EconomicCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getFileImage() {
        return FileImage;
    }

    /**
     * A string identifier kept apart from the numeric Code; neither one is derived from the other.
     */
    public String getId() {
        return Id;
    }

    public String getImgAddress() {
        return ImgAddress;
    }

    /**
     * TafsilCode is a primitive that defaults to 0, while the related TafsilGroupCode is a boxed
     * Long that defaults to null.
     */
    public long getTafsilCode() {
        return TafsilCode;
    }

    public Long getTafsilGroupCode() {
        return TafsilGroupCode;
    }

    public String getTafsilGroupName() {
        return TafsilGroupName;
    }

    public String getTafsilName() {
        return TafsilName;
    }

    /**
     * Null means no value was set, which is different from a stored limit of 0.
     */
    public Long getMaxDebit() {
        return MaxDebit;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    /**
     * Returns the stored text as is, not a number.
     */
    public String getProvinceCode() {
        return ProvinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getSummery() {
        return Summery;
    }

    public String getTel() {
        return Tel;
    }

    /**
     * Accessor names keep the field's leading underscores exactly: get__RC and set__RC.
     */
    public long get__RC() {
        return __RC;
    }

    /**
     * The boolean accessors drop the "Is" prefix, e.g. isCustomer reads IsCustomer and setCustomer
     * writes it.
     */
    public boolean isCustomer() {
        return IsCustomer;
    }

    /**
     * Only a flag; this class holds no thumbnail bytes, only the FileImage and ImgAddress strings.
     */
    public boolean isHasPicThumb() {
        return HasPicThumb;
    }

    /**
     * Each of the six price-list flags has its own field and accessors; there is no indexed way to
     * read them, so adding a list means adding a new field and its accessors.
     */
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

    public boolean isMarketer() {
        return IsMarketer;
    }

    public boolean isPersonnel() {
        return IsPersonnel;
    }

    public boolean isRealCustomer() {
        return IsRealCustomer;
    }

    public boolean isSupplier() {
        return IsSupplier;
    }

    public void setAccountStatus(long accountStatus) {
        AccountStatus = accountStatus;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCityCode(long cityCode) {
        CityCode = cityCode;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * Accepts null, which getCode then returns as is.
     */
    public void setCode(Long code) {
        Code = code;
    }

    /**
     * No sign or range check; a negative value is stored unchanged, and the same holds for
     * setDebit.
     */
    public void setCredit(long credit) {
        Credit = credit;
    }

    public void setCurrencyCode(long currencyCode) {
        CurrencyCode = currencyCode;
    }

    /**
     * No range check; a negative count is stored unchanged.
     */
    public void setCurrencyDecimalCount(int currencyDecimalCount) {
        CurrencyDecimalCount = currencyDecimalCount;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public void setCustomer(boolean customer) {
        IsCustomer = customer;
    }

    public void setCustomerBankNo(String customerBankNo) {
        CustomerBankNo = customerBankNo;
    }

    public void setCustomerGroupCode(long customerGroupCode) {
        CustomerGroupCode = customerGroupCode;
    }

    public void setCustomerGroupName(String customerGroupName) {
        CustomerGroupName = customerGroupName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        CustomerTypeName = customerTypeName;
    }

    public void setDebit(long debit) {
        Debit = debit;
    }

    public void setEconomicCode(String economicCode) {
        EconomicCode = economicCode;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFileImage(String fileImage) {
        FileImage = fileImage;
    }

    public void setHasPicThumb(boolean hasPicThumb) {
        HasPicThumb = hasPicThumb;
    }

    public void setHasPriceList1(boolean hasPriceList1) {
        HasPriceList1 = hasPriceList1;
    }

    public void setHasPriceList2(boolean hasPriceList2) {
        HasPriceList2 = hasPriceList2;
    }

    public void setHasPriceList3(boolean hasPriceList3) {
        HasPriceList3 = hasPriceList3;
    }

    public void setHasPriceList4(boolean hasPriceList4) {
        HasPriceList4 = hasPriceList4;
    }

    public void setHasPriceList5(boolean hasPriceList5) {
        HasPriceList5 = hasPriceList5;
    }

    public void setHasPriceList6(boolean hasPriceList6) {
        HasPriceList6 = hasPriceList6;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImgAddress(String imgAddress) {
        ImgAddress = imgAddress;
    }

    public void setMarketer(boolean marketer) {
        IsMarketer = marketer;
    }

    /**
     * Accepts null to clear the limit back to unset.
     */
    public void setMaxDebit(Long maxDebit) {
        MaxDebit = maxDebit;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setPersonnel(boolean personnel) {
        IsPersonnel = personnel;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    /**
     * Takes text, to match the String field, not a long.
     */
    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    /**
     * Sets only IsRealCustomer; the other role flags stay as they were.
     */
    public void setRealCustomer(boolean realCustomer) {
        IsRealCustomer = realCustomer;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setSupplier(boolean supplier) {
        IsSupplier = supplier;
    }

    public void setTafsilCode(long tafsilCode) {
        TafsilCode = tafsilCode;
    }

    public void setTafsilGroupCode(Long tafsilGroupCode) {
        TafsilGroupCode = tafsilGroupCode;
    }

    public void setTafsilGroupName(String tafsilGroupName) {
        TafsilGroupName = tafsilGroupName;
    }

    public void setTafsilName(String tafsilName) {
        TafsilName = tafsilName;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    /**
     * The parameter has the same name as the field, so this.__RC is needed to assign the field.
     */
    public void set__RC(long __RC) {
        this.__RC = __RC;
    }
}
