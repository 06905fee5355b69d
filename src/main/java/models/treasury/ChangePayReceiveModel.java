/*
 * Pairs a code with an isCertain flag; both are fixed at construction, since the class has no
 * setters.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class ChangePayReceiveModel {

    private long code;
    private boolean isCertain;

    public ChangePayReceiveModel(long code, boolean isCertain) {
        this.code = code;
        this.isCertain = isCertain;
    }
}
