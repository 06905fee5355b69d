/*
 * Caches the views of one product row in a grouping list: a round image, name and code texts, a
 * switch and the row layout. They are looked up once per created view, so binding only has to set
 * their content.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

class GroupingProductViewHolder extends RecyclerView.ViewHolder {
    AppCompatImageView circleImage;
    MaterialTextView nameText;
    MaterialTextView codeText;
    SwitchMaterial addSwitch;
    LinearLayout itemLayout;
    /**
     * Each lookup is scoped to this row's view, so the fields belong to this holder alone and are
     * reused when RecyclerView recycles it.
     */
    public GroupingProductViewHolder(View itemView) {
        super(itemView);
        circleImage = itemView.findViewById(R.id.grouping_product_list_item_circle_img);
        nameText = itemView.findViewById(R.id.grouping_product_list_item_name_txt);
        codeText = itemView.findViewById(R.id.grouping_product_list_item_code_txt);
        addSwitch = itemView.findViewById(R.id.grouping_product_list_item_add_switch);
        itemLayout = itemView.findViewById(R.id.grouping_product_list_item_lin);
    }
}
