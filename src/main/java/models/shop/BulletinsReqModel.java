/*
 * Wraps a single flag, set once in the constructor and not read back here.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class BulletinsReqModel {

    private boolean OnlyIsActive ;

    public BulletinsReqModel(boolean onlyIsActive) {
        OnlyIsActive = onlyIsActive;
    }
}
