/*
 * Holds a pay/receive result: a print flag, a code, a current year and a message, each with a
 * getter and setter.
 */
package models.treasury;

import androidx.annotation.Keep;

@Keep
public class TrsPayReceiveResult {
	private boolean IsPrint;
	private long Code;
	private long CurrentYear;
	private String Message;

	/**
	 * The IsPrint field is read by isPrint and written by setPrint, both of which drop its Is
	 * prefix.
	 */
	public boolean isPrint() {
		return IsPrint;
	}

	public void setPrint(boolean print) {
		IsPrint = print;
	}

	public long getCode() {
		return Code;
	}

	public void setCode(long code) {
		Code = code;
	}

	public long getCurrentYear() {
		return CurrentYear;
	}

	public void setCurrentYear(long currentYear) {
		CurrentYear = currentYear;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
}
