/*
 * Declares shopping-center fields with no accessors, so other code can reach them only
 * reflectively.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class ShoppingCenterModel{
    private long __RC;
    private long Code;
    private int __RowNo_;
    private String Name;
    private String Summery;
    private int State;
    private String StateName;
    private long TafsilCode;
    private long TafsilGroupCode;
}
