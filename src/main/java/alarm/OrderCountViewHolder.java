/*
 * Holds the views of one item_order_count_alarm row, found by id once when the holder is created.
 * The holder has text views for name, id and group, unit, stock and order count, plus two image
 * views.
 */
package alarm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class OrderCountViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView nameText;
    MaterialTextView idGroupText;
    MaterialTextView unitText;
    MaterialTextView storeStockText;
    MaterialTextView orderCountText;
    AppCompatImageView moreButton;
    AppCompatImageView productImage;

    public OrderCountViewHolder(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.txt_name);
        idGroupText = itemView.findViewById(R.id.txt_id_group);
        unitText = itemView.findViewById(R.id.txt_unit);
        storeStockText = itemView.findViewById(R.id.txt_store_stock);
        orderCountText = itemView.findViewById(R.id.txt_order_count);
        moreButton = itemView.findViewById(R.id.img_more);
        // OrderCountAlarmAdapter loads either the Picasso image or the tinted placeholder into
        // this view, and adds or clears its padding.
        productImage = itemView.findViewById(R.id.img_product);
    }
}
