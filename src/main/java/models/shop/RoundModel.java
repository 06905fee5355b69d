package models.shop;

import androidx.annotation.Keep;

/**
 * The rounding setting of settlements: whether rounding is on and the largest amount it may drop,
 * as decimal text.
 */
@Keep
public class RoundModel {

    private boolean RoundStatus;
    private String RoundValue;

    public String getRoundValue() {
        return RoundValue;
    }

    public boolean isRoundStatus() {
        return RoundStatus;
    }
}
