/*
 * Caches the five text views of one item_cheque_alarm row for ChequeOutAlarmAdapter, found by id
 * once per holder.
 */
package alarm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ChequeOutViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView chequeDateText;
    MaterialTextView chequeNumberText;
    MaterialTextView customerNameText;
    MaterialTextView priceText;
    MaterialTextView alarmDateText;


    public ChequeOutViewHolder(@NonNull View itemView) {
        super(itemView);
        // These are the same ids as ChequeInViewHolder's, since both holders wrap the shared
        // item_cheque_alarm layout.
        this.chequeDateText = itemView.findViewById(R.id.txt_cheque_date);
        this.chequeNumberText = itemView.findViewById(R.id.txt_cheque_number);
        this.customerNameText = itemView.findViewById(R.id.txt_customer_name);
        this.priceText = itemView.findViewById(R.id.txt_price);
        this.alarmDateText = itemView.findViewById(R.id.txt_alarm_date);
    }

}
