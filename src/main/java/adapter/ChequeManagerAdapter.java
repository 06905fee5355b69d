/*
 * Shows cheques in the two-line row, each with a popup of action labels the caller supplies. The
 * adapter does not interpret the actions. It passes the chosen index and the bound cheque to the
 * ItemActionListener, so the meaning of each index comes from the order of the caller's actions
 * list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.TwoLineViewHolder;
import app.helpers.ConvertUtils;
import models.TrsChequeManagerModel;
import permission.ItemActionListener;
import tools.Common;

/**
 * Cheque rows (item_two_line): the number and person over the due date, amount and bank. The more
 * button lists the actions; the chosen index goes to the listener with the row's cheque.
 */
public class ChequeManagerAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private final List<TrsChequeManagerModel> items;
    /**
     * Every row's popup shares this list as given, and its order defines the indexes the listener
     * receives.
     */
    private final List<String> actions;
    /**
     * Called without a null check when an action is picked, so a listener must be supplied.
     */
    private final ItemActionListener listener;

    public ChequeManagerAdapter(List<TrsChequeManagerModel> items, List<String> actions, ItemActionListener listener) {
        this.items = items == null ? new ArrayList<>() : items;
        this.actions = actions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new TwoLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineViewHolder holder, int position) {
        TrsChequeManagerModel item = items.get(position);
        holder.titleText.setText(item.getChkNo() + "  " + item.getFullNameFamil());
        // The amount goes through ConvertUtils.formatNumber; the date, amount and bank are joined
        // with two spaces.
        holder.subtitleText.setText(item.getDate_PaygriM() + "  " + ConvertUtils.getInstance().formatNumber(item.getMablagh())
                + "  " + item.getNameBank());
        holder.circleLayout.setVisibility(View.GONE);
        holder.dividerImage.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        holder.moreImage.setVisibility(View.VISIBLE);
        // The lambda captures the item bound now, so the action goes to this row's cheque.
        holder.moreImage.setOnClickListener(view -> Common.get().popUpItemCreate(view, actions,
                action -> listener.onItemAction((Integer) action, item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
