/*
 * Lists the bank payment details of a settlement with formatted amount, tracking code and bank
 * name, showing a separator only when both texts are non-empty. Deleting a row removes it from the
 * shared list at once and tells the host ShopSettlementTabletActivity to refresh its totals, and
 * to hide the POS section when the list becomes empty. A snackbar then offers an undo that
 * reinserts the model at its old position. The context is cast to that activity, so it must be
 * one.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import models.shop.SettlementBankDetailsModel;

import view.shop.ShopSettlementTabletActivity;

import app.helpers.ConvertUtils;

public class SettlementBankDetailsAdapter extends RecyclerView.Adapter<SettlementPosViewHolder2> {
    Context context;
    List<SettlementBankDetailsModel> bankDetails;
    /**
     * Holds only the most recently removed model; undo puts back whatever this field holds at that
     * moment.
     */
    SettlementBankDetailsModel removedModel = new SettlementBankDetailsModel();
    //<editor-fold desc="constructor">
    public SettlementBankDetailsAdapter(Context context,List<SettlementBankDetailsModel> bankDetails){
        this.bankDetails = bankDetails;
        this.context = context;
    }
    //</editor-fold>

    //<editor-fold desc="adapter overrides">
    @Override
    public void onBindViewHolder(SettlementPosViewHolder2 holder, int i) {
        SettlementBankDetailsModel item = bankDetails.get(i);
        holder.priceText.setText(ConvertUtils.getInstance().formatNumber(item.getAmount()));
        if (item.getTrackingCode() != null){
            holder.trackingText.setText(item.getTrackingCode());
        } else holder.trackingText.setText("");
        holder.bankNameText.setText(item.getBankName());
        // Reads back the texts already set on the views, so a null tracking code, which was turned
        // into an empty string above, also hides the slash.
        if (holder.trackingText.getText().toString().equals("") || holder.bankNameText.getText().toString().equals("")) holder.slashText.setVisibility(View.GONE);
        else holder.slashText.setVisibility(View.VISIBLE);
        holder.deleteImage.setOnClickListener(v->showDeleteSnackbar(holder,i,v));
    }
    @Override
    public SettlementPosViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_settlement_tablet_pos_item,parent,false);
        return new SettlementPosViewHolder2(view);
    }

    @Override
    public int getItemCount() {
        return bankDetails.size();
    }
    //</editor-fold>

    //<editor-fold desc="private methods">
    private void showDeleteSnackbar(SettlementPosViewHolder2 holder,int position,View v){
        // A duration of 10000 ms keeps the undo action available for ten seconds.
        Snackbar snackbar = Snackbar.make(holder.deleteImage,
                context.getString(R.string.all_products_delete), 10000);
        androidx.core.view.ViewCompat.setImportantForAccessibility(snackbar.getView(), 1);
        removedModel = bankDetails.get(position);
        bankDetails.remove(position);
        // Rebinds all rows, so each delete icon's captured position matches its row again.
        notifyDataSetChanged();
        if(bankDetails.size() == 0){
            ((ShopSettlementTabletActivity)context).updatePosSection(false);
        }
        ((ShopSettlementTabletActivity)context).refreshTotals();
        snackbar.setAction(context.getString(R.string.undo), v2 -> restoreBankDetail(position,v2));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.snack_action));
        snackbar.show();

    }
    private void restoreBankDetail(int position,View view){
        // Reinserts at the removed index. Example: deleting index 1 of three items and then
        // undoing restores the order 0, 1, 2.
        bankDetails.add(position, removedModel);
        ((ShopSettlementTabletActivity)context).updatePosSection(true);
        ((ShopSettlementTabletActivity)context).refreshTotals();
        notifyDataSetChanged();
    }
    //</editor-fold>
}
