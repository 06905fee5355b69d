/*
 * Extends CalculateFactorPriceReqModel with a long document type code and a Summery text, both
 * settable only; neither has a getter here.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class InsertReturnFactorModel extends CalculateFactorPriceReqModel {
	long DocumentTypeCode;
	String Summery;


	public void setDocumentTypeCode(long documentTypeCode) {
		DocumentTypeCode = documentTypeCode;
	}

	public void setSummery(String summery) {
		Summery = summery;
	}

}
