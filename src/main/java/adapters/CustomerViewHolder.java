/*
 * Finds each view of a customer row once, when the row is inflated, so CustomerAdapter can bind
 * recycled rows straight through these fields without searching the layout again.
 */
package adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are package-private so that CustomerAdapter can read them directly.
 */
class CustomerViewHolder extends RecyclerView.ViewHolder {
    LinearLayoutCompat backgroundLayout;
    MaterialTextView nameText;
    MaterialTextView codeText;
    MaterialTextView groupNameText;
    /**
     * CustomerAdapter reads this view's initial text color as the default balance color.
     */
    MaterialTextView remainPriceText;
    /**
     * Hidden together with the balance in the light version.
     */
    MaterialTextView remainPriceTitleText;
    AppCompatImageView customerImage;

    public CustomerViewHolder(@NonNull View itemView) {
        super(itemView);

        backgroundLayout = itemView.findViewById(R.id.customer_list_item_img_background_lin);
        nameText = itemView.findViewById(R.id.customer_list_item_txt_name);
        codeText = itemView.findViewById(R.id.customer_list_item_txt_code);
        groupNameText = itemView.findViewById(R.id.customer_list_item_txt_group_name);
        remainPriceText = itemView.findViewById(R.id.customer_list_item_txt_remain_price);
        customerImage = itemView.findViewById(R.id.customer_list_item_img_customer);
        remainPriceTitleText = itemView.findViewById(R.id.customer_list_item_txt_remain_price_title);
    }
}
