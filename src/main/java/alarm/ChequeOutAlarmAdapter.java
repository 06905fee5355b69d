/*
 * Lists ChequeOutAlarmModel cheques in the same item_cheque_alarm rows and format that
 * ChequeInAlarmAdapter uses. onCreateViewHolder inflates a row and stores the parent Context.
 * onBindViewHolder reads it to build the labelled due date, customer, cheque number, amount and
 * alarm date strings. Three of these labels are written as label, space, two_points, space, then
 * the value.
 */
package alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.notice.ChequeOutAlarmModel;

import app.helpers.ConvertUtils;

public class ChequeOutAlarmAdapter extends RecyclerView.Adapter<ChequeOutViewHolder> {

    private List<ChequeOutAlarmModel> cheques;
    /**
     * Set in onCreateViewHolder before any bind, and used for every string resource in
     * onBindViewHolder.
     */
    private Context context;

    public ChequeOutAlarmAdapter(List<ChequeOutAlarmModel> cheques) {
        this.cheques = cheques;
    }

    @Override
    public int getItemCount() {
        return this.cheques.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChequeOutViewHolder holder, int position) {
        ChequeOutAlarmModel chequeOutAlarmModel = cheques.get(position);

        // This due date line follows the same label, space, two_points, space pattern as the
        // cheque number and amount lines.
        String chequeDate = context.getString(R.string.due_date) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + chequeOutAlarmModel.getChequeDateLocal();
        holder.chequeDateText.setText(chequeDate);

        // A missing cheque number falls back to the fill_empty_four string.
        String chequeNumber = chequeOutAlarmModel.getChequeNo() != null ? chequeOutAlarmModel.getChequeNo() : context.getString(R.string.fill_empty_four);
        // The customer label's resource already holds its separator, so only one space is
        // appended.
        String customerNameString = context.getString(R.string.customer_name_two_points) + context.getString(R.string.space) + chequeOutAlarmModel.getCustomerName();
        holder.customerNameText.setText(customerNameString);
        String chequeNumberText = context.getString(R.string.cheque_number) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + chequeNumber;
        holder.chequeNumberText.setText(chequeNumberText);
        // The amount is formatted by ConvertUtils.formatNumber.
        String priceText = context.getString(R.string.amount) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + ConvertUtils.getInstance().formatNumber(chequeOutAlarmModel.getAmount());
        holder.priceText.setText(priceText);
        // The alarm date title is concatenated to the registration date with no space between
        // them.
        String alarmDateText = context.getString(R.string.alarm_date_title) + chequeOutAlarmModel.getRegDateLocal();
        holder.alarmDateText.setText(alarmDateText);
    }

    @NonNull
    @Override
    public ChequeOutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // The same layout as the received-cheque list, so ChequeOutViewHolder looks up identical
        // ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_alarm, parent, false);
        return new ChequeOutViewHolder(view);
    }
}
