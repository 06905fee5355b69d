/*
 * Caches the icon image, the text and the icon container of one bottom-sheet row for a
 * RecyclerView adapter.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class BottomSheetViewHolder extends RecyclerView.ViewHolder {
     AppCompatImageView iconImage;
     MaterialTextView bottomSheetText;
     LinearLayout iconLayout;
    BottomSheetViewHolder(View itemView) {
        super(itemView);
        // The icon is searched inside the circle_view child, not the whole row. If the row has no
        // circle_view, this chained call throws a NullPointerException.
        iconImage = itemView.findViewById(R.id.circle_view).findViewById(R.id.icon_img);
        bottomSheetText = itemView.findViewById(R.id.bottom_sheet_txt);
        iconLayout = itemView.findViewById(R.id.icon_img_lin);
    }
}
