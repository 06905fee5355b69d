/*
 * Serializable record of one company's details. It holds contact and identity strings, a stamp
 * string, an image string, a thumbnail byte array and an IsReal flag. Each field has one plain
 * getter and setter with no checks, so empty or null values pass through unchanged. Only the byte
 * array needs care, because it is shared rather than copied.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CompanyInfoModel implements Serializable {

    /**
     * All text fields default to null; nothing here trims, validates or formats them.
     */
    private String Address, EconomicCode, Email, MobileNo, Name,
            NationalCode, OwnerName, PostalCode, Stamp64, Summery,
            Tel, URL, FileImage;

    /**
     * A thumbnail kept as raw bytes, null until setPicThumb is called.
     */
    private byte[] PicThumb;
    /**
     * Defaults to false; isReal and setReal are its accessors.
     */
    private boolean IsReal;

    public String getAddress() {
        return Address;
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

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object's thumbnail.
     */
    public byte[] getPicThumb() {
        return PicThumb;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getStamp64() {
        return Stamp64;
    }

    public String getSummery() {
        return Summery;
    }

    public String getTel() {
        return Tel;
    }

    public String getURL() {
        return URL;
    }

    public boolean isReal() {
        return IsReal;
    }

    public void setAddress(String address) {
        Address = address;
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

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    /**
     * Keeps the caller's array by reference; later changes the caller makes to it show through
     * getPicThumb.
     */
    public void setPicThumb(byte[] picThumb) {
        PicThumb = picThumb;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public void setReal(boolean real) {
        IsReal = real;
    }

    public void setStamp64(String stamp64) {
        Stamp64 = stamp64;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    /**
     * The parameter has the same name as the field, so this.URL is needed to reach the field.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }
}
