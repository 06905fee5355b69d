/*
 * Builds the settings screen as a list of groups, one row per header code, each row holding a
 * nested vertical list of that group's items. Admin users get header codes 1 to 4 and other users
 * 1 to 3. Binding filters the shared item list by header code and hands the matches, with the same
 * click listener, to a new MainSettingItemAdapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemMainSettingBinding;
import constants.StaticManagerCloud;
import permission.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import models.setting.MainSettingItemModel;

public class MainSettingGroupAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {

    private static final Integer[] nonAdminHeaderCodes = new Integer[]{1, 2, 3};
    private static final Integer[] adminHeaderCodes = new Integer[]{1, 2, 3, 4};
    private final ItemClickListener listener;
    private ItemMainSettingBinding binding;
    private final List<MainSettingItemModel> settingItems;
    private Context context;

    public MainSettingGroupAdapter(List<MainSettingItemModel> settingItems, ItemClickListener listener) {
        this.settingItems = settingItems;
        this.listener = listener;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = ItemMainSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DataBindingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Only the lengths of the two arrays matter here, giving 4 rows for admins and 3
        // otherwise.
        if (StaticManagerCloud.loginInfoModel.isAdminUser())
            return adminHeaderCodes.length;
        else return nonAdminHeaderCodes.length;
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        binding = ItemMainSettingBinding.bind(holder.itemView);
        List<MainSettingItemModel> tempList = new ArrayList<>();
        for (MainSettingItemModel item : settingItems) {
            // Row position p shows header code p + 1, so position 0 collects the items with code
            // 1. Each code in range needs at least one item, because the title is read from the
            // first match.
            if (item.getHeaderCode().equals(1 + position))
                tempList.add(item);
        }
        binding.titleText.setText(tempList.get(0).getHeaderName());
        MainSettingItemAdapter adapter = new MainSettingItemAdapter(tempList, listener);
        binding.mainList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.mainList.setAdapter(adapter);
    }

}
