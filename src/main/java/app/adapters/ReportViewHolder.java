/*
 * Caches a report row's title and its icon; the icon is found inside the nested report_icon view
 * rather than directly in the row.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

//class my view holder
class ReportViewHolder extends RecyclerView.ViewHolder {

    MaterialTextView titleView;
    AppCompatImageView iconView;

    ReportViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.report_first_line);
        iconView = itemView.findViewById(R.id.report_icon).findViewById(R.id.icon_img);
    }

}
