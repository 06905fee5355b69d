/*
 * Displays users as name-and-detail rows with a fixed person icon and no actions. The constructor
 * keeps the list it is given rather than copying it, and getItems returns that same instance. A
 * caller that edits the list therefore changes what the rows show once the adapter is notified.
 */
package adapter;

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

import models.ComboItem;

/**
 * Read-only rows of the users chosen for a cash desk (item_user_list): the name over the mobile
 * number, or the code when there is no number. getItems returns the list the rows show.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserListViewHolder> {

    private final List<ComboItem> items;

    public UserListAdapter(List<ComboItem> items) {
        // A null list becomes an empty one, so getItems never returns null and getItemCount
        // returns 0.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<ComboItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_list, parent, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder holder, int position) {
        ComboItem item = items.get(position);
        holder.nameText.setText(item.getName());
        String mobile = item.getMobileNo();
        // A null or empty mobile number falls back to the code as text: code 25 shows "25".
        holder.infoText.setText(mobile == null || mobile.isEmpty() ? String.valueOf(item.getCode()) : mobile);
        holder.moreImage.setVisibility(View.GONE);
        holder.userImage.setImageResource(R.drawable.person);
        // Only the last row hides its divider: with 4 users, position 3 gets GONE.
        holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets their
     * content.
     */
    static class UserListViewHolder extends RecyclerView.ViewHolder {
        final MaterialTextView nameText;
        final MaterialTextView infoText;
        final AppCompatImageView moreImage;
        final AppCompatImageView userImage;
        final LinearLayout circleLayout;
        final View divider;

        UserListViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_user_name);
            infoText = itemView.findViewById(R.id.txt_user_info);
            moreImage = itemView.findViewById(R.id.img_more);
            userImage = itemView.findViewById(R.id.img_user);
            circleLayout = itemView.findViewById(R.id.lin_circle);
            divider = itemView.findViewById(R.id.view_divider);
        }
    }
}
