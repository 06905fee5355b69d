/*
 * Gathers the inputs for one cheque operation: cash desk, bank and account codes, the CodeRiz and
 * CodeCheque strings, date, description, type, a return flag and NoeOpr. All ten fields are only
 * written, each by its own setter.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class DoChequeOperationModel {
	private long CodeCashDesk;
	private String CodeRiz;
	private String CodeCheque;
	private String Date;
	private String Desc;
	private long CodeAccount;
	private boolean IsReturn;
	private long CodeBank;
	private String Type;
	private long NoeOpr;

	public void setCodeCashDesk(long codeCashDesk) {
		CodeCashDesk = codeCashDesk;
	}

	public void setCodeRiz(String codeRiz) {
		CodeRiz = codeRiz;
	}

	public void setCodeCheque(String codeCheque) {
		CodeCheque = codeCheque;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public void setCodeAccount(long codeAccount) {
		CodeAccount = codeAccount;
	}

	public void setReturn(boolean aReturn) {
		IsReturn = aReturn;
	}

	public void setCodeBank(long codeBank) {
		CodeBank = codeBank;
	}

	public void setType(String type) {
		Type = type;
	}

	/**
	 * NoeOpr is a long here, while ChequeManagerModel keeps its NoeOpr as a String.
	 */
	public void setNoeOpr(long noeOpr) {
		NoeOpr = noeOpr;
	}
}
