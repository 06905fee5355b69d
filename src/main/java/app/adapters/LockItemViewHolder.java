/*
 * Caches the views of one lock row: name, serial, credit date, detail and company texts, plus a
 * radio button for choosing the row. The lookups happen once in the constructor, so each bind can
 * set them directly.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

//class my view holder
class LockItemViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView nameView, serialView, creditDateView, detailView, companyView;
    AppCompatRadioButton radioButton;

    public LockItemViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.txt_name);
        serialView = itemView.findViewById(R.id.txt_lock_serial);
        creditDateView = itemView.findViewById(R.id.txt_credit_date);
        radioButton = itemView.findViewById(R.id.radio_button);
        detailView = itemView.findViewById(R.id.txt_lock_detail);
        companyView = itemView.findViewById(R.id.txt_lock_company_name);
    }

}
