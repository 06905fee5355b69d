/*
 * Caches the name, active-label, from-date and to-date texts and the active switch of one year
 * row. They are looked up once from the row view, so YearAdapter can rebind them when RecyclerView
 * reuses the holder.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class YearViewHolder extends RecyclerView.ViewHolder {
    MaterialTextView nameText;
    MaterialTextView activeText;
    MaterialTextView fromDateText;
    MaterialTextView toDateText;
    SwitchCompat activeSwitch;
    public YearViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.year_list_item_txt_name);
        activeText = itemView.findViewById(R.id.year_list_item_txt_active);
        fromDateText = itemView.findViewById(R.id.year_list_item_txt_from_date);
        toDateText = itemView.findViewById(R.id.year_list_item_txt_to_date);
        activeSwitch = itemView.findViewById(R.id.year_list_item_active_switch);
    }
}
