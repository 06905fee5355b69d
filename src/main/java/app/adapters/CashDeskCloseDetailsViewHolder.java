/*
 * Holds the view references for one row of a cash desk closing details list: a logo image and four
 * text views for a cheque's number, amount, factor code and user name.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class CashDeskCloseDetailsViewHolder extends RecyclerView.ViewHolder {
    ImageView logoImage;
    MaterialTextView chequeNumberText;
    MaterialTextView chequeAmountText;
    MaterialTextView chequeFactorCodeText;
    MaterialTextView chequeUserNameText;

    CashDeskCloseDetailsViewHolder(View itemView) {

        super(itemView);
        // Each view is looked up once here, so binding code can write to these fields without
        // searching the row again.
        logoImage = itemView.findViewById(R.id.item_shop_cash_desk_close_details_recycler_logo_img);
        chequeNumberText = itemView.findViewById(R.id.item_shop_close_details_cheque_number_txt);
        chequeAmountText = itemView.findViewById(R.id.item_shop_close_details_cheque_amount_txt);
        chequeFactorCodeText = itemView.findViewById(R.id.item_shop_close_details_cheque_factor_code_txt);
        chequeUserNameText = itemView.findViewById(R.id.item_shop_close_details_cheque_user_name_txt);
    }
}
