/*
 * Pairs the chosen sort field with a direction flag. A new instance has no sort field and
 * isAscOrder false.
 */
package models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PayReceiveSortModel implements Serializable {
    private SortField sort;
    private boolean isAscOrder;

    /**
     * Java serializes enum constants by name, so renaming a constant breaks stored instances while
     * reordering the constants does not.
     */
    public enum SortField{
        Code,
        NameSaderKonandeh,
        Mablagh_Sanad
    }

    public SortField getSort() {
        return sort;
    }

    public boolean isAscOrder() {
        return isAscOrder;
    }

    public void setAscOrder(boolean ascOrder) {
        isAscOrder = ascOrder;
    }

    public void setSort(SortField sort) {
        this.sort = sort;
    }
}
