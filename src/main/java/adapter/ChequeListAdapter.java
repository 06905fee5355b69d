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
import models.TrsChequeOperationModel;

/**
 * The operations one cheque went through (item_two_line): the operation type and its date over
 * the party, account, cash desk or bank the operation was booked against. The rows only show;
 * there is no menu and no click.
 */
public class ChequeListAdapter extends RecyclerView.Adapter<TwoLineViewHolder> {

    private final List<TrsChequeOperationModel> items;

    public ChequeListAdapter(List<TrsChequeOperationModel> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public TwoLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        return new TwoLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineViewHolder holder, int position) {
        TrsChequeOperationModel item = items.get(position);
        holder.titleText.setText(join(item.getName_SanadType(), item.getRegDateM()));
        holder.subtitleText.setText(join(join(item.getTh_Name(), item.getNameHesab()),
                join(item.getNameSandog(), item.getNameBank())));
        holder.moreImage.setVisibility(View.GONE);
        holder.circleLayout.setVisibility(View.GONE);
        holder.dividerImage.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /** The non-empty parts, two spaces apart. */
    private static String join(String first, String second) {
        boolean hasFirst = first != null && !first.trim().isEmpty();
        boolean hasSecond = second != null && !second.trim().isEmpty();
        if (hasFirst && hasSecond)
            return first.trim() + "  " + second.trim();
        return hasFirst ? first.trim() : (hasSecond ? second.trim() : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
