/*
 * Holds a code, a CodeAnbar, a CodeSaleCenter string, two CodeSanad numbers, start and finish date
 * strings, a StartBalance string and a nested PosOpenCloseAnswerModel. The class declares only
 * getters, and no constructor or setter assigns a field, so none of its own methods changes a
 * value.
 */
package models.shop;

import androidx.annotation.Keep;

@Keep
public class PosOpenCloseInfoModel {
    private Long Code;
    private Integer CodeAnbar;
    private String CodeSaleCenter;
    private Integer CodeSanadSale;
    private Integer CodeSanadSaleRet;
    private String FinishDate;
    private PosOpenCloseAnswerModel PosOpenClose;
    /**
     * StartBalance is a String here, while the nested PosOpenCloseAnswerModel keeps its own
     * StartBalance as a long; converting between them needs explicit parsing.
     */
    private String StartBalance;
    private String StartDate;

    public Long getCode() {
        return Code;
    }

    public Integer getCodeAnbar() {
        return CodeAnbar;
    }

    public String getCodeSaleCenter() {
        return CodeSaleCenter;
    }

    public Integer getCodeSanadSale() {
        return CodeSanadSale;
    }

    /**
     * Widens the Integer field to long by auto-unboxing, so a null CodeSanadSaleRet makes this
     * call throw NullPointerException.
     */
    public long getCodeSanadSaleRet() {
        return CodeSanadSaleRet;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public PosOpenCloseAnswerModel getPosOpenClose() {
        return PosOpenClose;
    }

    public String getStartBalance() {
        return StartBalance;
    }

    public String getStartDate() {
        return StartDate;
    }


}
