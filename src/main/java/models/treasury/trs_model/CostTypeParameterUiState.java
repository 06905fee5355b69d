package models.treasury.trs_model;

import androidx.annotation.Keep;

/**
 * Tells the cost and income screens what a picked item fills: the type (0 cost center, 1 project,
 * 2 detailed account, as the screens set it) and whether it goes to the From side or the To side.
 * One state describes one picker, so a single side flag serves all three types: the project
 * pickers set it through setFromCostCenter, and the view models read it through getFromProject.
 */
@Keep
public class CostTypeParameterUiState {

    private int type;
    private boolean fromSide;

    public Boolean getFromCostCenter() {
        return fromSide;
    }

    public Boolean getFromDl() {
        return fromSide;
    }

    public Boolean getFromProject() {
        return fromSide;
    }

    public int getType() {
        return type;
    }

    /**
     * Null counts as the To side.
     */
    public void setFromCostCenter(Boolean fromCostCenter) {
        fromSide = Boolean.TRUE.equals(fromCostCenter);
    }

    /**
     * Null counts as the To side.
     */
    public void setFromDl(Boolean fromDl) {
        fromSide = Boolean.TRUE.equals(fromDl);
    }

    public void setType(int type) {
        this.type = type;
    }
}
