/*
 * Caches the views of one POS payment row: a logo image and text views for POS number, tracking
 * code, amount, factor code and user name. CashDeskPosDetailsAdapter creates one holder per
 * inflated row and fills the text fields while binding; that adapter looks up the logo but never
 * writes to it.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class CashDeskPosViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView logoImage;
    MaterialTextView posNumberText;
    MaterialTextView trackingCodeText;
    MaterialTextView amountText;
    MaterialTextView factorCodeText;
    MaterialTextView userNameText;

    CashDeskPosViewHolder(View itemView) {

        super(itemView);
        logoImage = itemView.findViewById(R.id.item_shop_cash_desk_close_pos_details_recycler_logo_img);
        posNumberText = itemView.findViewById(R.id.item_shop_close_details_pos_number_txt);
        trackingCodeText = itemView.findViewById(R.id.item_shop_close_details_pos_tracking_code);
        amountText = itemView.findViewById(R.id.item_shop_close_details_pos_amount_txt);
        factorCodeText = itemView.findViewById(R.id.item_shop_close_details_pos_factor_code_txt);
        userNameText = itemView.findViewById(R.id.item_shop_close_details_pos_user_name_txt);
    }
}
