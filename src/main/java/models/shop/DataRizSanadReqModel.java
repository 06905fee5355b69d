/*
 * Write-only pair of long values, Code and TypePayment, each set through its own setter and not
 * read back here.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class DataRizSanadReqModel {

    private long Code;
    private long TypePayment;

    public void setCode(long code) {
        Code = code;
    }

    public void setTypePayment(long typePayment) {
        TypePayment = typePayment;
    }
}
