/*
 * Lists CloudUser entries as single-choice rows showing name, lock serial, a colored credit date
 * and company name. The radio button only reflects each user's prefChose flag; the whole row
 * handles taps. On a tap the listener is notified, every user's flag is cleared, the tapped user's
 * flag is set, and all rows are rebound, so exactly one radio ends up checked.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;

import java.util.List;

import models.CloudUser;

import permission.CloudUserListener;

public class CloudUserAdapter extends RecyclerView.Adapter<LockItemViewHolder> {
    private final List<CloudUser> users;
    private final CloudUserListener listener;
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder to read colors and strings.
     */
    private Context context;

    public CloudUserAdapter(List<CloudUser> users, CloudUserListener listener) {
        this.users = users;
        this.listener = listener;
    }

    @Override
    public LockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_combo_database, parent, false);
        return new LockItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(LockItemViewHolder holder, int position) {
        CloudUser item = users.get(position);
        // With the radio not clickable, its checked state comes only from the model through
        // setChecked below.
        holder.radioButton.setClickable(false);

        TextView itemViewToUpdate;
        Resources resources;
        if (item.isExpiredDate())
            itemViewToUpdate = holder.creditDateView;
        else itemViewToUpdate = holder.creditDateView;

        if (item.isExpiredDate())
            resources = context.getResources();
        else resources = context.getResources();

        // Expired dates use red_punch; all other dates use gheyas_green.
        if (item.isExpiredDate())
            itemViewToUpdate.setTextColor(resources.getColor(R.color.red_punch));
        else itemViewToUpdate.setTextColor(resources.getColor(R.color.gheyas_green));

        // The label is joined to the date with no separator added, so any spacing must come from
        // the validate_date resource.
        String dateText = context.getResources().getString(R.string.validate_date) + item.getEtebarTa();

        holder.nameView.setText(item.getNameTarafH());
        holder.serialView.setText(item.getLockSerial());
        holder.creditDateView.setText(dateText);
        holder.radioButton.setChecked(item.isPrefChose());

        // The bind-time position is captured for indexing users on tap; notifyDataSetChanged in
        // the handler rebinds every row and refreshes these captured positions.
        holder.itemView.setOnClickListener(view -> onUserSelected(item, position, view));

        String companyNameApse = item.getCompanyName();
        // Only null falls back to company_name_info; an empty name is shown as an empty text.
        holder.companyView.setText(companyNameApse != null ? item.getCompanyName() : context.getString(R.string.company_name_info));
    }

    private void onUserSelected(CloudUser user, int position, View view) {

        // The listener runs before the flags change, so during the call the previously chosen user
        // still has prefChose set.
        listener.onUserSelected(user);

        for (int i = 0; i < users.size(); i++) {
            users.get(i).setPrefChose(false);
        }
        users.get(position).setPrefChose(true);

        // A full rebind is needed because the old selection's radio must be unchecked as well as
        // the new one checked.
        notifyDataSetChanged();
    }
}
