package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "Kala_Unit" (units) table, filled by column name. Types 0 and 1 are
 * counted in whole numbers.
 */
@Keep
public class KalaUnitmodel {

    private long Code;
    private String Name;
    private String Tozihat;
    private int Type;

    public long getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getTozihat() {
        return Tozihat;
    }

    public int getType() {
        return Type;
    }
}
