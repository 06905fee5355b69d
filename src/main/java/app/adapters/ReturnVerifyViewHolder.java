/*
 * Caches the views of one return verification row, each looked up once when the holder is created.
 * ReturnProductVerifyAdapter sets the icon, name, count, price, up-price and total texts and the
 * delete button. unitText, multiplyText and dividerView are looked up here but not set by that
 * adapter.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ReturnVerifyViewHolder extends RecyclerView.ViewHolder {
    View dividerView;
    AppCompatImageView icon, deleteButton;
    MaterialTextView nameText, countText, unitText, multiplyText, priceText, upPriceText, totalPriceText;

    public ReturnVerifyViewHolder(View itemView) {
        super(itemView);

        // The icon is found in two steps: first its container, then the view with the icon_img id
        // inside it. If the container id is missing, the second lookup throws a
        // NullPointerException.
        icon = itemView.findViewById(R.id.shop_return_verify_icon_view).findViewById(R.id.icon_img);
        nameText = itemView.findViewById(R.id.shop_return_verify_name_txt);
        countText = itemView.findViewById(R.id.shop_return_verify_count_txt);
        unitText = itemView.findViewById(R.id.shop_return_verify_unit_txt);
        multiplyText = itemView.findViewById(R.id.shop_return_verify_x_txt);
        priceText = itemView.findViewById(R.id.shop_return_verify_price_txt);
        deleteButton = itemView.findViewById(R.id.shop_return_verify_delete_img);
        upPriceText = itemView.findViewById(R.id.shop_return_verify_up_txt);
        totalPriceText = itemView.findViewById(R.id.shop_return_verify_total_price_txt);
        dividerView = itemView.findViewById(R.id.shop_return_verify_divider_view);
    }
}
