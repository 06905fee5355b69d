/*
 * Caches the views of one cash-desk document row. PosOpenCloseAdapter fills them with a lock icon,
 * a tinted icon container, desk and user data, an amount with its currency name, and open and
 * close dates.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class CashDeskDocViewHolder extends RecyclerView.ViewHolder{
     ImageView docImage;
     /**
      * PosOpenCloseAdapter applies a colour filter to this container's background to show whether
      * the POS record is open or closed.
      */
     LinearLayout imageContainer;
     MaterialTextView deskNumberText;
     MaterialTextView deskPhoneText;
     MaterialTextView amountText;
     MaterialTextView currencyNameText;
     MaterialTextView openDateText;
     MaterialTextView closeDateText;
    CashDeskDocViewHolder(View itemView) {
        super(itemView);
        docImage = itemView.findViewById(R.id.cash_desc_doc_image);
        imageContainer = itemView.findViewById(R.id.cash_desc_doc_image_lin);
        deskNumberText = itemView.findViewById(R.id.cash_desk_doc_desk_number_view);
        deskPhoneText = itemView.findViewById(R.id.cash_desk_doc_desk_phone_view);
        amountText = itemView.findViewById(R.id.cash_desk_doc_amount_view);
        currencyNameText = itemView.findViewById(R.id.cash_desk_doc_currency_name_view);
        openDateText = itemView.findViewById(R.id.cash_desk_doc_open_date_view);
        closeDateText = itemView.findViewById(R.id.cash_desk_doc_close_date_view);
    }
}
