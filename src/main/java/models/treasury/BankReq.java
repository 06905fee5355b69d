/*
 * Adds one Bank flag to whatever FilterModel carries; the constructor sets it and setBank replaces
 * it later.
 */
package models.treasury;

import androidx.annotation.Keep;

import models.general.FilterModel;

@Keep
public class BankReq extends FilterModel {
    private boolean Bank;

    public BankReq(boolean Bank) {
        this.Bank = Bank;
    }

    public void setBank(boolean bank) {
        Bank = bank;
    }
}
