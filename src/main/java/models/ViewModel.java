/*
 * Flat holder for one record whose fields mix display text, amounts kept as strings, and numeric
 * codes. Each field is read and written through its own getter and setter, with no checks or
 * conversion. The RzAz_ and RzBe_ groups mirror each other with the same five code kinds. @Keep
 * keeps the class and its members from removal or renaming by code shrinking. Unlike StringPair or
 * UserModel, it does not implement Serializable.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class ViewModel {
    /**
     * Amount is a String, not a number, so it must be parsed before any sum. Compared as text, "9"
     * sorts after "10".
     */
    private String Amount;
    /**
     * Az and Be are free text; nothing here ties them to the RzAz_ or RzBe_ codes.
     */
    private String Az;
    private String Be;
    /**
     * Codes use Integer rather than int, so each starts null. Unboxing one into an int while it is
     * still null throws NullPointerException.
     */
    private Integer CodeNoeAmaliyat;
    private Integer CodeSanadS;
    private Integer Code_Check_Dar;
    private Integer Code_Check_Par;
    /**
     * Date and Time are kept as separate strings; nothing here parses or validates them.
     */
    private String Date;
    private String Extra;
    private Integer ID;
    private String Icon;
    /**
     * Like Amount, this is a String. Nothing here keeps it equal to Amount.
     */
    private String Mablagh_Sanad;
    private String NameAmaliyat;
    /**
     * First of the RzAz_ codes. Each has a twin of the same type in the RzBe_ group below.
     */
    private Integer RzAz_CodeBank;
    private Integer RzAz_CodeMoain;
    private Integer RzAz_CodeSandog;
    /**
     * Only the two tafsil codes use Long, so a value above 2147483647 fits here but overflows the
     * Integer codes.
     */
    private Long RzAz_CodeTafsil;
    private Integer RzAz_CodeTarafHesab;
    private Integer RzBe_CodeBank;
    private Integer RzBe_CodeMoain;
    private Integer RzBe_CodeSandog;
    private Long RzBe_CodeTafsil;
    private Integer RzBe_CodeTarafHesab;
    /**
     * SanadID, ID and CodeSanadS are three separate Integer values; no code here links them.
     */
    private Integer SanadID;
    private String Time;
    private String Type;


    public String getAmount() {
        return Amount;
    }

    public String getAz() {
        return Az;
    }

    public String getBe() {
        return Be;
    }

    public Integer getCodeNoeAmaliyat() {
        return CodeNoeAmaliyat;
    }

    public Integer getCodeSanadS() {
        return CodeSanadS;
    }

    public Integer getCode_Check_Dar() {
        return Code_Check_Dar;
    }

    public Integer getCode_Check_Par() {
        return Code_Check_Par;
    }

    public String getDate() {
        return Date;
    }

    public String getExtra() {
        return Extra;
    }

    public Integer getID() {
        return ID;
    }

    public String getIcon() {
        return Icon;
    }

    public String getMablagh_Sanad() {
        return Mablagh_Sanad;
    }

    public String getNameAmaliyat() {
        return NameAmaliyat;
    }

    public Integer getRzAz_CodeBank() {
        return RzAz_CodeBank;
    }

    public Integer getRzAz_CodeMoain() {
        return RzAz_CodeMoain;
    }

    public Integer getRzAz_CodeSandog() {
        return RzAz_CodeSandog;
    }

    public Long getRzAz_CodeTafsil() {
        return RzAz_CodeTafsil;
    }

    public Integer getRzAz_CodeTarafHesab() {
        return RzAz_CodeTarafHesab;
    }

    public Integer getRzBe_CodeBank() {
        return RzBe_CodeBank;
    }

    public Integer getRzBe_CodeMoain() {
        return RzBe_CodeMoain;
    }

    public Integer getRzBe_CodeSandog() {
        return RzBe_CodeSandog;
    }

    public Long getRzBe_CodeTafsil() {
        return RzBe_CodeTafsil;
    }

    public Integer getRzBe_CodeTarafHesab() {
        return RzBe_CodeTarafHesab;
    }

    public Integer getSanadID() {
        return SanadID;
    }

    public String getTime() {
        return Time;
    }

    public String getType() {
        return Type;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setAz(String az) {
        Az = az;
    }

    public void setBe(String be) {
        Be = be;
    }

    public void setCodeNoeAmaliyat(Integer codeNoeAmaliyat) {
        CodeNoeAmaliyat = codeNoeAmaliyat;
    }

    public void setCodeSanadS(Integer codeSanadS) {
        CodeSanadS = codeSanadS;
    }

    /**
     * Setter parameters drop the underscores of the field names, while the accessor names keep
     * them.
     */
    public void setCode_Check_Dar(Integer codeCheckDar) {
        Code_Check_Dar = codeCheckDar;
    }

    public void setCode_Check_Par(Integer codeCheckPar) {
        Code_Check_Par = codeCheckPar;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setID(Integer id) {
        ID = id;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setMablagh_Sanad(String mablaghSanad) {
        Mablagh_Sanad = mablaghSanad;
    }

    public void setNameAmaliyat(String nameAmaliyat) {
        NameAmaliyat = nameAmaliyat;
    }

    public void setRzAz_CodeBank(Integer rzAzCodeBank) {
        RzAz_CodeBank = rzAzCodeBank;
    }

    public void setRzAz_CodeMoain(Integer rzAzCodeMoain) {
        RzAz_CodeMoain = rzAzCodeMoain;
    }

    public void setRzAz_CodeSandog(Integer rzAzCodeSandog) {
        RzAz_CodeSandog = rzAzCodeSandog;
    }

    /**
     * The parameter is a Long, so an int variable does not compile here. A long value or a literal
     * with an L suffix autoboxes.
     */
    public void setRzAz_CodeTafsil(Long rzAzCodeTafsil) {
        RzAz_CodeTafsil = rzAzCodeTafsil;
    }

    public void setRzAz_CodeTarafHesab(Integer rzAzCodeTarafHesab) {
        RzAz_CodeTarafHesab = rzAzCodeTarafHesab;
    }

    public void setRzBe_CodeBank(Integer rzBeCodeBank) {
        RzBe_CodeBank = rzBeCodeBank;
    }

    public void setRzBe_CodeMoain(Integer rzBeCodeMoain) {
        RzBe_CodeMoain = rzBeCodeMoain;
    }

    public void setRzBe_CodeSandog(Integer rzBeCodeSandog) {
        RzBe_CodeSandog = rzBeCodeSandog;
    }

    public void setRzBe_CodeTafsil(Long rzBeCodeTafsil) {
        RzBe_CodeTafsil = rzBeCodeTafsil;
    }

    public void setRzBe_CodeTarafHesab(Integer rzBeCodeTarafHesab) {
        RzBe_CodeTarafHesab = rzBeCodeTarafHesab;
    }

    public void setSanadID(Integer sanadId) {
        SanadID = sanadId;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Type, like Icon and Extra, is plain text; no fixed set of values is enforced here.
     */
    public void setType(String type) {
        Type = type;
    }
}
