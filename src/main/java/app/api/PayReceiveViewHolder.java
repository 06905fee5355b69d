/*
 * Wraps one ItemSaveTrsArticleTypeBinding so PayReceiveArticleAdapter can reach every row view
 * through it, with the binding's root serving as the RecyclerView item view.
 */
package app.api;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSaveTrsArticleTypeBinding;

    class PayReceiveViewHolder extends RecyclerView.ViewHolder {

        final ItemSaveTrsArticleTypeBinding binding;

        public PayReceiveViewHolder(ItemSaveTrsArticleTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
