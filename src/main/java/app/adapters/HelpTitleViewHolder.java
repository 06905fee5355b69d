/*
 * Holds the single title text of a help row, found once when HelpDocumentAdapter inflates
 * help_title_item.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

class HelpTitleViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView titleText;
        public HelpTitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.help_title_item_lin_txt);
        }

}
