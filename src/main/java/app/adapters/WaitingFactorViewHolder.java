/*
 * Holds the title, amount, date and description text views of a waiting-factor row for
 * WaitingFactorAdapter to fill on each bind.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class WaitingFactorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the fixed prefix plus the one-based row number.
     */
    MaterialTextView titleView;
    MaterialTextView amountView;
    MaterialTextView dateView;
    MaterialTextView descView;

    public WaitingFactorViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.shop_factor_title_view);
        amountView = itemView.findViewById(R.id.shop_factor_amount_view);
        dateView = itemView.findViewById(R.id.shop_factor_date_view);
        descView = itemView.findViewById(R.id.shop_factor_desc_view);
    }

}
