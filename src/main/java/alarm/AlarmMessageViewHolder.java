/*
 * Holds the text views of one alarm message row, found once by id in the inflated item_alarm_main
 * layout so that each bind can set them directly.
 */
package alarm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class AlarmMessageViewHolder extends RecyclerView.ViewHolder {
    MaterialTextView ticketCodeText;
    MaterialTextView messageText;
    MaterialTextView dateText;
    View dividerView;

    AlarmMessageViewHolder(@NonNull View itemView) {
        super(itemView);

        // The view with this id receives the message key value when AlarmMessageAdapter binds the
        // row.
        ticketCodeText = itemView.findViewById(R.id.txt_ticket_code);
        messageText = itemView.findViewById(R.id.txt_message);
        dateText = itemView.findViewById(R.id.txt_date);
        dividerView = itemView.findViewById(R.id.view_divider);
    }
}
