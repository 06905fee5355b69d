/*
 * Caches the views of one local product group row: a round image, code and name texts, a delete
 * icon and the container layout. All are looked up once when the holder is created, so binding
 * does not repeat findViewById.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

//class my view holder
class LocalProductGroupViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView circleImage, deleteImage;
    MaterialTextView codeText, nameText;
    LinearLayout container;

    LocalProductGroupViewHolder(View itemView) {
        super(itemView);
        circleImage = itemView.findViewById(R.id.local_product_group_item_circle_img);
        codeText = itemView.findViewById(R.id.local_product_group_item_code_txt);
        nameText = itemView.findViewById(R.id.local_product_group_item_name_txt);
        deleteImage = itemView.findViewById(R.id.local_product_group_item_delete_img);
        container = itemView.findViewById(R.id.local_product_group_item_lin);
    }

}
