/*
 * Wraps a two-line main-setting item binding as a RecyclerView row, using the binding's root view
 * as the row's item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTwoLineMainSettingBinding;

class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(ItemTwoLineMainSettingBinding binding) {
        super(binding.getRootView());
    }

}
