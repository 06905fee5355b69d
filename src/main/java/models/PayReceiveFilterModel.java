/*
 * Gathers the criteria for filtering pay/receive records. Every criterion is stored as a String,
 * including the amount and date bounds, so the model keeps exactly the text it is given. The
 * getters and setters only copy references: no criterion is trimmed, parsed or checked, and an
 * unset criterion stays null.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PayReceiveFilterModel implements Serializable {
    /**
     * Fields default to null, so a freshly built filter carries no criteria until its setters are
     * called.
     */
    private String noeAmaliyat;
    private String codeSanad;
    private String az;
    private String be;
    private String codeChequeDar;
    private String codeChequePar;
    /**
     * sanadDateAz and sanadDateTa, like submitDateAz and submitDateTa, are separate strings. No
     * format or ordering is enforced between the two values of a pair.
     */
    private String sanadDateAz;
    private String sanadDateTa;
    private String sanadStatus;
    private String senderUserName;
    private String submitDateAz;
    private String submitDateTa;
    private String description;
    /**
     * mablaghMin and mablaghMax are text, not numbers. A minimum larger than the maximum, or a
     * non-numeric value, is stored unchanged.
     */
    private String mablaghMin;
    private String mablaghMax;

    public String getAz() {
        return az;
    }

    public String getBe() {
        return be;
    }

    public String getCodeChequeDar() {
        return codeChequeDar;
    }

    public String getCodeChequePar() {
        return codeChequePar;
    }

    public String getCodeSanad() {
        return codeSanad;
    }

    public String getDescription() {
        return description;
    }

    public String getMablaghMax() {
        return mablaghMax;
    }

    public String getMablaghMin() {
        return mablaghMin;
    }

    public String getNoeAmaliyat() {
        return noeAmaliyat;
    }

    public String getSanadDateAz() {
        return sanadDateAz;
    }

    public String getSanadDateTa() {
        return sanadDateTa;
    }

    public String getSanadStatus() {
        return sanadStatus;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public String getSubmitDateAz() {
        return submitDateAz;
    }

    public String getSubmitDateTa() {
        return submitDateTa;
    }

    /**
     * Setters accept null, which clears that criterion back to unset.
     */
    public void setAz(String az) {
        this.az = az;
    }

    public void setBe(String be) {
        this.be = be;
    }

    public void setCodeChequeDar(String codeChequeDar) {
        this.codeChequeDar = codeChequeDar;
    }

    public void setCodeChequePar(String codeChequePar) {
        this.codeChequePar = codeChequePar;
    }

    public void setCodeSanad(String codeSanad) {
        this.codeSanad = codeSanad;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMablaghMax(String mablaghMax) {
        this.mablaghMax = mablaghMax;
    }

    public void setMablaghMin(String mablaghMin) {
        this.mablaghMin = mablaghMin;
    }

    public void setNoeAmaliyat(String noeAmaliyat) {
        this.noeAmaliyat = noeAmaliyat;
    }

    public void setSanadDateAz(String sanadDateAz) {
        this.sanadDateAz = sanadDateAz;
    }

    public void setSanadDateTa(String sanadDateTa) {
        this.sanadDateTa = sanadDateTa;
    }

    public void setSanadStatus(String sanadStatus) {
        this.sanadStatus = sanadStatus;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public void setSubmitDateAz(String submitDateAz) {
        this.submitDateAz = submitDateAz;
    }

    public void setSubmitDateTa(String submitDateTa) {
        this.submitDateTa = submitDateTa;
    }
}
