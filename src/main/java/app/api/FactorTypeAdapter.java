/*
 * Shows a list of RecordState entries as colored rows, each with an icon, an amount in the login's
 * base currency and a count line, and hands the tapped entry to an ItemClickListener.
 * onCreateViewHolder inflates item_factor_type and stores the parent's Context. onBindViewHolder
 * then uses that Context for strings, colors and the space separator.
 */
package app.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import constants.StaticManagerCloud;

import permission.ItemClickListener;

import java.util.List;

import app.helpers.ConvertUtils;
import app.model.RecordState;

public class FactorTypeAdapter extends RecyclerView.Adapter<FactorTypeViewHolder> {
    private List<RecordState> items;
    private ItemClickListener listener;
    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * onBindViewHolder can rely on this being non-null.
     */
    Context context;

    public FactorTypeAdapter(List<RecordState> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public FactorTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new FactorTypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_factor_type, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FactorTypeViewHolder holder, int position) {
        RecordState item = items.get(position);

        holder.icon.setImageResource(item.getState().getIconRes());
        // The number shown is getTimestamp formatted by ConvertUtils, followed by the space string
        // and the base currency name of the current login.
        String price = ConvertUtils.getInstance().formatNumber(item.getTimestamp()) + context.getString(R.string.space) + StaticManagerCloud.loginInfoModel.getBaseCurrencyName();
        holder.titleText.setText(price);
        // Reads as the state title, the count and the item word, each separated by the space
        // string, e.g. title, 3, item.
        String desc = item.getState().getTitle() + context.getString(R.string.space) + item.getCount() + context.getString(R.string.space) + context.getString(R.string.item);
        holder.descText.setText(desc);
        holder.itemView.setBackgroundColor(context.getResources().getColor(item.getState().getColorRes()));

        holder.itemView.setOnClickListener((view) -> onItemClick(item, view));

    }

    private void onItemClick(RecordState item, View view) {
        listener.onItemClick(item);
    }
}
