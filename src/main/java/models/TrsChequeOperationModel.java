/*
 * Holds a Serializable record of two long codes and six strings, among them a register date and
 * several names. Each field has a plain accessor pair.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrsChequeOperationModel implements Serializable {

    /**
     * CodeAtfSanad and CodeHs_Sanad are primitive longs that read 0 when unset; the six String
     * fields read null.
     */
    private long CodeAtfSanad;

    private long CodeHs_Sanad;

    private String NameHesab;

    private String NameSandog;

    private String Name_SanadType;

    /**
     * RegDateM is stored as text, with no parsing or format check.
     */
    private String RegDateM;

    private String Th_Name;
    /**
     * nameBank starts lower-case while the other fields start upper-case. Its accessors
     * getNameBank and setNameBank still follow the usual camel-case pattern, so callers see no
     * difference.
     */
    private String nameBank ;

    public long getCodeAtfSanad() {
        return CodeAtfSanad;
    }

    public long getCodeHs_Sanad() {
        return CodeHs_Sanad;
    }

    public String getNameBank() {
        return nameBank;
    }

    public String getNameHesab() {
        return NameHesab;
    }

    public String getNameSandog() {
        return NameSandog;
    }

    public String getName_SanadType() {
        return Name_SanadType;
    }

    public String getRegDateM() {
        return RegDateM;
    }

    public String getTh_Name() {
        return Th_Name;
    }

    public void setCodeAtfSanad(long codeAtfSanad) {
        CodeAtfSanad = codeAtfSanad;
    }

    public void setCodeHs_Sanad(long codeHs_Sanad) {
        CodeHs_Sanad = codeHs_Sanad;
    }

    public void setNameBank(String nameBank) {
        this.nameBank = nameBank;
    }

    public void setNameHesab(String nameHesab) {
        NameHesab = nameHesab;
    }

    public void setNameSandog(String nameSandog) {
        NameSandog = nameSandog;
    }

    public void setName_SanadType(String name_SanadType) {
        Name_SanadType = name_SanadType;
    }

    public void setRegDateM(String regDateM) {
        RegDateM = regDateM;
    }

    public void setTh_Name(String th_Name) {
        Th_Name = th_Name;
    }
}
