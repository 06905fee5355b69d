/*
 * Caches the caption text, the round icon and the background layout of one recent activity row;
 * the adapter sets the icon and tints the background on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

//class my view holder
class RecentActivityViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView circleImage;
    MaterialTextView nameText;
    LinearLayout background;

    RecentActivityViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.recent_activity_name_item_txt);
        circleImage = itemView.findViewById(R.id.recent_activity_circle_img);
        background = itemView.findViewById(R.id.recent_activity_item_background);
    }

}
