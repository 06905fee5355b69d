package bank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.TwoLineViewHolder;
import listeners.BankItemListener;
import models.BankModel;
import tools.Common;

/**
 * Rows of bank accounts or POS terminals (item_two_line): the name over either the code or the
 * account the row posts to. Every view handed to a listener carries the row's BankModel as its
 * tag.
 */
public class BankAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private final List<BankModel> items;
    private final Context context;
    private final boolean showCode;
    private final boolean showActions;
    private BankItemListener bankItemListener;
    private View.OnClickListener onItemClickListener;

    /**
     * @param showCode    true shows the code on the second line, false the tafsil (account) name
     * @param showActions true shows the more button with edit and delete
     */
    public BankAdapter(List<BankModel> items, Context context, boolean showCode, boolean showActions) {
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
        this.showCode = showCode;
        this.showActions = showActions;
    }

    public void setBankItemListener(BankItemListener bankItemListener) {
        this.bankItemListener = bankItemListener;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new TwoLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineViewHolder holder, int position) {
        BankModel item = items.get(position);
        holder.itemView.setTag(item);
        holder.moreImage.setTag(item);
        holder.titleText.setText(item.getName());
        holder.subtitleText.setText(showCode || item.getTafsilName() == null ? String.valueOf(item.getCode()) : item.getTafsilName());
        holder.circleLayout.setVisibility(View.GONE);
        holder.dividerImage.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(view);
        });

        if (showActions) {
            holder.moreImage.setVisibility(View.VISIBLE);
            holder.moreImage.setOnClickListener(this::showActionMenu);
        } else {
            holder.moreImage.setVisibility(View.GONE);
        }
    }

    /**
     * Entry 0 is edit and entry 1 is delete; the more button (tagged with the row's model) goes
     * to the listener.
     */
    private void showActionMenu(View view) {
        List<String> actions = new ArrayList<>();
        actions.add(context.getString(R.string.edit));
        actions.add(context.getString(R.string.delete));
        Common.get().popUpItemCreate(view, actions, action -> {
            if (bankItemListener == null)
                return;
            if ((int) action == 0) {
                bankItemListener.onEditClick(view);
            } else {
                bankItemListener.onDeleteClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
