/*
 * Holds the icon and the two text views of one factor-type row, looked up once when the row is
 * inflated so binding can set them without searching the view tree again.
 */
package app.factor.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class FactorTypeViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView icon;
    MaterialTextView title,description;

    public FactorTypeViewHolder(@NonNull View view) {
        super(view);
        icon=view.findViewById(R.id.item_factor_type_icon_img);
        title=view.findViewById(R.id.item_factor_type_title_txt);
        description=view.findViewById(R.id.item_factor_type_desc_txt);
    }
}
