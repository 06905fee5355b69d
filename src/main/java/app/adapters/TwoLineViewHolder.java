/*
 * Caches the views of one two-line row: title and subtitle texts, a more icon, a divider, and a
 * round image inside its circle layout. TwoLineItemAdapter fills these per position. circleImage
 * is package-private while the other fields are public, so only code in this package can set the
 * image.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

public class TwoLineViewHolder extends RecyclerView.ViewHolder {

    public MaterialTextView titleText;
    public MaterialTextView subtitleText;
    public AppCompatImageView moreImage;
    public AppCompatImageView dividerImage;
    ImageView circleImage;
    public LinearLayout circleLayout;


    public TwoLineViewHolder(View itemView) {
        super(itemView);

        titleText = itemView.findViewById(R.id.txt_line_one_view);
        subtitleText = itemView.findViewById(R.id.txt_line_two_view);
        moreImage = itemView.findViewById(R.id.img_more);
        dividerImage = itemView.findViewById(R.id.item_two_line_divider_img);
        circleImage = itemView.findViewById(R.id.txt_line_circle_img);
        circleLayout = itemView.findViewById(R.id.txt_line_circle_lin);
    }
}
