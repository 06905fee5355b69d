/*
 * Extends FilterModel with a nullable State that stays null until setState is called.
 */
package models.shop;

import androidx.annotation.Keep;

import models.general.FilterModel;

@Keep
public class ShoppingCenterReq extends FilterModel {
    private Integer State;

    public void setState(Integer state) {
        State = state;
    }
}
