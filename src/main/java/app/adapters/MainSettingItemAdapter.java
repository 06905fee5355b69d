/*
 * Lists the items of one settings group, each with a title, an info line and an icon, and passes a
 * tapped item to the ItemClickListener. The group adapter creates one of these for each group row.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTwoLineMainSettingBinding;
import com.gheyas.cloud.R;
import permission.ItemClickListener;

import java.util.List;

import models.setting.MainSettingItemModel;

public class MainSettingItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private final ItemClickListener listener;
    private final List<MainSettingItemModel> settingItems;
    private ItemTwoLineMainSettingBinding binding;
    private Context context;

    public MainSettingItemAdapter(List<MainSettingItemModel> settingItems, ItemClickListener listener) {
        this.settingItems = settingItems;
        this.listener = listener;
    }

    private void onItemClick(MainSettingItemModel item, View v) {
        listener.onItemClick(item);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent so that binding can resolve string resources.
        // RecyclerView always creates a holder before it binds one, so the context is set before
        // it is used.
        context = parent.getContext();
        binding = ItemTwoLineMainSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return settingItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        binding = ItemTwoLineMainSettingBinding.bind(holder.itemView);
        MainSettingItemModel item = settingItems.get(position);
        binding.txtTitle.setText(item.getTitle());
        // The description is a string resource id, and the line joins its text, the space string
        // and the raw info value.
        binding.txtInfo.setText(context.getString(item.getDescription()) + context.getString(R.string.space) + item.getInfo());
        binding.imgTitle.setImageResource(item.getIcon());
        binding.linMain.setOnClickListener(v -> onItemClick(item, v));
    }

}
