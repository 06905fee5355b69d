/*
 * Adds one required flag, read through isRequire, to what ItemModel provides.
 */
package models.shop;

import androidx.annotation.Keep;

import models.ItemModel;

@Keep
public class CustomerPriceModel extends ItemModel {

    private boolean IsRequire;

    public boolean isRequire() {
        return IsRequire;
    }
}
