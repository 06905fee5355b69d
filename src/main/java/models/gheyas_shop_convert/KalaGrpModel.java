package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "Kala_Grp" (product groups) table, filled by column name.
 */
@Keep
public class KalaGrpModel {

    private int Code;
    private String ID;
    private String Name;

    public int getCode() {
        return Code;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
