/*
 * Lists cheque entries on the tablet settlement screen. Each row shows the tracking code, the bank
 * and cheque text, the formatted amount and the due date, plus a delete icon. Deleting an entry
 * removes it from the shared list and tells the host ShopSettlementTabletActivity to refresh its
 * totals, and to update the cheque section when the list becomes empty. It then offers an undo
 * that puts the entry back at the same index. The context must be that activity, because both
 * paths cast to it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import models.shop.SettlementBankDetailsModel;

import view.shop.ShopSettlementTabletActivity;

import app.helpers.ConvertUtils;

public class SettlementChequeAdapter extends RecyclerView.Adapter<SettlementPosViewHolder> {

    private List<SettlementBankDetailsModel> settlementItems;
    private Context context;
    /**
     * Holds the last deleted entry so undo can reinsert it; only one deletion is remembered, so a
     * second delete before undo replaces it.
     */
    SettlementBankDetailsModel selectedItem = new SettlementBankDetailsModel();

    public SettlementChequeAdapter(Context context, List<SettlementBankDetailsModel> items) {
        this.context = context;
        this.settlementItems = items;
    }
    @NonNull
    @Override
    public SettlementPosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.shop_settlement_tablet_pos_item, parent, false);
        return new SettlementPosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SettlementPosViewHolder holder, int position) {
        SettlementBankDetailsModel item = settlementItems.get(position);
        holder.trackingAndChequeText.setText(item.getTrackingCode());
        holder.nameAndDateText.setText(item.getBankCheque());
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber(item.getAmount()));
        holder.dateImage.setVisibility(View.VISIBLE);
        holder.dateText.setVisibility(View.VISIBLE);
        holder.dateText.setText(item.getDueDate());

        // The click captures the position at bind time, and deleteItem and the undo both use it as
        // the list index.
        holder.deleteImage.setOnClickListener(view -> {
            deleteItem(holder, position, view);
        });

    }

    @Override
    public int getItemCount() {
        return settlementItems.size();
    }

    private void deleteItem(SettlementPosViewHolder holder, int position, View view){
        // The snackbar is given a duration of 10000 ms, which is ten seconds to press undo.
        Snackbar snackbar = Snackbar.make(holder.deleteImage, context.getString(R.string.all_products_delete), 10000);
        // 1 is the platform value that marks a view as important for accessibility.
        androidx.core.view.ViewCompat.setImportantForAccessibility(snackbar.getView(),1);
        selectedItem = settlementItems.get(position);
        settlementItems.remove(position);
        // notifyDataSetChanged rebinds all rows, so the remaining rows pick up their new positions
        // for later clicks.
        notifyDataSetChanged();
        // Only when the last cheque is removed, for example deleting the single entry, is
        // updateChequeSection(false) called, and that happens before the totals refresh.
        if (settlementItems.size() == 0) ((ShopSettlementTabletActivity) context).updateChequeSection(false);
        ((ShopSettlementTabletActivity) context).refreshTotals();
        snackbar.setAction(context.getString(R.string.undo), view2 -> restoreItem(position,view2));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.snack_action));
        snackbar.show();
    }


    private void restoreItem(int position, View view) {
        // Undo reinserts at the old index and calls updateChequeSection(true) whether or not the
        // list had emptied.
        settlementItems.add(position, selectedItem);
        ((ShopSettlementTabletActivity) context).updateChequeSection(true);
        ((ShopSettlementTabletActivity) context).refreshTotals();
        notifyDataSetChanged();
    }

}
