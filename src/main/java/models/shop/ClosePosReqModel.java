/*
 * Collects the values for one close request: a finish-date string, a cash sum, shop and treasury
 * cash-desk codes, a description and a list of strings under Deletes. Each field has a plain
 * getter and setter with no checks, so unset codes and sums read as 0 and unset strings or the
 * list read as null. The Deletes list is kept by reference, not copied, so later changes to the
 * caller's list show through.
 */
package models.shop;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ClosePosReqModel {
    private String FinishDate ;
    private long CashSum ;
    private long ShopCashDeskCode ;
    private long TreasuryCashDeskCode ;
    private String Description ;
    private List<String> Deletes ;

    public long getCashSum() {
        return CashSum;
    }

    public List<String> getDeletes() {
        return Deletes;
    }

    public String getDescription() {
        return Description;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public long getShopCashDeskCode() {
        return ShopCashDeskCode;
    }

    public long getTreasuryCashDeskCode() {
        return TreasuryCashDeskCode;
    }

    public void setCashSum(long cashSum) {
        CashSum = cashSum;
    }

    public void setDeletes(List<String> deletes) {
        Deletes = deletes;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public void setShopCashDeskCode(long shopCashDeskCode) {
        ShopCashDeskCode = shopCashDeskCode;
    }

    public void setTreasuryCashDeskCode(long treasuryCashDeskCode) {
        TreasuryCashDeskCode = treasuryCashDeskCode;
    }
}
