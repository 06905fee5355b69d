/*
 * Lists chequebooks in the shared two-line row and turns the more button into an edit/delete
 * popup. Both listeners are set after construction and read only when a click happens, so they can
 * be set or replaced at any time. A listener that is still null makes that click do nothing.
 */
package adapter;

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
import models.treasury.TrsChequeModel;
import tools.Common;

/**
 * Chequebook rows (item_two_line): the name over its bank branch and number range "from - to".
 * Every view handed to a listener carries the row's TrsChequeModel as its tag.
 */
public class ChequeAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private final List<TrsChequeModel> items;
    /**
     * Used only to read the edit and delete labels when the menu opens.
     */
    private final Context context;
    private BankItemListener itemActionListener;
    private View.OnClickListener onItemClickListener;

    public ChequeAdapter(List<TrsChequeModel> items, Context context) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
    }

    public void setItemActionListener(BankItemListener itemActionListener) {
        this.itemActionListener = itemActionListener;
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
        TrsChequeModel item = items.get(position);
        holder.itemView.setTag(item);
        holder.moreImage.setTag(item);
        holder.titleText.setText(item.getName());
        String range = item.getAzNo() + " - " + item.getTaNo();
        // A branch name B with the range 100 to 150 shows "B  100 - 150", with two spaces; with no
        // branch only "100 - 150" is shown.
        holder.subtitleText.setText(item.getNameShobeh() == null ? range : item.getNameShobeh() + "  " + range);
        holder.circleLayout.setVisibility(View.GONE);
        holder.dividerImage.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // The field is read when the click happens, not when the row is bound, so a listener set
        // after binding still applies.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(view);
        });
        holder.moreImage.setVisibility(View.VISIBLE);
        holder.moreImage.setOnClickListener(this::showActionMenu);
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
            if (itemActionListener == null)
                return;
            // The popup passes the chosen index as an Object; any index other than 0 is handled as
            // delete.
            if ((int) action == 0) {
                itemActionListener.onEditClick(view);
            } else {
                itemActionListener.onDeleteClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
