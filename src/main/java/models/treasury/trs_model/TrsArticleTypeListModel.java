/*
 * A holder with no logic: each setter stores the list it is given and each getter returns that
 * same list object. Any of the six lists is null until its setter is called, so readers must check
 * for null before iterating.
 */
package models.treasury.trs_model;

import androidx.annotation.Keep;

import java.util.List;

import common.AppEnums;
import models.PayReceiveArticleViewModel;

/**
 * The articles of a pay/receive document grouped by kind, with the kinds that have articles in
 * display order. The lists are held by reference.
 */
@Keep
public class TrsArticleTypeListModel {

    /**
     * One list per payment kind: cash, POS, cheque, income and cost. Each one is filled and read
     * independently of the others.
     */
    private List<PayReceiveArticleViewModel> cashListArticle;
    private List<PayReceiveArticleViewModel> posListArticle;
    private List<PayReceiveArticleViewModel> chequeListArticle;
    private List<PayReceiveArticleViewModel> incomeListArticle;
    private List<PayReceiveArticleViewModel> costListArticle;
    /**
     * Set separately from the five article lists, so nothing in this class keeps it in step with
     * which of them actually hold articles.
     */
    private List<AppEnums.PaymentType> trsTypes;

    public List<PayReceiveArticleViewModel> getCashListArticle() {
        return cashListArticle;
    }

    public List<PayReceiveArticleViewModel> getChequeListArticle() {
        return chequeListArticle;
    }

    public List<PayReceiveArticleViewModel> getCostListArticle() {
        return costListArticle;
    }

    public List<PayReceiveArticleViewModel> getIncomeListArticle() {
        return incomeListArticle;
    }

    public List<PayReceiveArticleViewModel> getPosListArticle() {
        return posListArticle;
    }

    public List<AppEnums.PaymentType> getTrsTypes() {
        return trsTypes;
    }

    public void setCashListArticle(List<PayReceiveArticleViewModel> cashListArticle) {
        this.cashListArticle = cashListArticle;
    }

    public void setChequeListArticle(List<PayReceiveArticleViewModel> chequeListArticle) {
        this.chequeListArticle = chequeListArticle;
    }

    public void setCostListArticle(List<PayReceiveArticleViewModel> costListArticle) {
        this.costListArticle = costListArticle;
    }

    public void setIncomeListArticle(List<PayReceiveArticleViewModel> incomeListArticle) {
        this.incomeListArticle = incomeListArticle;
    }

    public void setPosListArticle(List<PayReceiveArticleViewModel> posListArticle) {
        this.posListArticle = posListArticle;
    }

    public void setTrsTypes(List<AppEnums.PaymentType> trsTypes) {
        this.trsTypes = trsTypes;
    }
}
