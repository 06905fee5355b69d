/*
 * Request carrying one moain code, fixed at construction because no setter exists.
 */
package models.accounting;

import androidx.annotation.Keep;

@Keep
public class CostProjectListReqModel {
    private long MoainCode;

    public CostProjectListReqModel(long moainCode) {
        MoainCode = moainCode;
    }
}
