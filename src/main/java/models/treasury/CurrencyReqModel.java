/*
 * Adds nothing to FilterModel; its no-argument constructor does no work.
 */
package models.treasury;

import androidx.annotation.Keep;

import models.general.FilterModel;

@Keep
public class CurrencyReqModel extends FilterModel {

    public CurrencyReqModel() {
    }
}
