/*
 * Shows payment records in a cash desk closing screen, one inflated row per record.
 * onCreateViewHolder inflates the POS details row and wraps it in a CashDeskPosViewHolder.
 * onBindViewHolder copies the bank name, tracking code, amount, document code and party name of
 * the record at that position into the row's text views. The list is held by reference, so the row
 * count follows its current size.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.shop.PaymentRizSanadModel;

public class CashDeskPosDetailsAdapter extends RecyclerView.Adapter<CashDeskPosViewHolder> {

    private List<PaymentRizSanadModel> payments;
    private Context context;

    /**
     * The context is used only to read the other-customer string resource during binding.
     */
    public CashDeskPosDetailsAdapter (Context context, List<PaymentRizSanadModel> payments) {
        this.context = context;
        this.payments = payments;
    }

    @NonNull
    @Override
    public CashDeskPosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cash_desk_close_pos_details_recycler, parent, false);

        return new CashDeskPosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CashDeskPosViewHolder holder, int position) {

        holder.posNumberText.setText(String.valueOf(payments.get(position).getNameBank()));
        holder.trackingCodeText.setText(String.valueOf(payments.get(position).getCodePeigiri()));
        holder.amountText.setText(String.valueOf(payments.get(position).getMablagh()));
        holder.factorCodeText.setText(String.valueOf(payments.get(position).getCodeSanad()));
        // A party name equal to the empty string is shown as the localized other-customer text;
        // any other name is shown as given.
        holder.userNameText.setText(payments.get((position)).getNameTarafH().equals("") ? context.getResources().getString(R.string.other_customer) : String.valueOf(payments.get(position).getNameTarafH()));

    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

}
