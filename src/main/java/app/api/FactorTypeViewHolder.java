/*
 * Holds the icon, title and description views of one item_factor_type row, looked up once so
 * FactorTypeAdapter can bind them directly.
 */
package app.api;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class FactorTypeViewHolder extends  RecyclerView.ViewHolder {
    AppCompatImageView icon;
    MaterialTextView titleText;
    MaterialTextView descText;
    

    /**
     * itemView must be the inflated item_factor_type row; an id missing from it leaves that field
     * null.
     */
    public FactorTypeViewHolder(View itemView) {

        super(itemView);

        icon = itemView.findViewById(R.id.item_factor_type_icon_img);
        titleText = itemView.findViewById(R.id.item_factor_type_title_txt);
        descText = itemView.findViewById(R.id.item_factor_type_desc_txt);


    }
}
