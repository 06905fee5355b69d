/*
 * Carries one pay/receive document to save: code, date, summery text, CodeAtfSanad, DocumentNumber
 * and its list of articles. Each field has a getter and setter, and the long fields stay 0 until
 * they are set.
 */
package models.treasury;

import androidx.annotation.Keep;

import java.util.List;

import models.PayReceiveArticleModel;

@Keep
public class PayReceiveSaveReqModel {
	private long Code;
	private String Date;
	private String summery;
	private List<PayReceiveArticleModel> TrsArtikles;
	private long CodeAtfSanad;
	private long DocumentNumber;

	public long getCode() {
		return Code;
	}

	public String getDate() {
		return Date;
	}

	public String getSummery() {
		return summery;
	}

	public List<PayReceiveArticleModel> getTrsArtikles() {
		return TrsArtikles;
	}

	public long getCodeAtfSanad() {
		return CodeAtfSanad;
	}

	public long getDocumentNumber() {
		return DocumentNumber;
	}


	public void setCode(long code) {
		Code = code;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setSummery(String summery) {
		this.summery = summery;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show through
	 * getTrsArtikles.
	 */
	public void setTrsArtikles(List<PayReceiveArticleModel> trsArtikles) {
		TrsArtikles = trsArtikles;
	}

	public void setCodeAtfSanad(long codeAtfSanad) {
		CodeAtfSanad = codeAtfSanad;
	}

	public void setDocumentNumber(long documentNumber) {
		DocumentNumber = documentNumber;
	}
}
