/*
 * Caches the views of one payment row: a tinted background layout, a type icon, a delete icon,
 * title and price texts, and a divider. FactorPaymentTypeAdapter sets the tint, icon and price in
 * both of its modes, and the title, delete click and divider only for articles.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

    LinearLayoutCompat backLayout;
    AppCompatImageView typeImage;
    AppCompatImageView deleteImage;
    MaterialTextView titleText;
    MaterialTextView priceText;
    AppCompatImageView dividerImage;

    public PaymentTypeViewHolder(View itemView) {
        super(itemView);

        backLayout = itemView.findViewById(R.id.payment_type_back_lin);
        typeImage = itemView.findViewById(R.id.payment_type_img);
        deleteImage = itemView.findViewById(R.id.payment_type_delete_img);
        titleText = itemView.findViewById(R.id.payment_type_txt_title);
        priceText = itemView.findViewById(R.id.payment_type_price);
        dividerImage = itemView.findViewById(R.id.factor_payment_type_item_img_divider);

    }
}
