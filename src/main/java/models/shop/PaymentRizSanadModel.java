/*
 * Holds one record made of a Code, a CodeSanad reference, MoadelBa, bank and tracking strings, a
 * CodeNoeePardakht number with its NoePardakht text, a Mablagh amount, a StartBalance and
 * NameTarafH. Each field has a getter and setter that only copy the value. The class does not
 * implement Serializable, so writing it with Java serialization throws NotSerializableException.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class PaymentRizSanadModel {
	/**
	 * Codes and amounts are primitives, so an unset value reads as 0. MoadelBa and
	 * CodeNoeePardakht are int, while Code, CodeSanad, Mablagh and StartBalance are long.
	 */
	private long  Code ;
	private long  CodeSanad;
	private int   MoadelBa;
	/**
	 * CodeV_Bank and CodeBank are separate strings, and nothing here keeps them consistent with
	 * NameBank.
	 */
	private String CodeV_Bank;
	private String CodePeigiri;
	private String DatePeigiri;
	private String CodeBank;
	private String NameBank;
	private int   CodeNoeePardakht;
	private String NoePardakht;
	private long Mablagh;
	private long  StartBalance;
	private String NameTarafH;


	public long getCode() {
		return Code;
	}

	public String getCodeBank() {
		return CodeBank;
	}

	public int getCodeNoeePardakht() {
		return CodeNoeePardakht;
	}

	public String getCodePeigiri() {
		return CodePeigiri;
	}

	public long getCodeSanad() {
		return CodeSanad;
	}

	public String getCodeV_Bank() {
		return CodeV_Bank;
	}

	public String getDatePeigiri() {
		return DatePeigiri;
	}

	public long getMablagh() {
		return Mablagh;
	}

	public int getMoadelBa() {
		return MoadelBa;
	}

	public String getNameBank() {
		return NameBank;
	}

	public String getNameTarafH() {
		return NameTarafH;
	}

	public String getNoePardakht() {
		return NoePardakht;
	}

	/**
	 * StartBalance's accessors are named getStartBalanceet and setStartBalanceet, so a lookup by
	 * the plain name getStartBalance finds nothing in this class.
	 */
	public long getStartBalanceet() {
		return StartBalance;
	}


	public void setCode(long code) {
		Code = code;
	}

	public void setCodeBank(String codeBank) {
		CodeBank = codeBank;
	}

	public void setCodeNoeePardakht(int codeNoeePardakht) {
		CodeNoeePardakht = codeNoeePardakht;
	}

	public void setCodePeigiri(String codePeigiri) {
		CodePeigiri = codePeigiri;
	}

	public void setCodeSanad(long codeSanad) {
		CodeSanad = codeSanad;
	}

	public void setCodeV_Bank(String codeV_Bank) {
		CodeV_Bank = codeV_Bank;
	}

	public void setDatePeigiri(String datePeigiri) {
		DatePeigiri = datePeigiri;
	}

	public void setMablagh(long mablagh) {
		Mablagh = mablagh;
	}

	public void setMoadelBa(int moadelBa) {
		MoadelBa = moadelBa;
	}

	public void setNameBank(String nameBank) {
		NameBank = nameBank;
	}

	public void setNameTarafH(String nameTarafH) {
		NameTarafH = nameTarafH;
	}

	public void setNoePardakht(String noePardakht) {
		NoePardakht = noePardakht;
	}

	public void setStartBalanceet(long startBalance) {
		StartBalance = startBalance;
	}




}
