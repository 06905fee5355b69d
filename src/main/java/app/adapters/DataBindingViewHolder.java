/*
 * Wraps a main-setting item binding as a RecyclerView row whose item view is the binding's root.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMainSettingBinding;

class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public DataBindingViewHolder(ItemMainSettingBinding itemMainSettingBinding) {
        super(itemMainSettingBinding.getRoot());
    }
}
