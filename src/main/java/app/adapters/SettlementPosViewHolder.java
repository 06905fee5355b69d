/*
 * Caches the views of one settlement row: a logo, a price, tracking or cheque text, name and date
 * text, a delete icon, and a due-date icon and text. SettlementChequeAdapter inflates the tablet
 * POS item layout into it and fills every field except the logo when binding cheque entries.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class SettlementPosViewHolder extends RecyclerView.ViewHolder {
    ImageView logoImage;
    MaterialTextView priceText;
    MaterialTextView trackingAndChequeText;
    MaterialTextView nameAndDateText;
    ImageView deleteImage;
    MaterialTextView dateText;
    ImageView dateImage;

    SettlementPosViewHolder(View view) {
        super(view);
        logoImage = view.findViewById(R.id.shop_settlement_tablet_pos_logo_circle_image);
        priceText = view.findViewById(R.id.shop_settlement_tablet_pos_price_view);
        trackingAndChequeText = view.findViewById(R.id.shop_settlement_tablet_pos_tracking_and_chequ_view);
        nameAndDateText = view.findViewById(R.id.shop_settlement_tablet_pos_and_date_name_view);
        deleteImage = view.findViewById(R.id.shop_settlement_tablet_pos_delete_image);
        dateText = view.findViewById(R.id.shop_settlement_tablet_date_view);
        dateImage = view.findViewById(R.id.shop_settlement_tablet_date_img);
    }
}
