/*
 * Extends TrsDocumentArticleModel with fields that are all boxed Long, so each reads null until
 * set. Most come in From/To pairs for the Moain, Tafsil, cost center and project codes, beside
 * single customer and cost/income codes. Getters return and setters store values as given, with no
 * check that both members of a pair are filled or that they differ.
 */
package models;

import androidx.annotation.Keep;

import models.shop.TrsDocumentArticleModel;

/**
 * An article of a pay/receive document: the treasury article plus its own code and list id and
 * the accounts on both sides.
 */
@Keep
public class PayReceiveArticleModel extends TrsDocumentArticleModel {

    /**
     * Boxed, so setCode(null) clears it and getCode() may return null; unboxing that result into a
     * long throws NullPointerException.
     */
    private Long Code;
    /**
     * Position of the article in the edited document. Boxed, so it reads null until assigned.
     */
    private Long Id;
    /**
     * Customer and cost/income codes have no From/To pair; each is a single value for the article.
     */
    private Long CustomerCode;
    private Long CostIncomeCode;
    /**
     * From and To fields are independent: setting one side leaves its partner unchanged.
     */
    private Long FromMoainCode;
    private Long ToMoainCode;
    private Long FromTafsilCode;
    private Long ToTafsilCode;
    private Long FromCostCenterCode;
    private Long ToCostCenterCode;
    private Long FromProjectCode;
    private Long ToProjectCode;

    public Long getCode() {
        return Code;
    }

    public Long getCostIncomeCode() {
        return CostIncomeCode;
    }

    public Long getCustomerCode() {
        return CustomerCode;
    }

    public Long getFromCostCenterCode() {
        return FromCostCenterCode;
    }

    public Long getFromMoainCode() {
        return FromMoainCode;
    }

    public Long getFromProjectCode() {
        return FromProjectCode;
    }

    public Long getFromTafsilCode() {
        return FromTafsilCode;
    }

    public Long getId() {
        return Id;
    }

    public Long getToCostCenterCode() {
        return ToCostCenterCode;
    }

    public Long getToMoainCode() {
        return ToMoainCode;
    }

    public Long getToProjectCode() {
        return ToProjectCode;
    }

    public Long getToTafsilCode() {
        return ToTafsilCode;
    }

    public void setCode(Long code) {
        Code = code;
    }

    public void setCostIncomeCode(Long costIncomeCode) {
        CostIncomeCode = costIncomeCode;
    }

    public void setCustomerCode(Long customerCode) {
        CustomerCode = customerCode;
    }

    public void setFromCostCenterCode(Long fromCostCenterCode) {
        FromCostCenterCode = fromCostCenterCode;
    }

    public void setFromMoainCode(Long fromMoainCode) {
        FromMoainCode = fromMoainCode;
    }

    public void setFromProjectCode(Long fromProjectCode) {
        FromProjectCode = fromProjectCode;
    }

    public void setFromTafsilCode(Long fromTafsilCode) {
        FromTafsilCode = fromTafsilCode;
    }

    /**
     * Accepts null, which returns the article to its unassigned state.
     */
    public void setId(Long id) {
        Id = id;
    }

    public void setToCostCenterCode(Long toCostCenterCode) {
        ToCostCenterCode = toCostCenterCode;
    }

    public void setToMoainCode(Long toMoainCode) {
        ToMoainCode = toMoainCode;
    }

    public void setToProjectCode(Long toProjectCode) {
        ToProjectCode = toProjectCode;
    }

    public void setToTafsilCode(Long toTafsilCode) {
        ToTafsilCode = toTafsilCode;
    }
}
