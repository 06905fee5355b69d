package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "HS_SalMali" (financial years) table. Code is the year, possibly
 * in two digits.
 */
@Keep
public class HS_SalMaliModel {

    private int Code;

    public int getCode() {
        return Code;
    }
}
