package app.api;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSaveTrsArticleTypeBinding;

    class PayReceiveViewHolder extends RecyclerView.ViewHolder {

        public PayReceiveViewHolder(ItemSaveTrsArticleTypeBinding binding) {
            super(binding.getRoot());
        }
    }
