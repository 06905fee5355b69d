/*
 * Holds the child views of a shop_main_transact_tablet_item row, so SaleDocumentAdapter can fill
 * them on each bind without repeated lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class SaleDocumentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the base currency name from the login info.
     */
    MaterialTextView priceCurrencyView;
    /**
     * Its background drawable is tinted with the factor-type colour on each bind.
     */
    LinearLayout imageBackground;
    AppCompatImageView factorImage;
    MaterialTextView priceView;
    MaterialTextView customerNameView;
    /**
     * The adapter shows it only when the row has a customer name or a non-zero total.
     */
    MaterialTextView slashView;
    MaterialTextView timeView;
    MaterialTextView factorNumberView;
    AppCompatImageView coinImage;
    /**
     * Opens the row's popup menu of document actions.
     */
    AppCompatImageView moreButton;

    SaleDocumentViewHolder(View itemView) {
        super(itemView);
        priceCurrencyView = itemView.findViewById(R.id.txt_price_currency);
        imageBackground = itemView.findViewById(R.id.lin_img_background);
        factorImage = itemView.findViewById(R.id.img_factor);
        priceView = itemView.findViewById(R.id.txt_price);
        customerNameView = itemView.findViewById(R.id.txt_customer_name);
        slashView = itemView.findViewById(R.id.txt_slash);
        timeView = itemView.findViewById(R.id.txt_time);
        factorNumberView = itemView.findViewById(R.id.txt_factor_number);
        coinImage = itemView.findViewById(R.id.img_coin);
        moreButton = itemView.findViewById(R.id.img_more);
    }


}
