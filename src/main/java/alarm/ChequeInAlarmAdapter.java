/*
 * Lists ChequeInAlarmModel cheques in item_cheque_alarm rows. onCreateViewHolder inflates a row
 * and keeps the parent Context. onBindViewHolder uses that Context to build labelled strings for
 * due date, cheque number, customer, amount and alarm date. Most labels follow the same pattern:
 * the label string, a space, the two_points string and another space, then the value.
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

import models.notice.ChequeInAlarmModel;

import app.helpers.ConvertUtils;

public class ChequeInAlarmAdapter extends RecyclerView.Adapter<ChequeInViewHolder> {

    private List<ChequeInAlarmModel> cheques;
    /**
     * Assigned in onCreateViewHolder and needed by every getString call in onBindViewHolder.
     */
    private Context context;

    public ChequeInAlarmAdapter(List<ChequeInAlarmModel> cheques) {
        this.cheques = cheques;
    }

    @Override
    public int getItemCount() {
        return this.cheques.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ChequeInViewHolder holder, int position) {
        ChequeInAlarmModel chequeInAlarmModel = cheques.get(position);

        // This is the label, space, two_points, space pattern that the cheque number and amount
        // lines repeat below.
        String chequeDate = context.getString(R.string.due_date) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + chequeInAlarmModel.getChequeDateLocal();
        holder.chequeDateText.setText(chequeDate);

        // A null cheque number is replaced by the fill_empty_four string, so the row never shows
        // the word null for it.
        String chequeNumber = chequeInAlarmModel.getChequeNo() != null ? chequeInAlarmModel.getChequeNo() : context.getString(R.string.fill_empty_four);
        String chequeNumberText = context.getString(R.string.cheque_number) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + chequeNumber;
        holder.chequeNumberText.setText(chequeNumberText);
        // customer_name_two_points already carries its separator, so only a space is added before
        // the name.
        String customerNameText = context.getString(R.string.customer_name_two_points) + context.getString(R.string.space) + chequeInAlarmModel.getCustomerName();
        holder.customerNameText.setText(customerNameText);
        // The amount is passed through ConvertUtils.formatNumber before it is appended.
        String priceText = context.getString(R.string.amount) + context.getString(R.string.space) + context.getString(R.string.two_points) + context.getString(R.string.space) + ConvertUtils.getInstance().formatNumber(chequeInAlarmModel.getAmount());
        holder.priceText.setText(priceText);
        // The alarm_date_title label is joined directly to the registration date, with no space
        // added here.
        String alarmDateText = context.getString(R.string.alarm_date_title) + chequeInAlarmModel.getRegDateLocal();
        holder.alarmDateText.setText(alarmDateText);
    }

    @NonNull
    @Override
    public ChequeInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_alarm, parent, false);
        return new ChequeInViewHolder(view);
    }
}
