/*
 * Request with a CheckActive flag, false by default, and a KolCode that stays null until set.
 */
package models.accounting;

import androidx.annotation.Keep;

@Keep
public class GetMoainsReqModel {
    private boolean CheckActive;
    private Long KolCode;

    public void setCheckActive(boolean checkActive) {
        CheckActive = checkActive;
    }

    public void setKolCode(Long kolCode) {
        KolCode = kolCode;
    }
}
