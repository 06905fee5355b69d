/*
 * Holds the ItemTwoLineSimpleBinding for one row, so ItemAdapter reaches the row's views directly.
 */
package app.itemlist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTwoLineSimpleBinding;

class ItemViewHolder extends RecyclerView.ViewHolder {
    final ItemTwoLineSimpleBinding binding;

    public ItemViewHolder(@NonNull ItemTwoLineSimpleBinding itemView) {
        super(itemView.getRootView());
        binding = itemView;
    }
}
