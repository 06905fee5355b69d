/*
 * Holds the linear layout of one dynamic row, so an adapter can add the controls it generates into
 * that layout on each bind.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

//class my view holder
class DynamicItemViewHolder extends RecyclerView.ViewHolder {

    LinearLayoutCompat linearLayout;

    public DynamicItemViewHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.dynamic_item_linear);
    }

}
