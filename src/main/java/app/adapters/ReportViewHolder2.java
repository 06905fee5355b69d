/*
 * Holds the views of a report_main_item row for ReportAdapter: an icon, the name and description
 * texts, and the layout that takes the row colour.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class ReportViewHolder2 extends RecyclerView.ViewHolder {
    AppCompatImageView iconImage;
    MaterialTextView nameView;
    MaterialTextView descView;
    LinearLayoutCompat mainLayout;

    public ReportViewHolder2(View itemView) {
        super(itemView);
        iconImage = itemView.findViewById(R.id.report_main_item_icon_img);
        nameView = itemView.findViewById(R.id.report_main_item_name_view);
        descView = itemView.findViewById(R.id.report_main_item_desc_view);
        // This layout receives the position-based background colour that ReportAdapter sets on
        // each bind.
        mainLayout = itemView.findViewById(R.id.report_main_item_main_layout);
    }
}
