/*
 * Request naming which document to load: a factor serial, an article-loading flag, an optional
 * year, base and copy flags, and a document type code. The constructor fills the serial, the
 * article flag and the copy flag. The other fields keep their defaults until their setters run.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class DocumentReqModel {

    private long FactorSerial ;
    private boolean LoadArtikles ;
    private Long Year ;
    private boolean IsBase ;
    private boolean IsCopy ;
    private long DocumentTypeCode ;

    /**
     * Year stays null, IsBase false and DocumentTypeCode 0 unless set afterwards; for example, new
     * DocumentReqModel(5, true, false) leaves the type code at 0.
     */
    public DocumentReqModel(long factorSerial, boolean loadArtikles, boolean isCopy) {
        FactorSerial = factorSerial;
        LoadArtikles = loadArtikles;
        IsCopy = isCopy;
    }

    public void setBase(boolean base) {
        IsBase = base;
    }

    public void setCopy(boolean copy) {
        IsCopy = copy;
    }

    public void setDocumentTypeCode(long documentTypeCode) {
        DocumentTypeCode = documentTypeCode;
    }

    public void setFactorSerial(long factorSerial) {
        FactorSerial = factorSerial;
    }

    public void setLoadArtikles(boolean loadArtikles) {
        LoadArtikles = loadArtikles;
    }

    public void setYear(Long year) {
        Year = year;
    }
}
