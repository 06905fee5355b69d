/*
 * Carries one pay/receive detail row as a flat, Serializable set of fields, with getters and
 * setters that copy values in and out. Codes, price and year are primitive longs that read 0 when
 * never set. AccDocumentCode and ReceivedChequeCode are boxed Longs that may hold null, and they
 * behave differently on read: getAccDocumentCode hands back null as it is, whereas
 * getReceivedChequeCode turns null into 0.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PayReceiveDetailsModel implements Serializable {
    /**
     * Boxed, so an absent value can be told apart from 0. The getter returns the Long itself, so
     * unboxing a null result throws NullPointerException.
     */
    private Long AccDocumentCode  ;
    private long AccReferenceCode ;
    private long Code             ;
    private long CurrencyDecimalCount;
    private String CurrencyName;
    private String DateLocal        ;
    private String Description      ;
    private String ExporterName     ;
    private String From             ;
    private String Id               ;
    /**
     * Defaults to false. Its accessors are named isCertain and setCertain, so bean-style tools see
     * the property as certain.
     */
    private boolean IsCertain         ;
    private String Name ;
    /**
     * PaidChequeCode is held as a String while ReceivedChequeCode is a Long, so the two cheque
     * codes cannot be compared without a conversion.
     */
    private String  PaidChequeCode;
    /**
     * Price is a whole-number long with no scaling applied in this class.
     */
    private long Price ;
    private Long ReceivedChequeCode ;
    private String RegDateLocal ;
    private String StateName    ;
    private String Summery      ;
    private String To           ;
    private long TrsOperationCode ;
    private String TrsOperationName  ;
    private long Year               ;
    private long __RC               ;

    public Long getAccDocumentCode() {
        return AccDocumentCode;
    }

    public long getAccReferenceCode() {
        return AccReferenceCode;
    }

    public long getCode() {
        return Code;
    }

    public String getDateLocal() {
        return DateLocal;
    }

    public String getDescription() {
        return Description;
    }

    public String getExporterName() {
        return ExporterName;
    }

    public String getFrom() {
        return From;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPaidChequeCode() {
        return PaidChequeCode;
    }

    public long getPrice() {
        return Price;
    }

    /**
     * This getter unboxes the Long field and reads 0 when no value is stored, like the primitive
     * long codes.
     */
    public long getReceivedChequeCode() {
        return ReceivedChequeCode == null ? 0 : ReceivedChequeCode;
    }

    public String getRegDateLocal() {
        return RegDateLocal;
    }

    public String getStateName() {
        return StateName;
    }

    public String getSummery() {
        return Summery;
    }

    public String getTo() {
        return To;
    }

    public long getTrsOperationCode() {
        return TrsOperationCode;
    }

    public String getTrsOperationName() {
        return TrsOperationName;
    }

    public long getYear() {
        return Year;
    }

    public long get__RC() {
        return __RC;
    }

    public boolean isCertain() {
        return IsCertain;
    }

    public void setAccDocumentCode(Long accDocumentCode) {
        AccDocumentCode = accDocumentCode;
    }

    public void setAccReferenceCode(long accReferenceCode) {
        AccReferenceCode = accReferenceCode;
    }

    public void setCertain(boolean certain) {
        IsCertain = certain;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setDateLocal(String dateLocal) {
        DateLocal = dateLocal;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExporterName(String exporterName) {
        ExporterName = exporterName;
    }

    public void setFrom(String from) {
        From = from;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPaidChequeCode(String paidChequeCode) {
        PaidChequeCode = paidChequeCode;
    }

    public void setPrice(long price) {
        Price = price;
    }

    /**
     * The long argument is autoboxed, so after any call the field is non-null and the getter
     * returns exactly the value set. A result of 0 can mean an explicit 0 or a field that was
     * never set.
     */
    public void setReceivedChequeCode(long receivedChequeCode) {
        ReceivedChequeCode = receivedChequeCode;
    }

    public void setRegDateLocal(String regDateLocal) {
        RegDateLocal = regDateLocal;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setSummery(String summery) {
        Summery = summery;
    }

    public void setTo(String to) {
        To = to;
    }

    public void setTrsOperationCode(long trsOperationCode) {
        TrsOperationCode = trsOperationCode;
    }

    public void setTrsOperationName(String trsOperationName) {
        TrsOperationName = trsOperationName;
    }

    public void setYear(long year) {
        Year = year;
    }

    /**
     * The this. prefix is needed because the parameter has the same name as the field. The other
     * setters avoid this by using lower-case parameter names against capitalised fields.
     */
    public void set__RC(long __RC) {
        this.__RC = __RC;
    }
}
