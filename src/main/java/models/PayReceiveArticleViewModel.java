/*
 * Adds display names for one PayReceive article on top of PayReceiveArticleModel, whose own fields
 * are declared elsewhere. Each accessor here reads or writes one field with no checks or derived
 * values, so a null or empty name is stored and returned as given. @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class PayReceiveArticleViewModel extends PayReceiveArticleModel {
     /**
      * Every field declared here starts as null, including Index, which is a boxed Long rather
      * than a primitive.
      */
     private String BankName;
     private String CashDeskName;
     private String ChequeBookName;
    private String CostIncomeName  ;
    private String  CurrencyName                ;
    private  String CustomerName               ;
    private  String FromCostCenterName          ;
    private  String FromMoainName               ;
    private  String FromProjectName             ;
    private  String FromTafsilName              ;
    /**
     * Index is the only non-String field. Because it is a Long, an unset value is null, and
     * unboxing getIndex() into a long then throws NullPointerException.
     */
    private Long Index                         ;
    private  String ToCostCenterName            ;
    private  String ToMoainName                 ;
    private  String ToProjectName               ;
    private  String ToTafsilName                ;

    public String getBankName() {
        return BankName;
    }

    public String getCashDeskName() {
        return CashDeskName;
    }

    public String getChequeBookName() {
        return ChequeBookName;
    }

    public String getCostIncomeName() {
        return CostIncomeName;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getFromCostCenterName() {
        return FromCostCenterName;
    }

    public String getFromMoainName() {
        return FromMoainName;
    }

    public String getFromProjectName() {
        return FromProjectName;
    }

    public String getFromTafsilName() {
        return FromTafsilName;
    }

    /**
     * Returns the boxed value as stored, so a caller must check for null before doing arithmetic
     * with it.
     */
    public Long getIndex() {
        return Index;
    }

    public String getToCostCenterName() {
        return ToCostCenterName;
    }

    public String getToMoainName() {
        return ToMoainName;
    }

    public String getToProjectName() {
        return ToProjectName;
    }

    public String getToTafsilName() {
        return ToTafsilName;
    }

    /**
     * The parameters share the field names, so the this. prefix is what makes each setter write
     * its field. Without it the parameter would be assigned to itself and the field would stay
     * null.
     */
    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setCashDeskName(String CashDeskName) {
        this.CashDeskName = CashDeskName;
    }

    public void setChequeBookName(String ChequeBookName) {
        this.ChequeBookName = ChequeBookName;
    }

    public void setCostIncomeName(String CostIncomeName) {
        this.CostIncomeName = CostIncomeName;
    }

    public void setCurrencyName(String CurrencyName) {
        this.CurrencyName = CurrencyName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setFromCostCenterName(String FromCostCenterName) {
        this.FromCostCenterName = FromCostCenterName;
    }

    public void setFromMoainName(String FromMoainName) {
        this.FromMoainName = FromMoainName;
    }

    public void setFromProjectName(String FromProjectName) {
        this.FromProjectName = FromProjectName;
    }

    public void setFromTafsilName(String FromTafsilName) {
        this.FromTafsilName = FromTafsilName;
    }

    /**
     * Accepts null, which puts Index back into its unset state.
     */
    public void setIndex(Long Index) {
        this.Index = Index;
    }

    public void setToCostCenterName(String ToCostCenterName) {
        this.ToCostCenterName = ToCostCenterName;
    }

    public void setToMoainName(String ToMoainName) {
        this.ToMoainName = ToMoainName;
    }

    public void setToProjectName(String ToProjectName) {
        this.ToProjectName = ToProjectName;
    }

    public void setToTafsilName(String ToTafsilName) {
        this.ToTafsilName = ToTafsilName;
    }
}
