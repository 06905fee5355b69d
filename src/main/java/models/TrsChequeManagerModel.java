/*
 * Holds one cheque row as a flat, Serializable record. It has string fields such as ChkNo,
 * code_chek, the dates and the names, plus long codes and an amount. Each getter and setter copies
 * its one field unchanged. The accessor names follow the field spellings, so bean-style property
 * names keep the same mixed casing and underscores.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class TrsChequeManagerModel implements Serializable {

    /**
     * ChkNo and code_chek are both Strings and are stored independently of each other.
     */
    private String ChkNo;

    /**
     * The long fields, meaning the codes, Mablagh and __RC, are primitives. An unset value reads 0
     * and needs no null check.
     */
    private long CodeAtfSanad;

    private long CodeMahal;

    private long CodeRiz;
    private long codesanad ;

    private long Codetarafh;

    /**
     * DateSanadM and Date_PaygriM are kept as text; this class does no date parsing or format
     * checking.
     */
    private String DateSanadM;

    private String Date_PaygriM;

    private String FullNameFamil;

    /**
     * Mablagh is a whole-number long with no currency scale attached to it here.
     */
    private long Mablagh;

    private String NameBank;

    private String NameMahal;

    private String NameStateCheque;

    private String Tozihat;

    private long __RC;

    private String nameAmaliyat;

    private String code_chek;

    public String getChkNo() {
        return ChkNo;
    }

    public long getCodeAtfSanad() {
        return CodeAtfSanad;
    }

    public long getCodeMahal() {
        return CodeMahal;
    }

    public long getCodeRiz() {
        return CodeRiz;
    }

    public String getCode_chek() {
        return code_chek;
    }

    public long getCodesanad() {
        return codesanad;
    }

    public long getCodetarafh() {
        return Codetarafh;
    }

    public String getDateSanadM() {
        return DateSanadM;
    }

    public String getDate_PaygriM() {
        return Date_PaygriM;
    }

    public String getFullNameFamil() {
        return FullNameFamil;
    }

    public long getMablagh() {
        return Mablagh;
    }

    public String getNameAmaliyat() {
        return nameAmaliyat;
    }

    public String getNameBank() {
        return NameBank;
    }

    public String getNameMahal() {
        return NameMahal;
    }

    public String getNameStateCheque() {
        return NameStateCheque;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public long get__RC() {
        return __RC;
    }

    public void setChkNo(String chkNo) {
        ChkNo = chkNo;
    }

    public void setCodeAtfSanad(long codeAtfSanad) {
        CodeAtfSanad = codeAtfSanad;
    }

    public void setCodeMahal(long codeMahal) {
        CodeMahal = codeMahal;
    }

    public void setCodeRiz(long codeRiz) {
        CodeRiz = codeRiz;
    }

    public void setCode_chek(String code_chek) {
        this.code_chek = code_chek;
    }

    public void setCodesanad(long codesanad) {
        this.codesanad = codesanad;
    }

    public void setCodetarafh(long codetarafh) {
        Codetarafh = codetarafh;
    }

    public void setDateSanadM(String dateSanadM) {
        DateSanadM = dateSanadM;
    }

    public void setDate_PaygriM(String date_PaygriM) {
        Date_PaygriM = date_PaygriM;
    }

    public void setFullNameFamil(String fullNameFamil) {
        FullNameFamil = fullNameFamil;
    }

    public void setMablagh(long mablagh) {
        Mablagh = mablagh;
    }

    public void setNameAmaliyat(String nameAmaliyat) {
        this.nameAmaliyat = nameAmaliyat;
    }

    public void setNameBank(String nameBank) {
        NameBank = nameBank;
    }

    public void setNameMahal(String nameMahal) {
        NameMahal = nameMahal;
    }

    public void setNameStateCheque(String nameStateCheque) {
        NameStateCheque = nameStateCheque;
    }

    public void setTozihat(String tozihat) {
        Tozihat = tozihat;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is required. Without it
     * the parameter would be assigned to itself and __RC would keep its old value.
     */
    public void set__RC(long __RC) {
        this.__RC = __RC;
    }
}
