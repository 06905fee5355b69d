/*
 * Holds one cheque record with Code, AzNo, TaNo, Code_Bank, __RC, Tozihat, PrintForm, Name and
 * NameShobeh. Every field is public and also has a getter and setter, so code can skip the
 * accessors; both paths read and write the same field. It implements Serializable, and since all
 * fields are primitives or Strings, instances need nothing more to serialize.
 */
package models.treasury;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrsChequeModel implements Serializable {

    public long getCode() {
        return Code;
    }

    /**
     * AzNo and TaNo are separate longs that default to 0 and are set independently. Nothing here
     * relates one to the other.
     */
    public long getAzNo() {
        return AzNo;
    }

    public long getTaNo() {
        return TaNo;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public long getCode_Bank() {
        return Code_Bank;
    }

    public String getName() {
        return Name;
    }

    public String getPrintForm() {
        return PrintForm;
    }

    public String getNameShobeh() {
        return NameShobeh;
    }

    public long get__RC() {
        return __RC;
    }

    public void setAzNo(long azNo) {
        AzNo = azNo;
    }

    public void setTaNo(long taNo) {
        TaNo = taNo;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    public void setPrintForm(String printForm) {
        PrintForm = printForm;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setCode_Bank(long code_Bank) {
        Code_Bank = code_Bank;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setNameShobeh(String nameShobeh) {
        NameShobeh = nameShobeh;
    }

    public void set__RC(long __RC) {
        this.__RC = __RC;
    }

    public long Code;
    public long AzNo;
    public long TaNo;
    public long Code_Bank;
    public long __RC;
    public String Tozihat;
    public String PrintForm;
    public String Name;
    public String NameShobeh;


}
