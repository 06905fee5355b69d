package listeners;

import android.view.View;

/**
 * Edit and delete actions of one row in a bank, POS or cheque list. The view handed back carries
 * the row's model as its tag.
 */
public interface BankItemListener {

    void onEditClick(View view);

    void onDeleteClick(View view);
}
