/*
 * Describes one document type: its code and name, its parent and base types, a summary string, an
 * int in/out state, and flags for sale document, manual rial store, turnover, submit permission
 * and inventory effect. It also holds Moain and Tafsil codes and names for stock, in/out, final
 * price and customer. Only Id has a setter, so the other fields are filled from outside the
 * class's methods. Being Serializable, an instance can be written into a Java object stream.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DocumentTypeModel implements Serializable {


    /**
     * Id is a String while Code is a long, so the two are separate values, and setId is the only
     * way to change either after the object exists.
     */
    private String Id ;
    private boolean HasTurnover ;
    private boolean IsManualRialStore ;

    private long Code ;
    private String Name ;
    private int StateInOut ;
    private long ParentCode ;
    private String ParentName ;
    private long BaseDocumentTypeCode ;
    private String BaseDocumentTypeName ;
    private String Summery ;
    private boolean IsSaleDocument ;
    /**
     * The stock, in/out and final-price codes are boxed Longs and may be null, so unboxing a
     * getter's result to long without a check throws NullPointerException. CustomerMoainCode is a
     * primitive and reads 0 when absent.
     */
    private Long StockMoainCode ;
    private String StockMoainName ;
    private Long StockTafsilCode ;
    private Long InOutMoainCode ;
    private String InOutMoainName ;
    private Long InOutTafsilCode ;
    private String InOutTafsilName ;
    private Long FinalPriceMoainCode ;
    private String FinalPriceMoainName;
    private Long FinalPriceTafsilCode ;
    private String FinalPriceTafsilName ;
    private boolean CanSubmitDocument ;
    private boolean IsEffectInventory ;
    private long CustomerMoainCode ;
    private String CustomerMoainName ;

    public long getBaseDocumentTypeCode() {
        return BaseDocumentTypeCode;
    }

    public String getBaseDocumentTypeName() {
        return BaseDocumentTypeName;
    }

    public long getCode() {
        return Code;
    }

    public long getCustomerMoainCode() {
        return CustomerMoainCode;
    }

    public Long getFinalPriceMoainCode() {
        return FinalPriceMoainCode;
    }

    public String getFinalPriceMoainName() {
        return FinalPriceMoainName;
    }

    public Long getFinalPriceTafsilCode() {
        return FinalPriceTafsilCode;
    }

    public String getFinalPriceTafsilName() {
        return FinalPriceTafsilName;
    }

    public String getId() {
        return Id;
    }

    public Long getInOutMoainCode() {
        return InOutMoainCode;
    }

    public Long getInOutTafsilCode() {
        return InOutTafsilCode;
    }

    public String getName() {
        return Name;
    }

    public long getParentCode() {
        return ParentCode;
    }

    public String getParentName() {
        return ParentName;
    }

    public int getStateInOut() {
        return StateInOut;
    }

    public Long getStockMoainCode() {
        return StockMoainCode;
    }

    public String getStockMoainName() {
        return StockMoainName;
    }

    public Long getStockTafsilCode() {
        return StockTafsilCode;
    }

    public String getSummery() {
        return Summery;
    }

    public boolean isCanSubmitDocument() {
        return CanSubmitDocument;
    }

    public boolean isEffectInventory() {
        return IsEffectInventory;
    }

    public boolean isHasTurnover() {
        return HasTurnover;
    }

    public boolean isManualRialStore() {
        return IsManualRialStore;
    }

    public boolean isSaleDocument() {
        return IsSaleDocument;
    }

    public void setId(String id) {
        this.Id = id;
    }
}
