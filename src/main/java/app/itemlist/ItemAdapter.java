/*
 * Shows ItemModel rows with name and code. Tapping a row calls onSelect, while the more icon opens
 * a popup whose edit and delete entries go to onSelect and onAction. The context is captured in
 * onCreateViewHolder, so showMenu relies on a holder having been created first, which RecyclerView
 * does before any bind.
 */
package app.itemlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import permission.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import models.ItemModel;

import tools.Common;

import app.binding.ItemTwoLineSimpleBinding;

public class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<ItemModel> items;
    private final ItemClickListener onSelect,onAction;
    /**
     * Set from the parent in onCreateViewHolder and used for popup labels.
     */
    private Context context;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own.
     */
    private ItemTwoLineSimpleBinding binding;

    public ItemAdapter(List<ItemModel> items, ItemClickListener onSelect,ItemClickListener onAction) {
        this.items = items;
        this.onSelect=onSelect;
        this.onAction=onAction;
    }

    private void selectItem(ItemModel itemModel, View view) {
        onSelect.onItemClick(itemModel);
    }

    /**
     * choice is the index of the popup entry: 0 (edit) calls onSelect and 1 (delete) calls
     * onAction, and other values do nothing. The cast requires an Integer.
     */
    private void onMenuChoice(ItemModel itemModel, Object choice) {
        switch ((int) choice) {
            case 0:
                onSelect.onItemClick(itemModel);
                break;
            case 1:
                onAction.onItemClick(itemModel);
                break;
        }
    }

    private void showMenu(ItemModel itemModel, View view) {
        List<String> menuList = new ArrayList<>();
        menuList.add(context.getString(R.string.edit));
        menuList.add(context.getString(R.string.delete));
        Common.get().popUpItemCreate(view,menuList,choice -> onMenuChoice(itemModel,choice));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Listeners are reset on every bind so a recycled view points at its current item.
        final ItemModel itemModel = items.get(position);
        holder.binding.txtHeader.setText(itemModel.getName());
        // getCode() must be non-null, since toString is called on it.
        holder.binding.txtLineTwoView.setText(itemModel.getCode().toString());
        holder.binding.linMain.setOnClickListener(view -> selectItem(itemModel,view));
        holder.binding.imgMore.setOnClickListener(view -> showMenu(itemModel,view));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = ItemTwoLineSimpleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
