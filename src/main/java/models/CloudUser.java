package models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A cloud database (licence) the user can log in to, identified by its lock serial.
 */
@Keep
public class CloudUser implements Serializable {

    private String LockSerial;
    private String NameTarafH;
    private String CompanyName;
    /**
     * Validity end date of the licence, as text.
     */
    private String EtebarTa;
    private boolean IsExpiredDate;
    /**
     * The row picked in the list; local only.
     */
    private boolean IsPrefChose;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getEtebarTa() {
        return EtebarTa;
    }

    public String getLockSerial() {
        return LockSerial;
    }

    public String getNameTarafH() {
        return NameTarafH;
    }

    public boolean isExpiredDate() {
        return IsExpiredDate;
    }

    public boolean isPrefChose() {
        return IsPrefChose;
    }

    public void setPrefChose(boolean prefChose) {
        IsPrefChose = prefChose;
    }
}
