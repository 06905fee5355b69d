/*
 * Caches the five text views of one item_cheque_alarm row for ChequeInAlarmAdapter, looked up by
 * id once when the holder is created.
 */
package alarm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ChequeInViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView customerNameText;
    MaterialTextView chequeDateText;
    MaterialTextView priceText;
    MaterialTextView chequeNumberText;
    MaterialTextView alarmDateText;

    public ChequeInViewHolder(@NonNull View itemView) {
        super(itemView);
        // These ids match ChequeOutViewHolder's, because both cheque adapters inflate the same
        // item_cheque_alarm layout.
        this.customerNameText = itemView.findViewById(R.id.txt_customer_name);
        this.chequeDateText = itemView.findViewById(R.id.txt_cheque_date);
        this.priceText = itemView.findViewById(R.id.txt_price);
        this.chequeNumberText = itemView.findViewById(R.id.txt_cheque_number);
        this.alarmDateText = itemView.findViewById(R.id.txt_alarm_date);
    }

}
