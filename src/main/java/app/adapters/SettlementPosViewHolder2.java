/*
 * Caches the views of one settlement bank row: the logo and delete images plus the price,
 * tracking, bank-name and separator texts. SettlementBankDetailsAdapter fills these and wires the
 * delete image for removal.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class SettlementPosViewHolder2 extends RecyclerView.ViewHolder {
     MaterialTextView priceText;
     MaterialTextView trackingText;
     MaterialTextView bankNameText;
     ImageView logoImage;
     ImageView deleteImage;
     MaterialTextView slashText;
    SettlementPosViewHolder2(View itemView) {
        super(itemView);
        logoImage = itemView.findViewById(R.id.shop_settlement_tablet_pos_logo_circle_image);
        priceText = itemView.findViewById(R.id.shop_settlement_tablet_pos_price_view);
        trackingText = itemView.findViewById(R.id.shop_settlement_tablet_pos_tracking_and_chequ_view);
        bankNameText = itemView.findViewById(R.id.shop_settlement_tablet_pos_and_date_name_view);
        deleteImage = itemView.findViewById(R.id.shop_settlement_tablet_pos_delete_image);
        // This text separates the tracking code from the bank name, and the adapter hides it when
        // either is empty.
        slashText = itemView.findViewById(R.id.shop_settlement_tablet_slash_view);

    }
}
