/*
 * Collects the outcome of each restore step: a done flag, the codes that went through and the
 * records that failed. Each step has a matching trio of fields, except the store step, which has
 * only a flag. Getters hand out the live lists rather than copies, so a caller that adds to a
 * returned list changes this object. Setters swap a whole list in; whatever list was there before
 * is dropped, and a null passed in is what the matching getter returns from then on.
 */
package models.general;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Outcome of a restore from the shop database, per kind of record: whether that step is done, the
 * codes that were transferred and the records that failed. The lists start empty.
 */
@Keep
public class SyncModel implements Serializable {

    /**
     * Each flag is false until its setter is called, so a step that never ran reads the same as
     * one that did not finish.
     */
    private boolean InsertUnitDone;
    private boolean InsertProductGrpDone;
    /**
     * The store step has a flag only, with no success or failure lists beside it.
     */
    private boolean InsertStoreDone;
    private boolean InsertProductDone;
    private boolean InsertPersonDone;
    private boolean InsertYearDone;
    private boolean InsertFactorDone;
    /**
     * Success lists hold the transferred codes in the order they were added; nothing here removes
     * duplicates, so adding code 5 twice leaves two entries.
     */
    private ArrayList<Long> InsertUnitSuccess = new ArrayList<>();
    private ArrayList<Long> InsertProductGrpSuccess = new ArrayList<>();
    private ArrayList<Long> InsertProductSuccess = new ArrayList<>();
    private ArrayList<Long> InsertPersonSuccess = new ArrayList<>();
    private ArrayList<Long> InsertYearSuccess = new ArrayList<>();
    private ArrayList<Long> InsertFactorSuccess = new ArrayList<>();
    /**
     * Failure lists hold one FailureModel per record that failed, each with its error code and
     * message.
     */
    private ArrayList<FailureModel> InsertUnitFailure = new ArrayList<>();
    private ArrayList<FailureModel> InsertProductGrpFailure = new ArrayList<>();
    private ArrayList<FailureModel> InsertProductFailure = new ArrayList<>();
    private ArrayList<FailureModel> InsertPersonFailure = new ArrayList<>();
    private ArrayList<FailureModel> InsertYearFailure = new ArrayList<>();
    private ArrayList<FailureModel> InsertFactorFailure = new ArrayList<>();

    /**
     * Returns the field itself, so appending to the result records the failure here without
     * calling a setter.
     */
    public ArrayList<FailureModel> getInsertFactorFailure() {
        return InsertFactorFailure;
    }

    public ArrayList<Long> getInsertFactorSuccess() {
        return InsertFactorSuccess;
    }

    public ArrayList<FailureModel> getInsertPersonFailure() {
        return InsertPersonFailure;
    }

    public ArrayList<Long> getInsertPersonSuccess() {
        return InsertPersonSuccess;
    }

    public ArrayList<FailureModel> getInsertProductFailure() {
        return InsertProductFailure;
    }

    public ArrayList<FailureModel> getInsertProductGrpFailure() {
        return InsertProductGrpFailure;
    }

    public ArrayList<Long> getInsertProductGrpSuccess() {
        return InsertProductGrpSuccess;
    }

    public ArrayList<Long> getInsertProductSuccess() {
        return InsertProductSuccess;
    }

    public ArrayList<FailureModel> getInsertUnitFailure() {
        return InsertUnitFailure;
    }

    public ArrayList<Long> getInsertUnitSuccess() {
        return InsertUnitSuccess;
    }

    /**
     * Reading a flag has no effect on its lists; a step can be done with a non-empty failure list.
     */
    public boolean isInsertFactorDone() {
        return InsertFactorDone;
    }

    public boolean isInsertPersonDone() {
        return InsertPersonDone;
    }

    public boolean isInsertProductDone() {
        return InsertProductDone;
    }

    public boolean isInsertProductGrpDone() {
        return InsertProductGrpDone;
    }

    public boolean isInsertStoreDone() {
        return InsertStoreDone;
    }

    public boolean isInsertUnitDone() {
        return InsertUnitDone;
    }

    public boolean isInsertYearDone() {
        return InsertYearDone;
    }

    /**
     * Setting a flag does not clear or check the lists of that step.
     */
    public void setInsertFactorDone(boolean insertFactorDone) {
        InsertFactorDone = insertFactorDone;
    }

    /**
     * Replaces the list; entries added to the previous list through its getter are no longer
     * reachable from this object.
     */
    public void setInsertFactorFailure(ArrayList<FailureModel> insertFactorFailure) {
        InsertFactorFailure = insertFactorFailure;
    }

    public void setInsertFactorSuccess(ArrayList<Long> insertFactorSuccess) {
        InsertFactorSuccess = insertFactorSuccess;
    }

    public void setInsertPersonDone(boolean insertPersonDone) {
        InsertPersonDone = insertPersonDone;
    }

    public void setInsertPersonFailure(ArrayList<FailureModel> insertPersonFailure) {
        InsertPersonFailure = insertPersonFailure;
    }

    public void setInsertPersonSuccess(ArrayList<Long> insertPersonSuccess) {
        InsertPersonSuccess = insertPersonSuccess;
    }

    public void setInsertProductDone(boolean insertProductDone) {
        InsertProductDone = insertProductDone;
    }

    public void setInsertProductFailure(ArrayList<FailureModel> insertProductFailure) {
        InsertProductFailure = insertProductFailure;
    }

    public void setInsertProductGrpDone(boolean insertProductGrpDone) {
        InsertProductGrpDone = insertProductGrpDone;
    }

    public void setInsertProductGrpFailure(ArrayList<FailureModel> insertProductGrpFailure) {
        InsertProductGrpFailure = insertProductGrpFailure;
    }

    public void setInsertProductGrpSuccess(ArrayList<Long> insertProductGrpSuccess) {
        InsertProductGrpSuccess = insertProductGrpSuccess;
    }

    public void setInsertProductSuccess(ArrayList<Long> insertProductSuccess) {
        InsertProductSuccess = insertProductSuccess;
    }

    /**
     * The store flag is the only record of that step.
     */
    public void setInsertStoreDone(boolean insertStoreDone) {
        InsertStoreDone = insertStoreDone;
    }

    public void setInsertUnitDone(boolean insertUnitDone) {
        InsertUnitDone = insertUnitDone;
    }

    public void setInsertUnitFailure(ArrayList<FailureModel> insertUnitFailure) {
        InsertUnitFailure = insertUnitFailure;
    }

    public void setInsertUnitSuccess(ArrayList<Long> insertUnitSuccess) {
        InsertUnitSuccess = insertUnitSuccess;
    }

    public void setInsertYearDone(boolean insertYearDone) {
        InsertYearDone = insertYearDone;
    }

    /**
     * The year setters follow the same replace-the-list rule as the other steps.
     */
    public void setInsertYearFailure(ArrayList<FailureModel> insertYearFailure) {
        InsertYearFailure = insertYearFailure;
    }

    public void setInsertYearSuccess(ArrayList<Long> insertYearSuccess) {
        InsertYearSuccess = insertYearSuccess;
    }
}
