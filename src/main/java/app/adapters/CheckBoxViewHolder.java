/*
 * Holds the one checkbox of an item_check_box row so CheckBoxAdapter can bind it without looking
 * it up again.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.checkbox.MaterialCheckBox;

class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    MaterialCheckBox checkBox;

    public CheckBoxViewHolder(View inflate) {
        super(inflate);
        checkBox = inflate.findViewById(R.id.item_checkbox);
    }
}
