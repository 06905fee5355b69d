/*
 * Holds one record of a period's figures as a serializable bean. It contains a code, start and
 * finish dates with separate time and Persian date strings, the names NameAnbar, NameState and
 * NameSandogh, long amounts, int counts, a closed flag, a description, a payment list carried as
 * one String, and a user name. Every field has a getter and setter that only copy the value.
 * Nothing here computes one figure from another, so totals such as MablaghIn or Ekhtelaf agree
 * with each other only if whatever filled them made them agree.
 */
package models.shop;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PosOpenCloseAnswerModel implements Serializable {
    /**
     * Primitive long, so an object that was never filled reports code 0 rather than null.
     */
    private long Code;
    /**
     * Dates and times are kept as separate strings. No parsing or format check happens here, and
     * nothing ties a time string to its date string.
     */
    private String FinishDate;
    private String StartDate;
    private String TimeFinishDate;
    private String TimeStartDate;
    private String NameAnbar;
    private String NameState;
    private String NameSandogh;
    /**
     * The amount fields from here on are long whole numbers. A fractional value cannot be stored,
     * and an unset amount reads as 0, which looks the same as a real zero.
     */
    private long StartBalance;
    private long MablaghIn;
    private long MablaghOut;
    private long NaghdFrosh;
    private long ChequFrosh;
    private long VarizFrosh;
    /**
     * SumRetFrosh is int, whereas SumFrosh, declared at the end of the class, is long; a value
     * copied between them must fit in an int.
     */
    private int CountFrosh;
    private int SumRetFrosh;
    private long MoredeEntezar;
    private long BedBs;
    /**
     * The leading underscores carry into both accessor names, get__RC and set__RC.
     */
    private long __RC;
    /**
     * The boolean accessors are named isClosed and setClosed, without the Is prefix the field has.
     */
    private boolean IsClosed;
    /**
     * Naghd_Inclose, Ekhtelaf and ShomareshShode are stored as given; none of them is derived from
     * the other amounts in this class.
     */
    private long Naghd_Inclose;
    private long Ekhtelaf;
    private String Description;
    /**
     * The Persian date strings sit beside StartDate and FinishDate. Each is set on its own, so a
     * pair can disagree if only one of them is updated.
     */
    private String StartDatePersian;
    private String FinishDatePersian;
    /**
     * These counts are int, and CountFrosh is not recomputed from them here.
     */
    private int BedBsCount;
    private int CountChequFrosh;
    private int CountNaghdFrosh;
    private int CountVarizFrosh;
    private int CountRetFrosh;
    private long ShomareshShode;
    /**
     * Holds one String rather than a collection; the class does not split or parse it. It is the
     * only field with a lower-case name.
     */
    private String allPaymentList;
    private String UserName;

    public String getAllPaymentList() {
        return allPaymentList;
    }

    public long getBedBs() {
        return BedBs;
    }

    public int getBedBsCount() {
        return BedBsCount;
    }

    public long getChequFrosh() {
        return ChequFrosh;
    }

    public long getCode() {
        return Code;
    }

    public int getCountChequFrosh() {
        return CountChequFrosh;
    }

    public int getCountFrosh() {
        return CountFrosh;
    }

    public int getCountNaghdFrosh() {
        return CountNaghdFrosh;
    }

    public int getCountRetFrosh() {
        return CountRetFrosh;
    }

    public int getCountVarizFrosh() {
        return CountVarizFrosh;
    }

    public String getDescription() {
        return Description;
    }

    public long getEkhtelaf() {
        return Ekhtelaf;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public String getFinishDatePersian() {
        return FinishDatePersian;
    }

    public long getMablaghIn() {
        return MablaghIn;
    }

    public long getMablaghOut() {
        return MablaghOut;
    }

    public long getMoredeEntezar() {
        return MoredeEntezar;
    }

    public long getNaghdFrosh() {
        return NaghdFrosh;
    }

    public long getNaghd_Inclose() {
        return Naghd_Inclose;
    }

    public String getNameAnbar() {
        return NameAnbar;
    }

    public String getNameSandogh() {
        return NameSandogh;
    }

    public String getNameState() {
        return NameState;
    }

    public long getShomareshShode() {
        return ShomareshShode;
    }

    public long getStartBalance() {
        return StartBalance;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartDatePersian() {
        return StartDatePersian;
    }

    /**
     * Reads SumFrosh, which is declared after all the methods. Java allows a field anywhere in the
     * class body, so this order has no effect on behaviour.
     */
    public long getSumFrosh() {
        return SumFrosh;
    }

    public int getSumRetFrosh() {
        return SumRetFrosh;
    }

    public String getTimeFinishDate() {
        return TimeFinishDate;
    }

    public String getTimeStartDate() {
        return TimeStartDate;
    }

    public String getUserName() {
        return UserName;
    }

    public long getVarizFrosh() {
        return VarizFrosh;
    }

    public long get__RC() {
        return __RC;
    }

    public boolean isClosed() {
        return IsClosed;
    }

    /**
     * Needs this. because the parameter has the same name as the field and would otherwise hide
     * it.
     */
    public void setAllPaymentList(String allPaymentList) {
        this.allPaymentList = allPaymentList;
    }

    public void setBedBs(long bedBs) {
        BedBs = bedBs;
    }

    public void setBedBsCount(int bedBsCount) {
        BedBsCount = bedBsCount;
    }

    public void setChequFrosh(long chequFrosh) {
        ChequFrosh = chequFrosh;
    }

    public void setClosed(boolean closed) {
        IsClosed = closed;
    }

    public void setCode(long code) {
        Code = code;
    }

    public void setCountChequFrosh(int countChequFrosh) {
        CountChequFrosh = countChequFrosh;
    }

    public void setCountFrosh(int countFrosh) {
        CountFrosh = countFrosh;
    }

    public void setCountNaghdFrosh(int countNaghdFrosh) {
        CountNaghdFrosh = countNaghdFrosh;
    }

    public void setCountRetFrosh(int countRetFrosh) {
        CountRetFrosh = countRetFrosh;
    }

    public void setCountVarizFrosh(int countVarizFrosh) {
        CountVarizFrosh = countVarizFrosh;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setEkhtelaf(long ekhtelaf) {
        Ekhtelaf = ekhtelaf;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public void setFinishDatePersian(String finishDatePersian) {
        FinishDatePersian = finishDatePersian;
    }

    public void setMablaghIn(long mablaghIn) {
        MablaghIn = mablaghIn;
    }

    public void setMablaghOut(long mablaghOut) {
        MablaghOut = mablaghOut;
    }

    public void setMoredeEntezar(long moredeEntezar) {
        MoredeEntezar = moredeEntezar;
    }

    public void setNaghdFrosh(long naghdFrosh) {
        NaghdFrosh = naghdFrosh;
    }

    public void setNaghd_Inclose(long naghd_Inclose) {
        Naghd_Inclose = naghd_Inclose;
    }

    public void setNameAnbar(String nameAnbar) {
        NameAnbar = nameAnbar;
    }

    public void setNameSandogh(String nameSandogh) {
        NameSandogh = nameSandogh;
    }

    public void setNameState(String nameState) {
        NameState = nameState;
    }

    public void setShomareshShode(long shomareshShode) {
        ShomareshShode = shomareshShode;
    }

    public void setStartBalance(long startBalance) {
        StartBalance = startBalance;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartDatePersian(String startDatePersian) {
        StartDatePersian = startDatePersian;
    }

    public void setSumFrosh(long sumFrosh) {
        SumFrosh = sumFrosh;
    }

    public void setSumRetFrosh(int sumRetFrosh) {
        SumRetFrosh = sumRetFrosh;
    }

    public void setTimeFinishDate(String timeFinishDate) {
        TimeFinishDate = timeFinishDate;
    }

    public void setTimeStartDate(String timeStartDate) {
        TimeStartDate = timeStartDate;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setVarizFrosh(long varizFrosh) {
        VarizFrosh = varizFrosh;
    }

    /**
     * Needs this. for the same reason as setAllPaymentList: the parameter name matches the field.
     */
    public void set__RC(long __RC) {
        this.__RC = __RC;
    }

    /**
     * The field behind getSumFrosh and setSumFrosh; it is a long, unlike the int SumRetFrosh.
     */
    private long SumFrosh;
}
