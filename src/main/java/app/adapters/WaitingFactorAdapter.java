/*
 * Shows waiting sale factors on the tablet screen, numbering rows from 1 by position with a
 * description, formatted amount and time. Tapping a row starts the Confirm activity for a result,
 * passing a title, a message and the row's index. The context given to the constructor is cast to
 * Activity for that call, so it must be one, and the activity receives the answer under
 * requestCode.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.ArrayList;

import models.shop.WaitingFactorModel;

import view.general.Confirm;

import app.helpers.ConvertUtils;

public class WaitingFactorAdapter extends RecyclerView.Adapter<WaitingFactorViewHolder> {
    private Context context;
    private ArrayList<WaitingFactorModel> waitingFactors;
    /**
     * The request code for the Confirm activity; the hosting activity's result handling has to
     * check for this value.
     */
    private int requestCode = 45879;

    public WaitingFactorAdapter(Context context, ArrayList<WaitingFactorModel> waitingFactors) {
        this.context = context;
        this.waitingFactors = waitingFactors;
    }

    @Override
    public WaitingFactorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.shop_waiting_item_tablet, parent, false);
        return new WaitingFactorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return waitingFactors.size();
    }

    @Override
    public void onBindViewHolder(WaitingFactorViewHolder holder, int position) {

        final WaitingFactorModel waitingFactor = waitingFactors.get(position);
        // The title is a fixed prefix followed by position + 1, so the row at position 0 is
        // numbered 1.
        holder.titleView.setText("فاکتور شماره " + (position + 1));
        holder.descView.setText(waitingFactor.getFactorDesc());
        // The amount is turned into a string first and then formatted by ConvertUtils.
        holder.amountView.setText(ConvertUtils.getInstance().formatNumber(String.valueOf(waitingFactor.getFactorAmount())));
        holder.dateView.setText(waitingFactor.getFactorTime());

        // The lambda captures the position from this bind, not the model.
        holder.itemView.setOnClickListener(view -> onReplaceClick(position, view));

    }

    private void onReplaceClick(int position, View view) {

        Intent intent = new Intent(context, Confirm.class);
        intent.putExtra("title", context.getString(R.string.replace_waiting_list_title));
        intent.putExtra("message", context.getString(R.string.replace_waiting_list));
        // SELECTED_NUMBER carries the zero-based index, not the shown number; for example the row
        // numbered 3 sends 2.
        intent.putExtra("SELECTED_NUMBER", position);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
