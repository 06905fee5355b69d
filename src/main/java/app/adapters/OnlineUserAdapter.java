/*
 * Shows online user sessions in a RecyclerView, one row per OnlineUserModel, each with an avatar,
 * user name, device name and duration. onCreateViewHolder inflates the row and keeps the parent's
 * context. onBindViewHolder fills the text, loads a circular avatar with Picasso and wires the
 * exit button. Pressing exit hands that row's model to the onExit listener given by the caller,
 * which decides what exit means. The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gheyas.cloud.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

import models.unused.refund.OnlineUserModel;

import com.squareup.picasso.Callback;
import app.helpers.ViewHelper;
import images.ImageUrlBuilder;
import permission.ItemClickListener;
import transformations.CircleTransformation;
import settings.SettingsStore;

public class OnlineUserAdapter extends RecyclerView.Adapter<OnlineUserAdapter.OnlineUserViewHolder> {

    /**
     * Read on every count and bind; getItemCount calls size on it, so it must not be null.
     */
    private List<OnlineUserModel> onlineUsers;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    private Context context;
    private ItemClickListener onExit;
    private SettingsStore userListener;

    public OnlineUserAdapter(List<OnlineUserModel> onlineUsers, SettingsStore userListener, ItemClickListener onExit) {
        this.onlineUsers = onlineUsers;
        this.userListener = userListener;
        this.onExit = onExit;
    }

    @Override
    public OnlineUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.online_user_item, parent, false);
        return new OnlineUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return onlineUsers.size();
    }

    @Override
    public void onBindViewHolder(final OnlineUserViewHolder holder, int position) {

        final OnlineUserModel onlineUser = onlineUsers.get(position);

        // The avatar URL is rebuilt on each bind from the user code and image folder path; the
        // boolean is passed to the builder unchanged.
        String userImageUrl = ImageUrlBuilder.getInstance().buildUrl(onlineUser.getUserCode(), true, onlineUser.getUserImageFolderPath());

        // Picasso crops the image to a circle and shows the person drawable if loading fails; the
        // callback then sets padding to suit whichever image is showing.
        Picasso.get()
                .load(userImageUrl)
                .transform(new CircleTransformation())
                .error(R.drawable.person).into(holder.iconImage, new Callback() {
            @Override
            public void onSuccess() {
                // A loaded photo fills the view, so any padding left on this recycled holder by an
                // earlier failed load is removed.
                ViewHelper.getInstance().clearPadding(holder.iconImage);
            }

            @Override
            public void onError(Exception e) {
                // The fallback drawable is shown padded; both callbacks set padding so a reused
                // holder does not keep the previous row's state.
                ViewHelper.getInstance().applyPadding(holder.iconImage,false);
            }
        });
        holder.nameView.setText(onlineUser.getUserName());
        holder.deviceView.setText(onlineUser.getDeviceName());
        holder.loginTimeView.setText(onlineUser.getDuration());

        // The lambda captures this bind's model, so a recycled holder reports the user it
        // currently shows.
        holder.exitButton.setOnClickListener(view -> onExitClick(onlineUser, view));
    }

    private void onExitClick(OnlineUserModel onlineUser, View view) {
        onExit.onClick(onlineUser);
    }


    /**
     * Looks up the row's child views once, when the holder is created, so binds only set values on
     * them.
     */
    class OnlineUserViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iconImage;
        MaterialTextView nameView;
        MaterialTextView deviceView;
        MaterialTextView loginTimeView;
        MaterialButton exitButton;
        LinearLayout iconBackground;

        public OnlineUserViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.online_user_character_circle_img);
            nameView = itemView.findViewById(R.id.online_user_name_txt);
            deviceView = itemView.findViewById(R.id.online_user_device_txt);
            loginTimeView = itemView.findViewById(R.id.online_user_login_time_txt);
            exitButton = itemView.findViewById(R.id.online_user_exit_btn);
            iconBackground = itemView.findViewById(R.id.online_user_character_background_lin);
        }
    }
}
