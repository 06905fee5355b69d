/*
 * Caches the views of one price list row. The row is made of a header with product image, code,
 * name, price and unit, a more icon, six name-and-price item rows, and edit, header and body
 * layouts. The six item rows share the same inner ids, so each one is found by first locating its
 * container and then searching only inside it.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class PriceListViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView iconImage;
    LinearLayout iconLayout;
    MaterialTextView productCodeText;
    MaterialTextView nameText;
    MaterialTextView priceText;
    MaterialTextView unitText;
    AppCompatImageView moreImage;

    //item 1

    MaterialTextView firstNameText;
    MaterialTextView firstPriceText;

    //item 2

    MaterialTextView secondNameText;
    MaterialTextView secondPriceText;

    //item 3

    MaterialTextView thirdNameText;
    MaterialTextView thirdPriceText;

    //item 4

    MaterialTextView fourthNameText;
    MaterialTextView fourthPriceText;

    //item 5

    MaterialTextView fifthNameText;
    MaterialTextView fifthPriceText;

    //item 6

    MaterialTextView sixthNameText;
    MaterialTextView sixthPriceText;

    /**
     * Whole-section containers of the row, kept alongside the single views above.
     */
    LinearLayoutCompat editLayout;
    LinearLayoutCompat headerLayout;
    LinearLayoutCompat bodyLayout;


    public PriceListViewHolder(View itemView) {
        super(itemView);

        // Header fields are searched inside the header container, and the icon image and its
        // layout one level deeper, inside the product image block nested in the header.
        View headerViewHolder = itemView.findViewById(R.id.price_list_header_view);
        View productImgViewHolder = headerViewHolder.findViewById(R.id.price_list_product_img);
        iconImage = productImgViewHolder.findViewById(R.id.icon_img);
        iconLayout = productImgViewHolder.findViewById(R.id.icon_img_lin);
        productCodeText = headerViewHolder.findViewById(R.id.price_list_product_code_txt);
        nameText = headerViewHolder.findViewById(R.id.shop_price_List_edt_name_txt);
        priceText = headerViewHolder.findViewById(R.id.shop_price_list_edt_price_txt);
        unitText = headerViewHolder.findViewById(R.id.price_list_product_unit_txt);
        // The more icon is searched from the whole row rather than from the header.
        moreImage = itemView.findViewById(R.id.price_list_product_more_img);

        //item_1

        View firstItemViewHolder = itemView.findViewById(R.id.price_list_one_view);
        // Every item container repeats price_list_name_txt and price_list_item_price_txt. A search
        // from itemView would return the first match for all six, so scoping the search to each
        // container keeps the rows apart.
        firstNameText = firstItemViewHolder.findViewById(R.id.price_list_name_txt);
        firstPriceText = firstItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        //item_2

        View secondItemViewHolder = itemView.findViewById(R.id.price_list_two_view);
        // Same scoped lookup for the second container, which holds its own copy of the name and
        // price views; items three to six follow the same pattern.
        secondNameText = secondItemViewHolder.findViewById(R.id.price_list_name_txt);
        secondPriceText = secondItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        //item_3

        View thirdItemViewHolder = itemView.findViewById(R.id.price_list_three_view);
        thirdNameText = thirdItemViewHolder.findViewById(R.id.price_list_name_txt);
        thirdPriceText = thirdItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        //item_4

        View fourthItemViewHolder = itemView.findViewById(R.id.price_list_four_view);
        fourthNameText = fourthItemViewHolder.findViewById(R.id.price_list_name_txt);
        fourthPriceText = fourthItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        //item_5

        View fifthItemViewHolder = itemView.findViewById(R.id.price_list_five_view);
        fifthNameText = fifthItemViewHolder.findViewById(R.id.price_list_name_txt);
        fifthPriceText = fifthItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        //item_6

        View sixthItemViewHolder = itemView.findViewById(R.id.price_list_six_view);
        sixthNameText = sixthItemViewHolder.findViewById(R.id.price_list_name_txt);
        sixthPriceText = sixthItemViewHolder.findViewById(R.id.price_list_item_price_txt);

        editLayout = itemView.findViewById(R.id.price_list_edit_linear);
        headerLayout = itemView.findViewById(R.id.price_list_header_lin);
        bodyLayout = itemView.findViewById(R.id.price_list_body_lin);

    }
}
