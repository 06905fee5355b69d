/*
 * Adds factor and accounting details to PaymentPartDetailModel: an accounting article code, a
 * string of accounting document codes, a factor serial, the customer's code and name, a factor
 * date string, __RC and __RowNo_ values, and settle and remain amounts. Every added field is
 * boxed, so each may be null. Each has a plain getter and setter with no checks.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class FactorPaymentModel extends PaymentPartDetailModel {

    private Long AccArticleCode ;
    private String AccDocumentCodes ;
    private Long FactorSerial ;
    private String CustomerName ;
    private String FactorDateLocal ;
    private Long __RC ;
    private Integer __RowNo_ ;
    private Long CustomerCode ;
    /**
     * SettleAmount and RemainAmount are Doubles, unlike the long amounts in other models here, so
     * they can hold fractions. Unboxing either one while it is null throws NullPointerException.
     */
    private Double SettleAmount ;
    private Double RemainAmount ;

    public Long getAccArticleCode() {
        return AccArticleCode;
    }

    public String getAccDocumentCodes() {
        return AccDocumentCodes;
    }

    public Long getCustomerCode() {
        return CustomerCode;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getFactorDateLocal() {
        return FactorDateLocal;
    }

    public Long getFactorSerial() {
        return FactorSerial;
    }

    public Double getRemainAmount() {
        return RemainAmount;
    }

    public Double getSettleAmount() {
        return SettleAmount;
    }

    public Long get__RC() {
        return __RC;
    }

    public Integer get__RowNo_() {
        return __RowNo_;
    }

    public void setAccArticleCode(Long accArticleCode) {
        AccArticleCode = accArticleCode;
    }

    public void setAccDocumentCodes(String accDocumentCodes) {
        AccDocumentCodes = accDocumentCodes;
    }

    public void setCustomerCode(Long customerCode) {
        CustomerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setFactorDateLocal(String factorDateLocal) {
        FactorDateLocal = factorDateLocal;
    }

    public void setFactorSerial(Long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setRemainAmount(Double remainAmount) {
        RemainAmount = remainAmount;
    }

    public void setSettleAmount(Double settleAmount) {
        SettleAmount = settleAmount;
    }

    /**
     * The setter parameters drop one leading underscore, but they still assign the
     * double-underscore fields __RC and __RowNo_.
     */
    public void set__RC(Long _RC) {
        __RC = _RC;
    }

    public void set__RowNo_(Integer _RowNo_) {
        __RowNo_ = _RowNo_;
    }
}
