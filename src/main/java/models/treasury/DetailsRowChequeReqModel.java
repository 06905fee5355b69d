/*
 * Identifies one cheque by a string code plus an IsChequeIn flag, both set through setters only.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class DetailsRowChequeReqModel {
	private String CodeCheque;
	private boolean IsChequeIn;

	public void setCodeCheque(String codeCheque) {
		CodeCheque = codeCheque;
	}

	public void setChequeIn(boolean chequeIn) {
		IsChequeIn = chequeIn;
	}
}
