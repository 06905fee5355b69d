/*
 * Extends TrsDocumentArticleModel from models.shop with the names and numeric codes of one
 * document article. These include bank, cash desk and cheque book names plus customer, project and
 * other codes. Each accessor here copies its own field unchanged and leaves the parent's fields
 * alone. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package models;

import androidx.annotation.Keep;

import models.shop.TrsDocumentArticleModel;

@Keep
public class TrsDocumentArticleViewModel extends TrsDocumentArticleModel {
    private String BankName;
    private String CashDeskName ;
    private String ChequeBookName ;
    /**
     * The nine long fields declared here default to 0, so an unset code cannot be told apart from
     * a stored 0. The five String fields start as null.
     */
    private long CostCenterCode ;
    private long CustomerCode;
    private long FactorSerial ;
    private long MoainCode ;
    private long ProjectCode;
    private long TafsilCode;
    private long TrsArticleCode ;
    private String TrsArticleSummery ;
    /**
     * TrsDocumentCode and TrsArticleCode are separate longs; setting one does not change the other
     * or any field of the parent.
     */
    private long TrsDocumentCode   ;
    private String TrsTypeName  ;
    private long Year               ;

    public String getBankName() {
        return BankName;
    }

    public String getCashDeskName() {
        return CashDeskName;
    }

    public String getChequeBookName() {
        return ChequeBookName;
    }

    public long getCostCenterCode() {
        return CostCenterCode;
    }

    public long getCustomerCode() {
        return CustomerCode;
    }

    public long getFactorSerial() {
        return FactorSerial;
    }

    public long getMoainCode() {
        return MoainCode;
    }

    public long getProjectCode() {
        return ProjectCode;
    }

    public long getTafsilCode() {
        return TafsilCode;
    }

    public long getTrsArticleCode() {
        return TrsArticleCode;
    }

    public String getTrsArticleSummery() {
        return TrsArticleSummery;
    }

    public long getTrsDocumentCode() {
        return TrsDocumentCode;
    }

    public String getTrsTypeName() {
        return TrsTypeName;
    }

    public long getYear() {
        return Year;
    }

    /**
     * The setters assign capitalised fields from lower-case parameters, so plain assignment
     * without this. reaches the field.
     */
    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setCashDeskName(String cashDeskName) {
        CashDeskName = cashDeskName;
    }

    public void setChequeBookName(String chequeBookName) {
        ChequeBookName = chequeBookName;
    }

    public void setCostCenterCode(long costCenterCode) {
        CostCenterCode = costCenterCode;
    }

    public void setCustomerCode(long customerCode) {
        CustomerCode = customerCode;
    }

    public void setFactorSerial(long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setMoainCode(long moainCode) {
        MoainCode = moainCode;
    }

    public void setProjectCode(long projectCode) {
        ProjectCode = projectCode;
    }

    public void setTafsilCode(long tafsilCode) {
        TafsilCode = tafsilCode;
    }

    public void setTrsArticleCode(long trsArticleCode) {
        TrsArticleCode = trsArticleCode;
    }

    public void setTrsArticleSummery(String trsArticleSummery) {
        TrsArticleSummery = trsArticleSummery;
    }

    public void setTrsDocumentCode(long trsDocumentCode) {
        TrsDocumentCode = trsDocumentCode;
    }

    public void setTrsTypeName(String trsTypeName) {
        TrsTypeName = trsTypeName;
    }

    public void setYear(long year) {
        Year = year;
    }
}
