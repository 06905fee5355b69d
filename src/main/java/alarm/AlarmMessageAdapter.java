/*
 * Shows GheyasMessageAlarmModel entries in a RecyclerView, one item_alarm_main row per message.
 * onCreateViewHolder inflates a row and records the parent's Context. onBindViewHolder then fills
 * the holder's key, summary and date text views from the message at that position.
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

import models.notice.GheyasMessageAlarmModel;

public class AlarmMessageAdapter extends RecyclerView.Adapter<AlarmMessageViewHolder> {
    private final List<GheyasMessageAlarmModel> messages;
    /**
     * Set only in onCreateViewHolder and read by onBindViewHolder for string resources, so binding
     * depends on RecyclerView having created a holder first.
     */
    private Context context;

    public AlarmMessageAdapter(List<GheyasMessageAlarmModel> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, because the constructor keeps that list reference
        // rather than a copy.
        return this.messages.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AlarmMessageViewHolder holder, int position) {

        GheyasMessageAlarmModel message = messages.get(position);

        holder.ticketCodeText.setText(message.getMessageKeyValue());
        holder.messageText.setText(message.getMessageSummary());
        // The alarm_date label is joined straight to the local date, and no separator is added
        // here.
        holder.dateText.setText(context.getString(R.string.alarm_date) + message.getDateLocal());
    }

    @NonNull
    @Override
    public AlarmMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_main, parent, false);
        return new AlarmMessageViewHolder(view);
    }

}
