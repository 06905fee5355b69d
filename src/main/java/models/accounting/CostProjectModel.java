/*
 * Response holding three TafsiliModel lists. Getters return the stored list itself, so a caller's
 * changes show in this object, and a list never filled comes back null.
 */
package models.accounting;

import androidx.annotation.Keep;

import java.util.List;

import models.general.TafsiliModel;

@Keep
public class CostProjectModel {
    private List<TafsiliModel> CostCenter;
    private List<TafsiliModel> ProjectCenter;
    private List<TafsiliModel> Tafsil;

    public List<TafsiliModel> getCostCenter() {
        return CostCenter;
    }

    public List<TafsiliModel> getProjectCenter() {
        return ProjectCenter;
    }

    public List<TafsiliModel> getTafsil() {
        return Tafsil;
    }
}
