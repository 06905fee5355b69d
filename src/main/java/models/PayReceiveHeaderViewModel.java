/*
 * Holds the header fields of one pay/receive document. Together with a list of
 * PayReceiveArticleViewModel rows, it makes up a PayReceiveViewModel. Its accessors copy each
 * value in and out with no validation or derived fields.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PayReceiveHeaderViewModel implements Serializable {
    /**
     * The long codes, Year and UserCodeInsert default to 0, and IsCertain defaults to false. An
     * unset numeric field therefore cannot be told apart from a real 0.
     */
    private long AccDocumentCode ;
    private long Code ;
    /**
     * Date and DateLocal, like RegDate and RegDateLocal, are independent strings; setting one does
     * not update its pair.
     */
    private String Date;
    private String DateLocal ;
    private boolean IsCertain ;
    private long ReferenceCode  ;
    private String RegDate ;
    private String RegDateLocal ;
    private String Summery ;
    private long UserCodeInsert ;
    private String UserNameInsert;
    private long Year ;

    public long getAccDocumentCode() {
        return AccDocumentCode;
    }

    public long getCode() {
        return Code;
    }

    public String getDate() {
        return Date;
    }

    public String getDateLocal() {
        return DateLocal;
    }

    public long getReferenceCode() {
        return ReferenceCode;
    }

    public String getRegDate() {
        return RegDate;
    }

    public String getRegDateLocal() {
        return RegDateLocal;
    }

    public String getSummery() {
        return Summery;
    }

    public long getUserCodeInsert() {
        return UserCodeInsert;
    }

    public String getUserNameInsert() {
        return UserNameInsert;
    }

    public long getYear() {
        return Year;
    }

    /**
     * Exposed as isCertain and setCertain, which bean-style tools read as a property named
     * certain.
     */
    public boolean isCertain() {
        return IsCertain;
    }

    public void setAccDocumentCode(long accDocumentCode) {
        AccDocumentCode = accDocumentCode;
    }

    public void setCertain(boolean certain) {
        IsCertain = certain;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDateLocal(String dateLocal) {
        DateLocal = dateLocal;
    }

    public void setReferenceCode(long referenceCode) {
        ReferenceCode = referenceCode;
    }

    public void setRegDate(String regDate) {
        RegDate = regDate;
    }

    public void setRegDateLocal(String regDateLocal) {
        RegDateLocal = regDateLocal;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setUserCodeInsert(long userCodeInsert) {
        UserCodeInsert = userCodeInsert;
    }

    public void setUserNameInsert(String userNameInsert) {
        UserNameInsert = userNameInsert;
    }

    public void setYear(long year) {
        Year = year;
    }
}
