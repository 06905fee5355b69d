/*
 * Callback that receives the POS open/close record of a tapped row.
 */
package app.adapters;

import models.shop.PosOpenCloseAnswerModel;

public interface OnPosItemClickListener {
    void onItemClick(PosOpenCloseAnswerModel selectedModel);
}
