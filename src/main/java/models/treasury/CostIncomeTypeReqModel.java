/*
 * Wraps one IsReceive flag, fixed at construction because no setter exists.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class CostIncomeTypeReqModel {
	private boolean IsReceive;

	public CostIncomeTypeReqModel(boolean isReceive) {
		IsReceive = isReceive;
	}
}
