/*
 * Holds one product row for reading only. The codes are boxed, so a null column stays null, while
 * the prices and the flag are primitives that read as 0 or false when empty.
 */
package models.gheyas_shop_convert;

import androidx.annotation.Keep;

/**
 * A row of the shop database's "Kala" (products) table, filled by column name.
 */
@Keep
public class KalaModel {

    /**
     * Callers must null-check Code, Code_grp and Unit before unboxing them.
     */
    private Long Code;
    private String Name;
    private Long Code_grp;
    private Long Unit;
    private String No_Fany;
    private String Model;
    /**
     * Prices are doubles, so whole amounts may carry rounding error when converted.
     */
    private double BuyPrice;
    private double EshopPrice;
    private boolean Mashmol_Maleyat;
    /**
     * Returned as the same array, not a copy, so writing into it changes this row.
     */
    private byte[] PicThumb;

    public double getBuyPrice() {
        return BuyPrice;
    }

    public Long getCode() {
        return Code;
    }

    public Long getCode_grp() {
        return Code_grp;
    }

    public double getEshopPrice() {
        return EshopPrice;
    }

    public String getModel() {
        return Model;
    }

    public String getName() {
        return Name;
    }

    public String getNo_Fany() {
        return No_Fany;
    }

    public byte[] getPicThumb() {
        return PicThumb;
    }

    public Long getUnit() {
        return Unit;
    }

    public boolean isMashmol_Maleyat() {
        return Mashmol_Maleyat;
    }
}
