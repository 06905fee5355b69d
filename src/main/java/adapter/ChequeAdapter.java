package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import listeners.BankItemListener;
import models.treasury.TrsChequeModel;
import tools.Common;

/**
 * Chequebook rows (item_two_line): the name over its bank branch and number range "from - to".
 * Every view handed to a listener carries the row's TrsChequeModel as its tag.
 */
public class ChequeAdapter extends RecyclerView.Adapter<ChequeAdapter.ChequeViewHolder> {

    private final List<TrsChequeModel> items;
    private final Context context;
    private BankItemListener itemActionListener;
    private View.OnClickListener onItemClickListener;

    public ChequeAdapter(List<TrsChequeModel> items, Context context) {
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
    public ChequeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new ChequeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChequeViewHolder holder, int position) {
        TrsChequeModel item = items.get(position);
        holder.itemView.setTag(item);
        holder.moreImage.setTag(item);
        holder.titleText.setText(item.getName());
        String range = item.getAzNo() + " - " + item.getTaNo();
        holder.subtitleText.setText(item.getNameShobeh() == null ? range : item.getNameShobeh() + "  " + range);
        holder.circleLayout.setVisibility(View.GONE);
        holder.dividerImage.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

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

    static class ChequeViewHolder extends RecyclerView.ViewHolder {
        final MaterialTextView titleText;
        final MaterialTextView subtitleText;
        final AppCompatImageView moreImage;
        final AppCompatImageView dividerImage;
        final LinearLayout circleLayout;

        ChequeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_line_one_view);
            subtitleText = itemView.findViewById(R.id.txt_line_two_view);
            moreImage = itemView.findViewById(R.id.img_more);
            dividerImage = itemView.findViewById(R.id.item_two_line_divider_img);
            circleLayout = itemView.findViewById(R.id.txt_line_circle_lin);
        }
    }
}
