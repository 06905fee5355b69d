package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A row with a group title and a RecyclerView that the group adapter fills with that group's
 * children.
 */
class NestedRecyclerViewHolder extends RecyclerView.ViewHolder {
    MaterialTextView titleText;
    RecyclerView nestedRecycler;

    NestedRecyclerViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.item_list_recycler_title);
        nestedRecycler = itemView.findViewById(R.id.item_list_recycler);
    }
}
